// Stand-in for Play services location (play-services-location): the entry points the app uses.
// API, FusedLocationApi and SettingsApi are the older GoogleApiClient route (the client itself is
// the real one from play-services-base): API's client connects at once, as nothing here needs
// Play services, and both APIs answer through the same LocationManager code as the clients below.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.tasks.Task;

public final class LocationServices {
    private LocationServices() {}

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context.getApplicationContext());
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context.getApplicationContext());
    }

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API",
            new Api.AbstractClientBuilder<LocalClient, Api.ApiOptions.NoOptions>() {
                @Override
                public LocalClient buildClient(Context context, Looper looper, ClientSettings settings,
                        Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks callbacks,
                        GoogleApiClient.OnConnectionFailedListener failed) {
                    // The settings and failure listener are dropped, and this client always
                    // connects, where the real one can fail when Play services is missing.
                    return new LocalClient(looper, callbacks);
                }
            }, new Api.ClientKey<>());

    @SuppressLint("MissingPermission")
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        @Override
        public Location getLastLocation(GoogleApiClient client) {
            LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
            // Only the GPS provider's last known fix from LocationManager is returned, possibly
            // null; the real fused provider draws on every location source it has.
            return manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
            getFusedLocationProviderClient(client.getContext()).requestLocationUpdates(request, new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult result) {
                    listener.onLocationChanged(result.getLastLocation());
                }
            }, client.getLooper());
            // The result is already complete here, while the real PendingResult completes once
            // Play services has taken the request.
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    };

    public static final SettingsApi SettingsApi = (client, request) -> {
        Task<LocationSettingsResponse> task = getSettingsClient(client.getContext()).checkLocationSettings(request);
        // The task is read at once, so it must already be complete, as Tasks.forResult and
        // Tasks.forException tasks are; the real SettingsApi answers asynchronously through the
        // PendingResult.
        Status status = task.isSuccessful() ? Status.RESULT_SUCCESS : ((ResolvableApiException) task.getException()).getStatus();
        return PendingResults.immediatePendingResult(new LocationSettingsResult(status));
    };

    /** API's client: nothing to bind to, so once asked to connect it reports itself bound and then connected (on the client's looper). */
    static final class LocalClient implements Api.Client {
        private final android.os.Handler handler;
        private final GoogleApiClient.ConnectionCallbacks connectionCallbacks;
        private boolean connected;

        LocalClient(Looper looper, GoogleApiClient.ConnectionCallbacks connectionCallbacks) {
            handler = new android.os.Handler(looper);
            this.connectionCallbacks = connectionCallbacks;
        }

        @Override public void connect(com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            connected = true;
            handler.post(() -> {
                callbacks.onReportServiceBinding(com.google.android.gms.common.ConnectionResult.RESULT_SUCCESS);
                connectionCallbacks.onConnected(null);
            });
        }
        @Override public void disconnect() { connected = false; }
        @Override public void disconnect(String reason) { connected = false; }
        @Override public boolean isConnected() { return connected; }
        @Override public boolean isConnecting() { return false; }
        @Override public int getMinApkVersion() { return 0; }
        @Override public android.content.Intent getSignInIntent() { return null; }
        @Override public android.os.IBinder getServiceBrokerBinder() { return null; }
        @Override public String getEndpointPackageName() { return "local"; }
        @Override public String getLastDisconnectMessage() { return null; }
        @Override public java.util.Set<com.google.android.gms.common.api.Scope> getScopesForConnectionlessNonSignIn() { return java.util.Collections.emptySet(); }
        @Override public void dump(String prefix, java.io.FileDescriptor fd, java.io.PrintWriter writer, String[] args) {}
        @Override public void getRemoteService(com.google.android.gms.common.internal.IAccountAccessor accessor, java.util.Set<com.google.android.gms.common.api.Scope> scopes) {}
        @Override public void onUserSignOut(com.google.android.gms.common.internal.BaseGmsClient.SignOutCallbacks callbacks) {}
        @Override public boolean providesSignIn() { return false; }
        @Override public boolean requiresAccount() { return false; }
        @Override public boolean requiresGooglePlayServices() { return false; }
        @Override public boolean requiresSignIn() { return false; }
        @Override public com.google.android.gms.common.Feature[] getAvailableFeatures() { return new com.google.android.gms.common.Feature[0]; }
        @Override public com.google.android.gms.common.Feature[] getRequiredFeatures() { return new com.google.android.gms.common.Feature[0]; }
    }
}

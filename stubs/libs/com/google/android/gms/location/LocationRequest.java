// Stand-in for Play services location (play-services-location): how often, how far apart and how
// many fixes a request wants; FusedLocationProviderClient passes them to Android's LocationManager.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = Priority.PRIORITY_HIGH_ACCURACY;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = Priority.PRIORITY_BALANCED_POWER_ACCURACY;
    public static final int PRIORITY_LOW_POWER = Priority.PRIORITY_LOW_POWER;
    public static final int PRIORITY_NO_POWER = Priority.PRIORITY_PASSIVE;

    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private long interval = 3600000, fastestInterval = 600000;
    private int maxUpdates = Integer.MAX_VALUE;
    private float minUpdateDistanceMeters;

    public LocationRequest() {}

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public int getPriority() { return priority; }
    /**
     * Any int is kept here; the real setter rejects a value that is not one of the priorities with
     * IllegalArgumentException.
     */
    public void setPriority(int priority) { this.priority = priority; }
    public long getInterval() { return interval; }
    public void setInterval(long millis) { interval = millis; }
    public long getFastestInterval() { return fastestInterval; }
    public void setFastestInterval(long millis) { fastestInterval = millis; }
    public int getMaxUpdates() { return maxUpdates; }
    public float getMinUpdateDistanceMeters() { return minUpdateDistanceMeters; }

    public static final class Builder {
        private final LocationRequest request = new LocationRequest();

        /**
         * No argument checks here; the real Builder rejects a negative interval.
         */
        public Builder(int priority, long intervalMillis) {
            request.priority = priority;
            request.interval = intervalMillis;
            request.fastestInterval = intervalMillis;
        }

        public Builder setMaxUpdates(int maxUpdates) { request.maxUpdates = maxUpdates; return this; }
        public Builder setMinUpdateDistanceMeters(float meters) { request.minUpdateDistanceMeters = meters; return this; }

        public LocationRequest build() {
            LocationRequest copy = new LocationRequest();
            copy.priority = request.priority;
            copy.interval = request.interval;
            copy.fastestInterval = request.fastestInterval;
            copy.maxUpdates = request.maxUpdates;
            copy.minUpdateDistanceMeters = request.minUpdateDistanceMeters;
            return copy;
        }
    }
}

package com.bridara.sigmon2021.util

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.telephony.gsm.GsmCellLocation
import android.util.Log

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.bridara.sigmon2021.api.getISPDetail
import com.bridara.sigmon2021.preference.SharedPreferenceManager

import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

import kotlin.coroutines.resume

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await

fun Context.getNetworkType(): String {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.activeNetworkInfo

    return when {
        // Check if connected via Wi-Fi
        networkInfo?.type == ConnectivityManager.TYPE_WIFI -> "Wi-Fi"

        // Check if connected via Mobile Data
        networkInfo?.type == ConnectivityManager.TYPE_MOBILE -> {
            val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // This runs only when the active network is mobile. Any radio type not listed gives
            // "Unknown Mobile Data".
            when (telephonyManager.networkType) {
                TelephonyManager.NETWORK_TYPE_GPRS,
                TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_IDEN -> "2G"

                TelephonyManager.NETWORK_TYPE_UMTS,
                TelephonyManager.NETWORK_TYPE_HSDPA,
                TelephonyManager.NETWORK_TYPE_HSUPA,
                TelephonyManager.NETWORK_TYPE_HSPA,
                TelephonyManager.NETWORK_TYPE_HSPAP,
                TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A,
                TelephonyManager.NETWORK_TYPE_EVDO_B,
                TelephonyManager.NETWORK_TYPE_EHRPD -> "3G"

                TelephonyManager.NETWORK_TYPE_LTE -> "4G LTE"

                TelephonyManager.NETWORK_TYPE_NR -> "5G"

                else -> "Unknown Mobile Data"
            }
        }

        // If neither Wi-Fi nor Mobile
        else -> "Unknown"
    }
}

/** The same, called with the context as argument. */
@JvmName("getNetworkTypeOf")
fun getNetworkType(context: Context): String = context.getNetworkType()

@SuppressLint("HardwareIds")
fun getUserDeviceId(context: Context):  String {
    val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    return deviceId
}

fun formatIpAddress(ip: Int): String {
    return String.format(
        "%d.%d.%d.%d",
        ip and 0xFF,
        ip shr 8 and 0xFF,
        ip shr 16 and 0xFF,
        ip shr 24 and 0xFF
    )
}

fun getWifiEncryption(scanResult: ScanResult): String {
    val capabilities = scanResult.capabilities
    return when {
        // Order matters: "WPA2" contains "WPA", so the WPA2 test must come first or WPA2 networks
        // would be labelled WPA-PSK.
        capabilities.contains("WPA2") -> "WPA2-PSK-CCMP"
        capabilities.contains("WPA") -> "WPA-PSK"
        capabilities.contains("WEP") -> "WEP"
        else -> "Open"
    }
}

fun getOperatorName(context: Context): String? {
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    return telephonyManager.networkOperatorName // Returns the name of the network operator
}

/**
 * The channel is the frequency offset in 5 MHz steps. For example, 2437 MHz gives channel 6, 5180
 * gives 36 and 5955 gives 1. Frequencies outside the three bands give -1.
 */
fun getWifiChannel(frequency: Int): Int {
    return when (frequency) {
        in 2412..2484 -> (frequency - 2412) / 5 + 1 // 2.4 GHz channels
        in 5170..5825 -> (frequency - 5170) / 5 + 34 // 5 GHz channels
        in 5925..7125 -> (frequency - 5950) / 5   // 6 GHz channels (Wi-Fi 6E)
        else -> -1 // Invalid or unknown range
    }
}

/**
 * The end offset is 5 MHz lower than the start offset, so the end is always the start plus one.
 * For example, 2437 MHz gives (6, 7). Unknown bands give (-1, -1).
 */
fun getWifiChannelRange(frequency: Int): Pair<Int, Int> {
    return when (frequency) {
        in 2412..2484 -> {
            val startChannel = (frequency - 2412) / 5 + 1 // Calculate the start channel
            val endChannel = (frequency - 2407) / 5 + 1   // Calculate the end channel
            startChannel to endChannel
        }
        in 5170..5825 -> {
            val startChannel = (frequency - 5170) / 5 + 34 // Calculate the start channel
            val endChannel = (frequency - 5165) / 5 + 34   // Calculate the end channel
            startChannel to endChannel
        }
        in 5925..7125 -> {
            val startChannel = (frequency - 5950) / 5   // Calculate the start channel
            val endChannel = (frequency - 5945) / 5     // Calculate the end channel
            startChannel to endChannel
        }
        else -> -1 to -1 // Invalid or unknown range
    }
}

fun getManufacturer(bssid: String?): String {
    if (bssid.isNullOrEmpty()) return "Unknown"

    // Example mapping of known BSSID prefixes to manufacturer names
    val manufacturerMap = mapOf(
        "C8:60:00" to "Sercomm Corporation",
        "00:1A:2B" to "Cisco Systems",
        "00:1D:3E" to "Netgear"
        // Add more known prefixes and manufacturers here
    )

    // Extract the first 3 octets of the BSSID
    val oui = bssid.substring(0, 8).uppercase(Locale.ROOT)

    // Return the manufacturer name if found, otherwise return "Unknown"
    return manufacturerMap[oui] ?: "Unknown"
}

fun getPrivateIpAddress(context: Context): String {
    val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
    val wifiInfo = wifiManager.connectionInfo
    val ipAddress = wifiInfo?.ipAddress ?: 0

    // A value of 0 means Wi-Fi reports no address, so the network interfaces are scanned instead.
    if (ipAddress != 0) {
        // This uses the same byte order as formatIpAddress, lowest byte first.
        return "${ipAddress and 0xff}.${ipAddress shr 8 and 0xff}.${ipAddress shr 16 and 0xff}.${ipAddress shr 24 and 0xff}"
    }

    // Fallback if WiFiManager returns 0
    try {
        val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
        for (intf in interfaces) {
            val addrs = Collections.list(intf.inetAddresses)
            for (addr in addrs) {
                if (!addr.isLoopbackAddress && addr is InetAddress) {
                    val sAddr = addr.hostAddress
                    // An address counts as IPv4 when it has no colon. The first non-loopback IPv4
                    // address found is returned.
                    val isIPv4 = sAddr.indexOf(':') < 0
                    if (isIPv4) return sAddr
                }
            }
        }
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    return "127.0.0.1" // Default if no IP found
}

fun getNetworkProvider(context: Context): String {
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    // An empty operator name counts as missing, so the code falls through to the Wi-Fi SSID.
    var provider = telephonyManager.networkOperatorName?.takeIf { it.isNotEmpty() }
    if (provider != null) return provider

    // If provider is unknown, return the SSID of the connected Wi-Fi network
    val wifiInfo = wifiManager.connectionInfo
    // The platform wraps UTF-8 SSIDs in double quotes; they are stripped here. A null SSID becomes
    // "".
    return wifiInfo.ssid?.removePrefix("\"")?.removeSuffix("\"") ?: ""  // Remove surrounding quotes if present
}

fun getChannelWidth(result: ScanResult): String {
    // Convert channel width number to string based on ScanResult constant values
    return when (result.channelWidth) {
        ScanResult.CHANNEL_WIDTH_20MHZ -> "20"
        ScanResult.CHANNEL_WIDTH_40MHZ -> "40"
        ScanResult.CHANNEL_WIDTH_80MHZ -> "80"
        ScanResult.CHANNEL_WIDTH_160MHZ -> "160"
        ScanResult.CHANNEL_WIDTH_80MHZ_PLUS_MHZ -> "80+80"
        else -> "Unknown"
    }
}

fun getWifiStandard(wifiStandard: Int): String {
    return when (wifiStandard) {
        ScanResult.WIFI_STANDARD_LEGACY -> "802.11a/b/g"
        ScanResult.WIFI_STANDARD_11N -> "802.11n"
        ScanResult.WIFI_STANDARD_11AC -> "802.11ac"
        ScanResult.WIFI_STANDARD_11AX -> "802.11ax"
        else -> "Unknown"
    }
}

fun formatTimeInMsOrSeconds(timeInMs: Number): String {
    // Values above 999 switch to seconds. For example, 1000 gives "1.00 s" and 999 gives "999 ms".
    return if (timeInMs.toDouble() > 999) {
        val timeInSeconds = timeInMs.toDouble() / 1000
        "%.2f s".format(timeInSeconds)
    } else {
        "${timeInMs.toLong()} ms"
    }
}

fun formatDataUsed(dataUsedBytes: Long): String {
    // Below 500000 bytes the value is shown in KB, so the largest is about 488.28 KB. From 500000
    // bytes it is shown in MB, so 500000 gives "0.48 MB".
    return if (dataUsedBytes < 500000) {
        val kb = dataUsedBytes / 1024.0
        "%.2f KB".format(kb)
    } else {
        val mb = dataUsedBytes / (1024.0 * 1024.0)
        "%.2f MB".format(mb)
    }
}

/**
 * These are the same codes as getConnectionTypeCode. Code 2 covers both "2G" and "3G", so the
 * mapping back gives "2G/3G", not the original label. Code 6 has no label.
 */
fun getConnectionType(connType: Int): String {
    return when (connType) {
        1 -> "All"
        2 -> "2G/3G"
        3 -> "4G LTE"
        4 -> "Wi-Fi"
        5 -> "5G"
        7 -> "Cellular"
        else -> "Unknown"
    }
}

/**
 * Only the exact labels listed here map to a code. For example, "Unknown Mobile Data" from
 * getNetworkType gives -1.
 */
fun getConnectionTypeCode(connType: String): Int {
    return when (connType) {
        "All" -> 1
        "2G", "3G" -> 2
        "4G LTE" -> 3
        "Wi-Fi" -> 4
        "5G" -> 5
        "Cellular" -> 7
        else -> -1
    }
}

/**
 * This maps the label from getNetworkType to its code, so Wi-Fi gives 4, LTE gives 3 and 5G gives
 * 5. The 2G and 3G labels both give 2.
 */
fun getConnType(context: Context): Int {
    val connType = context.getNetworkType()
    return getConnectionTypeCode(connType)
}

/**
 * This returns a generation number from 2 to 5, or -1. It is not a getConnectionTypeCode value;
 * there, 4 means Wi-Fi.
 */
fun getMobileNetworkType(context: Context): Int {
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    return when (telephonyManager.networkType) {
        TelephonyManager.NETWORK_TYPE_GPRS,
        TelephonyManager.NETWORK_TYPE_EDGE,
        TelephonyManager.NETWORK_TYPE_CDMA,
        TelephonyManager.NETWORK_TYPE_1xRTT,
        TelephonyManager.NETWORK_TYPE_IDEN -> 2 // 2G

        TelephonyManager.NETWORK_TYPE_UMTS,
        TelephonyManager.NETWORK_TYPE_HSDPA,
        TelephonyManager.NETWORK_TYPE_HSUPA,
        TelephonyManager.NETWORK_TYPE_HSPA,
        TelephonyManager.NETWORK_TYPE_HSPAP,
        TelephonyManager.NETWORK_TYPE_EVDO_0,
        TelephonyManager.NETWORK_TYPE_EVDO_A,
        TelephonyManager.NETWORK_TYPE_EVDO_B,
        TelephonyManager.NETWORK_TYPE_EHRPD -> 3 // 3G

        TelephonyManager.NETWORK_TYPE_LTE -> 4 // 4G

        TelephonyManager.NETWORK_TYPE_NR -> 5 // 5G

        else -> -1 // Unknown or no data connection
    }
}


/**
 * A missing package gives "Unknown" instead of throwing.
 */
fun getAppVersion(context: Context): String {
    return try {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        packageInfo.versionName
    } catch (e: PackageManager.NameNotFoundException) {
        "Unknown" // Return "Unknown" if PackageInfo is not found
    }
}

@SuppressLint("HardwareIds")
suspend fun getGenericNetworkData(context: Context): NetworkData {
    val sharedPreferenceManager = SharedPreferenceManager(context)

    return coroutineScope {
        // Launch async tasks to fetch the necessary data in parallel
        val onlineIpDeferred = async { getPrivateIpAddress(context) }
        val ispDetailDeferred = async { getISPDetail() }
        val locationDeferred = async { getCurrentLocation(context) }

        // Obtaining various values and information
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val netProvider = getNetworkProvider(context)
        val networkOperator = telephonyManager.networkOperator
        // The operator string holds the country and network codes joined together: the first three
        // characters go to mcc and the rest to mnc, as named here. A string shorter than three
        // characters leaves both empty instead of throwing.
        val mnc = if (networkOperator.length >= 3) networkOperator.substring(3) else ""
        val mcc = if (networkOperator.length >= 3) networkOperator.substring(0, 3) else ""
        val connType = getConnType(context)
        val networkType = context.getNetworkType()
        val networkTypeInt = telephonyManager.networkType
        val areaCode: Int
        // Only the LTE and NR constants are passed through; every other radio type becomes 0.
        val dataConnection = when (networkTypeInt) {
            TelephonyManager.NETWORK_TYPE_LTE -> TelephonyManager.NETWORK_TYPE_LTE
            TelephonyManager.NETWORK_TYPE_NR -> TelephonyManager.NETWORK_TYPE_NR
            else -> 0
        }

        // Initialize variables
        val cid: Int
        val lac  = getLacAndCid(telephonyManager, context)
        areaCode = lac.first
        cid = lac.second

        var provider = ""
        // The level is the platform's coarse signal bucket; a null signal strength is reported as
        // 0.
        val signalStrengthVal = telephonyManager.signalStrength?.level ?: 0
        val appVersion = getAppVersion(context)
        val userId = sharedPreferenceManager.getUserTokenData()?.user?.id ?: 0
        val deviceType = Build.MODEL
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // When no speed test data is stored, these fixed defaults are sent in place of the server
        // name and IP.
        val downloadServerUrl = sharedPreferenceManager.getSpeedTestData()?.server_name ?: "DKI Jakarta"
        val downloadIp = sharedPreferenceManager.getSpeedTestData()?.server_create_ip ?: "0.0.0.0"
        val userPhoneNo = sharedPreferenceManager.getUserData()?.phone ?: "None"

        // Time taken before the async results are awaited
        val currentTimestamp = getCurrentTime()

        // Wait for async tasks to finish and get the results
        val onlineIp = onlineIpDeferred.await()
        val ispDetail = ispDetailDeferred.await()
        // If the ISP lookup gives null, provider stays the empty string set above.
        provider = ispDetail?.isp ?: provider
        // A failed or unavailable location arrives here as (0.0, 0.0), not as an error.
        val (latitude, longitude) = locationDeferred.await()

        val downloadContent = "2f63fdee15f39f2eMTcyOTQzNjMzMTMxMA=="

        // Return the NetworkData object
        NetworkData(
            time = currentTimestamp,
            formattedTime = convertTimestampToFormattedDate(getCurrentTime()),
            ipAddress = onlineIp,
            connType = connType,
            mnc = mnc,
            mcc = mcc,
            lac = areaCode,
            cid = cid,
            signalStrength = signalStrengthVal,
            networkTech = dataConnection,
            appVersion = appVersion,
            fauthz = userId,
            isp = provider,
            latitude = latitude,
            longitude = longitude,
            device = deviceType,
            deviceId = deviceId,
            networkOperator = netProvider,
            networkType = networkType,
            serverName = downloadServerUrl,
            serverIp = downloadIp,
            rfparamId = downloadContent,
            phone = userPhoneNo
        )
    }
}



@SuppressLint("MissingPermission")
fun getLacAndCid(telephonyManager: TelephonyManager, context: Context): Pair<Int, Int> {
    // Check if the cell location is a GSM cell location
    val cellLocation = telephonyManager.cellLocation
    // The legacy GSM location is tried first. Otherwise the first GSM or LTE entry in the cell
    // info list is used. For LTE, the TAC fills the area slot and the CI fills the cell slot.
    if (cellLocation is GsmCellLocation) {
        // If the cell location is a GsmCellLocation, return LAC and CID as a Pair
        val areaCode = cellLocation.lac
        val cid = cellLocation.cid
        return Pair(areaCode, cid)
    }

    // Look up the subscription ID of the first active subscription (not used further)
    val subscriptionManager =
        context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
    val activeSubscriptions = subscriptionManager.getActiveSubscriptionInfoList()
    val subscriptionId = activeSubscriptions?.firstOrNull()?.subscriptionId

    // Try accessing cell information through the TelephonyManager
    val cellInfoList = telephonyManager.allCellInfo
    val registeredCell =
        cellInfoList.find { it is CellInfoGsm || it is CellInfoLte } // Match common cell types

    // Check if we found a valid CellInfoGsm or CellInfoLte
    if (registeredCell != null) {
        return when (registeredCell) {
            is CellInfoGsm -> Pair(
                registeredCell.cellIdentity.lac,
                registeredCell.cellIdentity.cid
            )

            is CellInfoLte -> Pair(
                registeredCell.cellIdentity.tac,
                registeredCell.cellIdentity.ci
            ) // TAC for LTE

            else -> Pair(0, 0) // Default if not GSM or LTE
        }
    }

    // (0, 0) means no cell could be read.
    return Pair(0, 0) // Default fallback if all else fails
}

/**
 * Every failure path returns (0.0, 0.0), so callers must treat that pair as "no location". A
 * disabled GPS provider returns it at once, without trying the fused client.
 */
@OptIn(ExperimentalCoroutinesApi::class)
suspend fun getCurrentLocation(context: Context,askingForNew: Boolean = false): Pair<Double, Double> {
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val appProcesses = activityManager.runningAppProcesses

    // The state is only logged; the lookup continues either way
    val isInBackground = appProcesses?.any { processInfo ->
        processInfo.processName == context.packageName &&
            processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    } ?: true
    if (isInBackground) {
        Log.w("LOG_INFO", "App is in background.")
    }

    val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    // Check if GPS is enabled
    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
        Log.w("LOG_LOCATION", "GPS is disabled.")
        return Pair(0.0, 0.0)
    }

    // If not asking for a new location, try to get the last known location
    if (!askingForNew) {
        val lastLocation = fusedLocationClient.lastLocation.await() // `await()` to suspend
        // A cached fix with either coordinate exactly 0.0 is treated as missing, and a live fix is
        // requested instead.
        if (lastLocation != null && lastLocation.latitude != 0.0 && lastLocation.longitude != 0.0) {
            // Return last known location if it's valid
            return Pair(lastLocation.latitude, lastLocation.longitude)
        }
    }

    // Continue to request a new/live location if last known location is not available or if asking for new
    return suspendCancellableCoroutine { continuation ->
        val locationRequest = LocationRequest.Builder(100, 1000)
            .setMaxUpdates(1)
            .build()

        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                val currentLocation = locationResult.lastLocation
                Log.i("LOG_LOCATION", "Live Current Location: $currentLocation")

                if (currentLocation != null) {
                    continuation.resume(Pair(currentLocation.latitude, currentLocation.longitude))
                } else {
                    continuation.resume(Pair(0.0, 0.0))
                }
                // The callback is removed after its first result, so no further updates arrive for
                // this request.
                fusedLocationClient.removeLocationUpdates(this)
            }

            // Only a report of "not available" ends the wait. A report of "available" keeps it
            // waiting for onLocationResult.
            override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                if (!locationAvailability.isLocationAvailable) {
                    Log.w("LOG_LOCATION", "Location not available.")
                    continuation.resume(Pair(0.0, 0.0))
                    fusedLocationClient.removeLocationUpdates(this)
                }
            }
        }

        // Request updates and return a default location if it fails
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
            .addOnFailureListener { exception ->
                Log.e("LOG_LOCATION", "Failed to request location updates.", exception)
                continuation.resume(Pair(0.0, 0.0))
            }

        // Cancelling the coroutine unregisters the callback, so an abandoned request does not keep
        // the location client running.
        continuation.invokeOnCancellation {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
    }
}


@SuppressLint("MissingPermission")
suspend fun getLastLocation(context: Context): Pair<Double, Double> {
    val fusedLocationClient =
        com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(context)
    // A null cached location and a failed task both resolve to (0.0, 0.0).
    return suspendCancellableCoroutine { continuation ->
        fusedLocationClient.lastLocation.addOnSuccessListener { location ->
            if (location != null) {
                continuation.resume(Pair(location.latitude, location.longitude))
            } else {
                continuation.resume(Pair(0.0, 0.0))
            }
        }.addOnFailureListener {
            continuation.resume(Pair(0.0, 0.0))
        }
    }
}

/**
 * This makes a one-shot, high-accuracy request. The callback gets the fix, or null when the
 * location is reported unavailable, and is then unregistered.
 */
@SuppressLint("MissingPermission")
private fun requestLocationUpdates(
    fusedLocationClient: FusedLocationProviderClient,
    callback: (Location?) -> Unit
) {
    val locationRequest = LocationRequest.Builder(
        LocationRequest.PRIORITY_HIGH_ACCURACY, 1000)
        .setMaxUpdates(1)
        .build()

    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            callback(locationResult.lastLocation)
            fusedLocationClient.removeLocationUpdates(this)
        }

        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            if (!locationAvailability.isLocationAvailable) {
                callback(null)
                fusedLocationClient.removeLocationUpdates(this)
            }
        }
    }

    fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
}

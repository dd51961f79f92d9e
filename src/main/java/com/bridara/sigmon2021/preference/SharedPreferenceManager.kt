/*
 * Persists the app's session, settings, test configuration, signal readings and data-usage
 * counters in one private SharedPreferences file, with Gson turning objects into JSON on write and
 * back on read. Every setter opens an editor, puts one or more keys and calls apply(), so the next
 * getter sees the value at once while the disk write happens later. Getters supply a default when
 * a key is missing, such as a fresh settings object, an empty list or a zeroed usage record. A few
 * methods read, change and rewrite a stored structure: saveSignalStrength merges one entry into a
 * map, and saveDataUsage and saveMobileBaseline update the first DataUsage record.
 * getVideoTestData alone goes to the network instead of the file and answers through a callback.
 */
package com.bridara.sigmon2021.preference

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.bridara.sigmon2021.LoginResponse
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.models.DataUsage
import com.bridara.sigmon2021.models.DeviceInfo
import com.bridara.sigmon2021.models.HistoryTestRecord
import com.bridara.sigmon2021.models.MultiTestSetting
import com.bridara.sigmon2021.models.SpeedTestSetting
import com.bridara.sigmon2021.models.VideoTestSetting
import com.bridara.sigmon2021.models.WebTestSetting
import com.bridara.sigmon2021.models.WifiConnectionItem
import com.bridara.sigmon2021.models.WifiSignalHistory
import com.bridara.sigmon2021.responses.ListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no state beyond the preferences handle and Gson; instances built from any Context of the
 * same process read and write the same named file, so a value saved through one is seen by the
 * others.
 */
class SharedPreferenceManager(context: Context) {

    /**
     * MODE_PRIVATE keeps the file to this app's own user ID.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)
    /**
     * One default Gson serves every key and maps classes field by field by reflection, so renaming
     * a field in a stored model changes its JSON name and previously saved values no longer fill
     * it.
     */
    private val gson = Gson()

    /**
     * Returns null instead of throwing when Gson reports a JsonSyntaxException; no other exception
     * is caught. Only the signal-strength methods use this, while the other getters call
     * gson.fromJson directly and let such errors reach the caller.
     */
    private fun <T> parseOrNull(json: String, type: java.lang.reflect.Type): T? =
        try { gson.fromJson<T>(json, type) } catch (e: JsonSyntaxException) { null }

    // Keys for SharedPreferences
    private val KEY_REFRESH_TOKEN = "refreshToken"
    private val KEY_TOKEN = "token"
    private val KEY_TOKEN_EXPIRES = "tokenExpires"
    /**
     * Holds the user as JSON; both saveUserTokenData and saveUserData write it, so either call
     * replaces the copy left by the other.
     */
    private val KEY_USER = "user"

    private val KEY_BACKGROUND_DATA = "backgroundData"
    private val KEY_PERIOD_SIGNAL_DATA = "periodSignalData"
    private val KEY_TRACK_APP_USAGE = "trackAppUsage"

    // Test Data
    private val KEY_WEB_TEST_URL = "webTestUrl"
    private val KEY_WEB_TEST_DATA = "webTestData"
    private val KEY_SPEED_TEST_DATA = "speedTestData"
    private val KEY_SPEED_TEST_SELECTION = "speedTestSelection"
    private val KEY_VIDEO_TEST_URL = "videoTestUrl"
    private val KEY_VIDEO_TEST_DATA = "videoTestData"

    private val KEY_IS_FIRST_LAUNCH = "isFirstLaunch"

    // Wifi
    private val KEY_MULTITEST_DATA = "multitestData"
    /**
     * Written in two shapes: saveSignalStrength stores a JSON object keyed by address, while
     * setWifiSignalStrengthData stores a JSON array of history entries, and each write replaces
     * whatever the other left.
     */
    private val KEY_WIFI_SIGNAL_STRENGTH = "wifiSignalStrength"
    private val KEY_WIFI_HISTORY_DATA = "wifiHistoryData"

    private val KEY_DATA_USAGE = "dataUsage"

    private val KEY_TEST_HISTORY_DATA = "testHistoryData"

    private val KEY_LAST_COORDINATE_LAT = "lastCoordinateLat"
    private val KEY_LAST_COORDINATE_LON = "lastCoordinateLon"

    // Server
    val KEY_USER_LOGIN_METHOD = "user_login_method"

    /**
     * The one key handed out through a getter, getKEY_LAST_SEND_PERIOD_SIGNAL_DATA.
     */
    private val KEY_LAST_SEND_PERIOD_SIGNAL_DATA = "last_send_period_signal_data"
    /**
     * Writes false, so isFirstLaunch answers true only until this has run once; clearData leaves
     * the flag alone.
     */
    fun saveFirstLaunchCompleted() {
        val editor = sharedPreferences.edit()
        editor.putBoolean(KEY_IS_FIRST_LAUNCH, false)
        editor.apply()
    }

    fun isFirstLaunch(): Boolean {
        return sharedPreferences.getBoolean(KEY_IS_FIRST_LAUNCH, true)
    }

    /**
     * Both tokens, the expiry and the user JSON go into one editor and one apply(), so they become
     * visible together.
     */
    fun saveUserTokenData(userTokenData: LoginResponse) {
        val editor = sharedPreferences.edit()

        editor.putString(KEY_REFRESH_TOKEN, userTokenData.refreshToken)
        editor.putString(KEY_TOKEN, userTokenData.token)
        editor.putLong(KEY_TOKEN_EXPIRES, userTokenData.tokenExpires)

        // Serialize the User object to JSON and save it
        val userJson = gson.toJson(userTokenData.user)
        editor.putString(KEY_USER, userJson)

        editor.apply()
    }

    fun getUserTokenData(): UserTokenData? {
        val refreshToken = sharedPreferences.getString(KEY_REFRESH_TOKEN, null)
        val token = sharedPreferences.getString(KEY_TOKEN, null)
        val tokenExpires = sharedPreferences.getLong(KEY_TOKEN_EXPIRES, 0L)

        // Get the serialized user JSON and deserialize it into a User object
        val userJson = sharedPreferences.getString(KEY_USER, null)

        // Both tokens and the user JSON must all exist. A missing expiry alone does not matter and
        // reads as 0L. After clearData all of them are gone and the result is null.
        return if (refreshToken != null && token != null && userJson != null) {
            val user = gson.fromJson(userJson, User::class.java)
            UserTokenData(refreshToken, token, tokenExpires, user)
        } else {
            null
        }
    }


    /**
     * Replaces only the user JSON; the tokens and expiry saved by saveUserTokenData stay as they
     * were.
     */
    fun saveUserData(data: User) {
        val editor = sharedPreferences.edit()

        val userJson = gson.toJson(data)
        editor.putString(KEY_USER, userJson)
        editor.apply()
    }

    fun getUserData(): User? {
        val userJson = sharedPreferences.getString(KEY_USER, null)

        // Null only when no user JSON is stored, for instance after clearData.
        return if(userJson != null) {
            return gson.fromJson(userJson, User::class.java)
        } else {
            return null
        }
    }

    fun saveBackgroundData(isEnabled: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(KEY_BACKGROUND_DATA, isEnabled)
        editor.apply()
    }

    /**
     * Defaults to true, so background data counts as enabled until saveBackgroundData(false) is
     * called.
     */
    fun getBackgroundData(): Boolean {
        return sharedPreferences.getBoolean(KEY_BACKGROUND_DATA, true)
    }

    /**
     * Both values are narrowed to Float, which keeps roughly seven significant digits. A longitude
     * such as 151.2093456 therefore comes back accurate only to about 0.00001.
     */
    fun saveLastCoordinate(lat: Double, lon: Double) {
        val editor = sharedPreferences.edit()
        editor.putFloat(KEY_LAST_COORDINATE_LAT, lat.toFloat())
        editor.putFloat(KEY_LAST_COORDINATE_LON, lon.toFloat())
        editor.apply()
    }

    fun getLastCoordinate(): Pair<Double, Double>? {
        // Both keys are written together, so normally both exist or neither does. A coordinate
        // saved as NaN also reads back as absent, because the check cannot tell it from the
        // default.
        val lat = sharedPreferences.getFloat(KEY_LAST_COORDINATE_LAT, Float.NaN)
        val lon = sharedPreferences.getFloat(KEY_LAST_COORDINATE_LON, Float.NaN)

        // If either latitude or longitude is NaN (not a number), it means no data exists.
        return if (!lat.isNaN() && !lon.isNaN()) {
            // Return the coordinates as a Pair<Double, Double>
            Pair(lat.toDouble(), lon.toDouble())
        } else {
            null // Return null if either value is NaN, indicating no stored coordinate.
        }
    }


    fun savePeriodSignalData(period: Long) {
        val editor = sharedPreferences.edit()
        editor.putLong(KEY_PERIOD_SIGNAL_DATA, period)
        editor.apply()
    }

    /**
     * Falls back to 60 when nothing was saved. The unit is whatever callers of
     * savePeriodSignalData pass.
     */
    fun getPeriodSignalData(): Long {
        return sharedPreferences.getLong(KEY_PERIOD_SIGNAL_DATA, 60L)
    }

    /**
     * Uses the literal key RF_PARAM_DATA, which only this method, clearRfParamData and
     * getRfParamData touch. clearData does not remove it.
     */
    fun saveRfParamData(data: DeviceInfo) {
        val editor = sharedPreferences.edit()
        val rfParamJson = gson.toJson(data)
        editor.putString("RF_PARAM_DATA", rfParamJson)
        editor.apply()
    }

    fun clearRfParamData() {
        val editor = sharedPreferences.edit()

        // Remove the RF parameter data from shared preferences
        editor.remove("RF_PARAM_DATA")

        // Apply the changes to shared preferences (note: apply() works asynchronously)
        editor.apply()
    }

    /**
     * Null when nothing is stored or after clearRfParamData. Stored JSON is parsed directly,
     * without the parseOrNull fallback.
     */
    fun getRfParamData(): DeviceInfo? {
        val rfParamJson = sharedPreferences.getString("RF_PARAM_DATA", null)
        return if (rfParamJson != null) {
            gson.fromJson(rfParamJson, DeviceInfo::class.java)
        } else {
            null
        }
    }

    fun saveTrackAppUsage(isEnabled: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(KEY_TRACK_APP_USAGE, isEnabled) // Save the boolean value
        editor.apply()
    }

    fun getTrackAppUsage(): Boolean {
        return sharedPreferences.getBoolean(KEY_TRACK_APP_USAGE, false) // Default to false
    }

    // SPEED TEST & WEB TEST
    fun saveWebTestUrl(url: String) {
        val editor = sharedPreferences.edit()
        editor.putString(KEY_WEB_TEST_URL, url)
        editor.apply()
    }

    // Get the saved value
    fun getWebTestUrl(): String? {
        // getString returns the default only when the key is absent, so callers get this
        // placeholder host until saveWebTestUrl runs. The nullable return type comes from the
        // platform signature.
        return sharedPreferences.getString(KEY_WEB_TEST_URL, "www.webtest.example")
    }


    fun setSpeedTestSelection(selection: String) {
        val editor = sharedPreferences.edit()
        editor.putString(KEY_SPEED_TEST_SELECTION, selection)
        editor.apply()
    }

    fun getSpeedTestSelection(): String? {
        // Defaults to the label True Test when no selection has been stored.
        return sharedPreferences.getString(KEY_SPEED_TEST_SELECTION, "True Test")
    }

    // VIDEO TEST
    fun saveVideoTestUrl(url: String) {
        val editor = sharedPreferences.edit()
        editor.putString(KEY_VIDEO_TEST_URL, url)
        editor.apply()
    }

    fun getVideoTestUrl(): String? {
        // No default: returns null until saveVideoTestUrl has been called.
        return sharedPreferences.getString(KEY_VIDEO_TEST_URL, null)
    }


    // LATEST SIGNAl STRENGTH
    fun saveSignalStrength(macAddress: String, signalStrength: Double) {
        // Read, modify, write: the whole map is loaded, one address is set and the whole map is
        // saved again. Saving the same macAddress twice therefore overwrites its value instead of
        // adding a second entry. Because apply() updates the in-memory copy at once, a call made
        // right after sees this entry.
        val editor = sharedPreferences.edit()

        // Get the existing signal strength map or create a new one
        val currentJson = sharedPreferences.getString(KEY_WIFI_SIGNAL_STRENGTH, null)
        val signalMap: MutableMap<String, Double> = if (currentJson != null) {
            val type = object : TypeToken<MutableMap<String, Double>>() {}.type
            // If Gson rejects the stored content with JsonSyntaxException, it is dropped, and the
            // rewrite starts from an empty map holding only this entry.
            parseOrNull<MutableMap<String, Double>>(currentJson, type) ?: mutableMapOf()
        } else {
            mutableMapOf()
        }

        signalMap[macAddress] = signalStrength

        // Serialize the updated map to JSON and save it
        val updatedJson = gson.toJson(signalMap)
        editor.putString(KEY_WIFI_SIGNAL_STRENGTH, updatedJson)
        editor.apply()
    }

    /**
     * Null both when nothing is stored and when the address has no entry; content Gson rejects
     * also ends up as null through the empty-map fallback.
     */
    fun getSignalStrength(macAddress: String): Double? {
        val currentJson = sharedPreferences.getString(KEY_WIFI_SIGNAL_STRENGTH, null)

        return if (currentJson != null) {
            val type = object : TypeToken<Map<String, Double>>() {}.type
            val signalMap: Map<String, Double> = parseOrNull<Map<String, Double>>(currentJson, type) ?: emptyMap()

            signalMap[macAddress]
        } else {
            null
        }
    }

    /**
     * Returns an empty map rather than null in every fallback case, so callers can iterate it
     * directly.
     */
    fun getAllSignalStrengths(): Map<String, Double> {
        val currentJson = sharedPreferences.getString(KEY_WIFI_SIGNAL_STRENGTH, null)

        return if (currentJson != null) {
            val type = object : TypeToken<Map<String, Double>>() {}.type
            parseOrNull<Map<String, Double>>(currentJson, type) ?: emptyMap()
        } else {
            emptyMap()
        }
    }

    fun setSpeedTestData(data: SpeedTestSetting) {
        val editor = sharedPreferences.edit()

        // Serialize the speed test settings to JSON and save them
        val speedTestDataJson = gson.toJson(data)
        editor.putString(KEY_SPEED_TEST_DATA, speedTestDataJson)

        editor.apply()
    }

    /**
     * A missing key yields a SpeedTestSetting() from its no-argument constructor instead of null.
     * Stored JSON goes straight to gson.fromJson.
     */
    fun getSpeedTestData(): SpeedTestSetting {
        val speedTestDataJson = sharedPreferences.getString(KEY_SPEED_TEST_DATA, null)

        return if(speedTestDataJson != null) {
            return gson.fromJson(speedTestDataJson, SpeedTestSetting::class.java)
        } else {
            return SpeedTestSetting()
        }
    }

    fun setWebTestData(data: WebTestSetting) {
        val editor = sharedPreferences.edit()

        // Serialize the web test settings to JSON and save them
        val webTestDataJson = gson.toJson(data)
        editor.putString(KEY_WEB_TEST_DATA, webTestDataJson)

        editor.apply()
    }

    /**
     * Same pattern as getSpeedTestData, falling back to WebTestSetting() when the key is missing.
     */
    fun getWebTestData(): WebTestSetting {
        val webTestDataJson = sharedPreferences.getString(KEY_WEB_TEST_DATA, null)

        return if(webTestDataJson != null) {
            return gson.fromJson(webTestDataJson, WebTestSetting::class.java)
        } else {
            return WebTestSetting()
        }
    }

    fun setVideoTestData(data: VideoTestSetting) {
        val editor = sharedPreferences.edit()

        // Serialize the video test settings to JSON and save them
        val videoTestDataJson = gson.toJson(data)
        editor.putString(KEY_VIDEO_TEST_DATA, videoTestDataJson)

        editor.apply()
    }

    /**
     * Does not read the preferences. It asks RetrofitClient for the server's video list
     * asynchronously and invokes callback once per request. The callback gets the first element on
     * success, or a default VideoTestSetting when the list is empty or missing, the status is
     * unsuccessful or the request fails.
     */
    fun getVideoTestData(callback: (VideoTestSetting) -> Unit) {
        val call = RetrofitClient.getInstance().getServerVideo();
        call.enqueue(object : Callback<ListResponse<VideoTestSetting>> {
            override fun onResponse(call: Call<ListResponse<VideoTestSetting>>, response: Response<ListResponse<VideoTestSetting>>) {
                // isSuccessful covers status codes 200 to 299. Any other code, such as 404, goes
                // to the else branch and still answers with a default object.
                if (response.isSuccessful) {
                    Log.d("LOG_INFO", "Response: ${response.body()?.data?.size ?: null}")

                    // Get the first object from the data and return
                    val video = response.body()?.data?.firstOrNull() ?: VideoTestSetting()

                    callback(video)

                } else {
                    Log.e("LOG_INFO:ERROR", "Request failed with code: ${response.code()}")
                    callback(VideoTestSetting())
                }
            }

            override fun onFailure(call: Call<ListResponse<VideoTestSetting>>, t: Throwable) {
                Log.e("LOG::FAILURE", "Error fetching history: ${t.localizedMessage}")
                callback(VideoTestSetting())
            }
        })
    }

    fun setMultitestData(data: MultiTestSetting) {
        val editor = sharedPreferences.edit()

        // Serialize the multitest settings to JSON and save them
        val multitestDataJson = gson.toJson(data)
        editor.putString(KEY_MULTITEST_DATA, multitestDataJson)

        editor.apply()
    }

    /**
     * Unlike getSpeedTestData and getWebTestData, this returns null rather than a default object
     * when nothing has been saved.
     */
    fun getMultitestData(): MultiTestSetting? {
        val webTestDataJson = sharedPreferences.getString(KEY_MULTITEST_DATA, null)

        return if(webTestDataJson != null) {
            return gson.fromJson(webTestDataJson, MultiTestSetting::class.java)
        } else {
            return null
        }
    }

    fun setWifiSignalStrengthData(data: List<WifiSignalHistory>) {
        val editor = sharedPreferences.edit()

        // Serialize the wifi signal history to JSON and save it
        val wifiSignalStrengthDataJson = gson.toJson(data)
        editor.putString(KEY_WIFI_SIGNAL_STRENGTH, wifiSignalStrengthDataJson)

        editor.apply()
    }

    fun getWifiSignalStrengthData(): List<WifiSignalHistory> {
        val wifiSignalStrengthDataJson = sharedPreferences.getString(KEY_WIFI_SIGNAL_STRENGTH, null)

        return if(wifiSignalStrengthDataJson != null) {
            val type = object : TypeToken<List<WifiSignalHistory>>() {}.type
            // Returns an empty list both when the key is missing and when Gson rejects the stored
            // content with JsonSyntaxException.
            return parseOrNull<List<WifiSignalHistory>>(wifiSignalStrengthDataJson, type) ?: mutableListOf()
        } else {
            return mutableListOf()
        }
    }

    fun setWifiHistoryData(data: List<WifiConnectionItem>) {
        val editor = sharedPreferences.edit()

        // Serialize the wifi connection history to JSON and save it
        val wifiHistoryDataJson = gson.toJson(data)
        editor.putString(KEY_WIFI_HISTORY_DATA, wifiHistoryDataJson)

        editor.apply()
    }

    fun getWifiHistoryData(): List<WifiConnectionItem> {
        val wifiHistoryDataJson = sharedPreferences.getString(KEY_WIFI_HISTORY_DATA, null)

        return if(wifiHistoryDataJson != null) {
            val type = object : TypeToken<List<WifiConnectionItem>>() {}.type
            // Parsed with gson.fromJson directly, so unlike getWifiSignalStrengthData a malformed
            // value throws instead of giving an empty list.
            return gson.fromJson(wifiHistoryDataJson, type)
        } else {
            return mutableListOf()
        }
    }

    fun setTestHistoryData(data: List<HistoryTestRecord>) {
        val editor = sharedPreferences.edit()

        // Serialize the test history to JSON and save it
        val testHistoryDataJson = gson.toJson(data)
        editor.putString(KEY_TEST_HISTORY_DATA, testHistoryDataJson)

        editor.apply()
    }

    fun getTestHistoryData(): List<HistoryTestRecord> {
        val testHistoryDataJson = sharedPreferences.getString(KEY_TEST_HISTORY_DATA, null)

        return if(testHistoryDataJson != null) {
            val type = object : TypeToken<List<HistoryTestRecord>>() {}.type
            return gson.fromJson(testHistoryDataJson, type)
        } else {
            // An empty list when nothing is stored; stored JSON is parsed directly, without a
            // fallback.
            return emptyList()
        }
    }

    /**
     * With nothing stored, returns a one-element list holding a zeroed DataUsage. saveDataUsage,
     * getLastMobileBytes and getLastWifiBytes use the same seed, so index 0 exists in that case.
     */
    fun getDataUsage(): List<DataUsage> {
        val dataUsageJson = sharedPreferences.getString(KEY_DATA_USAGE, null)

        return if(dataUsageJson != null) {
            val type = object : TypeToken<List<DataUsage>>() {}.type
            return gson.fromJson(dataUsageJson, type)
        } else {
            return mutableListOf(DataUsage(0,0,0,0,0,0,0,0,0,0))
        }
    }


    /**
     * Keeps running totals per network from a cumulative byte reading. For 2G, 3G, 4G, 5G and WiFi
     * the record holds a total and the last reading, and only the first record of the stored list
     * is changed.
     */
    fun saveDataUsage(
        networkType: String,
        bytes: Long,
        defaultBytes: Boolean
    ) {

        val dataUsageJson = sharedPreferences.getString(KEY_DATA_USAGE, null)

        var data: MutableList<DataUsage> = if (dataUsageJson != null) {
            val type = object : TypeToken<List<DataUsage>>() {}.type
            gson.fromJson(dataUsageJson, type)
        } else {
            mutableListOf(DataUsage(0, 0, 0, 0, 0, 0, 0, 0, 0, 0))
        }

        // Requires a non-empty stored list; a stored empty array makes first() throw
        // NoSuchElementException.
        var lastData = data.first()

        // A networkType other than these five exact, case-sensitive strings matches no branch, and
        // the list is written back unchanged.
        when (networkType) {
            "2G" -> {
                // defaultBytes starts a new baseline: the total is reset to 0 and the reading is
                // remembered, with nothing added.
                if (defaultBytes) {
                    lastData = lastData.copy(two_g = 0, last_two_g = bytes)
                } else {
                    // Adds the growth since the previous reading. For example, last_two_g 1000,
                    // two_g 200 and bytes 1500 give total 500, so two_g becomes 700 and last_two_g
                    // becomes 1500. The 3G, 4G, 5G and WiFi branches repeat this with their own
                    // fields.
                    val total = bytes - lastData.last_two_g
                    lastData = lastData.copy(two_g = lastData.two_g + total, last_two_g = bytes)
                }
            }
            "3G" -> {
                if (defaultBytes) {
                    lastData = lastData.copy(three_g = 0, last_three_g = bytes)
                } else {
                    val total = bytes - lastData.last_three_g
                    lastData = lastData.copy(three_g = lastData.three_g + total, last_three_g = bytes)
                }
            }
            "4G" -> {
                if (defaultBytes) {
                    lastData = lastData.copy(four_g = 0, last_four_g = bytes)
                } else {
                    val total = bytes - lastData.last_four_g
                    lastData = lastData.copy(four_g = lastData.four_g + total, last_four_g = bytes)
                }
            }
            "5G" -> {
                if (defaultBytes) {
                    lastData = lastData.copy(five_g = 0, last_five_g = bytes)
                } else {
                    val total = bytes - lastData.last_five_g
                    lastData = lastData.copy(five_g = lastData.five_g + total, last_five_g = bytes)
                }
            }
            "WiFi" -> {
                if (defaultBytes) {
                    lastData = lastData.copy(wifi = 0, last_wifi = bytes)
                } else {
                    val total = bytes - lastData.last_wifi
                    lastData = lastData.copy(wifi = lastData.wifi + total, last_wifi = bytes)
                }
            }
        }

        // Any further records in the list are saved as they were. apply() makes the new totals
        // readable immediately.
        data[0] = lastData // Replace the modified data in the list
        val serializedData = gson.toJson(data) // Serialize the updated list back to JSON
        val editor = sharedPreferences.edit()
        editor.putString(KEY_DATA_USAGE, serializedData)
        editor.apply()
    }

    /** Sets the last reading of every mobile generation to [bytes], the one counter they share; the totals stay. */
    fun saveMobileBaseline(bytes: Long) {
        // Goes through getDataUsage, so with nothing stored the zeroed seed record gets the new
        // readings and is saved. last_wifi is left unchanged.
        val data = getDataUsage().toMutableList()
        data[0] = data[0].copy(last_two_g = bytes, last_three_g = bytes, last_four_g = bytes, last_five_g = bytes)
        sharedPreferences.edit().putString(KEY_DATA_USAGE, gson.toJson(data)).apply()
    }

    fun getLastMobileBytes(): Long {
        val dataUsageJson = sharedPreferences.getString(KEY_DATA_USAGE, null)

        var data: List<DataUsage> = if (dataUsageJson != null) {
            val type = object : TypeToken<List<DataUsage>>() {}.type
            gson.fromJson(dataUsageJson, type)
        } else {
            mutableListOf(DataUsage(0, 0, 0, 0, 0, 0, 0, 0, 0, 0))
        }

        // Sums the four mobile readings. With last_four_g 1500 and the other three 0, it returns
        // 1500. A missing key gives 0 through the zeroed seed record.
        return (data.first().last_two_g + data.first().last_three_g + data.first().last_four_g + data.first().last_five_g)
    }

    fun getLastWifiBytes(): Long {
        val dataUsageJson = sharedPreferences.getString(KEY_DATA_USAGE, null)

        var data: List<DataUsage> = if (dataUsageJson != null) {
            val type = object : TypeToken<List<DataUsage>>() {}.type
            gson.fromJson(dataUsageJson, type)
        } else {
            mutableListOf(DataUsage(0, 0, 0, 0, 0, 0, 0, 0, 0, 0))
        }

        // Returns 0 when nothing is stored, since the seed record is zeroed.
        return data.first().last_wifi
    }

    fun getUserLoginMethod(): String {
        // The elvis only narrows the platform-nullable result of getString. With the email
        // default, a missing key never reaches it.
        return sharedPreferences.getString(KEY_USER_LOGIN_METHOD, "email") ?: "" // Default to "email"
    }

    fun setUserLoginMethod(method: String) {
        val editor = sharedPreferences.edit()
        editor.putString(KEY_USER_LOGIN_METHOD, method) // Save the login method
        editor.apply()
    }

    fun getLastSendPeriodSignalData(): Long {
        // 0L when no send time has been stored.
        return sharedPreferences.getLong(KEY_LAST_SEND_PERIOD_SIGNAL_DATA, 0L)
    }

    fun setLastSendPeriodSignalData(time: Long) {
        val editor = sharedPreferences.edit()
        editor.putLong(KEY_LAST_SEND_PERIOD_SIGNAL_DATA, time)
        editor.apply()
    }

    /**
     * Returns the raw key string, so callers can match it without access to the private field.
     */
    fun getKEY_LAST_SEND_PERIOD_SIGNAL_DATA(): String {
        return KEY_LAST_SEND_PERIOD_SIGNAL_DATA
    }

    /**
     * Removes the tokens, expiry, user and data-usage counters in one apply(). Settings, test
     * data, histories, signal data, coordinates, RF data, the first-launch flag and the login
     * method stay stored.
     */
    fun clearData() {
        val editor = sharedPreferences.edit()

        // Remove the user data from shared preferences
        editor.remove(KEY_REFRESH_TOKEN)
        editor.remove(KEY_TOKEN)
        editor.remove(KEY_TOKEN_EXPIRES)
        editor.remove(KEY_USER)

        editor.remove(KEY_DATA_USAGE)

        // Apply the changes to shared preferences (note: apply() works asynchronously)
        editor.apply()
    }




    // Kotlin callers read these getters as properties too.
    @get:JvmName("userTokenDataProperty") val userTokenData: UserTokenData? get() = getUserTokenData()
    /**
     * JvmName is needed because each property's default JVM getter name, such as getUserData,
     * would clash with the function of the same name above. Every read calls that function again
     * and parses the preferences afresh, with no caching.
     */
    @get:JvmName("userDataProperty") val userData: User? get() = getUserData()
    @get:JvmName("speedTestDataProperty") val speedTestData: SpeedTestSetting get() = getSpeedTestData()
    @get:JvmName("webTestDataProperty") val webTestData: WebTestSetting get() = getWebTestData()
    @get:JvmName("wifiSignalStrengthDataProperty") val wifiSignalStrengthData: List<WifiSignalHistory> get() = getWifiSignalStrengthData()
}

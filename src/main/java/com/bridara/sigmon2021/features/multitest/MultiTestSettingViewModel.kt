/*
 * Holds the state for the multitest settings screen. On construction it copies the saved multitest
 * preferences into the toggle and loop-counter LiveData. It also starts two asynchronous Retrofit
 * requests, and their callbacks later post the deduplicated server list and the website list. Init
 * assigns values directly, so the view model must be created on the main thread. Callback results
 * use postValue and arrive on the main thread afterwards.
 */
package com.bridara.sigmon2021.features.multitest

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.models.MultiTestSetting
import com.bridara.sigmon2021.models.SpeedTestSetting
import com.bridara.sigmon2021.models.WebTestSetting
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.responses.ListResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MultiTestSettingViewModel(private val sharedPreferenceManager: SharedPreferenceManager) : ViewModel() {

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> get() = _error


    private val _serverList = MutableLiveData<List<SpeedTestSetting>>()
    val serverList: LiveData<List<SpeedTestSetting>> = _serverList

    /**
     * Holds the URLs from websiteList, with the fixed default site added at the front when the
     * server list lacks it.
     */
    private val _websiteUrls = MutableLiveData<List<String>>()
    val websiteUrls: LiveData<List<String>> = _websiteUrls
    private val _websiteList = MutableLiveData<List<WebTestSetting>>()
    val websiteList: LiveData<List<WebTestSetting>> = _websiteList
    private val _isReady = MutableLiveData<Boolean>(false)
    val isReady: LiveData<Boolean> = _isReady

    // Daftar preferensi
    val selectionList = listOf("Max Test", "True Test")

    // === Data Preferensi Global ===
    val multiTestSetting = MutableLiveData<MultiTestSetting>()

    // Toggle fitur aktif/non-aktif
    val enabledSpeedTest = MutableLiveData(true)
    val enabledWebTest = MutableLiveData(true)
    val enabledVideoTest = MutableLiveData(true)

    val loopTestCounter = MutableLiveData(2)

    /**
     * An unset counter counts as 0, so the first increment from null gives 1.
     */
    fun incrementLoopCounter() {
        loopTestCounter.value = (loopTestCounter.value ?: 0) + 1
    }

    /**
     * Raising the value to at least 2 before subtracting keeps the result at 1 or more: 5 becomes
     * 4, while 1 or null becomes 1.
     */
    fun decrementLoopCounter() {
        loopTestCounter.value =
            ((loopTestCounter.value ?: 0).coerceAtLeast(2) - 1) // pastikan tidak kurang dari 1
    }


    init {
        _loading.postValue(true)
        _error.postValue(null)
        loadServerList()
        loadWebsiteList()
        // Preselect preferensi yang sudah tersimpan di SharedPreference
        enabledSpeedTest.value = sharedPreferenceManager.getMultitestData()?.speedTest ?: true
        enabledWebTest.value = sharedPreferenceManager.getMultitestData()?.webTest ?: true
        enabledVideoTest.value = sharedPreferenceManager.getMultitestData()?.videoTest ?: true
        // Each field reads getMultitestData separately. When it returns null, every toggle
        // defaults to true and multiTestSetting is set to null.
        multiTestSetting.value = sharedPreferenceManager.getMultitestData()

        // With no saved setting, the count falls back to 2, the same as the field's initial value.
        val loopTest = sharedPreferenceManager.getMultitestData()?.loopTest ?: 2
        Log.i("LOG_INFO","Loop Test Counter Init: $loopTest")
        loopTestCounter.value = loopTest
        // This is posted right after both requests are enqueued, so loading turns false before
        // either response has arrived. Callers wanting to wait for the lists must use setLoading
        // themselves.
        _loading.postValue(false)
        _error.postValue(null)
    }

    /**
     * An unsuccessful response leaves serverList unchanged, and a failure is only logged.
     */
    fun loadServerList() {
        RetrofitClient.getInstance().getSpeedTestSettings()
            .enqueue(object : Callback<ListResponse<SpeedTestSetting>> {
                override fun onResponse(
                    call: Call<ListResponse<SpeedTestSetting>>,
                    response: Response<ListResponse<SpeedTestSetting>>
                ) {
                    if (response.isSuccessful) {
                        val allServers = response.body()?.data ?: emptyList()

                        // Hapus duplikat berdasarkan server_name, ambil yang create_date paling baru
                        val uniqueServers = allServers
                            .groupBy { it.server_name } // kelompokkan berdasarkan server_name
                            .map { (_, servers) ->
                                servers.maxByOrNull {
                                    // For each server_name, this keeps the entry with the latest
                                    // create date. A null date or one that Instant.parse rejects
                                    // counts as Instant.MIN, so any parsable date wins over it. If
                                    // two entries tie, for example both unparsable, maxByOrNull
                                    // keeps the first one in response order.
                                    it.server_create_date?.let { dateStr ->
                                        try {
                                            java.time.Instant.parse(dateStr)
                                        } catch (e: Exception) {
                                            java.time.Instant.MIN
                                        }
                                    } ?: java.time.Instant.MIN
                                }
                            }
                            .filterNotNull()

                        _serverList.postValue(uniqueServers)
                    }
                }

                override fun onFailure(call: Call<ListResponse<SpeedTestSetting>>, t: Throwable) {
                    Log.e("API_RESPONSE", "Failure: ${t.message}")
                }
            })
    }


    /**
     * Publishes the raw list as well as the derived URL list. A failure or unsuccessful response
     * leaves both unchanged.
     */
    fun loadWebsiteList() {
        RetrofitClient.getInstance().getWebTestSettings()
            .enqueue(object : Callback<ListResponse<WebTestSetting>> {
                override fun onResponse(
                    call: Call<ListResponse<WebTestSetting>>,
                    response: Response<ListResponse<WebTestSetting>>
                ) {
                    if (response.isSuccessful) {
                        val webList = response.body()?.data ?: emptyList()
                        _websiteList.postValue(webList)
                        val urlList = webList.map { it.url }.toMutableList()
                        // pastikan situs default ada di list
                        if (!urlList.contains("www.default-site.example")) {
                            urlList.add(0, "www.default-site.example")
                        }
                        _websiteUrls.postValue(urlList)
                    }
                }

                override fun onFailure(call: Call<ListResponse<WebTestSetting>>, t: Throwable) {
                    Log.e("API_RESPONSE", "Failure: ${t.message}")
                }
            })
    }

    /**
     * Both setters use postValue, so they can be called from any thread, and observers see the new
     * value only on a later main-thread pass.
     */
    fun setReady(isReady: Boolean) {
        _isReady.postValue(isReady)
    }

    fun setLoading(isLoading: Boolean) {
        _loading.postValue(isLoading)
    }
}

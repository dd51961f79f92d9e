/*
 * Loads news items (articles and videos) and banners from the Retrofit API into LiveData, and
 * holds the screen's menu and search state. The init block starts two news fetches and one banner
 * fetch at the same time, each as its own coroutine in viewModelScope. fetchNews sends results to
 * newsSearchList when a non-blank search is given, and otherwise merges them into newsList. All
 * fetches share the loading and error flags. A failed response puts a message in error, while a
 * thrown exception is only logged.
 */
package com.bridara.sigmon2021.ui.news

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.models.Banner
import com.bridara.sigmon2021.models.News
import kotlinx.coroutines.launch
import retrofit2.Response

class NewsViewModel : ViewModel() {
    // LiveData untuk data entitas (articles, videos)
    private val _newsList = MutableLiveData<List<News>>(emptyList())
    val newsList: LiveData<List<News>>
        get() = _newsList

    // LiveData untuk data entitas (articles, videos) hasil search
    private val _newsSearchList = MutableLiveData<List<News>>(emptyList())
    val newsSearchList: LiveData<List<News>>
        get() = _newsSearchList

    // LiveData untuk data entitas (banners)
    private val _bannerList = MutableLiveData<List<Banner>>(emptyList())
    val bannerList: LiveData<List<Banner>>
        get() = _bannerList

    // LiveData untuk loading state
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    // LiveData untuk error state
    private val _error = MutableLiveData<String>()
    val error: LiveData<String>
        get() = _error

    // menu
    private val _onMenu = MutableLiveData("article")
    val onMenu: LiveData<String>
        get() = _onMenu

    // Searching
    private val _searching = MutableLiveData(false)
    val searching: LiveData<Boolean>
        get() = _searching

    /**
     * Kept apart from searching and changed only through toggleProcessSearching, so the two flags
     * can differ.
     */
    private val _processSearching = MutableLiveData(false)
    val processSearching: LiveData<Boolean>
        get() = _processSearching

    // search
    private val _search = MutableLiveData<String>()
    val search: LiveData<String>
        get() = _search

    /**
     * These three requests run at the same time and may finish in any order, so the order of
     * articles and videos in newsList depends on which response arrives first.
     */
    init {
        // Fetch initial data
        fetchNews(type = "article")
        fetchNews(type = "video")
        fetchBanner()
    }


    // Fungsi untuk memanggil API dan mengisi newsList
    fun fetchNews(search: String? = "", type: String? = null) {
        // All fetches share this flag, so it goes false when any one of them finishes.
        _loading.postValue(true)
        // Clears any earlier error before the new request.
        _error.postValue(null)

        // set to empty list
        _newsSearchList.postValue(emptyList())

        // A search of spaces only is logged here but later counts as no search, because the branch
        // below checks isNotBlank.
        if (search != "") {
            Log.i("LOG_INFO::Search", "Search api: $search")
        }

        viewModelScope.launch {
            try {
                val response =
                    RetrofitClient.getInstance().getNews(
                        search = search,
                        type = type
                    )
                if (response.isSuccessful) {
                    Log.d("LOG_INFO:API_RESPONSE", "Response News $type: " + response.body()
                        ?.data?.size)
                    val responseNews: List<News>? = response.body()?.data

                    // Search results go only to newsSearchList and never change newsList. For
                    // example, " Flood " is trimmed to "Flood" and matches the title "flood
                    // update" because case is ignored. For videos, the source must also contain
                    // "youtube".
                    if (search!!.isNotBlank()) {
                        _newsSearchList.postValue(responseNews
                            ?.filter {
                                it.news_judul.contains(search.trim(), ignoreCase = true)
                                        && (type != "video" || it.news_sumber.contains(
                                    "youtube",
                                    ignoreCase = true
                                ))
                            } ?: emptyList())
                    } else {
                        // Appends rather than replaces, so the article and video fetches started
                        // in init both accumulate into one list. Calling this again without a
                        // search replaces items already present with the same id.
                        // Set at once (this runs on the main thread), so the other fetch reads the
                        // list with these items.
                        val currentVal: List<News> = _newsList.value ?: emptyList()
                        val fetched: List<News> = (responseNews
                                ?.filter {
                                    // For videos, items whose source lacks "youtube" are dropped.
                                    // For any other type, every item is kept.
                                    type != "video" || it.news_sumber.contains(
                                        "youtube",
                                        ignoreCase = true
                                    )
                                } ?: emptyList())
                        // Example: current ids [1, 2] and fetched ids [2, 3] give [1, 2, 3]. Old
                        // item 1 keeps its place, and the new copies of 2 and 3 go at the end.
                        _newsList.setValue(
                            currentVal.filterNot { old ->
                                fetched.any {
                                    it.news_id == old.news_id
                                }
                            } + fetched
                        )
                    }
                } else {
                    handleFetchError(response)
                }
            } catch (e: Exception) {
                // Network or parsing failures are only logged. The error LiveData is not set in
                // this case, and loading is still cleared in finally.
                Log.e("LOG_INFO:API_RESPONSE", "News Response Failed: ${e.message}")
            } finally {
                _loading.postValue(false)
            }
        }
    }

    // Fungsi untuk memanggil API banner
    private fun fetchBanner() {
        _loading.postValue(true)
        _error.postValue(null)

        viewModelScope.launch {
            try {
                val response =
                    RetrofitClient.getInstance().getBanners()
                if (response.isSuccessful) {
                    Log.d("LOG_INFO:API_RESPONSE", "Response Banner: " + response.body()?.data?.size)
                    val responseBanners: List<Banner>? = response.body()?.data
                    _bannerList.postValue(responseBanners ?: emptyList())
                } else {
                    handleFetchError(response)
                }
            } catch (e: Exception) {
                Log.e("LOG_INFO:API_RESPONSE", "News Response Failed: ${e.message}")
            } finally {
                _loading.postValue(false)
            }
        }
    }

    /**
     * Shared by the news and banner fetches. The message includes the Response's string form.
     */
    private fun handleFetchError(response: Response<*>) {
        _loading.postValue(false)
        val errorMessage = "Failed to fetch news. $response"
        Log.e("LOG_INFO:API_RESPONSE", errorMessage)
        _error.postValue(errorMessage)
    }

    fun setOnMenu(onMenu: String) {
        // Uses the value setter, so it must be called on the main thread, as must the other
        // setters below.
        _onMenu.value = onMenu
    }

    // reset on menu
    fun resetOnMenu() {
        // Sets "news", which is not the initial value "article".
        _onMenu.value = "news"
    }

    fun toggleSearching(v: Boolean? = null) {
        if (v != null) {
            _searching.value = v
        } else {
            // With no argument, the flag flips. The !! works because the flag starts as false and
            // is only given Boolean values.
            _searching.value = !_searching.value!!
        }
    }

    fun toggleProcessSearching(v: Boolean? = null) {
        if (v != null) {
            _processSearching.value = v
        } else {
            // Flips the same way as toggleSearching. The flag starts as false, so the value is
            // non-null.
            _processSearching.value = !_processSearching.value!!
        }
    }

    fun setSearch(search: String) {
        _search.value = search
    }
}

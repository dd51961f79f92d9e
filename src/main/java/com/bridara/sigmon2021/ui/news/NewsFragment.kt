/*
 * Shows a news screen with an auto-sliding banner carousel, an article grid, a video list and
 * keyword search over both, all driven by NewsViewModel LiveData. onViewCreated attaches layout
 * managers and adapters before registering observers, and it needs that order because the list
 * observers cast each RecyclerView's adapter to submit results. User actions in setupNavTab only
 * call view-model setters. The observers then choose which header, list and not-found panel are
 * visible from three shared values: onMenu ("article" or "video"), searching and processSearching.
 * Tapping an item opens a detail activity with the item passed under the "newsItem" extra.
 */
package com.bridara.sigmon2021.ui.news

import android.content.Context.INPUT_METHOD_SERVICE
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.databinding.FragmentNewsBinding
import com.bridara.sigmon2021.ui.news.adapters.CarouselAdapter
import com.bridara.sigmon2021.ui.news.adapters.NewsAdapter
import com.bridara.sigmon2021.ui.news.adapters.NewsSearchAdapter
import com.bridara.sigmon2021.ui.news.adapters.NewsVideoAdapter
import com.bridara.sigmon2021.util.showCustomToast
import unnamed.setStatusBar

class NewsFragment : Fragment() {

    /**
     * Holds the view binding once onCreateView has run; bd reads it with !! and so throws if used
     * before then.
     */
    private var _binding: FragmentNewsBinding? = null
    private val bd get() = _binding!!
    private val viewModel: NewsViewModel by viewModels()
    /**
     * A main-thread handler shared by every setupCarousel call and by onDestroyView, so removing
     * its callbacks stops whichever auto-slide loop is running.
     */
    private val carouselHandler = Handler(Looper.getMainLooper())

    companion object {
        fun newInstance() = NewsFragment()
    }

    /**
     * Inflates without attaching to the container (false), since the fragment adds the returned
     * root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNewsBinding.inflate(inflater, container, false)
        setStatusBar(requireContext(), requireActivity().window, R.color.white)
        return bd.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup RecyclerView
        setupRecyclerView()

        // Observe ViewModel
        observeViewModel()

        // Setup Navbar Components
        setupNavTab()
    }

    override fun onDestroyView() {
        // Stops the auto-slide runnable before the view goes away; otherwise it would keep
        // reposting every 3 seconds and reach into bd after the view is destroyed.
        carouselHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun setupNavTab() {
        // Opening search flips the searching flag, then focuses the field and asks for the soft
        // keyboard so typing can start at once.
        bd.laySearch.setOnClickListener {
            viewModel.toggleSearching()
            bd.edtSearch.requestFocus()
            val inputMethodManager = requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(bd.edtSearch, 0)
        }

        // Closing flips searching back and hides the keyboard using the field's window token.
        bd.ivCloseSearch.setOnClickListener {
            Log.i("LOG_INFO::Search", "Close Search")
            viewModel.toggleSearching()
            val inputMethodManager = requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(bd.edtSearch.windowToken, 0)
        }

        // Any of the four submit actions runs the search; other actions return false so the system
        // handles them.
        bd.edtSearch.setOnEditorActionListener { _, i, _ ->
            when (i) {
                EditorInfo.IME_ACTION_GO,
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_SEND,
                EditorInfo.IME_ACTION_DONE -> {
                    val keyword = bd.edtSearch.text.toString().trim()
                    // Check if keyword is empty
                    if (keyword.isEmpty()) {
                        // A blank or whitespace-only query returns false, which leaves the
                        // keyboard open and starts no search.
                        return@setOnEditorActionListener false
                    }

                    bd.tvSearchKeyword.text = "Search \"$keyword\""
                    // Once processSearching becomes true, its observer calls fetchNews and
                    // switches to the search header and result lists. The setOnMenu call below
                    // re-sends the current tab, or "article" when none is set, so the onMenu
                    // observer re-picks the search list and the not-found state.
                    viewModel.toggleProcessSearching(true)

                    // Log
                    Log.i("LOG_INFO::Search", "Enter pressed! Search: ${bd.tvSearchKeyword.text}")

                    // Search
                    viewModel.setOnMenu(viewModel.onMenu.value ?: "article")

                    // The keyboard is hidden only after a real search; returning true tells the
                    // editor the action was consumed.
                    val inputMethodManager = requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(bd.edtSearch.windowToken, 0)

                    true
                }
                else -> false
            }
        }

        bd.edtSearch.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            private var isUpdating = false

            // Every edit, including clearing the field, is pushed to the view model as raw
            // untrimmed text; fetching waits for a submit, which reads this value back through
            // viewModel.search.
            override fun afterTextChanged(s: Editable?) {
                if (isUpdating) return

                val inputText = s.toString()

                viewModel.setSearch(inputText)
            }
        })

        // Cancel drops both search flags, empties the field and the stored query, and hides the
        // not-found panel. It then re-sends the current tab so the onMenu observer, now seeing no
        // search in progress, swaps the normal feed back in.
        bd.ivCancelSearch.setOnClickListener {
            Log.i("LOG_INFO::Search", "Cancel Search")
            viewModel.toggleSearching(false)
            viewModel.toggleProcessSearching(false)
            bd.edtSearch.setText("")
            viewModel.setSearch("")
            viewModel.toggleSearching(false)
            viewModel.toggleProcessSearching(false)
            bd.edtSearch.setText("")
            viewModel.setSearch("")
            bd.laySearchNotFound.visibility = View.GONE

            viewModel.setOnMenu(viewModel.onMenu.value ?: "article")
        }

        // The two tab buttons only set the menu value; visibility and button colours are applied
        // in the onMenu observer.
        bd.btnArticle.setOnClickListener {
            viewModel.setOnMenu("article")
        }

        bd.btnVideo.setOnClickListener {
            viewModel.setOnMenu("video")
        }
    }

    private fun setupRecyclerView() {
        // Article
        val spanCount = 2 // Number of columns
        val gridLayoutManager = GridLayoutManager(context, spanCount)

        // Position 0 spans both columns. With 5 articles the grid shows item 0 alone on the first
        // row, then items 1 and 2, then 3 and 4.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Make the first item span across 2 columns, otherwise 1 column
                return if (position == 0) 2 else 1
            }
        }

        bd.newsRecyclerView.layoutManager = gridLayoutManager
        // Click callbacks receive the tapped item and pass it under the "newsItem" key; article
        // lists open NewsDetailActivity, and video lists open NewsVideoDetailActivity.
        bd.newsRecyclerView.adapter = NewsAdapter {
            val intent = Intent(requireContext(), NewsDetailActivity::class.java)
            intent.putExtra("newsItem", it)
            startActivity(intent)
        }

        // Video
        bd.videoRecyclerView.layoutManager = LinearLayoutManager(context)
        bd.videoRecyclerView.adapter = NewsVideoAdapter() {
            val intent = Intent(requireContext(), NewsVideoDetailActivity::class.java)
            intent.putExtra("newsItem", it)
            startActivity(intent)
        }

        // News Search
        bd.newsSearchRecyclerView.layoutManager = LinearLayoutManager(context)
        bd.newsSearchRecyclerView.adapter = NewsSearchAdapter() {
            val intent = Intent(requireContext(), NewsDetailActivity::class.java)
            intent.putExtra("newsItem", it)
            startActivity(intent)
        }

        // Video Search
        bd.videoSearchRecyclerView.layoutManager = LinearLayoutManager(context)
        // The video search list gets its own NewsVideoAdapter instance, so its results stay apart
        // from the normal video list.
        bd.videoSearchRecyclerView.adapter = NewsVideoAdapter() {
            val intent = Intent(requireContext(), NewsVideoDetailActivity::class.java)
            intent.putExtra("newsItem", it)
            startActivity(intent)
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so each stops when the view is destroyed and
     * is registered afresh on the next onViewCreated.
     */
    private fun observeViewModel() {
        // News List
        viewModel.newsList.observe(viewLifecycleOwner) { newsItems ->
            val uniqueNewsList = newsItems
                .filter { it.type == "article" } // Filter by type
            // Both lists keep the incoming order; an item whose type is neither "article" nor
            // "video" lands in neither list and is never shown.
            val uniqueVideoNewsList = newsItems
                .filter { it.type == "video" } // Filter by type

            Log.i("LOG_INFO::News", "News List: " + newsItems.size)
            Log.i("LOG_INFO::News", "Unique Article List: " + uniqueNewsList.size)
            Log.i("LOG_INFO::News", "Unique Video List: " + uniqueVideoNewsList.size)

            (bd.newsRecyclerView.adapter as NewsAdapter).submitList(uniqueNewsList)
            (bd.videoRecyclerView.adapter as NewsVideoAdapter).submitList(uniqueVideoNewsList)
        }

        // Search News List
        viewModel.newsSearchList.observe(viewLifecycleOwner) { newsSearchItems ->
            Log.i("LOG_INFO::Search", "News Search List: " + newsSearchItems.size)

            // Search results are split the same way, and both result adapters are refreshed
            // whichever tab is active, so switching tabs later needs no new fetch.
            val uniqueArticleNewsSearchList = newsSearchItems
                .filter { it.type == "article" } // Filter by type
            val uniqueVideoNewsSearchList = newsSearchItems
                .filter { it.type == "video" } // Filter by type

            // The not-found panel depends on the current tab. With processSearching true and menu
            // "video", 0 video hits shows it even if articles were found; a menu value other than
            // the two leaves the panel untouched.
            val menu = viewModel.onMenu.value
            (bd.newsSearchRecyclerView.adapter as NewsSearchAdapter).submitList(uniqueArticleNewsSearchList)
            (bd.videoSearchRecyclerView.adapter as NewsVideoAdapter).submitList(uniqueVideoNewsSearchList)

            // Show or hide the "not found" message based on search results
            if (viewModel.processSearching.value == true) {
                if (menu == "article") {
                    if (uniqueArticleNewsSearchList.isEmpty()) {
                        bd.laySearchNotFound.visibility = View.VISIBLE
                    } else {
                        bd.laySearchNotFound.visibility = View.GONE
                    }
                }
                else if (menu == "video") {
                    if (uniqueVideoNewsSearchList.isEmpty()) {
                        bd.laySearchNotFound.visibility = View.VISIBLE
                    } else {
                        bd.laySearchNotFound.visibility = View.GONE
                    }
                }
            }
            else {
                bd.laySearchNotFound.visibility = View.GONE
            }
        }

        // Banner List
        viewModel.bannerList.observe(viewLifecycleOwner) { bannerItems ->
            if (bannerItems.isNotEmpty()) {
                // An empty banner list is ignored, so the previous carousel keeps running;
                // otherwise each banner's link_foto becomes one carousel page.
                val bannerImages = bannerItems.map { it.link_foto }
                Log.i("LOG_INFO::NewsFragment", "Banner Images: $bannerImages")
                setupCarousel(bannerImages)
            }
        }

        // OnMenu
        viewModel.onMenu.observe(viewLifecycleOwner) { menu ->
            Log.i("LOG_INFO::NewsFragment", "Processing onMenu: $menu")

            // The flag is read once here, so the chosen list (search results or normal feed)
            // matches the flag at the moment the tab changes.
            val isProcessing = viewModel.processSearching.value == true

            // Basic
            when (menu) {
                "article" -> {
                    // Hiding the other tab's two lists first means only one of the four
                    // RecyclerViews stays visible after this branch.
                    bd.videoRecyclerView.visibility = View.GONE
                    bd.videoSearchRecyclerView.visibility = View.GONE

                    if (isProcessing) {
                        bd.newsSearchRecyclerView.visibility = View.VISIBLE
                        bd.newsRecyclerView.visibility = View.GONE
                    } else {
                        bd.newsRecyclerView.visibility = View.VISIBLE
                        bd.newsSearchRecyclerView.visibility = View.GONE
                    }

                    // Update the button UI
                    bd.btnArticle.setBackgroundResource(R.drawable.rounded_accent) // Active background
                    bd.btnArticle.setTextColor(resources.getColor(R.color.white)) // Active text color
                    bd.btnVideo.setBackgroundResource(R.drawable.rounded_white) // Inactive background
                    bd.btnVideo.setTextColor(resources.getColor(R.color.black)) // Inactive text color
                }
                "video" -> {
                    Log.i("LOG_INFO::NewsFragment", "Video rv: " + bd.videoRecyclerView.visibility)

                    bd.newsSearchRecyclerView.visibility = View.GONE
                    bd.newsRecyclerView.visibility = View.GONE

                    Log.i("LOG_INFO::NewsFragment", "Is Processing " + viewModel.processSearching.value.toString() + " -> " + isProcessing)

                    if (isProcessing) {
                        bd.videoSearchRecyclerView.visibility = View.VISIBLE
                        bd.videoRecyclerView.visibility = View.GONE
                    } else {
                        bd.videoRecyclerView.visibility = View.VISIBLE
                        bd.videoSearchRecyclerView.visibility = View.GONE
                    }

                    // Update the button UI
                    bd.btnVideo.setBackgroundResource(R.drawable.rounded_accent) // Active background
                    bd.btnVideo.setTextColor(resources.getColor(R.color.white)) // Active text color
                    bd.btnArticle.setBackgroundResource(R.drawable.rounded_white) // Inactive background
                    bd.btnArticle.setTextColor(resources.getColor(R.color.black)) // Inactive text color
                }
            }

            // Searching
            if (viewModel.processSearching.value == true) {
                // Repeats the not-found check from the newsSearchList observer for a tab change. A
                // null result list counts as empty, so during a search the panel shows before any
                // results arrive.
                val newsSearchList = viewModel.newsSearchList.value?.filter { it.type == "article" }
                val videoNewsSearchList = viewModel.newsSearchList.value?.filter { it.type == "video" }

                if (menu == "article") {
                    if (newsSearchList.isNullOrEmpty()) {
                        bd.laySearchNotFound.visibility = View.VISIBLE
                    } else {
                        bd.laySearchNotFound.visibility = View.GONE
                    }
                }
                else if (menu == "video") {
                    if (videoNewsSearchList.isNullOrEmpty()) {
                        bd.laySearchNotFound.visibility = View.VISIBLE
                    } else {
                        bd.laySearchNotFound.visibility = View.GONE
                    }
                }
            }
            else {
                bd.laySearchNotFound.visibility = View.GONE
            }
        }

        // Searching
        viewModel.searching.observe(viewLifecycleOwner) { isSearching ->
            if (viewModel.processSearching.value != true) {
                // Header toggling is skipped while a submitted search is shown, so opening or
                // closing the search bar does not pull the result screen back to the feed.
                if (isSearching) {
                    bd.layHeaderBasic.visibility = View.GONE
                    bd.layHeaderSearch.visibility = View.VISIBLE
                } else {
                    bd.layHeaderBasic.visibility = View.VISIBLE
                    bd.layHeaderSearch.visibility = View.GONE
                }
                // Outside a submitted search, the carousel is shown again and the feed for the
                // current tab takes the place of the article search list.
                bd.carouselContainer.visibility = View.VISIBLE
                bd.layHeaderProcessSearch.visibility = View.GONE
                bd.newsSearchRecyclerView.visibility = View.GONE

                if (viewModel.onMenu.value == "article") {
                    bd.newsRecyclerView.visibility = View.VISIBLE
                    bd.videoRecyclerView.visibility = View.GONE
                }
                else if (viewModel.onMenu.value == "video") {
                    bd.newsRecyclerView.visibility = View.GONE
                    bd.videoRecyclerView.visibility = View.VISIBLE
                }
            }
        }

        // Process Searching
        viewModel.processSearching.observe(viewLifecycleOwner) { isProcessing ->
            if (isProcessing) {
                // The fetch uses the query stored by setSearch (the latest typed text), not the
                // trimmed keyword shown in the header.
                viewModel.fetchNews(viewModel.search.value)

                bd.layHeaderBasic.visibility = View.GONE
                bd.layHeaderSearch.visibility = View.GONE
                bd.carouselContainer.visibility = View.GONE
                bd.layHeaderProcessSearch.visibility = View.VISIBLE
                bd.newsRecyclerView.visibility = View.GONE

                // Any menu other than "article", null included, falls to the video search list.
                // Nothing happens when the flag turns false; cancel re-sends the menu so the
                // onMenu observer restores the feed.
                if (viewModel.onMenu.value == "article") {
                    bd.newsSearchRecyclerView.visibility = View.VISIBLE
                    bd.videoRecyclerView.visibility = View.GONE
                }
                else {
                    bd.newsSearchRecyclerView.visibility = View.GONE
                    bd.videoRecyclerView.visibility = View.GONE
                    bd.videoSearchRecyclerView.visibility = View.VISIBLE
                }
            }
        }

        // Loading
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            bd.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        // Error
        viewModel.error.observe(viewLifecycleOwner) { errorMessage ->
            if (!errorMessage.isNullOrEmpty()) {
                // Null or empty messages are ignored; others appear as a custom toast with the
                // "danger" style.
                Toast(requireActivity()).showCustomToast(errorMessage, requireActivity(), "danger")
            }
        }
    }

    /**
     * Rebuilds the carousel for a new banner list: a new adapter, dots reset to page 0, a page
     * callback that moves the active dot, and a fresh auto-slide loop.
     */
    private fun setupCarousel(bannerImages: List<String>) {
        // Set up the carousel adapter
        val adapter = CarouselAdapter(bannerImages)
        bd.viewPagerCarousel.adapter = adapter

        // Add dots for indicator
        addDots(bd.dotsLayout, bannerImages.size, 0)

        // Register page change callback to update dots
        bd.viewPagerCarousel.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the dots in step with both swipes and auto-slides, since setCurrentItem
                // also leads to onPageSelected.
                updateDots(bd.dotsLayout, bannerImages.size, position)
            }
        })

        // Auto-slide mechanism
        val handler = carouselHandler
        // Cancels the loop from an earlier banner list before posting a new one, so two runnables
        // never advance the pager at once.
        handler.removeCallbacksAndMessages(null)
        // Auto-slide: currentPosition wraps to 0 once it equals bannerImages.size, so with 3
        // banners the pages shown are 0,1,2,0,1,2… The first run posts immediately, then every
        // 3000 ms; the runnable reposts itself until its callbacks are removed, which happens
        // on each call to setupCarousel and when the view is destroyed.
        val runnable = object : Runnable {
            var currentPosition = 0

            override fun run() {
                if (currentPosition == bannerImages.size) currentPosition = 0
                // setCurrentItem gets the value before the increment, so the first run shows page
                // 0 and leaves currentPosition at 1.
                bd.viewPagerCarousel.setCurrentItem(currentPosition++)
                handler.postDelayed(this, 3000) // 3 seconds interval
            }
        }
        handler.post(runnable)
    }

    /**
     * Clears the indicator and adds one ImageView per banner, with the dot at currentPosition
     * using the active drawable; updateDots relies on this child order and count.
     */
    private fun addDots(dotsLayout: LinearLayout, count: Int, currentPosition: Int) {
        dotsLayout.removeAllViews()
        for (i in 0 until count) {
            val dot = ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Margins are in pixels, 8 on each side, so dot spacing changes with screen
                    // density.
                    setMargins(8, 0, 8, 0)
                }
                setImageResource(if (i == currentPosition) R.drawable.dot_active else R.drawable.dot_inactive)
            }
            dotsLayout.addView(dot)
        }
    }

    private fun updateDots(dotsLayout: LinearLayout, count: Int, currentPosition: Int) {
        for (i in 0 until count) {
            // Assumes dotsLayout holds at least count ImageView children, as addDots built with
            // the same size; otherwise getChildAt returns null and the cast fails.
            val dot = dotsLayout.getChildAt(i) as ImageView
            dot.setImageResource(if (i == currentPosition) R.drawable.dot_active else R.drawable.dot_inactive)
        }
    }
}

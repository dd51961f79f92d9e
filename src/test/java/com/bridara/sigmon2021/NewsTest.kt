/*
 * Drives the news tab of the home screen under Robolectric against the shared test server and
 * checks what the tab lists, filters, opens and shows when the answer fails. Each test builds
 * HomeActivity through newsTab() and then polls with waitFor. Polling is needed because list
 * diffs, image loads and HTTP answers finish on other threads and reach the views only as the main
 * looper is idled. The Activity extensions read state straight from views: an adapter's current
 * list, a view's visibility, or the intent a row click starts. The last test swaps the API address
 * system property for a server that always fails, and restores it afterwards.
 */
package com.bridara.sigmon2021

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.models.News
import com.bridara.sigmon2021.ui.news.NewsDetailActivity
import com.bridara.sigmon2021.ui.news.NewsVideoDetailActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NewsTest {

    /**
     * Reads TestServer.server before every test so that its initialization has run before any
     * screen calls the API; the value itself is not used here.
     */
    @Before
    fun server() {
        TestServer.server
    }

    /** The home shell with its news tab chosen, as a user taps it. */
    private fun newsTab(): HomeActivity =
        Robolectric.buildActivity(HomeActivity::class.java).setup().get().also {
            // Setting selectedItemId acts like a tap on the news item. Idling the main looper then
            // runs the posted fragment switch, so the tab's views exist when this returns.
            it.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_news
            shadowOf(Looper.getMainLooper()).idle()
        }

    /** Lets the main looper run (and its clock move) until the condition holds. */
    private fun waitFor(condition: () -> Boolean) {
        // The deadline is wall-clock time, ten seconds from the call. Once it passes, check throws
        // IllegalStateException with "timed out", so the test fails instead of hanging.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each pass moves the paused looper's clock 20 ms, running posted and delayed tasks.
            // The real sleep gives background threads, such as HTTP calls, list diffing and image
            // decoding, time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /**
     * The cast holds only while the list's adapter is a ListAdapter of News. currentList is the
     * last list the adapter committed, and it can trail a submission until the diff is applied, so
     * callers wait on it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Activity.listed(id: Int): List<News> =
        (findViewById<RecyclerView>(id).adapter as ListAdapter<News, *>).currentList

    /**
     * Checks only the view's own visibility flag, so a view inside a hidden parent still counts as
     * shown.
     */
    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /** Taps the row at position once the list has laid it out, and returns the screen it starts. */
    private fun Activity.tap(list: Int, position: Int): Intent {
        val recycler = findViewById<RecyclerView>(list)
        // A holder exists only once the RecyclerView has laid out that position, which happens
        // after the adapter update. Clicking before then would hit a null holder.
        waitFor { recycler.findViewHolderForAdapterPosition(position) != null }
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // nextStartedActivity removes the intent from the shadow's queue, so each started screen
        // is returned once. It is null if the click started nothing.
        return shadowOf(this).nextStartedActivity
    }

    private fun Activity.search(keyword: String) {
        // The keyword is typed after laySearch is clicked. It is submitted through the IME search
        // action, as the keyboard's search key would submit it, not through a button.
        findViewById<View>(R.id.laySearch).performClick()
        val field = findViewById<EditText>(R.id.edtSearch)
        field.setText(keyword)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun newsTabListsBannersArticlesAndVideosFromTheServer() {
        val home = newsTab()
        // Both lists fill asynchronously, so the test waits for three articles and two videos
        // before reading either one.
        waitFor { home.listed(R.id.newsRecyclerView).size == 3 && home.listed(R.id.videoRecyclerView).size == 2 }
        // The expected titles come from a direct call through the same API client, so the
        // assertion follows the server's data instead of fixed strings. Only titles and their
        // order are compared.
        val articles = runBlocking { RetrofitClient.instance.getNews(type = "article") }.body()!!.data
        assertEquals(articles.map { it.news_judul }, home.listed(R.id.newsRecyclerView).map { it.news_judul })
        assertTrue(home.listed(R.id.videoRecyclerView).all { it.type == "video" && "youtube" in it.news_sumber })
        // Only the two active banners, with a dot each.
        waitFor { home.findViewById<ViewPager2>(R.id.viewPagerCarousel).adapter?.itemCount == 2 }
        assertEquals(2, home.findViewById<android.view.ViewGroup>(R.id.dotsLayout).childCount)

        assertTrue(home.shown(R.id.newsRecyclerView))
        // Pressing btnVideo must swap the lists: the video list becomes visible and the article
        // list no longer is.
        home.findViewById<View>(R.id.btnVideo).performClick()
        assertTrue(home.shown(R.id.videoRecyclerView) && !home.shown(R.id.newsRecyclerView))
    }

    @Test
    fun cardsAndBannersShowTheServersPictures() {
        val home = newsTab()
        // Both lambdas query the views again on each poll. They return null while a row or page is
        // not laid out yet, which waitFor treats as not done.
        val card = { home.findViewById<RecyclerView>(R.id.newsRecyclerView).findViewHolderForAdapterPosition(0)
            ?.itemView?.findViewById<ImageView>(R.id.headlineImage)?.drawable }
        val banner = { home.findViewById<ViewPager2>(R.id.viewPagerCarousel).findViewById<ImageView>(R.id.image)?.drawable }
        // Loaded pictures, not the error image.
        waitFor { card() is BitmapDrawable && banner() is BitmapDrawable }
    }

    @Test
    fun searchFiltersByTitleAndShowsNotFound() {
        val home = newsTab()
        waitFor { home.listed(R.id.newsRecyclerView).isNotEmpty() }
        // Searching "speed test" must leave exactly one article, matched by its title.
        home.search("speed test")
        waitFor { home.listed(R.id.newsSearchRecyclerView).isNotEmpty() }
        assertEquals(listOf("How to run a speed test that means something"), home.listed(R.id.newsSearchRecyclerView).map { it.news_judul })
        assertTrue(home.shown(R.id.newsSearchRecyclerView) && !home.shown(R.id.laySearchNotFound))

        // The cancel button is pressed between the two searches, and then a keyword that matches
        // no title is submitted.
        home.findViewById<View>(R.id.ivCancelSearch).performClick()
        home.search("satellite")
        // Moves the looper clock half a second so that any delayed work the search posts has run
        // before polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The not-found layout and the emptied list come from the search's answer, which may land between them.
        waitFor { home.shown(R.id.laySearchNotFound) && home.listed(R.id.newsSearchRecyclerView).isEmpty() }
        assertEquals(emptyList<News>(), home.listed(R.id.newsSearchRecyclerView))
    }

    @Test
    fun articleOpensItsDetail() {
        val home = newsTab()
        waitFor { home.listed(R.id.newsRecyclerView).isNotEmpty() }
        // The article is read from the list before the tap, so the detail's title and body are
        // compared with the same item the row showed.
        val article = home.listed(R.id.newsRecyclerView)[1]
        val intent = home.tap(R.id.newsRecyclerView, 1)
        assertEquals(NewsDetailActivity::class.java.name, intent.component!!.className)

        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
        assertEquals(article.news_judul, detail.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(article.news_isi, detail.findViewById<TextView>(R.id.tvBody).text.toString())
        // Only the image is polled, because title and body are asserted right after setup and so
        // must already be set by then.
        waitFor { detail.findViewById<ImageView>(R.id.tvImage).drawable is BitmapDrawable }
    }

    @Test
    fun videoOpensItsPlayer() {
        val home = newsTab()
        // Waits on the video data before pressing btnVideo, so that row 0 can be laid out once the
        // list becomes visible.
        waitFor { home.listed(R.id.videoRecyclerView).isNotEmpty() }
        home.findViewById<View>(R.id.btnVideo).performClick()
        val video = home.listed(R.id.videoRecyclerView)[0]
        val intent = home.tap(R.id.videoRecyclerView, 0)
        assertEquals(NewsVideoDetailActivity::class.java.name, intent.component!!.className)

        val player = Robolectric.buildActivity(NewsVideoDetailActivity::class.java, intent).setup().get()
        assertEquals(video.news_judul, player.findViewById<TextView>(R.id.tvVideoTitle).text.toString())
        // The player plays the id in the YouTube link, transferred from the stub server.
        val id = video.news_sumber.substringAfter("v=")
        // The player view's first child is read as a TextView. Once playback starts, its text
        // begins with the video id, followed by PLAYING on the next line.
        val screen = { (player.findViewById<android.view.ViewGroup>(R.id.youtube_player_view).getChildAt(0) as TextView).text.toString() }
        waitFor { screen().startsWith("Video $id\nPLAYING") }

        // Fullscreen hides the header; Back leaves fullscreen first, then the screen.
        player.findViewById<android.view.ViewGroup>(R.id.youtube_player_view).getChildAt(0).performClick()
        assertEquals(View.GONE, player.findViewById<View>(R.id.header).visibility)
        player.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.header).visibility)
        // The first Back only leaves fullscreen, so the activity must not be finishing yet.
        assertFalse(player.isFinishing)
        player.onBackPressedDispatcher.onBackPressed()
        assertTrue(player.isFinishing)
    }

    @Test
    fun failedAnswerShowsTheErrorAndNoNews() {
        // Port 0 lets the system pick a free loopback port, which is read back from
        // failing.address; a backlog of 0 uses the default.
        val failing = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Every path answers 500 with length -1, which sends the headers and no body.
        failing.createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
        failing.start()
        val url = System.getProperty("sigmon.api.url")
        // The API address comes from this system property, so it must point at the failing server
        // before newsTab() builds the screen.
        System.setProperty("sigmon.api.url", "http://127.0.0.1:${failing.address.port}/")
        try {
            val home = newsTab()
            waitFor { ShadowToast.getLatestToast() != null }
            val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text
            // Only the start of the toast text is fixed, so detail appended after it is allowed.
            // The article list must stay empty.
            assertTrue(toast.startsWith("Failed to fetch news."))
            assertEquals(emptyList<News>(), home.listed(R.id.newsRecyclerView))
        } finally {
            // Restoring the property in finally keeps later tests on the shared server even when
            // an assertion here fails.
            System.setProperty("sigmon.api.url", url)
            failing.stop(0)
        }
    }
}

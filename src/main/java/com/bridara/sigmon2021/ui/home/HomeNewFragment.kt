/*
 * Builds the home tab from the stored session and the device's network. The session goes through
 * FragHomeViewModel, whose LiveData decides which top bar shows and what username appears, and
 * Glide loads the profile image when the session has one. The four test tabs share one selection
 * index: select restyles every tab and shows the chosen test's name and icon, and Start opens the
 * activity of whichever test that index points at.
 */
package com.bridara.sigmon2021.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.SignInActivity
import com.bridara.sigmon2021.databinding.FragmentHomeNewBinding
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.ui.explore.multitest.MultiTestActivity
import com.bridara.sigmon2021.ui.explore.speedtest.SpeedTestActivity
import com.bridara.sigmon2021.ui.explore.videotest.VideoTestActivity
import com.bridara.sigmon2021.ui.explore.webtest.WebTestActivity
import com.bridara.sigmon2021.ui.home.notification.NotificationActivity
import com.bridara.sigmon2021.util.getNetworkProvider
import com.bridara.sigmon2021.util.getPrivateIpAddress

/**
 * The home tab: the guest or signed-in top bar, the network in use, and the four tests, one of
 * which Start opens on its own start screen.
 */
class HomeNewFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; bd throws a NullPointerException outside
     * that window.
     */
    private var _binding: FragmentHomeNewBinding? = null
    private val bd get() = _binding!!
    /**
     * The selected tab's index into tests(); it survives view re-creation while the fragment
     * lives, but it is not saved in state.
     */
    private var current = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHomeNewBinding.inflate(inflater, container, false)
        return bd.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(this)[FragHomeViewModel::class.java]
        val session = SharedPreferenceManager(requireContext()).userTokenData
        // A guest gets an empty username.
        viewModel.updateLoginStatus(session != null, session?.user?.username ?: "")
        viewModel.isLoggedIn.observe(viewLifecycleOwner) { loggedIn ->
            bd.layTopGuest.visibility = if (loggedIn) View.GONE else View.VISIBLE
            bd.layTopLogin.visibility = if (loggedIn) View.VISIBLE else View.GONE
        }
        viewModel.userName.observe(viewLifecycleOwner) { bd.txtUsername.text = it }
        val image = session?.user?.image
        if (!image.isNullOrEmpty()) {
            // The base comes from the sigmon.api.url system property when that is set; trimming
            // joins base and path with exactly one slash, so a base ending in / and an image
            // /img/a.png give base/img/a.png.
            val url = (System.getProperty("sigmon.api.url") ?: "https://api.app.example/").trimEnd('/') + "/" + image.trimStart('/')
            Glide.with(requireActivity()).load(url).into(bd.imvCircular)
        }
        bd.laySignIn.setOnClickListener { startActivity(Intent(requireContext(), SignInActivity::class.java)) }
        bd.layNotification.setOnClickListener { startActivity(Intent(requireContext(), NotificationActivity::class.java)) }

        val networkData = NetworkData(getPrivateIpAddress(requireContext()), getNetworkProvider(requireContext()))
        bd.tvNetworkOperator.text = networkData.networkOperator
        bd.tvIP.text = networkData.ipAddress

        // tests() builds a new list on each call, but each list refers to the same binding views,
        // so the indexes stay consistent.
        tests().forEachIndexed { index, test -> test.tab.setOnClickListener { select(index) } }
        // Restores the earlier selection when the view is re-created.
        select(current)
        bd.imgStart.setOnClickListener { startActivity(Intent(requireContext(), tests()[current].screen)) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * name and icon are resource ids; screen is the activity Start opens.
     */
    private class Test(val tab: TextView, val name: Int, val icon: Int, val screen: Class<*>)

    private fun tests() = listOf(
        Test(bd.txtSpeedTest, R.string.speed_test, R.drawable.ic_speed_test, SpeedTestActivity::class.java),
        Test(bd.txtVideoTest, R.string.video_test, R.drawable.ic_video_test, VideoTestActivity::class.java),
        Test(bd.txtWebTest, R.string.web_test, R.drawable.ic_web_test, WebTestActivity::class.java),
        Test(bd.txtMultiTest, R.string.multi_test, R.drawable.ic_multi_test, MultiTestActivity::class.java)
    )

    private fun select(index: Int) {
        current = index
        /**
         * Every tab is restyled, not only the changed ones, so exactly one of them has the accent
         * look.
         */
        tests().forEachIndexed { i, test ->
            test.tab.setBackgroundResource(if (i == index) R.drawable.rounded_accent else R.drawable.rounded_white)
            test.tab.setTextColor(ContextCompat.getColor(requireContext(), if (i == index) R.color.white else R.color.textPrimary))
        }
        bd.txtCurrentTest.setText(tests()[index].name)
        bd.imgCurrentTest.setImageResource(tests()[index].icon)
    }
}

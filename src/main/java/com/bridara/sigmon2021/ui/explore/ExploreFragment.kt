/*
 * Shows a menu of test screens and guards each button before launching its activity. Most buttons
 * check two things first: that the active network reports internet capability, and that airplane
 * mode is off. If either check fails, a "danger" custom toast is shown instead. The route test, my
 * stats and network map buttons also require the user to be authenticated, and otherwise send the
 * user to sign-in. The parameter button launches with no checks at all. The view binding exists
 * only between onCreateView and onDestroyView, and the click listeners are attached in
 * onViewCreated, inside that window.
 */
package com.bridara.sigmon2021.ui.explore

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.databinding.FragmentExploreBinding
import com.bridara.sigmon2021.features.networkmaps.NetworkMapsActivity
import com.bridara.sigmon2021.features.routetest.RouteTestActivity
import com.bridara.sigmon2021.ui.explore.multitest.MultiTestActivity
import com.bridara.sigmon2021.ui.explore.parameter.ParameterActivity
import com.bridara.sigmon2021.ui.explore.speedtest.SpeedTestActivity
import com.bridara.sigmon2021.ui.explore.videotest.VideoTestActivity
import com.bridara.sigmon2021.ui.explore.webtest.WebTestActivity
import com.bridara.sigmon2021.util.isAuthenticated
import com.bridara.sigmon2021.util.showCustomToast
import com.bridara.sigmon2021.utils.navigateToSignIn
import unnamed.setStatusBar

class ExploreFragment : Fragment() {

    /**
     * Backing binding, non-null only from onCreateView until onDestroyView.
     */
    private var _binding: FragmentExploreBinding? = null

    /**
     * Non-null view of the binding; reading it before onCreateView or after onDestroyView throws a
     * NullPointerException.
     */
    private val bd
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework attaches the returned root to the
        // container itself.
        _binding = FragmentExploreBinding.inflate(inflater, container, false)
        // Passes the host activity's window and the white colour resource to the setStatusBar
        // extension on every view creation.
        requireContext().setStatusBar(requireActivity().window, R.color.white)
        return bd.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment instance can outlive its view, so dropping the binding here releases the
        // destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners go through bd, which is only valid once onCreateView has inflated the binding.
        setOnClickListener()
    }

    /**
     * Every gated button checks the network first, then airplane mode, then authentication where
     * required. So when there is no network and airplane mode is on, the offline toast wins. When
     * Wi-Fi is connected and airplane mode is also on, the network check passes and the airplane
     * toast is shown.
     */
    private fun setOnClickListener() {
        bd.apply {
            speedTest.setOnClickListener {
                if (isNetworkAvailable(requireActivity().applicationContext)) {
                    if (isAirplaneModeOn(requireActivity().applicationContext)) {
                        // The new Toast only serves as the receiver for the showCustomToast
                        // extension, which takes the message, the activity and the "danger" style.
                        var toast = Toast(activity)
                        toast.showCustomToast(
                            "Turn off your airplane mode !!",
                            requireActivity(),
                            "danger"
                        )
                    } else {
                        startActivity(Intent(activity, SpeedTestActivity::class.java))
                    }
                } else {
                    var toast = Toast(activity)
                    toast.showCustomToast("You are offline mode !", requireActivity(), "danger")
                }
            }
            videoTest.setOnClickListener {
                if (isNetworkAvailable(requireActivity().applicationContext)) {
                    if (isAirplaneModeOn(requireActivity().applicationContext)) {
                        var toast = Toast(activity)
                        toast.showCustomToast(
                            "Turn off your airplane mode !!",
                            requireActivity(),
                            "danger"
                        )
                    } else {
                        startActivity(Intent(activity, VideoTestActivity::class.java))
                    }
                } else {
                    var toast = Toast(activity)
                    toast.showCustomToast("You are offline mode !", requireActivity(), "danger")
                }
            }
            webTest.setOnClickListener {
                if (isNetworkAvailable(requireActivity().applicationContext)) {
                    if (isAirplaneModeOn(requireActivity().applicationContext)) {
                        var toast = Toast(activity)
                        toast.showCustomToast(
                            "Turn off your airplane mode !!",
                            requireActivity(),
                            "danger"
                        )
                    } else {
                        startActivity(Intent(activity, WebTestActivity::class.java))
                    }
                } else {
                    var toast = Toast(activity)
                    toast.showCustomToast("You are offline mode !", requireActivity(), "danger")
                }
            }
            multiTest.setOnClickListener {
                if (isNetworkAvailable(requireActivity().applicationContext)) {
                    if (isAirplaneModeOn(requireActivity().applicationContext)) {
                        var toast = Toast(activity)
                        toast.showCustomToast(
                            "Turn off your airplane mode !!",
                            requireActivity(),
                            "danger"
                        )
                    } else {
                        startActivity(Intent(activity, MultiTestActivity::class.java))

                    }
                } else {
                    var toast = Toast(activity)
                    toast.showCustomToast("You are offline mode !", requireActivity(), "danger")
                }
            }
            routeTest.setOnClickListener {
                if (isNetworkAvailable(requireActivity().applicationContext)) {
                    if (isAirplaneModeOn(requireActivity().applicationContext)) {
                        var toast = Toast(activity)
                        toast.showCustomToast(
                            "Turn off your airplane mode !!",
                            requireActivity(),
                            "danger"
                        )
                    } else {
                        // Authentication is checked only after both connectivity checks pass, so
                        // an offline user sees the offline toast rather than the sign-in screen.
                        if (requireContext().isAuthenticated()) {
                            startActivity(Intent(activity, RouteTestActivity::class.java))
                        } else {
                            requireContext().navigateToSignIn()
                        }
                    }
                } else {
                    var toast = Toast(activity)
                    toast.showCustomToast("You are offline mode !", requireActivity(), "danger")
                }
            }
            // Parameter is the one button with no connectivity, airplane-mode or authentication
            // check.
            parameter.setOnClickListener {
                startActivity(Intent(activity, ParameterActivity::class.java))
            }
            myStats.setOnClickListener {
                if (isNetworkAvailable(requireActivity().applicationContext)) {
                    if (isAirplaneModeOn(requireActivity().applicationContext)) {
                        var toast = Toast(activity)
                        toast.showCustomToast(
                            "Turn off your airplane mode !!",
                            requireActivity(),
                            "danger"
                        )
                    } else {
                        // Same authentication gate as the route test: a signed-out user is sent to
                        // sign-in instead of to the stats screen.
                        if (requireContext().isAuthenticated()) {
                            startActivity(Intent(activity, MyStatsActivity::class.java))
                        } else {
                            requireContext().navigateToSignIn()
                        }
                    }
                } else {
                    var toast = Toast(activity)
                    toast.showCustomToast("You are offline mode !", requireActivity(), "danger")
                }
            }
            networkMap.setOnClickListener {
                if (isNetworkAvailable(requireActivity().applicationContext)) {
                    if (isAirplaneModeOn(requireActivity().applicationContext)) {
                        var toast = Toast(activity)
                        toast.showCustomToast(
                            "Turn off your airplane mode !!",
                            requireActivity(),
                            "danger"
                        )
                    } else {
                        // The network map uses the same authentication gate after the connectivity
                        // checks.
                        if (requireContext().isAuthenticated()){
                            startActivity(Intent(activity, NetworkMapsActivity::class.java))
                        }else{
                            requireContext().navigateToSignIn()
                        }
                    }
                } else {
                    var toast = Toast(activity)
                    toast.showCustomToast("You are offline mode !", requireActivity(), "danger")
                }
            }
        }
    }

    /**
     * Reads the global airplane-mode setting, defaulting to 0 when it is absent, so a missing
     * setting counts as off. Any non-zero value, for example 1, counts as on.
     */
    private fun isAirplaneModeOn(context: Context): Boolean {
        return Settings.Global.getInt(
            context.contentResolver,
            Settings.Global.AIRPLANE_MODE_ON, 0
        ) != 0
    }

    /**
     * Only the currently active network is inspected, and the result is true only if its
     * capabilities include NET_CAPABILITY_INTERNET.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // When there is no active network, activeNetwork is null and the capabilities lookup
        // yields null, which falls through to false.
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (capabilities != null) {
            // This capability means the network claims internet access. It is not proof that
            // traffic actually gets through.
            if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Factory with no arguments, so the fragment carries no arguments bundle.
         */
        fun newInstance() = ExploreFragment()
    }
}

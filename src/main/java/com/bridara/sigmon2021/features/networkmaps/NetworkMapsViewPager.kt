/*
 * Supplies ViewPager2 with the network-map tab fragments and builds a new instance each time the
 * pager asks for a position.
 */
package com.bridara.sigmon2021.features.networkmaps

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The six tabs of NetworkMapsActivity, in the order of its tab texts. */
class NetworkMapsViewPager(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 6

    /**
     * Positions 0 to 4 map one to one, and every other position falls to the BTS finder, so a new
     * tab needs both a new branch and a higher count.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> SignalFragment.newInstance()
        1 -> FixedBroadbandFragment.newInstance()
        2 -> PosCourierFragment.newInstance()
        3 -> WifiLocationFragment.newInstance()
        4 -> TvAntennaFragment.newInstance()
        else -> BtsFinderFragment.newInstance()
    }
}

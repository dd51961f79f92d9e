/*
 * A pager adapter with exactly two pages: page 0 builds an RFParameterFragment and page 1 builds a
 * WifiParameterFragment.
 */
package com.bridara.sigmon2021.ui.explore.parameter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bridara.sigmon2021.ui.explore.parameter.rfparam.RFParameterFragment

class ParameterAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 or 1 falls back to an RFParameterFragment.
        return when (position) {
            0 -> RFParameterFragment()
            1 -> WifiParameterFragment()
            else -> RFParameterFragment()
        }
    }
}

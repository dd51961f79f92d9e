/*
 * Shows a fragment in R.id.fragment_container through one transaction, adding it when the
 * container is empty and replacing its current fragment otherwise, and records the change on the
 * back stack under back.
 */
package com.bridara.sigmon2021.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bridara.sigmon2021.R

fun switchFragment(
    activity: FragmentActivity,
    baseFragment: Fragment?,
    tagFRAGMENT: String?,
    back: String?
) {
    try {
        val ft = activity.supportFragmentManager.beginTransaction()
        if (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            if (baseFragment != null) {
                ft.add(R.id.fragment_container, baseFragment, tagFRAGMENT)
            }
        } else {
            if (baseFragment != null) {
                ft.replace(R.id.fragment_container, baseFragment, tagFRAGMENT)
            }
        }
        ft.addToBackStack(back)
        ft.commit()
    } catch (e: java.lang.Exception) {
        // Any exception from the transaction is printed and swallowed, so the caller is not told.
        e.printStackTrace()
    }
}

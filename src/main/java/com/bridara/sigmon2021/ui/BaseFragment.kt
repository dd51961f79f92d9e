package com.bridara.sigmon2021.ui

import androidx.fragment.app.Fragment

/** Base of the Java-era fragments (the old map tab and the history details). */
open class BaseFragment : Fragment()

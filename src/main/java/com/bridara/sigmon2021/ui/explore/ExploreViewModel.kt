/*
 * Empty ViewModel subclass declaring no state or methods of its own.
 */
package com.bridara.sigmon2021.ui.explore

import androidx.lifecycle.ViewModel

class ExploreViewModel : ViewModel() {
}

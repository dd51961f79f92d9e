/*
 * Declares an empty view model for the profile screen, holding no state.
 */
package com.bridara.sigmon2021.ui.profile

import androidx.lifecycle.ViewModel

class ProfileViewModel : ViewModel() {
}

/*
 * Holds the signed-in user's profile as a Parcelable. Every field may be null, so each reader
 * needs a fallback.
 */
package com.bridara.sigmon2021.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The profile the server keeps for the signed-in user; the edit screen reads the user name as name. */
@Parcelize
data class UserProfile(
    val username: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val image: String? = null
) : Parcelable {
    /**
     * Derived, so this is null exactly when username is.
     */
    val name: String? get() = username
}

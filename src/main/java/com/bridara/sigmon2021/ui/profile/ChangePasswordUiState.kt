package com.bridara.sigmon2021.ui.profile

import com.bridara.sigmon2021.R

/**
 * The change-password form as ChangePasswordViewModel publishes it: per field a message (null when
 * the field is fine), the field's border drawable and the message's colour; a general error and
 * whether the change went through.
 */
data class ChangePasswordUiState(
    val oldPasswordErrorMessage: String? = null,
    val oldPasswordError: Int = R.drawable.box_form,
    val oldPasswordErrorColor: Int = R.color.black,
    val newPasswordErrorMessage: String? = null,
    val newPasswordError: Int = R.drawable.box_form,
    val newPasswordErrorColor: Int = R.color.black,
    val confirmPasswordErrorMessage: String? = null,
    val confirmPasswordError: Int = R.drawable.box_form,
    val confirmPasswordErrorColor: Int = R.color.black,
    val error: String? = null,
    val isSuccess: Boolean = false,
)

/** The form's fields, for ChangePasswordViewModel.clearError. */
enum class ChangePasswordField { OLD_PASSWORD, NEW_PASSWORD, CONFIRM_PASSWORD }

/*
 * Wires the form to ChangePasswordViewModel: an edit clears that field's error, and Save sends the
 * three texts with the stored token. Every published state is drawn in full onto the fields, with
 * a toast for a new general error and a success toast before the screen closes. A stored session
 * token is required before anything else is set up.
 */
package com.bridara.sigmon2021.ui.profile

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.util.showCustomToast
import com.bridara.sigmon2021.utils.navigateToSignIn

/**
 * The change-password form (ProfileFragment's Change Password entry, e-mail accounts only): the
 * current, new and confirm fields go to ChangePasswordViewModel, whose state this screen shows.
 */
class ChangePasswordActivity : AppCompatActivity() {
    private val viewModel: ChangePasswordViewModel by viewModels()
    private var shownError: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        // With no stored token, onCreate ends after navigateToSignIn, so no field, observer or
        // button is wired.
        val token = SharedPreferenceManager(this).getUserTokenData()?.token ?: return navigateToSignIn()

        // Each field maps to its input and the message view below it; the same map renders the
        // state, clears errors and reads the texts on Save.
        val fields = mapOf(
            ChangePasswordField.OLD_PASSWORD to (findViewById<EditText>(R.id.etPassword) to findViewById<TextView>(R.id.txtHidePassword)),
            ChangePasswordField.NEW_PASSWORD to (findViewById<EditText>(R.id.etNewPassword) to findViewById<TextView>(R.id.txtHideNewPassword)),
            ChangePasswordField.CONFIRM_PASSWORD to (findViewById<EditText>(R.id.etConfirmNewPassword) to findViewById<TextView>(R.id.txtHideConfirmPassword)),
        )
        fields.forEach { (field, views) -> views.first.doAfterTextChanged { viewModel.clearError(field) } }

        viewModel.uiState.observe(this) { state ->
            show(fields.getValue(ChangePasswordField.OLD_PASSWORD), state.oldPasswordErrorMessage, state.oldPasswordError, state.oldPasswordErrorColor)
            show(fields.getValue(ChangePasswordField.NEW_PASSWORD), state.newPasswordErrorMessage, state.newPasswordError, state.newPasswordErrorColor)
            show(fields.getValue(ChangePasswordField.CONFIRM_PASSWORD), state.confirmPasswordErrorMessage, state.confirmPasswordError, state.confirmPasswordErrorColor)
            // The state keeps its error while fields are edited; it is shown once when it arrives.
            if (state.error != shownError) state.error?.let { Toast(this).showCustomToast(it, this, "danger") }
            // Recorded even when null, so an error that is cleared and then raised again toasts
            // again. For example, error X toasts, X again stays silent, null resets the record,
            // and X once more toasts.
            shownError = state.error
            if (state.isSuccess) {
                Toast(this).showCustomToast("Password successfully changed!", this, "success")
                finish()
            }
        }

        findViewById<View>(R.id.backArrow).setOnClickListener { finish() }
        findViewById<View>(R.id.btnSave).setOnClickListener {
            // The texts are read at click time, so the call always gets what is on screen.
            val text = fields.mapValues { it.value.first.text.toString() }
            viewModel.validateAndChangePassword(
                text.getValue(ChangePasswordField.OLD_PASSWORD),
                text.getValue(ChangePasswordField.NEW_PASSWORD),
                text.getValue(ChangePasswordField.CONFIRM_PASSWORD),
                token
            )
        }
    }

    private fun show(views: Pair<EditText, TextView>, message: String?, background: Int, color: Int) {
        views.first.setBackgroundResource(background)
        views.second.text = message
        views.second.setTextColor(ContextCompat.getColor(this, color))
        // The border and colour are always applied, so a state's defaults restore the plain form
        // once the error goes; a null message hides the label.
        views.second.visibility = if (message == null) View.GONE else View.VISIBLE
    }
}

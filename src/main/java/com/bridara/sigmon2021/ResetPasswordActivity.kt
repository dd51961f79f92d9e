/*
 * Runs a reset-password screen that checks a new password and its confirmation as the user types,
 * and checks them again when the confirm button is pressed. The two text watchers and the button
 * share the rule check in isPasswordValid. Each marks a bad field by switching its background to
 * the red drawable and showing a message in the hidden text view below it. The binding is inflated
 * in onCreate before any listener is set up, because every listener reads it. A successful confirm
 * opens HomeActivity with a PASSWORD_RESET flag, while cancel and the back arrow just finish.
 */
package com.bridara.sigmon2021

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.ComponentActivity
import com.bridara.sigmon2021.databinding.ActivityResetPasswordBinding
import java.util.regex.Pattern

class ResetPasswordActivity : ComponentActivity() {

    /**
     * Assigned in onCreate before any listener exists, so listeners can read it without a check.
     */
    private lateinit var viewBinding: ActivityResetPasswordBinding
    /**
     * Written only by the confirm-field watcher; it is true after the two trimmed fields last
     * matched and false after the last non-empty mismatch.
     */
    private var passwordMatch = false
    private var passwordValid = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Set click listeners to toggle the password visibility
        viewBinding.iconToggleNewPassword.setOnClickListener {
            togglePasswordVisibility(viewBinding.editNewPassword, viewBinding.iconToggleNewPassword)
        }

        viewBinding.iconToggleConfirmPassword.setOnClickListener {
            togglePasswordVisibility(viewBinding.editConfirmPassword, viewBinding.iconToggleConfirmPassword)
        }

        // Add TextWatcher for validation
        viewBinding.editNewPassword.addTextChangedListener(object : TextWatcher {
            // Clears the error first and then re-applies it if the rule fails, so the later step
            // wins. For example, "abc" is non-empty and gets cleared, then fails and shows the
            // rule message again. An empty field skips the clear but still fails the rule, so the
            // message stays.
            override fun afterTextChanged(s: Editable?) {
                val newPassword = s.toString().trim()
                if (newPassword.isNotEmpty()) {
                    viewBinding.editNewPassword.setBackgroundResource(R.drawable.box_form)
                    viewBinding.txtHideNewPassword.visibility = View.GONE
                }

                if (!isPasswordValid(newPassword)) {
                    viewBinding.editNewPassword.setBackgroundResource(R.drawable.box_form_red)
                    viewBinding.txtHideNewPassword.text = "Password must be at least 8 characters long, contain uppercase, number, and symbol"
                    viewBinding.txtHideNewPassword.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        viewBinding.editConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The new password is read fresh here because this watcher only runs when the
                // confirm text changes; editing the new-password field does not re-check the
                // match.
                val newPassword = viewBinding.editNewPassword.text.toString().trim()
                val confirmPassword = s.toString().trim()

                // Resets the confirm field to normal whenever either field has text, before the
                // match and rule checks decide the final state.
                if (confirmPassword.isNotEmpty() || newPassword.isNotEmpty()) {
                    viewBinding.editConfirmPassword.setBackgroundResource(R.drawable.box_form)
                    viewBinding.txtHideConfirmPassword.visibility = View.GONE
                }

                // Fields are compared after trimming, so "Abcdef1* " matches "Abcdef1*".
                if (newPassword == confirmPassword) {
                    viewBinding.editConfirmPassword.setBackgroundResource(R.drawable.box_form)
                    if (!passwordMatch) {
                        passwordMatch = true
                        viewBinding.txtHideConfirmPassword.visibility = View.GONE
                    }
                } else {
                    // A mismatch while the confirm field is empty leaves passwordMatch and the
                    // display unchanged.
                    if (confirmPassword.isNotEmpty()) {
                        viewBinding.editConfirmPassword.setBackgroundResource(R.drawable.box_form_red)
                        viewBinding.txtHideConfirmPassword.text = "The password you entered is miss match"
                        viewBinding.txtHideConfirmPassword.visibility = View.VISIBLE
                        passwordMatch = false
                    }
                }

                // Runs last and checks the new password, not the confirmation, so it overrides a
                // match. With both fields "abc" the fields match, but the confirm field still
                // turns red with the rule message.
                if (!isPasswordValid(newPassword)) {
                    viewBinding.editConfirmPassword.setBackgroundResource(R.drawable.box_form_red)
                    viewBinding.txtHideConfirmPassword.text = "Password must be at least 8 characters long, contain uppercase, number, and symbol"
                    viewBinding.txtHideConfirmPassword.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        viewBinding.btnConfirm.setOnClickListener {
            val newPassword = viewBinding.editNewPassword.text.toString().trim()
            val confirmPassword = viewBinding.editConfirmPassword.text.toString().trim()

            // Checks run in a fixed order: emptiness, then the rule, then the match. Only the
            // first failing stage marks fields, and if both fields are empty, both get marked.
            if (newPassword.isEmpty() || confirmPassword.isEmpty()) {
                if (newPassword.isEmpty()) {
                    viewBinding.editNewPassword.setBackgroundResource(R.drawable.box_form_red)
                    viewBinding.txtHideNewPassword.text = "New Password cannot be empty"
                    viewBinding.txtHideNewPassword.visibility = View.VISIBLE
                }
                if (confirmPassword.isEmpty()) {
                    viewBinding.editConfirmPassword.setBackgroundResource(R.drawable.box_form_red)
                    viewBinding.txtHideConfirmPassword.text = "Confirm Password cannot be empty"
                    viewBinding.txtHideConfirmPassword.visibility = View.VISIBLE
                }
            } else if (!isPasswordValid(newPassword)) {
                viewBinding.editNewPassword.setBackgroundResource(R.drawable.box_form_red)
                viewBinding.txtHideNewPassword.text = "Password must be at least 8 characters long, contain uppercase, number, and symbol"
                viewBinding.txtHideNewPassword.visibility = View.VISIBLE
            } else {
                // Password validation
                if (newPassword != confirmPassword) {
                    viewBinding.editConfirmPassword.setBackgroundResource(R.drawable.box_form_red)
                    viewBinding.txtHideConfirmPassword.text = "The password you entered is miss match"
                    viewBinding.txtHideConfirmPassword.visibility = View.VISIBLE
                } else {
                    // Clears any confirm error left by the watcher before leaving the screen.
                    viewBinding.editConfirmPassword.setBackgroundResource(R.drawable.box_form)
                    viewBinding.txtHideConfirmPassword.visibility = View.GONE
                    // Pass to MainActivity with PASSWORD_RESET = true
                    val intent = Intent(this, HomeActivity::class.java)
                    // Only this boolean goes into the intent; the password text itself is not
                    // passed on.
                    intent.putExtra("PASSWORD_RESET", true)
                    startActivity(intent)

                }
            }
        }

        viewBinding.btnCancel.setOnClickListener {
            finish() // Close the current activity
        }

        viewBinding.backArrow.setOnClickListener {
            finish() // Close the current activity
        }
    }

    private fun isPasswordValid(password: String): Boolean {
        // The sign-up rule: at least one uppercase letter, one digit, one character that is neither
        // letter nor digit, and 8 or more characters. For example, "Abcdef1*" passes, while
        // "abcdef1!" fails because it has no uppercase letter.
        val passwordPattern = "^(?=.*[A-Z])(?=.*[0-9])(?=.*[^A-Za-z0-9]).{8,}\$"
        // The pattern is compiled again on every call, and matches() requires the whole string to
        // fit it.
        val pattern = Pattern.compile(passwordPattern)
        val matcher = pattern.matcher(password)
        return matcher.matches()
    }

    private fun showHide(view: View) {
        view.visibility = if (view.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    private fun togglePasswordVisibility(editText: EditText, iconToggle: ImageView) {
        // Compares against exactly the visible-password variation. Any other value, including the
        // masked class-plus-variation pair set just below, takes the else branch, so the first tap
        // on a masked field shows the text.
        if (editText.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            iconToggle.setImageResource(R.drawable.ic_eye)
        } else {
            editText.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            iconToggle.setImageResource(R.drawable.ic_eye)
        }
        // Puts the cursor after the last character, so typing continues at the end after the input
        // type changes.
        editText.setSelection(editText.text.length)
    }
}

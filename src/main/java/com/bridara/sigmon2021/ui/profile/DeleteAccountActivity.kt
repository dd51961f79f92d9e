/*
 * Shows a password form for deleting the signed-in account and sends the delete request with the
 * stored token. onCreate binds the layout and wires the eye toggle, the back, cancel and delete
 * buttons, and a text watcher that restores the field's normal look once text is entered. The
 * delete button rejects an empty password locally. Otherwise the response leads to one of three
 * outcomes: a restart after clearing data, marking the field for an 'incorrectPassword' credential
 * error, or a failure toast. isPasswordInvalid links that server error path to the text watcher.
 */
package com.bridara.sigmon2021.ui.profile

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.bridara.sigmon2021.HomeActivity
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.api.ApiErrorResponse
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.databinding.ActivityDeleteAccountBinding
import com.bridara.sigmon2021.models.DeleteAccount
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.util.showCustomToast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Asks for the current password and sends a delete request. On success it clears stored data and
 * restarts at the home shell (HomeActivity) in a fresh task.
 */
class DeleteAccountActivity : AppCompatActivity() {
  /**
   * View binding, set in onCreate before any listener can use it.
   */
  private lateinit var bd: ActivityDeleteAccountBinding
  /**
   * Supplies the token for the delete request and is cleared after a successful delete.
   */
  private lateinit var sharedPreferenceManager: SharedPreferenceManager
  /**
   * Whether the password field shows plain text; flipped on each eye-icon tap.
   */
  private var isPasswordVisible = false
  /**
   * Set when the server reports an incorrect password, then read and reset by the text watcher on
   * the next non-empty edit.
   */
  private var isPasswordInvalid: Boolean = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    bd = ActivityDeleteAccountBinding.inflate(layoutInflater)
    // Created before the listeners are wired, because the delete handler reads the token from it.
    sharedPreferenceManager = SharedPreferenceManager(this)
    setContentView(bd.root)
    setupStatusBar()
    setOnClickListener()

    // EditText Change Listeners
    bd.etPassword.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
      override fun afterTextChanged(s: Editable?) {
        // Only non-empty text resets the error look; clearing the field keeps any error already
        // shown.
        if (s.toString().isNotEmpty()) {
          bd.etPassword.setBackgroundResource(R.drawable.box_form)
          bd.txtHidePassword.visibility = View.GONE
          if (isPasswordInvalid) {
            isPasswordInvalid = false
            showHide(bd.txtHidePassword)
          }
        }
      }
    })
  }

  /**
   * Toggles between VISIBLE and GONE; INVISIBLE counts as not visible, so it becomes VISIBLE.
   */
  private fun showHide(view: View) {
    view.visibility = if (view.visibility == View.VISIBLE) View.GONE else View.VISIBLE
  }

  /**
   * Gives an opaque white status bar by removing the translucent flag and enabling system bar
   * background drawing, so that statusBarColor takes effect.
   */
  private fun setupStatusBar() {
    window.apply {
      clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
      addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      statusBarColor = ContextCompat.getColor(applicationContext, R.color.white)
    }
  }

  private fun setOnClickListener() {
    bd.ivTogglePassword.setOnClickListener {
      isPasswordVisible = !isPasswordVisible
      if (isPasswordVisible) {
        bd.etPassword.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        bd.ivTogglePassword.setImageResource(R.drawable.ic_eye_off)
      } else {
        bd.etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        bd.ivTogglePassword.setImageResource(R.drawable.ic_eye)
      }
      // Moves the cursor after the last character once the input type has changed.
      bd.etPassword.setSelection(bd.etPassword.text.length)
    }

    bd.backArrow.setOnClickListener {
      finish()
    }

    bd.btnDelete.setOnClickListener {
      val password = bd.etPassword.text.toString()
      val deleteAccount = DeleteAccount(password)
      // Read on each tap, so it uses whatever token is stored at that moment; if no token data is
      // stored, this is null.
      val token = sharedPreferenceManager.getUserTokenData()?.token
      val bearerToken = "Bearer $token"
      Log.i("LOG_INFO::DeleteAccount", "Confirm Password entered")
      // The empty check comes before any network call, so an empty password never reaches the
      // server.
      if (password.isEmpty()) { // Check if password is empty
        bd.etPassword.setBackgroundResource(R.drawable.box_form_red)
        bd.txtHidePassword.text = "Password cannot be empty"
        bd.txtHidePassword.visibility = View.VISIBLE
        return@setOnClickListener // Stop execution if password is empty
      }
      RetrofitClient.instance.deleteAccount(bearerToken, deleteAccount)
        .enqueue(object : Callback<Void> {
          override fun onResponse(call: Call<Void>, response: Response<Void>) {
            if (response.isSuccessful) {
              Toast(this@DeleteAccountActivity).showCustomToast(
                "Your account has been deleted",
                this@DeleteAccountActivity,
                "success"
              )
              // Cleared before starting HomeActivity, so the new screen finds no saved user data.
              sharedPreferenceManager.clearData()
              val intent = Intent(this@DeleteAccountActivity, HomeActivity::class.java)
              // CLEAR_TASK together with NEW_TASK removes every activity in the current task,
              // including this one, so Back cannot return to screens of the deleted account.
              intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK // This will clear the back stack
              startActivity(intent)

            } else {
              val errorMessage = response.errorBody()?.string()
              if (errorMessage != null) {
                val errorResponse =
                  try {
                    Gson().fromJson(
                      errorMessage,
                      ApiErrorResponse::class.java
                    )
                  } catch (e: JsonParseException) {
                    null
                  }
                // The ?. calls let a null parse result or a missing errors object skip the field
                // marking.
                if (errorResponse?.errors?.credential == "incorrectPassword") {
                  bd.etPassword.setBackgroundResource(R.drawable.box_form_red)
                  bd.txtHidePassword.text = "Incorrect Password"
                  bd.txtHidePassword.visibility = View.VISIBLE
                  isPasswordInvalid = true
                }
                Log.e("LOG_INFO::DeleteAccount", "Error: $errorResponse")
              }
              // Shown for every unsuccessful status, including the incorrect-password case.
              Toast(this@DeleteAccountActivity).showCustomToast(
                "Failed to delete account",
                this@DeleteAccountActivity,
                "danger"
              )
            }
          }

          // Called when no HTTP response arrives, such as on a network error; the form is left
          // unchanged.
          override fun onFailure(call: Call<Void>, t: Throwable) {
            Log.e("LOG_INFO::DeleteAccount", "Error: ${t.message}")
            Toast(this@DeleteAccountActivity).showCustomToast(
              "Failure to delete account",
              this@DeleteAccountActivity,
              "danger"
            )
          }
        })
    }

    // Cancel, like the back arrow, closes the screen without sending any request.
    bd.btnCancel.setOnClickListener {
      finish()
    }
  }
}

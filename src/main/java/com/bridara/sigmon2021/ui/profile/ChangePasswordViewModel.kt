/*
 * Validates a change-password form, sends the change to the server, and reports field errors, a
 * general error or success to the screen through one LiveData state. validateAndChangePassword
 * checks all three fields and publishes the result. Only when every check passes does it call
 * changePassword, which posts the request through RetrofitClient. Every update copies
 * currentUiState and pushes it to _uiState, so field errors persist across calls until clearError
 * resets that field.
 */
package com.bridara.sigmon2021.ui.profile

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.api.ApiErrorResponse
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.models.ChangePass
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePasswordViewModel : ViewModel() {
  /**
   * Backing mutable state that only this class writes; the screen observes it through uiState.
   */
  private val _uiState = MutableLiveData<ChangePasswordUiState>()
  val uiState: LiveData<ChangePasswordUiState> get() = _uiState

  /**
   * Working copy that every update starts from, so earlier field errors and flags carry into each
   * new emission.
   */
  private var currentUiState = ChangePasswordUiState()

  fun validateAndChangePassword(
    oldPassword: String,
    newPassword: String,
    confirmPassword: String,
    token: String
  ) {
    // All three fields are checked even after one fails, so every error shows at once; isValid
    // only decides whether the request is sent.
    var isValid = true

    if (oldPassword.isBlank()) {
      currentUiState = currentUiState.copy(
        oldPasswordErrorMessage = "Current password is required",
        oldPasswordError = R.drawable.box_form_red,
        oldPasswordErrorColor = R.color.colorRed,
      )
      isValid = false
    }
    if (newPassword.isBlank()) {
      currentUiState = currentUiState.copy(
        newPasswordErrorMessage = "New password is required",
        newPasswordError = R.drawable.box_form_red,
        newPasswordErrorColor = R.color.colorRed
      )
      isValid = false
    } else if (!isValidPassword(newPassword)) {
      var error =
        "Min. of 8 characters and need to contain uppercase, number and symbol"
      currentUiState = currentUiState.copy(
        newPasswordErrorMessage = error,
        newPasswordError = R.drawable.box_form_red,
        newPasswordErrorColor = R.color.colorRed
      )
      isValid = false
    }
    if (confirmPassword.isBlank()) {
      currentUiState = currentUiState.copy(
        confirmPasswordErrorMessage = "Confirm new password is required",
        confirmPasswordError = R.drawable.box_form_red,
        confirmPasswordErrorColor = R.color.colorRed
      )
      isValid = false
    } else if (newPassword != confirmPassword) {
      currentUiState = currentUiState.copy(
        confirmPasswordErrorMessage = "Not the same as new password",
        confirmPasswordError = R.drawable.box_form_red,
        confirmPasswordErrorColor = R.color.colorRed
      )
      isValid = false
    }

    // Published before any request so field errors appear at once.
    _uiState.value = currentUiState

    if (isValid) {
      changePassword(oldPassword, newPassword, token)
    }
  }

  /**
   * Resets one field to the plain box, black colour and no message; the other fields keep whatever
   * errors they had.
   */
  fun clearError(field: ChangePasswordField) {
    when (field) {
      ChangePasswordField.OLD_PASSWORD -> currentUiState = currentUiState.copy(
        oldPasswordErrorMessage = null,
        oldPasswordError = R.drawable.box_form,
        oldPasswordErrorColor = R.color.black
      )

      ChangePasswordField.NEW_PASSWORD -> currentUiState = currentUiState.copy(
        newPasswordErrorMessage = null,
        newPasswordError = R.drawable.box_form,
        newPasswordErrorColor = R.color.black
      )

      ChangePasswordField.CONFIRM_PASSWORD -> currentUiState = currentUiState.copy(
        confirmPasswordErrorMessage = null,
        confirmPasswordError = R.drawable.box_form,
        confirmPasswordErrorColor = R.color.black
      )
    }
    _uiState.value = currentUiState
  }

  private fun changePassword(oldPassword: String, newPassword: String, token: String) {
    // The stored token gets a 'Bearer ' prefix before being passed as the call's first argument.
    val bearerToken = "Bearer $token"
    val changePass = ChangePass(
      password = newPassword,
      oldPassword = oldPassword
    )
    Log.i("LOG_INFO:ChangePassword", "changePassword: request submitted")
    // Clear the previous general error before sending the request
    currentUiState = currentUiState.copy(
      error = null
    )
    _uiState.value = currentUiState

    // enqueue runs the request off the main thread; on Android, Retrofit delivers onResponse and
    // onFailure on the main thread, which setting _uiState.value requires.
    RetrofitClient.instance.changePassword(bearerToken, changePass)
      .enqueue(object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
          Log.i("LOG_INFO:ChangePassword", "Response: $response")
          if (response.isSuccessful) {
            Log.i("LOG_INFO:ChangePassword", "Response: successfully ${response.code()}")
            currentUiState = currentUiState.copy(
              isSuccess = true
            )
            _uiState.value = currentUiState
          } else {
            // A 422 body is parsed as ApiErrorResponse. Only the errors.oldPassword code
            // 'incorrectOldPassword' changes the state; an empty body or any other 422 content
            // leaves it as it was.
            if (response.code() == 422) {
              // An OkHttp response body can be read only once, so its text is kept here for
              // logging and parsing.
              val errorMessage = response.errorBody()?.string()
              Log.e("LOG_INFO:ChangePassword", "Response error: $errorMessage")
              if (!errorMessage.isNullOrEmpty()) {
                try {
                  val errorResponse =
                    Gson().fromJson(
                      errorMessage,
                      ApiErrorResponse::class.java
                    )
                  if (errorResponse.errors.oldPassword == "incorrectOldPassword") {
                    currentUiState = currentUiState.copy(
                      oldPasswordErrorMessage = "Incorrect Password",
                      oldPasswordError = R.drawable.box_form_red,
                      oldPasswordErrorColor = R.color.colorRed
                    )
                    _uiState.value = currentUiState
                  }
                } catch (e: Exception) {
                  // A parse failure or any exception while reading the parsed fields falls back to
                  // the general error message.
                  Log.e("LOG_INFO:ChangePassword", "Error parsing JSON: ${e.message}")
                  currentUiState = currentUiState.copy(
                    error = "Server busy, please try again later",
                  )
                  _uiState.value = currentUiState
                }
              }
            } else {
              // Any non-422 error status is logged and shown as the general error message.
              val errorMessage = response.errorBody()?.string()
              Log.e("LOG_INFO:ChangePassword", "Response gagal: ${errorMessage}")
              currentUiState = currentUiState.copy(
                error = "Server busy, please try again later",
              )
              _uiState.value = currentUiState
            }
          }
        }

        // Failures with no HTTP response, such as network errors, end in the same general error
        // message.
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
          Log.e("LOG_INFO::FAILURE", "Terjadi kesalahan: ${t.message}")
          currentUiState = currentUiState.copy(
            error = "Server busy, please try again later",
          )
          _uiState.value = currentUiState
        }
      })
  }

  /**
   * Example: 'Passw0rd!' passes (8 characters, with P, 0 and !). 'password1!' fails because it has
   * no uppercase letter, and 'Pa1!' fails because it is shorter than 8.
   */
  private fun isValidPassword(password: String): Boolean {
    // Password must be at least 8 characters long and contain at least one uppercase letter, one digit, and one special character
    val passwordPattern = "^(?=.*[A-Z])(?=.*[0-9])(?=.*[^A-Za-z0-9]).{8,}$"
    val matcher = Regex(passwordPattern)
    return matcher.matches(password)
  }
}

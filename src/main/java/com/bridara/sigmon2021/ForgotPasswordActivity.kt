/*
 * Lets a user request a password reset for an email address. A text watcher checks the address
 * format as it is typed, and the confirm button posts it with RetrofitClient's forgotPassword
 * call. The callback then either shows the custom toast and opens SignInActivity, or marks the
 * field red with a message in txtHideEmail. The emailWrong flag is shared between the watcher and
 * showHide, so the error label is toggled off only after a format error showed it. Cancel and the
 * back arrow simply finish the activity.
 */
package com.bridara.sigmon2021

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import com.google.gson.Gson
import com.bridara.sigmon2021.api.ApiErrorResponse
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.databinding.ActivityForgotpasswordBinding
import com.bridara.sigmon2021.databinding.CustomToastLayout2Binding
import com.bridara.sigmon2021.models.ForgotPass
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgotPasswordActivity : ComponentActivity() {

    /**
     * Set only by the format check in the watcher; the empty-click and 422 paths show the label
     * without changing it.
     */
    private var emailWrong = false
    /**
     * Assigned in onCreate before any listener is registered, so every callback below can use it.
     */
    lateinit var bd : ActivityForgotpasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bd = ActivityForgotpasswordBinding.inflate(layoutInflater)
        setContentView(bd.root)

        bd.editEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // An empty field is not skipped: isValidEmail("") is false, so clearing the text
                // still shows "Incorrect format Email".
                val enteredEmail = s.toString().trim()
                if (enteredEmail.isNotEmpty()) {
                    bd.editEmail.setBackgroundResource(R.drawable.box_form)
                    if (emailWrong) {
                        emailWrong = false
                        showHide(bd.txtHideEmail)
                    }
                }

                // Runs after the reset above, so an invalid non-empty address ends with the red
                // box and the label visible even if showHide just hid it.
                if (!isValidEmail(enteredEmail)) {
                    emailWrong = true
                    bd.editEmail.setBackgroundResource(R.drawable.box_form_red)
                    bd.txtHideEmail.text = "Incorrect format Email"
                    bd.txtHideEmail.visibility = View.VISIBLE
                }
            }
        })

        bd.btnConfirm.setOnClickListener {
            // The check uses trimmed text, so whitespace alone counts as empty and no request is
            // sent.
            if(bd.editEmail.text.toString().trim().isEmpty()){
                bd.editEmail.setBackgroundResource(R.drawable.box_form_red)
                bd.txtHideEmail.text = "Email cannot be empty"
                bd.txtHideEmail.visibility = View.VISIBLE
                return@setOnClickListener
            }

            // Ambil email dari EditText (menggunakan binding)
            val email = bd.editEmail.text.toString()

            // Create request body
            val forgotPassRequest = ForgotPass(email)

            // Send request to the API using Retrofit (through RetrofitClient)
            RetrofitClient.getInstance().forgotPassword(forgotPassRequest)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        // Retrofit gives a null body for non-2xx codes, so this string is only
                        // filled on success; string() reads the stream once.
                        val responseBody = response.body()?.string()

                        // Cek apakah response sukses
                        if (response.isSuccessful) {
                            Log.d("SIGMON_REQUEST", "Response sukses: $responseBody")
                            showCustomToast("Check your email for the password reset link!")
                            // This activity is not finished, so it stays below SignInActivity on
                            // the back stack.
                            val intent = Intent(this@ForgotPasswordActivity, SignInActivity::class.java)
                            startActivity(intent)
                        } else if (response.code() == 422) {
                            // Tangani error 422 (Unprocessable Entity)
                            val errorBody = response.errorBody()?.string()
                            if (errorBody != null) {
                                // The 422 error JSON is parsed into ApiErrorResponse; any
                                // errors.email value other than "emailNotExists" changes nothing
                                // on screen.
                                val errorResponse = Gson().fromJson(errorBody, ApiErrorResponse::class.java)
                                val errorMessage = errorResponse.errors.email

                                // Tangani error berdasarkan jenis (misal: emailNotExists)
                                if (errorMessage == "emailNotExists") {
                                    Log.e("API Error", "Email tidak terdaftar.")
                                    bd.editEmail.setBackgroundResource(R.drawable.box_form_red)
                                    bd.txtHideEmail.text = "Email Doesn't Exists" // Menampilkan pesan error di TextView
                                    // Visibility is set rather than toggled, so the message stays
                                    // shown even if it was already visible.
                                    bd.txtHideEmail.visibility = View.VISIBLE // Mengganti visibilitas TextView
                                }
                            }
                        } else {
                            // Response gagal (selain sukses dan 422)
                            Log.e("SIGMON_REQUEST", "Response gagal: ${response.errorBody()?.string()}")
                        }
                    }

                    // Called when no HTTP response was obtained; Retrofit delivers callbacks on
                    // the Android main thread, which is why views and toasts are used directly.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        // Menangani error koneksi atau kegagalan lainnya
                        Log.e("SIGMON_REQUEST", "Error: ${t.message}")
                        Toast.makeText(this@ForgotPasswordActivity, "Error: ${t.message}", Toast.LENGTH_SHORT).show()
                    }
                })
        }

        bd.btnCancel.setOnClickListener{
            finish()
        }

        bd.backArrow.setOnClickListener {
            finish()
        }
    }

    /**
     * The title is fixed and only the body text comes from the argument; the toast appears centred
     * at the top with zero offsets.
     */
    fun showCustomToast(message: String) {
        val binding = CustomToastLayout2Binding.inflate(LayoutInflater.from(this))

        binding.toastTitle.text = "Password reset \nlink sent to your email!"
        binding.toastMessage.text = message
        binding.toastIcon.setImageResource(R.drawable.ic_info)
        binding.toastClose.setImageResource(R.drawable.ic_close_red_old)

        val toast = Toast(applicationContext)
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 0)
        toast.view = binding.root

        toast.show()
    }

    private fun dpToPx(activity: ForgotPasswordActivity, i: Int): Int {
        val density = activity.resources.displayMetrics.density
        // toInt truncates, e.g. 10 dp at density 2.75 gives 27.5, returned as 27.
        val pixels = (i * density).toInt()
        return pixels
    }

    /**
     * Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE.
     */
    fun showHide(view: View) {
        view.visibility = if (view.visibility == View.VISIBLE) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun isValidEmail(email: String): Boolean {
        // matches() requires the whole string to fit Android's built-in address pattern, not just
        // a part of it.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}

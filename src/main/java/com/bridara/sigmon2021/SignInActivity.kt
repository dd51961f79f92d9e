/*
 * Runs the sign-in screen, which offers three ways to get a backend session. A username and
 * password can be posted straight to the backend. A Google or Facebook account is first traded for
 * a Firebase user, and that user's email is then posted to the backend together with the device's
 * ANDROID_ID. Each route that succeeds parses the JSON reply into a LoginResponse, stores its
 * tokens and user through SharedPreferenceManager, and ends by clearing the task into
 * HomeActivity; the password and Google routes first run fetchUserProfile to merge phone and image
 * into the stored user. Google and Facebook results come back through onActivityResult, which
 * routes them by request code, and the Firebase session is signed out again once each exchange
 * completes.
 */
package com.bridara.sigmon2021

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.gson.Gson
import com.bridara.sigmon2021.api.ApiErrorResponse
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.databinding.ActivitySigninBinding
import com.bridara.sigmon2021.dialog.LoadingDialog
import com.bridara.sigmon2021.models.SignIn
import com.bridara.sigmon2021.models.SignInGoogle
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.util.showCustomToast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignInActivity : AppCompatActivity() {
    /**
     * View binding for the layout, assigned at the start of onCreate; every listener and lifecycle
     * method reads the views through it, so nothing may touch it before onCreate runs.
     */
    lateinit var bd: ActivitySigninBinding

    private var isPasswordVisible: Boolean = false
    /**
     * Set to true by the sign-in click handler when a field is empty, and cleared by the username
     * text watchers, which then flip both hidden error labels; it keeps the labels from being
     * flipped on every keystroke.
     */
    private var inputWrong: Boolean = false
    /**
     * Initialised in onCreate before any click can reach fetchUserProfile, which reads and writes
     * through this instance; the network callbacks build their own local instances when saving
     * tokens.
     */
    private lateinit var sharedPreferenceManager: SharedPreferenceManager
    private lateinit var firebaseAuth: FirebaseAuth
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Facebook callback manager; onActivityResult hands it every result whose request code is not
     * RC_SIGN_IN, and it then calls the LoginManager callback registered in onCreate.
     */
    private lateinit var callbackManager: CallbackManager

    /**
     * Request code for the Google sign-in intent; onActivityResult compares against it to tell
     * Google results apart from Facebook ones.
     */
    private val RC_SIGN_IN = 1000

    //activity - lifecycles
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = ActivitySigninBinding.inflate(layoutInflater)
        setContentView(bd.root)

        sharedPreferenceManager = SharedPreferenceManager(this)
        // Runs before the views are set up, so a toast passed in by the activity that started this
        // one shows as soon as the screen opens.
        checkIfHasMessage()

        initialView()
        setOnclickListener()

        // Assigned after the click listeners are attached; that order is harmless because the
        // listeners only reach firebaseAuth once a sign-in result comes back.
        firebaseAuth = FirebaseAuth.getInstance()

        // Asking for an ID token with the web client id is what later gives handleSignInResult a
        // non-null idToken to turn into a Firebase credential; requestEmail asks for the account's
        // email as well.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)

        // The Facebook SDK is initialised before the CallbackManager and LoginManager below are
        // used.
        FacebookSdk.sdkInitialize(applicationContext)

        callbackManager = CallbackManager.Factory.create()
        // This callback only fires once callbackManager.onActivityResult is fed the Facebook login
        // result from onActivityResult; success hands the access token on for the Firebase
        // exchange, while cancel and error just show a toast.
        LoginManager.getInstance().registerCallback(callbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                Log.d("<<< FacebookLogin >>>","signInWithCredential:success, Token: ${AccessToken.getCurrentAccessToken()}")

                handleFacebookAccessToken(loginResult.accessToken)
            }

            override fun onCancel() {
                Toast.makeText(this@SignInActivity, "Auth Cancelled!", Toast.LENGTH_SHORT).show()
            }

            override fun onError(exception: FacebookException) {
                Toast.makeText(this@SignInActivity, "Login Error: ${exception.message}", Toast.LENGTH_SHORT).show()
            }
        })

        // Second username watcher, with the same body as the one attached in initialView. The one
        // from initialView was attached first and runs first, so when inputWrong is true it clears
        // the flag and flips the labels; this one then finds the flag false and does nothing more.
        bd.editUsername.addTextChangedListener(object:TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                //check editUsername
                if (s.toString().trim().length > 0) {
                    val box = R.drawable.box_form
                    bd.editUsername.setBackgroundResource(box)
                    bd.txtUsername.setTextColor(ContextCompat.getColor(applicationContext,
                        R.color.black
                    ))
                    bd.editPass.setBackgroundResource(box)
                    bd.txtPass.setTextColor(ContextCompat.getColor(applicationContext,
                        R.color.black
                    ))
                    if (inputWrong == true) {
                        inputWrong = false
                        showHide(bd.txtHideUsername)
                        showHide(bd.txtHidePass)
                    }
                }
            }
        })
    }

    /**
     * Runs on first display and on every return to this screen, for example back from
     * RegisterActivity. It empties both fields and resets their styling and error labels, so old
     * input or errors never remain.
     */
    override fun onResume() {
        super.onResume()

        // Emptying the text fires the username watchers, but their blank-text check makes them
        // skip, so inputWrong keeps its value here.
        bd.editUsername.setText("")
        val box1 = R.drawable.box_form
        bd.editUsername.setBackgroundResource(box1)
        bd.txtUsername.setTextColor(ContextCompat.getColor(this,R.color.black))
        bd.editPass.setText("")
        val box2 = R.drawable.box_form
        bd.editPass.setBackgroundResource(box2)
        bd.txtPass.setTextColor(ContextCompat.getColor(this,R.color.black))
        bd.txtHideUsername.visibility = View.GONE
        bd.txtHidePass.visibility = View.GONE
    }

    /**
     * Signs out of the Google client first so the account picker shows again rather than reusing
     * the last account. The sign-in intent is only started once that sign-out completes, and the
     * result comes back in onActivityResult under RC_SIGN_IN.
     */
    private fun signInWithGoogle() {
        // Sign out the user before starting the sign-in flow
        googleSignInClient.signOut().addOnCompleteListener {
            val signInIntent = googleSignInClient.signInIntent
            startActivityForResult(signInIntent, RC_SIGN_IN)
        }
    }

    /**
     * Takes the finished Google sign-in task from onActivityResult. getResult throws ApiException
     * when the account picker fails or is cancelled; that case is only logged, and the screen
     * stays as it is.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        Log.i("LOG_INFO","handleSignInResult: ${completedTask}")
        try {
            val account: GoogleSignInAccount = completedTask.getResult(ApiException::class.java)!!
            Log.i("LOG_INFO","handleSignInResult: ${account}")
            // The ID token is present because the GoogleSignInOptions in onCreate asked for it
            // with requestIdToken.
            firebaseAuthWithGoogle(account.idToken!!)
        } catch (e: ApiException) {
            Log.w("SignIn", "Google sign-in failed", e)

        }
    }

    /**
     * Trades the Google ID token for a Firebase sign-in and reads the account email from the
     * Firebase user. It then posts that email, a flag set to true and the device id to the backend
     * through signinGoogle. Whatever the result, the completion listener ends by signing out of
     * Firebase and Google, so only the backend tokens saved here outlive the call.
     */
    private fun firebaseAuthWithGoogle(idToken: String) {
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        Log.i("LOG_INFO","firebaseAuthWithGoogle: ${credential}")
        firebaseAuth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    val user = firebaseAuth.currentUser
                    // Starts empty and stays empty when there is no current user or no provider
                    // entry.
                    var googleEmail: String = ""
                    user?.let {
                        // Name, email address, and profile photo Url
                        val uid = it.uid
                        Log.d("LOG_INFO:USER_INFO", "UID: $uid")
                        val name = it.displayName
                        Log.d("LOG_INFO:USER_INFO", "Display Name: $name")
                        val email = it.email
                        Log.d("LOG_INFO:USER_INFO", "Email: $email")
                        val phoneNumber = it.phoneNumber
                        Log.d("LOG_INFO:USER_INFO", "Phone Number: $phoneNumber")

                        val photoUrl = it.photoUrl
                        Log.d("LOG_INFO:USER_INFO", "Photo URL: $photoUrl")

                        val providerId = it.providerId
                        Log.d("LOG_INFO:USER_INFO", "Provider ID: $providerId")

                        val isEmailVerified = it.isEmailVerified
                        Log.d("LOG_INFO:USER_INFO", "Is Email Verified: $isEmailVerified")

                        val creationTimestamp = it.metadata?.creationTimestamp
                        Log.d("LOG_INFO:USER_INFO", "Metadata - Creation: $creationTimestamp")

                        val lastSignInTimestamp = it.metadata?.lastSignInTimestamp
                        Log.d("LOG_INFO:USER_INFO", "Metadata - Last Sign-in: $lastSignInTimestamp")

                        // googleEmail is reassigned on each pass through providerData, so it ends
                        // up as the email of the last entry, or empty when that entry has none.
                        // For example, with two entries where only the first has an email, the
                        // result is empty.
                        for (profile in it.providerData) {
                            val providerIdUsr = profile.providerId
                            Log.d("LOG_INFO:USER_PROVIDER", "Provider ID: $providerIdUsr")

                            val nameUsr = profile.displayName
                            Log.d("LOG_INFO:USER_PROVIDER", "Display Name: $nameUsr")

                            Log.d("LOG_INFO:USER_PROVIDER", "Email: ${profile.email}")
                            googleEmail = profile.email?.toString() ?: ""

                            val phoneUsr = profile.phoneNumber
                            Log.d("LOG_INFO:USER_PROVIDER", "Phone Number: $phoneUsr")
                        }
                    }
                    Log.d("LOG_INFO", "signInWithCredential:success. User: ${user}")
                    Log.d("LOG_INFO", "signInWithCredential:success. User: ${user?.displayName}")
                    Log.d("LOG_INFO", "signInWithCredential:success. Email: ${user?.email}")
                    // The request is only enqueued here; its callbacks run later, after
                    // signOutGoogle below has already ended the Firebase session, which is
                    // harmless because the email has already been copied into data.
                    val data = SignInGoogle(googleEmail,true, getDeviceId(applicationContext))
                    Log.d("LOG_INFO", "signInWithCredential: $data")
                    RetrofitClient.getInstance().signinGoogle(data).enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                            Log.i("LOG_INFO","Response: $response")
                            if (response.isSuccessful) {
                                val responseData = response.body()?.string()

                                // orEmpty turns a missing body into an empty string; Gson parses
                                // an empty string to null, which the null check below treats as no
                                // login.
                                val loginResponse = parseLoginResponse(responseData.orEmpty())
                                Log.d("LOG_INFO::SIGN_IN", "Resoponse: $responseData")
                                Log.d("LOG_INFO:SignIn", "loginResponse: $loginResponse")

                                if(loginResponse != null){
                                    // Save the user token data
                                    val user = loginResponse.user
                                    // Tokens and user are stored before fetchUserProfile runs,
                                    // because it reads the stored user back to merge the profile
                                    // fields into it.
                                    val sharedPreferenceManager = SharedPreferenceManager(this@SignInActivity)
                                    sharedPreferenceManager.saveUserTokenData(
                                        LoginResponse(
                                            refreshToken = loginResponse.refreshToken,
                                            token = loginResponse.token,
                                            tokenExpires = loginResponse.tokenExpires,
                                            user = user
                                        )
                                    )

                                    // Records google as the login method; navigation to
                                    // HomeActivity happens inside fetchUserProfile once the
                                    // profile request ends.
                                    fetchUserProfile("Bearer ${loginResponse.token}", "google")
                                }
                            } else {
                                Log.e("SIGNIN_ERROR", "Response $response")
                                // Only a 422 with an error body gets a message. The password and
                                // account fields are checked in that order, and any other 422
                                // means the email is unknown, so the registration dialog opens
                                // with the Google email filled in. Other failure codes are only
                                // logged.
                                if(response.code() == 422){
                                    val errorResponse = response.errorBody()?.string()
                                    errorResponse?.let {
                                        // Parse the error response as needed
                                        val gson = Gson()
                                        val errorData = gson.fromJson(errorResponse, ApiErrorResponse::class.java)
                                        if(errorData.errors.password == "incorrect"){
                                            Log.e("SIGNIN_ERROR", "Incorrect Password")
                                            showCustomToast(Toast(applicationContext), "Incorrect Password!", this@SignInActivity, "danger")
                                        } else if(errorData.errors.account == "not activated"){
                                            Log.e("SIGNIN_ERROR", "Account not activated!")
                                            showCustomToast(Toast(applicationContext), "Account not activated!", this@SignInActivity, "danger")
                                        } else {
                                            showDialog(googleEmail)
                                        }
                                    }
                                }
                            }
                        }

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            // Handle network call failure
                            Log.e("SIGMON_REQUEST", "Error: ${t.message}")
                            Toast.makeText(this@SignInActivity, "Error: ${t.message}", Toast.LENGTH_SHORT).show()
                        }

                        // Function to parse the success response
                        fun parseLoginResponse(responseData: String): LoginResponse {
                            val gson = Gson()
                            return gson.fromJson(responseData, LoginResponse::class.java)
                        }
                    })
                } else {
                    // Handle sign-in failure
                    Log.w("FirebaseAuth", "signInWithCredential:failure", task.exception)
                }

                // Runs after both the success and failure branches, so a Firebase session is never
                // kept after the exchange.
                signOutGoogle()
            }
    }

    /**
     * Ends the Firebase session and signs out of the Google client, so the account picker opens
     * again on the next Google sign-in; the empty listener means nothing waits for the sign-out to
     * finish.
     */
    private fun signOutGoogle() {
        // Sign out from Firebase
        firebaseAuth.signOut()

        // Sign out from the Google account so an account is chosen again next time
        googleSignInClient.signOut().addOnCompleteListener(this) {
        }
    }

    /**
     * Ends the Firebase session and resets the Facebook login state, so the next Facebook login
     * starts over.
     */
    private fun signOutFacebook() {
        // Clear the logged-in user data
        val firebaseAuth = FirebaseAuth.getInstance()
        firebaseAuth.signOut()

        // Clear the Facebook login credentials and reset the login state
        com.facebook.login.LoginManager.getInstance().logOut()
    }


    /**
     * Trades the Facebook access token for a Firebase sign-in, then posts the Firebase user's
     * email to the backend through signinFacebook, in the same request shape as Google. Unlike the
     * Google route, success here saves the tokens and goes straight to HomeActivity, without
     * fetchUserProfile and without recording a login method.
     */
    private fun handleFacebookAccessToken(token: AccessToken) {
        Log.d("FacebookLogin", "handleFacebookAccessToken:$token")

        val credential = FacebookAuthProvider.getCredential(token.token)
        firebaseAuth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    val user = firebaseAuth.currentUser
                    Log.d("<<< FacebookLogin >>>", "signInWithCredential:success, user: ${user}.")

                    // When the Firebase user or its email is null, toString on the null value
                    // yields the text "null", and that text is what gets sent.
                    val data = SignInGoogle(user?.email.toString(),true, getDeviceId(applicationContext))
                    Log.d("<<< signInFacebook >>>", "signInWithCredential: $data")
                    RetrofitClient.getInstance().signinFacebook(data).enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                            if (response.isSuccessful) {
                                val responseData = response.body()?.string()

                                val loginResponse = parseLoginResponse(responseData.orEmpty())
                                Log.d("LOG_INFO::SIGN_IN", "Resoponse: $responseData")

                                if(loginResponse != null){
                                    // Save the user token data
                                    val user = loginResponse.user
                                    val sharedPreferenceManager = SharedPreferenceManager(this@SignInActivity)
                                    sharedPreferenceManager.saveUserTokenData(
                                        LoginResponse(
                                            refreshToken = loginResponse.refreshToken,
                                            token = loginResponse.token,
                                            tokenExpires = loginResponse.tokenExpires,
                                            user = user
                                        )
                                    )

                                    // The task is cleared and restarted in HomeActivity, so Back
                                    // cannot return to the sign-in screen; finish also closes this
                                    // activity.
                                    showCustomToast(Toast(this@SignInActivity), "Sign in successfully!", this@SignInActivity, "success")
                                    val intent = Intent(this@SignInActivity, HomeActivity::class.java)
                                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                    startActivity(intent)
                                    finish()
                                }
                            } else {
                                Log.e("SIGNIN_ERROR", "Response $response")
                                // Same 422 handling as the Google route; the registration dialog
                                // gets the Firebase user's email, converted with toString as in
                                // the request.
                                if(response.code() == 422){
                                    val errorResponse = response.errorBody()?.string()
                                    errorResponse?.let {
                                        // Parse the error response as needed
                                        val gson = Gson()
                                        val errorData = gson.fromJson(errorResponse, ApiErrorResponse::class.java)
                                        if(errorData.errors.password == "incorrect"){
                                            Log.e("SIGNIN_ERROR", "Incorrect Password")
                                            showCustomToast(Toast(applicationContext), "Incorrect Password!", this@SignInActivity, "danger")
                                        } else if(errorData.errors.account == "not activated"){
                                            Log.e("SIGNIN_ERROR", "Account not activated!")
                                            showCustomToast(Toast(applicationContext), "Account not activated!", this@SignInActivity, "danger")
                                        } else {
                                            showDialog(user?.email.toString())
                                        }
                                    }
                                }
                            }
                        }

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            // Handle network call failure
                            Log.e("SIGMON_REQUEST", "Error: ${t.message}")
                            Toast.makeText(this@SignInActivity, "Error: ${t.message}", Toast.LENGTH_SHORT).show()
                        }

                        // Function to parse the success response
                        fun parseLoginResponse(responseData: String): LoginResponse {
                            val gson = Gson()
                            return gson.fromJson(responseData, LoginResponse::class.java)
                        }
                    })

                } else {
                    // If sign in fails, log the error
                    Log.e("<<< FacebookLogin >>>", "signInWithCredential:failure", task.exception)
                }

                // Runs whether the Firebase exchange succeeded or failed, once the backend request
                // has been enqueued.
                signOutFacebook()
            }
    }

    /**
     * Every activity result comes through here. Results for RC_SIGN_IN are treated as Google
     * sign-in, and all other request codes go to the Facebook callbackManager, which dispatches
     * them to the callback registered in onCreate.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            RC_SIGN_IN -> {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleSignInResult(task)
            }
            else -> {
                // For other requests, forward the result to the Facebook SDK's CallbackManager
                callbackManager.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    //showhide textview info message
    private fun showHide(view: View){
        // Flips the view between VISIBLE and GONE; a view that is INVISIBLE counts as not visible
        // and becomes VISIBLE.
        view.visibility = if(view.visibility == View.VISIBLE){ View.GONE} else{ View.VISIBLE }
    }

    // show Dialog
    private fun showDialog(email: String) {
        // Create an AlertDialog.Builder
        val builder = AlertDialog.Builder(this)

        // Set the title and message for the dialog
        builder.setTitle("Confirmation")
        // Opened when the backend returns 422 for a social email with no password or account
        // error. Choosing Yes opens RegisterActivity with the email passed in the "email" extra,
        // and this screen stays on the back stack.
        builder.setMessage("Account is not registered. Do you want to continue the registration?")

        // Set a positive button with an action when clicked
        builder.setPositiveButton("Yes") { dialog, which ->
            // Open the registration with the email filled in
            val intent = Intent(this, RegisterActivity::class.java)
            intent.putExtra("email", email)
            startActivity(intent)
            dialog.dismiss()
        }

        // Set a negative button with an action when clicked
        builder.setNegativeButton("No") { dialog, which ->
            dialog.dismiss()
        }

        builder.setOnDismissListener {
        }

        builder.show()
    }

    // Function to validate email format
    private fun isValidEmail(email: String): Boolean {
        // True only when the whole string matches the platform's email pattern, not just part of
        // it.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Reads a toast passed in by the activity that started this screen; nothing shows unless both
     * TOAST_MESSAGE and TOAST_TYPE are present and non-empty, and the type is handed to
     * showCustomToast as its style.
     */
    private fun checkIfHasMessage() {
        val toastMessage = intent.getStringExtra("TOAST_MESSAGE")
        val toastType = intent.getStringExtra("TOAST_TYPE")

        if (!toastMessage.isNullOrEmpty() && !toastType.isNullOrEmpty()) {
            showCustomToast(Toast(this), toastMessage, this, toastType)
        }
    }

    /**
     * Returns the ANDROID_ID from secure settings; the Google and Facebook requests send it as the
     * device id.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * Attaches the first username watcher. It resets both fields to normal styling once the
     * username has non-blank text, and when an empty-field error was on show it flips both error
     * labels.
     */
    private fun initialView() {
        //editUsername
        bd.editUsername.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                //check editUsername
                if (s.toString().trim().length > 0) {
                    val box = R.drawable.box_form
                    bd.editUsername.setBackgroundResource(box)
                    bd.txtUsername.setTextColor(ContextCompat.getColor(applicationContext,R.color.black))
                    bd.editPass.setBackgroundResource(box)
                    bd.txtPass.setTextColor(ContextCompat.getColor(applicationContext,R.color.black))
                    if (inputWrong) {
                        inputWrong = false
                        showHide(bd.txtHideUsername)
                        showHide(bd.txtHidePass)
                    }
                }
            }
        })
    }

    /**
     * Records the login method, then fetches the profile with the bearer token on the activity's
     * lifecycleScope. When a profile arrives, only phone and image are copied into the stored user
     * and saved back; if nothing is stored yet, the profile is dropped. The finally block sends
     * the user to HomeActivity whether the fetch succeeded, returned an error code or threw.
     */
    fun fetchUserProfile(token: String, loginMethod: String) {
        lifecycleScope.launch {
            try {
                // Saved before the request, so the method is recorded even if the profile fetch
                // fails.
                sharedPreferenceManager.setUserLoginMethod(loginMethod)
                val response = RetrofitClient.getInstance().getUserProfile(token)

                if (response.isSuccessful) {
                    val userProfile = response.body()
                    Log.i("LOG_INFO:PROFILE", "Fetching user profile: $userProfile")

                    // Save the user profile data
                    if (userProfile != null) {
                        // Get the existing UserData object from SharedPreferences
                        val existingUserData = sharedPreferenceManager.getUserData()

                        // Update the phone and image fields
                        existingUserData?.phone = userProfile.phone
                        // The other stored user fields stay as the sign-in reply set them; only
                        // these two come from the profile.
                        existingUserData?.image = userProfile.image

                        // Save the modified UserData object back to SharedPreferences
                        existingUserData?.let { sharedPreferenceManager.saveUserData(it) }
                    }
                } else {
                    Log.e("LOG_INFO:PROFILE", "Failed to fetch user profile. $response")
                }
            } catch (e: Exception) {
                Log.e("LOG_INFO:PROFILE", "Failed to fetch user profile: ${e.message}")
            } finally {
                // Redirect to home after receiving the response, regardless of the fetch status
                redirectToHome()
            }
        }
    }

    /**
     * Shows the success toast and clears the task into HomeActivity, so Back does not lead back to
     * sign-in; finish also closes this activity.
     */
    private fun redirectToHome() {
        // Display a success message and redirect to the home activity
        showCustomToast(Toast(this), "Sign in successfully!", this@SignInActivity, "success")
        val intent = Intent(this, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }


    /**
     * Wires every tap target on the screen. Google and Facebook start their external flows, whose
     * results return through onActivityResult. The sign-in button checks the fields and calls the
     * backend. The remaining targets open other screens or handle the password field's visibility
     * and keyboard actions.
     */
    private fun setOnclickListener() {
        //google
        bd.layGoogle.setOnClickListener {
            signInWithGoogle()
        }

        //faceBook
        bd.layFacebook.setOnClickListener {
            // Request read permissions and initiate Facebook login
            LoginManager.getInstance().logInWithReadPermissions(
                this, listOf("email", "public_profile")
            )
        }

        //btn_SignIn
        bd.laySignIn.setOnClickListener {
            // Fields are checked in order and each check returns early, so at most one empty-field
            // error shows per tap. Only length is checked, so a username of spaces passes and is
            // sent as typed.
            val box_red = R.drawable.box_form_red
            val username = bd.editUsername.text.toString()
            val pass = bd.editPass.text.toString()

            //edit_Username
            if (username.length == 0){
                // inputWrong lets the username watchers clear this error on the next non-blank
                // input.
                inputWrong = true
                bd.editUsername.setBackgroundResource(box_red)
                bd.txtUsername.setTextColor(ContextCompat.getColor(applicationContext,
                    R.color.colorRed
                ))
                bd.txtHideUsername.setText("Username/email cannot be empty")
                bd.txtHideUsername.visibility = View.VISIBLE
                return@setOnClickListener
            }

            //edit_pass
            if (pass.length == 0){
                inputWrong = true
                bd.editPass.setBackgroundResource(box_red)
                bd.txtPass.setTextColor(ContextCompat.getColor(applicationContext,
                    R.color.colorRed
                ))
                bd.txtHidePass.setText("Password cannot be empty")
                bd.txtHidePass.visibility = View.VISIBLE
                return@setOnClickListener
            }

            // Show the loading dialog
            LoadingDialog.show(supportFragmentManager)

            //string data
            val signInUsername = bd.editUsername.text.toString()
            val signInPass = bd.editPass.text.toString()
            val data = SignIn(signInUsername, signInPass)
            Log.d("LOG_INFO:SIGNIN_DATA", "DATA: " + data)

            //service
            lifecycleScope.launch {
                var responseOk: Boolean
                // CancellationException is rethrown so a cancelled coroutine, such as one
                // cancelled when the activity is destroyed, stops rather than being shown as an
                // error. Any other failure dismisses the loader, shows the message and ends the
                // coroutine.
                val res = try {
                    RetrofitClient.getInstance().signin(data)
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    Log.e("LOG_INFO:SIGNIN_ERROR", "Request failed: ${e.message}")
                    LoadingDialog.dismiss(supportFragmentManager)
                    showCustomToast(Toast(this@SignInActivity), "Error: ${e.message}", this@SignInActivity, "danger")
                    return@launch
                }
                responseOk = res.isSuccessful
                if (responseOk) {
                    val response = res.body()?.string()
                    // An empty body parses to null with Gson, which the null check below skips.
                    val loginResponse = Gson().fromJson(response, LoginResponse::class.java)
                    Log.d("LOG_INFO::SIGN_IN", "Response success: ${response}")

                    if(loginResponse != null){
                        // Save the user token data
                        val user = loginResponse.user
                        val sharedPreferenceManager = SharedPreferenceManager(this@SignInActivity)
                        sharedPreferenceManager.saveUserTokenData(
                            LoginResponse(
                                refreshToken = loginResponse.refreshToken,
                                token = loginResponse.token,
                                tokenExpires = loginResponse.tokenExpires,
                                user = user
                            )
                        )

                        // fetchUserProfile only launches its own coroutine and returns right away,
                        // so the loader closes below while the profile request is still running;
                        // navigation happens later, from that coroutine.
                        fetchUserProfile("Bearer ${loginResponse.token}", "email")
                        // Dismiss the loading dialog
                        LoadingDialog.dismiss(supportFragmentManager)
                    }
                } else{
                    Log.e("LOG_INFO:SIGNIN_ERROR", "Error Response: $res")

                    // A missing error body becomes an empty string, and a body that does not parse
                    // leaves errorData null, so the code checks below just find no match.
                    val errorResponse = res.errorBody()?.string().orEmpty()
                    // Parse the ErrorResponse object from the JSON string
                    val gson = Gson()
                    val errorData: ApiErrorResponse? = try {
                        gson.fromJson(errorResponse, ApiErrorResponse::class.java)
                    } catch (e: Exception) {
                        null
                    }

                    // 422 is told apart by the credential value: "incorrect" marks the password
                    // field, and "Email not registered" marks the username field and resets the
                    // password box. Any other 422 value changes nothing on screen. 429 shows a
                    // rate-limit message under the username field, 500 shows a toast, and other
                    // codes only close the loader.
                    if(res.code() == 422){
                        Log.e("LOG_INFO:SIGNIN_ERROR", "Validation error: ${errorData?.errors}")
                        if(errorData?.errors?.credential == "incorrect"){
                            bd.editPass.setBackgroundResource(R.drawable.box_form_red)
                            bd.txtHidePass.setText("Incorrect Password")
                            bd.txtHidePass.visibility = View.VISIBLE
                            bd.txtHideUsername.visibility = View.GONE
                        } else if(errorData?.errors?.credential == "Email not registered"){
                            bd.editUsername.setBackgroundResource(R.drawable.box_form_red)
                            bd.editPass.setBackgroundResource(R.drawable.box_form)
                            bd.txtHideUsername.setText("Sorry, we could not find your account.")
                            bd.txtHideUsername.visibility = View.VISIBLE
                            bd.txtHidePass.visibility = View.GONE
                        }
                    } else if(res.code() == 429){
                        bd.editUsername.setBackgroundResource(R.drawable.box_form_red)
                        bd.editPass.setBackgroundResource(R.drawable.box_form)
                        bd.txtHideUsername.setText("Too many request, please try again later")
                        bd.txtHideUsername.visibility = View.VISIBLE
                        bd.txtHidePass.visibility = View.GONE
                    } else if(res.code() == 500){
                        showCustomToast(Toast(this@SignInActivity), "Internal Server Error", this@SignInActivity, "danger")
                    }

                    // Dismiss the loading dialog
                    LoadingDialog.dismiss(supportFragmentManager)
                }
            }
        }

        //laySignUp
        bd.layTextSignUp.setOnClickListener {
            // Opens registration with no email extra; this screen stays on the back stack.
            val intent = Intent(this, RegisterActivity::class.java)
            startActivity(intent)
        }

        //forgot
        bd.layForgot.setOnClickListener {
            val intent = Intent(this, ForgotPasswordActivity::class.java)
            startActivity(intent)

        }

        //imageLogo
        bd.iconLogo.setOnClickListener {
            // Opens HomeActivity without clearing the task, so Back returns here.
            val intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
        }

        //eyes
        bd.layEyes.setOnClickListener {
            // Toggle the password visibility
            if (bd.editPass.inputType == InputType.TYPE_NUMBER_VARIATION_PASSWORD or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                // Password is visible, hide it
                bd.editPass.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                bd.iconEye.setBackgroundResource(R.drawable.ic_eye) // Set the icon for hidden password
            } else {
                // Password is hidden, show it
                bd.editPass.inputType = InputType.TYPE_NUMBER_VARIATION_PASSWORD or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                bd.iconEye.setBackgroundResource(R.drawable.ic_eye_off) // Set the icon for visible password
            }
        }

        // Treats Done, Next, Go, Search and Send the same way: the keyboard is hidden and the
        // field loses focus, but no sign-in starts. Returning true consumes those actions; any
        // other action returns false and is left to the default handling.
        bd.editPass.setOnEditorActionListener { v, actionId, event ->
            var handled = false
            Log.i("LOG_INFO", "actionId: $actionId")

            when (actionId) {
                android.view.inputmethod.EditorInfo.IME_ACTION_DONE -> {
                    handled = true
                }
                android.view.inputmethod.EditorInfo.IME_ACTION_NEXT -> {
                    handled = true
                }
                android.view.inputmethod.EditorInfo.IME_ACTION_GO -> {
                    handled = true
                }
                android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH -> {
                    handled = true
                }
                android.view.inputmethod.EditorInfo.IME_ACTION_SEND -> {
                    handled = true
                }
            }

            if (handled) {
                Log.i("LOG_INFO", "Enter pressed!")
                // Hide the keyboard when the Enter key is pressed
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(bd.editPass.windowToken, 0)
                bd.editPass.clearFocus() // Optionally clear focus from the EditText
            }

            handled
        }
    }
}

/*
 * Runs the sign-up screen in one of three ways: a name, email, phone and password form posted to
 * the backend, or a Google or Facebook login through Firebase whose profile is then posted to a
 * matching backend register call. onCreate inflates the binding, adds text watchers and click
 * handlers, then builds the Google client and the Facebook callback manager. The handlers only
 * read firebaseAuth and googleSignInClient when clicked, so both must be assigned before any user
 * interaction, and onCreate does this. Every route is gated on isAgree, which follows the privacy
 * checkbox, and results from the Google picker, the privacy screen and Facebook login all return
 * through onActivityResult, which routes them by request code. A successful registration on any
 * route opens SignInActivity, and 422 responses are parsed as ApiErrorResponse to report a
 * duplicate email or name.
 */
package com.bridara.sigmon2021

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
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
import com.bridara.sigmon2021.databinding.ActivitySignupBinding
import com.bridara.sigmon2021.models.Reqister
import com.bridara.sigmon2021.models.ReqisterByGoogle
import com.bridara.sigmon2021.util.showCustomToast
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * The form's error flags and the agreement flag are plain fields, so they start as false in every
 * new instance of this activity.
 */
class RegisterActivity : AppCompatActivity() {

    /**
     * Inflated in onCreate before anything else runs; every handler reads its views through it.
     */
    private lateinit var bind: ActivitySignupBinding
    /**
     * Assigned in onCreate after the listeners are registered; it is first read only inside Google
     * or Facebook callbacks, which run after onCreate has returned.
     */
    private lateinit var firebaseAuth: FirebaseAuth

    /**
     * Built with the web client id so the picked account carries an id token, which
     * firebaseAuthWithGoogle turns into a Firebase credential.
     */
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Request code that marks the Google picker's result in onActivityResult; it must stay
     * distinct from 200, the privacy screen's code, or one result would be taken for the other.
     */
    private val RC_SIGN_IN = 1000

    /**
     * Receives every activity result that is neither the privacy screen's nor Google's and passes
     * it to the FacebookCallback registered in onCreate.
     */
    private lateinit var callbackManager: CallbackManager
    /**
     * Each alert flag is set true when its field's error hint is made visible. The field's watcher
     * clears the flag and toggles the hint on the next non-blank edit, so the hint hides on the
     * first keystroke after an error and is left alone after that.
     */
    private var alertName = false
    private var alertEmail = false
    private var alertPhone = false
    private var alertPass = false
    private var alertConfirm = false
    /**
     * Mirrors the privacy checkbox; the form submit, Google and Facebook buttons all refuse to go
     * on while it is false.
     */
    private var isAgree = false

    /**
     * Order matters: the binding must exist before initialView and setOnclickListener touch views,
     * and the Facebook callback must be registered before a login result can come back through
     * callbackManager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = ActivitySignupBinding.inflate(layoutInflater)
        setContentView(bind.root)
        initialView()
        setOnclickListener()

        // An optional email extra pre-fills the email field; the email watcher is already
        // attached, so this setText also runs it and applies the normal style.
        if (intent.getStringExtra("email") != null) {
            bind.editEmail.setText(intent.getStringExtra("email"))
        }

//      Firebase Google Sign In Code
        firebaseAuth = FirebaseAuth.getInstance()
        // Konfigurasi GoogleSignInOptions
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        // Inisialisasi GoogleSignInClient
        googleSignInClient = GoogleSignIn.getClient(this, gso)
//          / End Firebase Google Sign In Code

//        Start Facebook Sign In
//      Create a callback manager
        FacebookSdk.sdkInitialize(applicationContext)
        // This is the manager that onActivityResult forwards to; LoginManager delivers the outcome
        // of logInWithReadPermissions through it to the callback registered below.
        callbackManager = CallbackManager.Factory.create()

//       Register callback for the login result
        val loginManager = LoginManager.getInstance()
        // On success the Facebook access token goes to handleFacebookAccessToken for the Firebase
        // sign-in and backend registration; cancel and error only show a toast and leave the form
        // untouched.
        loginManager.registerCallback(callbackManager, object :
            FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                Log.d (
                    "<<< FacebookLogin >>>",
                    "signInWithCredential:success, Token: " + AccessToken.getCurrentAccessToken()
                )
                handleFacebookAccessToken(result.accessToken)
            }

            override fun onCancel() {
                Toast.makeText(this@RegisterActivity, "Auth Cancelled!", Toast.LENGTH_SHORT)
                    .show()
            }

            override fun onError(exception: FacebookException) {
                Toast.makeText(
                    this@RegisterActivity,
                    "Login Error: ${exception.message}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })

//      / End Facebook Sign In

    }

    /**
     * Before a Google sign-up, returns all five fields to their normal background, label colour
     * and hidden hint, so errors left over from a failed form submit do not stay on screen.
     */
    private fun resetErrorState() {
        bind.editName.setBackgroundResource(R.drawable.box_form)
        bind.txtName.setTextColor(ContextCompat.getColor(applicationContext, R.color.textPrimary))
        bind.txtHideName.visibility = View.GONE

        bind.editEmail.setBackgroundResource(R.drawable.box_form)
        bind.txtEmail.setTextColor(ContextCompat.getColor(applicationContext, R.color.textPrimary))
        bind.txtHideEmail.visibility = View.GONE

        bind.editPhone.setBackgroundResource(R.drawable.box_form)
        bind.txtPhone.setTextColor(ContextCompat.getColor(applicationContext, R.color.textPrimary))
        bind.txtHidePhone.visibility = View.GONE

        bind.editPass.setBackgroundResource(R.drawable.box_form)
        bind.txtPass.setTextColor(ContextCompat.getColor(applicationContext, R.color.textPrimary))
        bind.txtHidePass.visibility = View.GONE

        bind.editConfirm.setBackgroundResource(R.drawable.box_form)
        bind.txtHideRetype.setTextColor(ContextCompat.getColor(applicationContext, R.color.textPrimary))
        bind.txtHideRetype.visibility = View.GONE
    }

    // Metode untuk memulai alur Google Sign-In
    private fun signInWithGoogle()
    {
        // Signing out first clears the account the client remembers, so the picker appears each
        // time instead of silently reusing the previous choice; the picker starts only after the
        // sign-out completes.
        googleSignInClient.signOut().addOnCompleteListener {
            val signInIntent = googleSignInClient.signInIntent
            // The result comes back to onActivityResult under RC_SIGN_IN.
            startActivityForResult(signInIntent, RC_SIGN_IN)
        }
    }

    /**
     * Unwraps the completed picker Task. Failure or cancellation surfaces as ApiException and is
     * only logged, so the user stays on the form with no message.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult with ApiException::class.java rethrows the Task's failure as that type,
            // which the catch below receives.
            val account = completedTask.getResult(ApiException::class.java)!!
            // Di sini Anda dapat memperoleh informasi akun dan menggunakannya dengan Firebase
            // Misalnya, untuk login dengan Firebase, gunakan idToken dari akun
            Log.i("LOG_INFO", "handleSignInResult: $account")
            // The options request an id token with the web client id, and that token is the only
            // value from the account passed on to Firebase.
            val idToken = account.idToken!!

            firebaseAuthWithGoogle(idToken)
        } catch (e: ApiException) {
            // Tangani kesalahan Google Sign-In jika diperlukan
            Log.w("LOG_INFO", "Google sign-in failed", e)
        }
    }

    /**
     * Runs three asynchronous steps, each started from the previous one's completion: Firebase
     * sign-in with the Google credential, a forced refresh of the Firebase id token, then the
     * backend registerGoogle call. A failure in either Firebase step is only logged, while backend
     * outcomes are shown to the user.
     */
    private fun firebaseAuthWithGoogle(idToken: String) {
        resetErrorState()
        Log.d("LOG_INFO", "firebaseAuthWithGoogle")
        // The null second argument means no access token is supplied; the Google id token alone
        // identifies the user.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        // Passing the activity scopes the listener to it, so the callback is dropped if the
        // activity stops before sign-in finishes.
        firebaseAuth.signInWithCredential(credential)
            .addOnCompleteListener(this@RegisterActivity) { task ->
                if (task.isSuccessful) {
                    // The Firebase user, not the Google account object, is the source of the
                    // profile sent to the backend.
                    val user = firebaseAuth.currentUser

                    // Starts from the top-level user fields, turning nulls into empty strings so
                    // the provider fallback below can test isEmpty.
                    var googleUserName = user?.displayName ?: ""
                    var googleEmail = user?.email ?: ""
                    var googlePhone = user?.phoneNumber ?: ""

                    if (user != null) {
                        // User is signed in
                        // Print user information to Logcat
                        Log.d("LOG_INFO:USER_INFO", "UID: ${user.uid}")
                        Log.d("LOG_INFO:USER_INFO", "Display Name: ${user.displayName}")
                        Log.d("LOG_INFO:USER_INFO", "Email: ${user.email}")
                        Log.d("LOG_INFO:USER_INFO", "Phone Number: ${user.phoneNumber}")
                        Log.d("LOG_INFO:USER_INFO", "Photo URL: ${user.photoUrl}")
                        Log.d("LOG_INFO:USER_INFO", "Provider ID: ${user.providerId}")
                        Log.d("LOG_INFO:USER_INFO", "Is Email Verified: ${user.isEmailVerified}")
                        Log.d("LOG_INFO:USER_INFO", "Metadata - Creation: ${user.metadata?.creationTimestamp}")
                        Log.d("LOG_INFO:USER_INFO", "Metadata - Last Sign-in: ${user.metadata?.lastSignInTimestamp}")
                        // Provider entries fill only the fields that are still empty, and the
                        // first entry with a value wins. For example, a user with no top-level
                        // displayName but a provider entry holding one ends with that entry's
                        // name.
                        for (profile in user.providerData) {
                            // Print info from the provider
                            Log.d("LOG_INFO:USER_PROVIDER", "Provider ID: ${profile.providerId}")
                            Log.d("LOG_INFO:USER_PROVIDER", "Display Name: ${profile.displayName}")
                            Log.d("LOG_INFO:USER_PROVIDER", "Email: ${profile.email}")
                            Log.d("LOG_INFO:USER_PROVIDER", "Phone Number: ${profile.phoneNumber}")
                            if (googleUserName.isEmpty()) googleUserName = profile.displayName ?: ""
                            if (googleEmail.isEmpty()) googleEmail = profile.email ?: ""
                            if (googlePhone.isEmpty()) googlePhone = profile.phoneNumber ?: ""
                        }
                    }
                    // Email is the one required value: without it the flow stops here with a
                    // toast, and no token refresh or backend call happens. A missing name or phone
                    // does not stop it.
                    if (googleEmail.isEmpty()){
                        Toast(this@RegisterActivity).showCustomToast(
                            "Server busy, failed to get User's Google account info.\n" +
                                "Please try again later",
                            this@RegisterActivity,
                            "danger"
                        )
                        return@addOnCompleteListener
                    }

                    Log.i("LOG_INFO","Sign-in with google was success, now try to get the user Id Token")
                    // Periksa Firebase Auth status
                    val currentUser = firebaseAuth.currentUser
                    // getIdToken(true) asks Firebase for a fresh token instead of the cached one;
                    // if currentUser is null, the safe calls skip the rest of the registration
                    // without any message.
                    currentUser?.getIdToken(true)?.addOnCompleteListener { task ->

                        if (task.isSuccessful) {
                            // Token untuk user terkini berhasil diperoleh
                            val idToken = task.result?.token

                            // Only whether a token arrived is logged; the payload below does not
                            // include the token.
                            Log.d(
                                "LOG_INFO",
                                "signInWithCredential:success. Token received: ${idToken != null}"
                            )

                            // Arguments are name, email, email: the email fills both the second
                            // and the third constructor slots.
                            val reqisterByGoogle = ReqisterByGoogle(
                                googleUserName,
                                googleEmail,
                                googleEmail
                            )
                            Log.i(
                                "LOG_INFO::REGISTER_GOOGLE",
                                "registerGoogle API payload: " + reqisterByGoogle
                            )
                            // enqueue sends the request off the main thread, and Retrofit on
                            // Android delivers onResponse and onFailure on the main thread, so
                            // these callbacks can show toasts and start activities directly.
                            RetrofitClient.getInstance().registerGoogle(reqisterByGoogle)
                                .enqueue(object : Callback<ResponseBody> {
                                    override fun onResponse(
                                        call: Call<ResponseBody>,
                                        response: Response<ResponseBody>
                                    ) {
                                        Log.d("LOG_INFO::REGISTER_GOOGLE", "Response API: " + response)

                                        // Any 2xx response counts as registered and opens
                                        // SignInActivity; finish() is not called, so this activity
                                        // stays beneath it.
                                        if (response.isSuccessful) {
                                            Toast(this@RegisterActivity).showCustomToast(
                                                "Sign Up Successfully!",
                                                this@RegisterActivity,
                                                "success"
                                            )
                                            val intent = Intent(
                                                this@RegisterActivity,
                                                SignInActivity::class.java
                                            )
                                            startActivity(intent)
                                        } else {
                                            // errorBody().string() consumes the body, so the JSON
                                            // is read once here and the same string is both logged
                                            // and parsed.
                                            val errorResponseJson = response.errorBody()?.string()
                                            Log.e(
                                                "LOG_INFO::REGISTER_GOOGLE",
                                                "Response API Error: " + errorResponseJson
                                            )
                                            // 422 is treated as a validation error. The email
                                            // duplicate is checked first, so when both email and
                                            // name are reported only one toast appears, and a 422
                                            // with a null body or any other wording shows nothing.
                                            if (response!!.code() == 422){
                                                if (errorResponseJson != null) {
                                                    val gson = Gson()
                                                    // Gson maps the JSON onto ApiErrorResponse;
                                                    // errors.email and errors.name are compared with
                                                    // exact literal strings, so different wording or
                                                    // casing falls through.
                                                    val apiErrorResponse = gson.fromJson(errorResponseJson, ApiErrorResponse::class.java)
                                                    if (apiErrorResponse.errors.email == "email already exists") {
                                                        Toast(this@RegisterActivity.applicationContext).showCustomToast(
                                                            "You already registered with this email\n" +
                                                                "Please sign in!",
                                                            this@RegisterActivity,
                                                            "danger"
                                                        )
                                                    } else if (apiErrorResponse.errors.name == "name already exists") {
                                                        Toast(this@RegisterActivity.applicationContext).showCustomToast(
                                                            "You already registered with this email\n" +
                                                                "Please sign in!",
                                                            this@RegisterActivity,
                                                            "danger",
                                                        )
                                                    }
                                                }
                                            } else if (response!!.code() == 500){
                                                // 500 is reported as a server error. Every other
                                                // non-2xx code falls to the last branch, which puts
                                                // the code in its message, so 403 shows "Unexpected
                                                // Error occured (403), please try again later".
                                                Toast(this@RegisterActivity.applicationContext).showCustomToast(
                                                    "Server Error, please try again later",
                                                    this@RegisterActivity,
                                                    "danger"
                                                )
                                            } else {
                                                Log.e(
                                                    "LOG_INFO:SIGMON_REQUEST",
                                                    "Response gagal: $errorResponseJson"
                                                )
                                                Toast(this@RegisterActivity.applicationContext).showCustomToast(
                                                    "Unexpected Error occured (${response.code()}), please try again later",
                                                    this@RegisterActivity,
                                                    "danger",
                                                )
                                            }
                                        }
                                    }

                                    // Called for transport failures such as no network or a
                                    // timeout, not for HTTP error codes; the throwable's message
                                    // is shown unchanged.
                                    override fun onFailure(
                                        call: Call<ResponseBody>,
                                        t: Throwable
                                    ) {
                                        Log.e(
                                            "LOG_INFO:SIGMON_REQUEST",
                                            "Error: ${t.message}"
                                        )
                                        Toast.makeText(
                                            this@RegisterActivity,
                                            "Error: ${t.message}",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                })
                        } else {
                            // Gagal mendapatkan token untuk user terkini
                            val e = task.exception
                            Log.w("LOG_INFO", "getIdToken failed", e)
                        }
                    }
                } else {
                    // Sign in gagal
                    Log.w("LOG_INFO", "signInWithCredential:failure", task.exception)
                }
            }
    }

    /**
     * Exchanges the Facebook access token for a Firebase credential, then registers the signed-in
     * Firebase user through registerFacebook, reusing the ReqisterByGoogle payload type. A
     * Firebase sign-in failure is only logged.
     */
    private fun handleFacebookAccessToken(token: AccessToken) {
        Log.d("FacebookLogin", "handleFacebookAccessToken:$token")

        val credential = FacebookAuthProvider.getCredential(token.token)
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                // Sign in success, register the signed-in user
                val user = firebaseAuth.currentUser
                Log.d("<<< FacebookLogin >>>", "signInWithCredential:success, user: $user.")

                // toString() on a null displayName or email gives the text "null". The third slot
                // carries the AccessToken's string form, where the Google path puts the email.
                val reqisterByFacebook = ReqisterByGoogle(
                    user?.displayName.toString(),
                    user?.email.toString(),
                    token.toString()
                )
                RetrofitClient.getInstance().registerFacebook(reqisterByFacebook)
                    .enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            if (response.isSuccessful) {
                                Toast.makeText(
                                    this@RegisterActivity,
                                    "Sign Up Successfully!",
                                    Toast.LENGTH_SHORT
                                ).show()
                                val intent = Intent(
                                    this@RegisterActivity,
                                    SignInActivity::class.java
                                )
                                startActivity(intent)
                            } else {
                                // Only 422 bodies are parsed here, with the same email-first
                                // precedence as the Google path; a 422 with no body or other
                                // wording shows nothing.
                                if (response.code() == 422) {
                                    val errorResponseJson = response.errorBody()?.string()
                                    if (errorResponseJson != null) {
                                        val gson = Gson()
                                        val apiErrorResponse =
                                            gson.fromJson(errorResponseJson, ApiErrorResponse::class.java)
                                        if (apiErrorResponse.errors.email == "email already exists") {
                                            Toast(this@RegisterActivity.applicationContext).showCustomToast(
                                                "Email Already Exists!",
                                                this@RegisterActivity,
                                                "danger",
                                            )
                                        } else if (apiErrorResponse.errors.name == "name already exists") {
                                            Toast(this@RegisterActivity.applicationContext).showCustomToast(
                                                "Name Already Exists!",
                                                this@RegisterActivity,
                                                "danger",
                                            )
                                        }
                                    }
                                } else {
                                    // Every other code, 500 included, is logged and shown as
                                    // "Registrasi gagal:" followed by the code; the error body is
                                    // read inside the log call and is consumed there.
                                    Log.e(
                                        "LOG_INFO:SIGMON_REQUEST",
                                        "Response gagal: ${response.errorBody()?.string()}"
                                    )
                                    Toast.makeText(
                                        this@RegisterActivity,
                                        "Registrasi gagal: ${response.code()}",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }

                        // Network-level failure, handled the same way as in the other two register
                        // calls.
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            Log.e("LOG_INFO:SIGMON_REQUEST", "Error: ${t.message}")
                            Toast.makeText(
                                this@RegisterActivity,
                                "Error: ${t.message}",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    })
            } else {
                // If sign in fails, log the error.
                Log.e("<<< FacebookLogin >>>", "signInWithCredential:failure", task.exception)
            }
        }
    }


    /**
     * Routes by request code: 200 is the privacy screen and RC_SIGN_IN is the Google picker.
     * Everything else goes to the Facebook callback manager, which dispatches to the
     * FacebookCallback registered in onCreate.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Logged for every result, whatever the request code; a missing intent or extra reads as
        // false.
        Log.i("LOG_INFO::Register", "isAgree: " + (data?.getBooleanExtra("isChecked", false) ?: false))

        if (requestCode == 200) {
            // Dapatkan data yang diberikan saat kembali dari PrivacyPolicyActivity
            val isChecked = data?.getBooleanExtra("isChecked", false) ?: false
            Log.i("LOG_INFO::Register", "isAgree: $isChecked")
            // Setting isChecked fires the checkbox listener when the value changes, which updates
            // isAgree. Returning from the policy screen without the extra therefore unticks the
            // box and clears the agreement.
            bind.checkbox.isChecked = isChecked
        } else if (requestCode == RC_SIGN_IN) {
            // getSignedInAccountFromIntent returns an already completed Task, so
            // handleSignInResult can read its result at once.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
            // Handle the result of the Google Sign-In activity
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data)
            // Pass the activity result back to the Facebook SDK
        }
    }

    /**
     * Reformats the field after each edit into up to three groups of four digits joined by dashes,
     * dropping every non-digit and everything past the twelfth digit. Example: "0812a34567890123"
     * leaves the 15 digits "081234567890123", which are cut to "081234567890" and shown as
     * "0812-3456-7890"; "08123" becomes "0812-3".
     */
    private fun applyInputMask(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    // Dashes inserted by earlier passes are stripped here as well, so the grouping
                    // is always rebuilt from the bare digits.
                    var cleanString = it.toString().replace("[^\\d]".toRegex(), "")


                    val formatted = when {
                        // Cases by digit count: up to 4 gives no dash, 5 to 8 gives one dash, 9 to
                        // 12 gives two dashes, and more than 12 is first cut to 12.
                        cleanString.length <= 4 -> cleanString
                        cleanString.length <= 8 -> {
                            val part1 = cleanString.substring(0, 4)
                            val part2 = cleanString.substring(4)
                            "$part1-$part2"
                        }
                        cleanString.length <= 12 -> {
                            val part1 = cleanString.substring(0, 4)
                            val part2 = cleanString.substring(4, 8)
                            val part3 = cleanString.substring(8)
                            "$part1-$part2-$part3"
                        }
                        else -> {
                            cleanString = cleanString.substring(0, 12)
                            val part1 = cleanString.substring(0, 4)
                            val part2 = cleanString.substring(4, 8)
                            val part3 = cleanString.substring(8, 12)
                            "$part1-$part2-$part3"
                        }
                    }

                    // Set formatted text back to the EditText
                    editText.removeTextChangedListener(this)
                    // The watcher is detached around setText because setText would otherwise call
                    // afterTextChanged again and re-enter this method; other watchers on the
                    // field, such as the one from initialView, still run on the new text.
                    editText.setText(formatted)
                    // setText replaces the whole content, so the cursor is moved to the end; after
                    // an edit in the middle of the number the cursor lands at the end.
                    editText.setSelection(formatted.length)
                    editText.addTextChangedListener(this)
                }
            }
        })
    }

    /**
     * Wires every button and link. The three sign-up routes share one agreement gate, and the form
     * route checks in a fixed order, stopping at the first stage that fails.
     */
    private fun setOnclickListener() {

        // The mask is a second watcher on the phone field, added after the one from initialView.
        applyInputMask(bind.editPhone)

        // Keeps isAgree in step with the checkbox, whether the user taps it or onActivityResult
        // sets it.
        bind.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                isAgree = true
            } else {
                isAgree = false
            }
        }

        // Google sign-up needs agreement first; the picker's result is handled in
        // onActivityResult.
        bind.layGoogle.setOnClickListener {
            // Google Sign In
            if (!isAgree) {
                Toast(this@RegisterActivity).showCustomToast(
                    "You Have To Agree To Our Privacy Policy",
                    this@RegisterActivity,
                    "danger"
                )
            } else {
                signInWithGoogle()
            }
        }

        bind.layFacebook.setOnClickListener {
            // Facebook Sign In
            if (!isAgree) {
                Toast(this@RegisterActivity).showCustomToast(
                    "You Have To Agree To Our Privacy Policy",
                    this@RegisterActivity,
                    "danger"
                )
            } else {
                val loginManager = LoginManager.getInstance()
                // Asks Facebook for the email and public_profile permissions; the outcome reaches
                // the FacebookCallback from onCreate through onActivityResult and callbackManager.
                loginManager.logInWithReadPermissions(
                    this@RegisterActivity,
                    listOf("email", "public_profile")
                )
            }
        }

        bind.txtSign.setOnClickListener {
            finish()
        }

        // Stages: name and email emptiness are checked together so both errors show at once, then
        // the password rule, then the confirmation match, then agreement. The later stages return
        // at their first failure, so one tap shows at most one of the password and confirm errors.
        // Phone is not checked and is sent with the mask's dashes.
        bind.laySignUp.setOnClickListener {

            Log.i("LOG_INFO", "Clicked signup")
            var isFormValid = true

            // Emptiness is tested on the raw text, so a name made only of spaces passes this
            // check.
            if (bind.editName.text.toString().isEmpty()) {
                alertName = true
                bind.editName.setBackgroundResource(R.drawable.box_form_red)
                bind.txtName.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorRed
                    )
                )
                bind.txtHideName.text = "This field is required"
                bind.txtHideName.visibility = View.VISIBLE
                isFormValid = false
            }

            if (bind.editEmail.text.toString().isEmpty()) {
                alertEmail = true
                bind.editEmail.setBackgroundResource(R.drawable.box_form_red)
                bind.txtEmail.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorRed
                    )
                )
                bind.txtHideEmail.text = "This field is required"
                bind.txtHideEmail.visibility = View.VISIBLE
                isFormValid = false
            }

            if (!isFormValid) {
                return@setOnClickListener
            }

            // The password must pass isValidPassword; no hint text is set here, so txtHidePass
            // shows whatever text it already holds.
            val editPassText = bind.editPass.text.toString()
            if (!isValidPassword(editPassText)) {
                alertPass = true
                bind.editPass.setBackgroundResource(R.drawable.box_form_red)
                bind.txtPass.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorRed
                    )
                )
                bind.txtHidePass.visibility = View.VISIBLE
                return@setOnClickListener
            }

            val confirmText = bind.editConfirm.text.toString()

            // Compared with the password field's current text; the two must match exactly,
            // including case and spaces.
            if (confirmText != bind.editPass.text.toString()) {
                alertConfirm = true
                bind.editConfirm.setBackgroundResource(R.drawable.box_form_red)
                bind.txtRetype.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorRed
                    )
                )
                bind.txtHideRetype.visibility = View.VISIBLE
                return@setOnClickListener
            }

            // Agreement is checked last, so a form that passes every field check still shows the
            // privacy toast while the box is unticked.
            if (!isAgree) {
                Toast(this@RegisterActivity).showCustomToast(
                    "You Have To Agree To Our Privacy Policy",
                    this@RegisterActivity
                )
            } else {
                val name = bind.editName.text.toString()
                val email = bind.editEmail.text.toString()
                val phone = bind.editPhone.text.toString()
                val password = bind.editPass.text.toString()
                // Always true here, since this branch runs only when isAgree is true.
                val checkedbox = isAgree
                val registerModel = Reqister(
                    name,
                    email,
                    phone,
                    password,
                    checkedbox
                )
                // Success opens SignInActivity. A 422 marks the duplicate field on the form itself
                // rather than showing a toast, and other codes and network failures show a short
                // toast.
                RetrofitClient.getInstance().registerUser(registerModel)
                    .enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            // The success body is read before the status check and logged only on
                            // success; reading it consumes it.
                            val getresponse = response.body()?.string()
                            Log.e(
                                "LOG_INFO:SIGMON_REQUEST",
                                "Response: " + response
                            )
                            if (response.isSuccessful) {
                                Log.d(
                                    "LOG_INFO:SIGMON_REQUEST",
                                    "Response sukses: $getresponse"
                                )
                                Toast.makeText(
                                    this@RegisterActivity,
                                    "Sign Up Successfully!",
                                    Toast.LENGTH_SHORT
                                ).show()
                                val intent = Intent(
                                    this@RegisterActivity,
                                    SignInActivity::class.java
                                )
                                startActivity(intent)
                            } else if (response.code() == 422) {
                                val errorResponseJson = response.errorBody()?.string()
                                Log.i("LOG_INFO::Register", "errorResponseJson: " + errorResponseJson)
                                if (errorResponseJson != null) {
                                    val gson = Gson()
                                    val apiErrorResponse =
                                        gson.fromJson(errorResponseJson, ApiErrorResponse::class.java)
                                    // Sekarang Anda dapat mengakses informasi error dari respons JSON
                                    if (apiErrorResponse.errors.email == "email already exists") {
                                        // Setting alertEmail arms the email watcher, so the next
                                        // non-blank edit in that field hides the "Email Already
                                        // Exists" hint.
                                        alertEmail = true
                                        bind.editEmail.setBackgroundResource(R.drawable.box_form_red)
                                        bind.txtEmail.setTextColor(
                                            ContextCompat.getColor(
                                                applicationContext,
                                                R.color.colorRed
                                            )
                                        )
                                        bind.txtHideEmail.text = "Email Already Exists"
                                        bind.txtHideEmail.visibility = View.VISIBLE
                                    } else if (apiErrorResponse.errors.name == "name already exists") {
                                        // Same arming for the name field: the next non-blank edit
                                        // hides "Username already exist".
                                        alertName = true
                                        bind.editName.setBackgroundResource(R.drawable.box_form_red)
                                        bind.txtName.setTextColor(
                                            ContextCompat.getColor(
                                                applicationContext,
                                                R.color.colorRed
                                            )
                                        )
                                        bind.txtHideName.text = "Username already exist"
                                        bind.txtHideName.visibility = View.VISIBLE
                                    }
                                }
                            } else {
                                // Non-422 failures log the error body and show the HTTP code, for
                                // example "Registrasi gagal: 500".
                                Log.e(
                                    "LOG_INFO:SIGMON_REQUEST",
                                    "Response gagal: ${response.errorBody()?.string()}"
                                )
                                Toast.makeText(
                                    this@RegisterActivity,
                                    "Registrasi gagal: ${response.code()}",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            Log.e("LOG_INFO:SIGMON_REQUEST", "Error: ${t.message}")
                            Toast.makeText(
                                this@RegisterActivity,
                                "Error: ${t.message}",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    })

            }
        }



        bind.txtPrivacyPolicy.setOnClickListener {
            val context = this@RegisterActivity
            val intent = Intent(context, PrivacyPolicyActivity::class.java)
            // Request code 200 ties this launch to the onActivityResult branch that copies the
            // returned isChecked extra onto the checkbox.
            startActivityForResult(intent, 200) // Request code 200
        }
    }

    /**
     * Adds one watcher per form field that restores the normal look once the field holds non-blank
     * text, and sets up the two eye toggles that show or hide the password fields.
     */
    private fun initialView() {
        bind.editName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text does not count, so typing a space after an error leaves the
                // red style in place.
                if (s.toString().trim().length > 0) {
                    bind.editName.setBackgroundResource(R.drawable.box_form)
                    bind.txtName.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.black
                        )
                    )
                    // The flag guards the toggle: showHide flips visibility, so it must run only
                    // once after an error, while the hint is known to be visible.
                    if (alertName) {
                        alertName = false
                        showHide(bind.txtHideName)
                    }
                }
            }
        })

        bind.editEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim().length > 0) {
                    bind.editEmail.setBackgroundResource(R.drawable.box_form)
                    bind.txtEmail.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.black
                        )
                    )
                    if (alertEmail) {
                        alertEmail = false
                        showHide(bind.txtHideEmail)
                    }
                }
            }
        })

        bind.editPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim().length > 0) {
                    bind.editPhone.setBackgroundResource(R.drawable.box_form)
                    bind.txtPhone.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.black
                        )
                    )
                    if (alertPhone) {
                        alertPhone = false
                        showHide(bind.txtHidePhone)
                    }
                }
            }
        })

        bind.editPass.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim().length > 0) {
                    bind.editPass.setBackgroundResource(R.drawable.box_form)
                    bind.txtPass.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.black
                        )
                    )
                    if (alertPass) {
                        alertPass = false
                        showHide(bind.txtHidePass)
                    }
                }
            }
        })

        bind.editConfirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().trim().length > 0) {
                    bind.editConfirm.setBackgroundResource(R.drawable.box_form)
                    bind.txtRetype.setTextColor(
                        ContextCompat.getColor(
                            applicationContext,
                            R.color.black
                        )
                    )
                    if (alertConfirm) {
                        alertConfirm = false
                        showHide(bind.txtHideRetype)
                    }
                }
            }
        })

        bind.layEyes.setOnClickListener {
            // The icon and the input type change together: when the type equals 144 the field
            // switches to masked password input with ic_eye, otherwise to the visible-password
            // variation with ic_eye_off.
            if (bind.editPass.inputType == 144) {
                bind.editPass.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                bind.iconEye.setBackgroundResource(R.drawable.ic_eye)
            } else
            {
                bind.editPass.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                bind.iconEye.setBackgroundResource(R.drawable.ic_eye_off)
            }
        }

        bind.layEyes2.setOnClickListener {
            // Same toggle for the confirm field, kept separately from the password field's.
            if (bind.editConfirm.inputType == 144) {
                bind.editConfirm.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                bind.iconEye2.setBackgroundResource(R.drawable.ic_eye)
            } else
            {
                bind.editConfirm.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                bind.iconEye2.setBackgroundResource(R.drawable.ic_eye_off)
            }
        }
    }

    /**
     * Requires at least eight characters, including an uppercase letter, a digit and a character
     * that is neither letter nor digit, matched against the whole string. Example: "Secret1!"
     * passes, "secret1!" fails for lack of an uppercase letter and "Secret12" fails for lack of a
     * symbol.
     */
    private fun isValidPassword(password: String): Boolean {
        val pattern: Pattern
        val matcher: Matcher

        // Each lookahead checks one requirement anywhere in the string, and .{8,} then sets the
        // minimum length.
        val PASSWORD_PATTERN = "^(?=.*[A-Z])(?=.*[0-9])(?=.*[^A-Za-z0-9]).{8,}$"

        pattern = Pattern.compile(PASSWORD_PATTERN)
        matcher = pattern.matcher(password)
        return matcher.matches()
    }

    /**
     * Flips a view between VISIBLE and GONE; an INVISIBLE view also becomes VISIBLE.
     */
    private fun showHide(view: View) {
        view.visibility = if (view.visibility == View.VISIBLE){
            View.GONE
        } else{
            View.VISIBLE
        }
    }


    /**
     * Closes this screen, the same action as tapping txtSign.
     */
    fun onClickSignIN(view: View) {
        finish()
    }

}

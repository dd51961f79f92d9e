/*
 * Robolectric tests that drive the sign-in, register, forgot-password, reset-password and
 * privacy-policy screens against the API and FirebaseAuth. Each test checks the messages shown,
 * the next screen started, and whether a session was saved. Accounts are made fresh per test with
 * random emails, either through the API directly or through the screens, so no test depends on
 * another's data. Provider sign-ins are simulated by answering the screen's started-for-result
 * request with a hand-built result intent, and asynchronous answers are awaited with waitFor.
 */
package com.bridara.sigmon2021

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.models.Reqister
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.login.DefaultAudience
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * A new SharedPreferenceManager on each read, so every check sees what is stored at that
     * moment.
     */
    private val preferences get() = SharedPreferenceManager(RuntimeEnvironment.getApplication())

    @Before
    fun device() {
        // Reading TestServer.server makes sure that object is initialised before any test sends a
        // request.
        TestServer.server
        // A device has an Android id; Robolectric's has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and listeners are
     * ready.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()


    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * Robolectric removes the intent it returns, so a second call gives the next one, or null when
     * no screen was started.
     */
    private fun Activity.started(): Intent? = shadowOf(this).nextStartedActivity

    /** The next screen this one starts, once the answer it waits for has come. */
    private fun Activity.awaitStarted(): Intent {
        lateinit var next: Intent
        // started() consumes the intent, so the one that made the check pass is saved from inside
        // the check itself.
        waitFor { started()?.also { next = it } != null }
        return next
    }

    /**
     * A random UUID keeps each address unused on the shared server. Because "user-" is five
     * characters, substring(5, 18) takes the first thirteen characters of the UUID for a name.
     */
    private fun newEmail() = "user-${UUID.randomUUID()}@sigmon.test"

    private fun register(email: String, password: String = "Secret#123") {
        val name = "User ${email.substring(5, 18)}"
        // Calls the register endpoint synchronously and fails the test unless the call succeeds.
        assertTrue(RetrofitClient.instance.registerUser(Reqister(name, email, "081234567890", password, true)).execute().isSuccessful)
    }

    @Test
    fun signInWithEmailChecksTheFormThenTheServer() {
        val email = newEmail()
        register(email)
        val screen = start(SignInActivity::class.java)

        // An empty form is refused on the device: a message appears and no screen starts.
        screen.click(R.id.laySignIn)
        assertEquals("Username/email cannot be empty", screen.text(R.id.txtHideUsername))
        assertNull(screen.started())
        // Pressed again, the message stays.
        screen.click(R.id.laySignIn)
        assertTrue(screen.shown(R.id.txtHideUsername))

        screen.type(R.id.editUsername, email)
        screen.type(R.id.editPass, "Wrong#123")
        screen.click(R.id.laySignIn)
        // The wrong password's message comes back asynchronously, so the test waits for it; no
        // session is saved.
        waitFor { screen.text(R.id.txtHidePass) == "Incorrect Password" }
        assertNull(preferences.getUserTokenData())

        screen.type(R.id.editPass, "Secret#123")
        screen.click(R.id.laySignIn)
        assertEquals(HomeActivity::class.java.name, screen.awaitStarted().component!!.className)
        // The saved session belongs to the account just registered.
        assertEquals(email, preferences.getUserTokenData()!!.user.email)
    }

    @Test
    fun signInWithTheServerDownSaysSoAndStays() {
        // The base URL property is saved so that the finally block can restore it for later tests.
        // While the property points at a local port, the request fails, and a toast starting with
        // "Error: " is expected.
        val url = System.getProperty("sigmon.api.url")
        System.setProperty("sigmon.api.url", "http://127.0.0.1:9/")
        try {
            val screen = start(SignInActivity::class.java)
            screen.type(R.id.editUsername, newEmail())
            screen.type(R.id.editPass, "Secret#123")
            screen.click(R.id.laySignIn)
            // The toast uses a custom view, so its text is read from toast_text rather than from
            // the toast itself.
            waitFor { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.startsWith("Error: ") == true }
            assertNull(screen.started())
            assertNull(preferences.getUserTokenData())
        } finally {
            System.setProperty("sigmon.api.url", url)
        }
    }

    @Test
    fun theLogoEntersAsAGuest() {
        val screen = start(SignInActivity::class.java)
        screen.click(R.id.iconLogo)
        assertEquals(HomeActivity::class.java.name, screen.started()!!.component!!.className)
        assertNull(preferences.getUserTokenData())
    }

    /** What Google's sign-in screen hands back, for an account whose id token Firebase knows. */
    private fun googleResult(email: String): Intent {
        // A unique id token per call. It is registered with FirebaseAuth under google.com with the
        // given email, and the same token goes into the account built by zaa.
        val idToken = "google-${UUID.randomUUID()}"
        FirebaseAuth.getInstance().addAccount(idToken, "google.com", email, "Google User")
        val account = GoogleSignInAccount.zaa("1", idToken, email, "Google User", null, null, null, Long.MAX_VALUE / 1000, "1", emptySet<com.google.android.gms.common.api.Scope>())
        // Returned as the data of a successful result, under the extra keys from which the Google
        // sign-in result is read.
        return Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
    }

    @Test
    fun signInWithGoogleOpensHomeOrOffersToRegister() {
        val registered = newEmail()
        register(registered)
        val screen = start(SignInActivity::class.java)
        screen.click(R.id.layGoogle)
        // The request is awaited, then taken. started() then drops the plain started-activity
        // record that Robolectric also keeps for it, so the next started() finds Home.
        waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val request = shadowOf(screen).nextStartedActivityForResult
        screen.started()
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, googleResult(registered))
        assertEquals(HomeActivity::class.java.name, screen.awaitStarted().component!!.className)
        assertEquals(registered, preferences.getUserTokenData()!!.user.email)

        val stranger = newEmail()
        // The same request is answered again, now for an email with no account, which brings up a
        // dialog instead of Home.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, googleResult(stranger))
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the work that the positive button posted to the main looper before the started
        // screen is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The register screen opens with the Google email prefilled through the email extra.
        val register = screen.started()!!
        assertEquals(RegisterActivity::class.java.name, register.component!!.className)
        assertEquals(stranger, register.getStringExtra("email"))
    }

    /** What Facebook's login screen hands back, for an account whose token Firebase knows. */
    private fun facebookResult(email: String): Intent {
        val token = "facebook-${UUID.randomUUID()}"
        FirebaseAuth.getInstance().addAccount(token, "facebook.com", email, "Facebook User")
        // A token built from the random string, with the email permission granted.
        val accessToken = AccessToken(token, "0", "1", listOf("email"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        val request = LoginClient.Request(LoginBehavior.NATIVE_WITH_FALLBACK, setOf("email"), DefaultAudience.FRIENDS, "rerequest", "0", "1")
        // Wrapped as a token result under LoginFragment.RESULT_KEY, the extra from which the
        // Facebook login result is read.
        return Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, accessToken))
    }

    /** Taps the control that starts a provider's sign-in, then hands its screen's answer back. */
    private fun Activity.answerSignIn(control: Int, result: Intent) {
        // The same sequence as in the Google test: await the for-result request, take it, drop its
        // plain record, then answer RESULT_OK with the given result.
        click(control)
        waitFor { shadowOf(this).peekNextStartedActivityForResult() != null }
        val request = shadowOf(this).nextStartedActivityForResult
        started()
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, result)
    }

    @Test
    fun signInWithFacebookOpensHome() {
        val email = newEmail()
        register(email)
        val screen = start(SignInActivity::class.java)
        screen.answerSignIn(R.id.layFacebook, facebookResult(email))
        assertEquals(HomeActivity::class.java.name, screen.awaitStarted().component!!.className)
        assertEquals(email, preferences.getUserTokenData()!!.user.email)
    }

    @Test
    fun registerWithGoogleOrFacebookCreatesTheAccount() {
        // Runs once per provider, each time with a fresh email and a fresh register screen.
        for ((control, result) in listOf(R.id.layGoogle to ::googleResult, R.id.layFacebook to ::facebookResult)) {
            val email = newEmail()
            val screen = start(RegisterActivity::class.java)
            screen.findViewById<CheckBox>(R.id.checkbox).isChecked = true
            screen.answerSignIn(control, result(email))
            assertEquals(SignInActivity::class.java.name, screen.awaitStarted().component!!.className)
            // Registering the same email through the API again returns 422, which shows that the
            // screen really created the account.
            val again = RetrofitClient.instance.registerUser(Reqister("Other", email, "081234567890", "Secret#123", true)).execute()
            assertEquals(422, again.code())
        }
    }

    @Test
    fun registerByFormTakesTheAgreementFromThePrivacyPolicy() {
        val screen = start(RegisterActivity::class.java)
        val email = newEmail()
        screen.type(R.id.editName, "New ${email.substring(5, 18)}")
        screen.type(R.id.editEmail, email)
        screen.type(R.id.editPhone, "081234567890")
        // The phone field groups the twelve digits as 4-4-4 while the user types.
        assertEquals("0812-3456-7890", screen.text(R.id.editPhone))
        screen.type(R.id.editPass, "Secret#123")
        screen.type(R.id.editConfirm, "Secret#123")

        screen.click(R.id.txtPrivacyPolicy)
        val policy = shadowOf(screen).nextStartedActivityForResult
        assertEquals(PrivacyPolicyActivity::class.java.name, screen.started()!!.component!!.className)
        // Answering the policy request with code 200 and isChecked true ticks the register
        // screen's box, matching what PrivacyPolicyActivity itself returns.
        shadowOf(screen).receiveResult(policy.intent, 200, Intent().putExtra("isChecked", true))
        assertTrue(screen.findViewById<CheckBox>(R.id.checkbox).isChecked)

        screen.click(R.id.laySignUp)
        assertEquals(SignInActivity::class.java.name, screen.awaitStarted().component!!.className)
        assertEquals("Sign Up Successfully!", ShadowToast.getTextOfLatestToast())

        // The same form, sent again, now meets an existing account, and the server's message
        // appears on the email field.
        screen.click(R.id.laySignUp)
        waitFor { screen.text(R.id.txtHideEmail) == "Email Already Exists" }
    }

    @Test
    fun registerRefusesEmptyFieldsWeakPasswordsAndAMismatch() {
        val screen = start(RegisterActivity::class.java)
        screen.click(R.id.laySignUp)
        assertEquals("This field is required", screen.text(R.id.txtHideName))
        assertEquals("This field is required", screen.text(R.id.txtHideEmail))

        screen.type(R.id.editName, "Someone")
        screen.type(R.id.editEmail, newEmail())
        screen.type(R.id.editPass, "weakpass1")
        screen.click(R.id.laySignUp)
        assertTrue(screen.shown(R.id.txtHidePass))

        screen.type(R.id.editPass, "Strong#123")
        screen.type(R.id.editConfirm, "Strong#124")
        screen.click(R.id.laySignUp)
        assertTrue(screen.shown(R.id.txtHideRetype))

        screen.type(R.id.editConfirm, "Strong#123")
        screen.click(R.id.laySignUp)
        // Every field now passes, but the agreement box stays unticked; the screen shows a toast
        // and starts nothing.
        assertNotNull(ShadowToast.getLatestToast())
        assertNull(screen.started())
    }

    @Test
    fun forgotPasswordReachesTheServerAndRefusesBadAddresses() {
        val email = newEmail()
        register(email)
        val screen = start(ForgotPasswordActivity::class.java)
        screen.click(R.id.btnConfirm)
        assertEquals("Email cannot be empty", screen.text(R.id.txtHideEmail))

        screen.type(R.id.editEmail, "not-an-email")
        // The format check runs while the user types, with no click needed.
        assertEquals("Incorrect format Email", screen.text(R.id.txtHideEmail))

        screen.type(R.id.editEmail, newEmail())
        screen.click(R.id.btnConfirm)
        waitFor { screen.text(R.id.txtHideEmail) == "Email Doesn't Exists" }
        // Asked again while the message shows, the answer is the same and the message stays.
        val answers = ShadowLog.getLogsForTag("API Error").size
        screen.click(R.id.btnConfirm)
        // Waits until the API Error log has grown past the count taken before the click, meaning
        // the second answer has arrived.
        waitFor { ShadowLog.getLogsForTag("API Error").size > answers }
        assertTrue(screen.shown(R.id.txtHideEmail))

        screen.type(R.id.editEmail, email)
        screen.click(R.id.btnConfirm)
        // A known address leads back to sign-in, with a toast.
        assertEquals(SignInActivity::class.java.name, screen.awaitStarted().component!!.className)
        assertNotNull(ShadowToast.getLatestToast())
    }

    @Test
    fun resetPasswordChecksTheRulesThenOpensHome() {
        val screen = start(ResetPasswordActivity::class.java)
        screen.click(R.id.btnConfirm)
        assertEquals("New Password cannot be empty", screen.text(R.id.txtHideNewPassword))
        assertEquals("Confirm Password cannot be empty", screen.text(R.id.txtHideConfirmPassword))

        screen.type(R.id.editNewPassword, "short")
        // The new password is checked while the user types.
        assertTrue(screen.shown(R.id.txtHideNewPassword))
        screen.type(R.id.editNewPassword, "Strong#123")
        screen.type(R.id.editConfirmPassword, "Strong#124")
        screen.click(R.id.btnConfirm)
        assertEquals("The password you entered is miss match", screen.text(R.id.txtHideConfirmPassword))
        assertNull(screen.started())

        // Both fields alike but weak, or alike and then the new one changed: refused.
        screen.type(R.id.editNewPassword, "weakpass")
        screen.type(R.id.editConfirmPassword, "weakpass")
        screen.click(R.id.btnConfirm)
        assertNull(screen.started())
        screen.type(R.id.editNewPassword, "Strong#123")
        screen.type(R.id.editConfirmPassword, "Strong#123")
        // Changing the new password after the confirmation was typed is caught as a mismatch on
        // Save.
        screen.type(R.id.editNewPassword, "Strong#999")
        screen.click(R.id.btnConfirm)
        assertEquals("The password you entered is miss match", screen.text(R.id.txtHideConfirmPassword))
        assertNull(screen.started())

        screen.type(R.id.editNewPassword, "Strong*123")
        screen.type(R.id.editConfirmPassword, "Strong*123")
        screen.click(R.id.btnConfirm)
        // Read without waiting, because the screen starts Home during the click itself.
        val next = screen.started()!!
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("PASSWORD_RESET", false))
    }

    @Test
    fun privacyPolicyShowsThePolicyAndReturnsTheAgreement() {
        val controller = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup()
        val screen = controller.get()
        assertTrue(screen.text(R.id.privacyContent).startsWith("Privacy Policy"))
        screen.click(R.id.btnSignUp)
        // With the box unticked, the button leaves the screen open.
        assertFalse(screen.isFinishing)
        screen.findViewById<CheckBox>(R.id.checkBoxAgree).isChecked = true
        screen.click(R.id.btnSignUp)
        assertTrue(screen.isFinishing)
        // With the box ticked, the screen finishes with result code 200 and isChecked true, which
        // the register test feeds back in.
        assertEquals(200, shadowOf(screen).resultCode)
        assertTrue(shadowOf(screen).resultIntent.getBooleanExtra("isChecked", false))
    }
}

/*
 * Drives the profile tab and the screens it opens under Robolectric against the stub server, both
 * as a guest and as a signed-in user. Each test makes an account with signedIn and stores its
 * token the way SignInActivity does, then builds HomeActivity, selects the profile item and
 * follows the intent an entry starts into the next activity. Server replies arrive asynchronously,
 * so waitFor alternates advancing the main looper with real sleeps until the screen shows the
 * expected state. Results are checked on screen and against the server, by signing in again or by
 * fetching the profile with the saved bearer token.
 */
package com.bridara.sigmon2021

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.features.settings.SettingAppActivity
import com.bridara.sigmon2021.models.PointPost
import com.bridara.sigmon2021.models.SignIn
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.ui.profile.AboutProfileActivity
import com.bridara.sigmon2021.ui.profile.ChangePasswordActivity
import com.bridara.sigmon2021.ui.profile.DeleteAccountActivity
import com.bridara.sigmon2021.ui.profile.EditProfileActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.suke.widget.SwitchButton
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * Getters rather than stored values, so every access reads the current test's application and
     * a fresh SharedPreferenceManager over its preferences.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val preferences get() = SharedPreferenceManager(app)
    private val api get() = RetrofitClient.instance

    @Before
    fun server() {
        // Reading TestServer.server is all this does. The read runs the server object's setup
        // before any screen or API call in the test goes out.
        TestServer.server
    }

    /**
     * Polls until the condition holds, for at most 10 s of wall time. Each pass moves the main
     * looper clock on by 20 ms and sleeps 20 ms for real, so posted UI work and off-thread replies
     * both get a chance to run. About 250 passes fit before check throws "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** A new account, signed in on this device as SignInActivity does it; returns its e-mail. */
    private fun account(password: String = "Secret#123"): String =
        signedIn(password).also { preferences.saveUserTokenData(it) }.user.email

    /**
     * Returns null when sign-in fails, because Retrofit gives no body for a non-2xx reply. The
     * password tests use that null to show an old password no longer works.
     */
    private fun signIn(email: String, password: String): LoginResponse? = runBlocking {
        api.signin(SignIn(email, password)).body()?.string()?.let { Gson().fromJson(it, LoginResponse::class.java) }
    }

    /**
     * Needs a saved token, so account() must run first; otherwise the !! throws.
     */
    private val bearer get() = "Bearer ${preferences.getUserTokenData()!!.token}"

    /** The home shell with its profile tab chosen. */
    private fun profileTab(): HomeActivity =
        Robolectric.buildActivity(HomeActivity::class.java).setup().get().also {
            // Setting selectedItemId goes through the view's selection listener as a tap would.
            // The idle afterwards runs what the selection posted.
            it.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_profile
            shadowOf(Looper.getMainLooper()).idle()
        }

    /** Taps a profile entry and opens the screen it starts, with the intent it was given. */
    private fun <T : Activity> HomeActivity.open(entry: Int, type: Class<T>): T {
        findViewById<View>(entry).performClick()
        // Reads the start queue that the click filled, checks it names the expected screen, then
        // builds that screen from the same intent so any extras reach it.
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /** A tap, then the main looper runs what it posted (the Java screens' click debouncing). */
    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
    /**
     * Reads the app's custom toast layout through R.id.toast_text. It is null when no toast has
     * shown or the latest one lacks that view; plain toasts are read with getTextOfLatestToast
     * instead.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()

    @Test
    fun profileShowsTheSignedInUserOrSendsAGuestToSignIn() {
        // No token is saved yet, so opening the profile tab sends the guest to SignInActivity.
        val guest = profileTab()
        assertEquals(SignInActivity::class.java.name, shadowOf(guest).nextStartedActivity.component!!.className)

        val email = account()
        // Posts 15 points before the tab opens, so the tab must load them from the server and show
        // "15 points".
        assertTrue(runBlocking { api.postPoints(bearer, PointPost(poin_value = 15, poin_poinc = "speedtest")) }.isSuccessful)
        val home = profileTab()
        waitFor { home.text(R.id.txtPoints) == "15 points" }
        assertEquals(email, home.text(R.id.txtEmail))
        // The phone is shown in 4-4-4 groups, as also seen when editing: 089876543210 becomes
        // 0898-7654-3210.
        assertEquals("0812-3456-7890", home.text(R.id.txtPhone))
        assertEquals(ChangePasswordActivity::class.java.name, run { home.click(R.id.changePassword); shadowOf(home).nextStartedActivity.component!!.className })

        // An account made with Google has no password to change.
        preferences.setUserLoginMethod("google")
        val google = profileTab()
        // Empties the queue of started activities, so the null check below sees only what the
        // Change Password tap started.
        while (shadowOf(google).nextStartedActivity != null) continue
        google.click(R.id.changePassword)
        assertNull(shadowOf(google).nextStartedActivity)
        // With the login method set to google, the tap opens a dialog instead of
        // ChangePasswordActivity.
        assertEquals("Change Password is not available", ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle).text.toString())
    }

    /** What the gallery hands back: one image with its path and size (the uri's size, if it names one), as MediaStore answers. */
    class Gallery : ContentProvider() {
        /**
         * Answers every query with one row. SIZE is the uri's size parameter when it has one,
         * otherwise the real file length of 2048, so one provider can serve both an allowed and an
         * oversized pick.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE))
                .apply { addRow(arrayOf(picture.path, uri.getQueryParameter("size")?.toLong() ?: picture.length())) }
        /**
         * Returning true marks the provider ready, so Robolectric can register it.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

        companion object {
            /**
             * One temporary 2048-byte file shared by every query, removed when the JVM exits; its
             * path is what the DATA column returns.
             */
            val picture: File = File.createTempFile("avatar", ".jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }); deleteOnExit() }
        }
    }

    @Test
    fun editProfileSavesPhoneAndPicture() {
        val email = account()
        val home = profileTab()
        waitFor { home.text(R.id.txtEmail) == email }
        Robolectric.setupContentProvider(Gallery::class.java, "media-test")
        // Granted up front so the pick is not stopped by a permission request.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        // Fetches the profile afresh on each call, so later reads see what the save sent.
        val profile = { JsonParser.parseString(runBlocking { api.getUserProfileBody(bearer) }.body()!!.string()).asJsonObject }

        // A picture over the 10 MB limit is refused, and saving then sends none.
        val refused = home.open(R.id.editProfile, EditProfileActivity::class.java)
        refused.click(R.id.layEditAvatar)
        // Hands the picker back an image of 12,000,000 bytes. That is above 10 MB whether a MB is
        // counted as 1,000,000 or 1,048,576 bytes.
        shadowOf(refused).receiveResult(shadowOf(refused).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://media-test/images/2?size=12000000")))
        assertEquals("Image Size Max. 10 MB!", toast())
        refused.click(R.id.btnSave)
        waitFor { toast() == "Profile successfully changed!" }
        // An empty image means the save went through without uploading the refused picture.
        assertEquals("", profile()["image"].asString)

        val edit = home.open(R.id.editProfile, EditProfileActivity::class.java)
        edit.click(R.id.layEditAvatar)
        val picker = shadowOf(edit).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, picker.action)
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media-test/images/1")))
        edit.type(R.id.etPhoneNumber, "089876543210")
        assertEquals("0898-7654-3210", edit.text(R.id.etPhoneNumber))
        edit.click(R.id.btnSave)
        // Waiting for isFinishing as well as the toast makes sure the save completed and closed
        // the screen before the server is queried.
        waitFor { toast() == "Profile successfully changed!" && edit.isFinishing }

        // The server stores the digits without the dashes. The local user data below keeps the
        // dashed form with the server's image path.
        assertEquals("089876543210", profile()["phone"].asString)
        val image = profile()["image"].asString
        assertTrue(image.startsWith("uploads/profile/"))
        assertEquals(image, preferences.getUserData()!!.image)
        assertEquals("0898-7654-3210", preferences.getUserData()!!.phone)
    }

    @Test
    fun changePasswordSavesTheNewPassword() {
        val email = account()
        val screen = profileTab().open(R.id.changePassword, ChangePasswordActivity::class.java)
        screen.type(R.id.etPassword, "Secret#123")
        screen.type(R.id.etNewPassword, "Fresh#2024")
        screen.type(R.id.etConfirmNewPassword, "Fresh#2024")
        screen.click(R.id.btnSave)
        waitFor { screen.isFinishing }
        assertEquals("Password successfully changed!", toast())
        // Once the change succeeds, the old password no longer signs in and the new one does.
        assertNull(signIn(email, "Secret#123"))
        assertTrue(signIn(email, "Fresh#2024") != null)
    }

    @Test
    fun changePasswordRules() {
        account()
        val screen = profileTab().open(R.id.changePassword, ChangePasswordActivity::class.java)
        screen.click(R.id.btnSave)
        // Saving with every field empty shows one message per field.
        assertEquals(listOf("Current password is required", "New password is required", "Confirm new password is required"),
            listOf(screen.text(R.id.txtHidePassword), screen.text(R.id.txtHideNewPassword), screen.text(R.id.txtHideConfirmPassword)))

        // Editing a field clears its message only.
        screen.type(R.id.etPassword, "Secret#123")
        assertEquals(View.GONE, screen.findViewById<View>(R.id.txtHidePassword).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.txtHideNewPassword).visibility)

        // Each password breaks one rule: 7 characters, no uppercase, no digit, no symbol. The
        // password itself is the assertion message, so a failure names it.
        for (weak in listOf("Short#1", "lowercase#123", "NoDigits#abc", "NoSymbol123")) {
            screen.type(R.id.etNewPassword, weak)
            screen.click(R.id.btnSave)
            assertEquals(weak, "Min. of 8 characters and need to contain uppercase, number and symbol", screen.text(R.id.txtHideNewPassword))
        }
        screen.type(R.id.etNewPassword, "Fresh#2024")
        screen.type(R.id.etConfirmNewPassword, "Fresh#2025")
        screen.click(R.id.btnSave)
        assertEquals("Not the same as new password", screen.text(R.id.txtHideConfirmPassword))
        // A valid new password hides its message, while the mismatch shows on the confirm field.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.txtHideNewPassword).visibility)

        // A wrong current password is the server's to refuse.
        screen.type(R.id.etPassword, "Wrong#123")
        screen.type(R.id.etConfirmNewPassword, "Fresh#2024")
        screen.click(R.id.btnSave)
        // Server replies are asynchronous, so this waits; the refusal shows on the
        // current-password field and the screen stays open.
        waitFor { screen.text(R.id.txtHidePassword) == "Incorrect Password" }
        assertFalse(screen.isFinishing)
    }

    @Test
    fun deleteAccountAsksForThePasswordThenDeletes() {
        val email = account()
        val screen = profileTab().open(R.id.deleteAccount, DeleteAccountActivity::class.java)
        screen.type(R.id.etPassword, "Wrong#123")
        screen.click(R.id.btnDelete)
        // A wrong password is refused without deleting, so the same screen can retry.
        waitFor { screen.text(R.id.txtHidePassword) == "Incorrect Password" }

        screen.type(R.id.etPassword, "Secret#123")
        screen.click(R.id.btnDelete)
        lateinit var next: Intent
        // Polls the start queue and keeps the first intent found. After a delete the app goes back
        // to HomeActivity, its token is cleared and the account no longer signs in.
        waitFor { shadowOf(screen).nextStartedActivity?.also { next = it } != null }
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertNull(preferences.getUserTokenData())
        assertNull(signIn(email, "Secret#123"))
    }

    @Test
    fun aboutShowsTheAppsInfo() {
        account()
        val about = profileTab().open(R.id.about, AboutProfileActivity::class.java)
        assertEquals(app.getString(R.string.about_sigmon), about.text(R.id.aboutTitle))
        assertEquals(app.getString(R.string.about_sigmon_desc), about.text(R.id.aboutDescription))
    }

    @Test
    fun settingsToggleBackgroundDataAndAppUsageThroughApp() {
        account()
        val settings = profileTab().open(R.id.setting, SettingAppActivity::class.java)
        val defaults = PreferenceManager.getDefaultSharedPreferences(app)
        // toggle() is what a tap on the switch does.
        settings.findViewById<SwitchButton>(R.id.switchSignal).toggle()
        // 500 ms of looper time lets the switch's change reach its listener; the listener saves
        // the flag and shows a dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(defaults.getBoolean(SettingAppActivity.BACKGROUND_ENABLE_KEY, false))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        settings.findViewById<SwitchButton>(R.id.switchUsage).toggle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(defaults.getBoolean(SettingAppActivity.APP_ENABLE_KEY, false))
        // One ACTION_APPLY_SETTINGS broadcast per toggle, two toggles in all.
        assertEquals(2, shadowOf(app).broadcastIntents.count { it.action == App.ACTION_APPLY_SETTINGS })

        settings.click(R.id.ivIndicatorBackground)
        settings.type(R.id.etPeriod, "30")
        settings.click(R.id.btnSave)
        // 30 is below the 60-minute floor and is refused with a plain toast.
        assertEquals("Period cannot be less than 60 minutes", ShadowToast.getTextOfLatestToast())
        settings.type(R.id.etPeriod, "90")
        settings.click(R.id.btnSave)
        // 90 is saved as an Int in that named preferences file and reads back as 90L through
        // getPeriodSignalData.
        assertEquals(90, app.getSharedPreferences("com.konekthing.sniffy2", 0).getInt("Background_Period", 0))
        assertEquals(90L, SharedPreferenceManager(app).getPeriodSignalData())
    }

    @Test
    fun logoutReturnsToSignIn() {
        account()
        // The header is captured before logout, since logout clears the stored token.
        val token = bearer
        val home = profileTab()
        home.click(R.id.logout)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        lateinit var next: Intent
        waitFor { shadowOf(home).nextStartedActivity?.also { next = it } != null }
        assertEquals(SignInActivity::class.java.name, next.component!!.className)
        assertNull(preferences.getUserTokenData())
        // The old token gets 401 afterwards, so logout ended the session on the server as well as
        // on the device.
        assertEquals(401, runBlocking { api.getPoints(token) }.code())
    }
}

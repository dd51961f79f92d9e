/*
 * Lets the user change the phone number and avatar of the profile passed in through the intent,
 * then posts the profile to the server as a multipart request. onCreate reads the stored bearer
 * token, fills the form from the parcelled UserProfile, and wires up the phone mask and the
 * buttons. Tapping the avatar goes through a permission path that depends on the Android version
 * and ends in the system image picker. onActivityResult checks the chosen image's size and keeps
 * its URI in uploadedImg. Saving validates the phone and sends name, email, phone and the optional
 * image; on success it writes the new phone and any returned image into the stored user data, then
 * closes the screen.
 */
package com.bridara.sigmon2021.ui.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.databinding.ActivityEditProfileBinding
import com.bridara.sigmon2021.dialog.LoadingDialog
import com.bridara.sigmon2021.models.UserProfile
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.util.showCustomToast
import com.bridara.sigmon2021.utils.navigateToSignIn

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import unnamed.setUIPadding

import java.io.File

import kotlinx.coroutines.launch

class EditProfileActivity : AppCompatActivity() {
    private lateinit var bd: ActivityEditProfileBinding
    /**
     * Holds "Bearer " plus the stored token, or an empty string when no token was stored; every
     * profile request sends it as is.
     */
    private lateinit var token: String
    private lateinit var sharedPreferenceManager: SharedPreferenceManager
    /**
     * Set once from the "userProfile" intent extra; saving reads its name and email, so it must be
     * present with both non-null by the time Save is tapped.
     */
    private var userProfile: UserProfile? = null
    /**
     * String form of the picked image's content URI, set only after the image passes the size
     * check; null means the request carries no file part.
     */
    private var uploadedImg: String? = null

    companion object {
        /**
         * Request code for the picker launched with startActivityForResult; onActivityResult
         * ignores results with any other code.
         */
        private const val PICK_IMAGE_REQUEST = 1
        /**
         * Compared against whole megabytes after integer division, as traced in onActivityResult.
         */
        private const val MAX_IMAGE_SIZE_MB = 10 // Maks. 10MB
        /**
         * Used only on devices below Android 13, where the storage permission is asked with
         * ActivityCompat.requestPermissions and answered in onRequestPermissionsResult.
         */
        private const val STORAGE_PERMISSION_REQUEST_CODE = 100
    }


    /**
     * Android 13 and above: opens the picker at once if READ_MEDIA_IMAGES is already granted,
     * otherwise asks through requestPermissionLauncher, whose callback opens the picker on grant.
     */
    private fun checkAndRequestPermission() {
        when {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED -> {
                launchImagePicker()
            }

            // True when the user has denied before without choosing not to be asked again, so the
            // toast is shown before the same request.
            shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES) -> {
                // Show a toast explaining why permission is needed
                Toast.makeText(this, "Permission is required to access images.", Toast.LENGTH_SHORT)
                    .show()
                requestPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
            }

            else -> {
                // Directly request permission
                requestPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
            }
        }
    }


    // Registering request permission launcher
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // The launcher is registered in a property initializer, so registration happens
                // before the activity starts, as the Activity Result API requires.
                Log.d("LOG_INFO:READ_MEDIA_IMAGES", "Permission is granted !!")
                launchImagePicker()
            } else {
                // Permission denied
                Toast(this).showCustomToast("Permission Denied!", this, "danger")
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        bd = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(bd.root)

        val mainIntent = bd.root
        setUIPadding(mainIntent)

        sharedPreferenceManager = SharedPreferenceManager(this)
        val tokenManager = SharedPreferenceManager(this)
        val userToken = tokenManager.getUserTokenData()

        // With no stored token the sign-in screen is opened, but onCreate still continues with an
        // empty token, so the form below is still filled.
        token = userToken?.token?.let { "Bearer $it" } ?: run {
            navigateToSignIn()
            ""
        }

        // Name and email are shown only as hints, while the phone is placed as editable text; the
        // save request reuses the original name and email.
        userProfile = intent.getParcelableExtra("userProfile")
        userProfile?.let { profile ->
            bd.etFullName.hint = profile.name
            bd.etEmail.hint = profile.email
            bd.etPhoneNumber.setText(unnamed.getTelephoneDelimiter(profile.phone))

            // An empty image string skips loading; otherwise the path is joined to the base URL
            // from the sigmon.api.url system property or the built-in default, with exactly one
            // slash between them.
            if (profile.image != "") {
                profile.image?.let { image ->
                    val streamImg = (System.getProperty("sigmon.api.url") ?: "https://api.backend-host.example/").trimEnd('/') + "/" + image.trimStart('/')
                    Glide.with(this).load(streamImg).into(bd.imvCircular)
                }
            }
        }

        setupStatusBar()
        // The mask is attached after setText above, so the initial phone text is not reformatted
        // by it.
        applyInputMask(bd.etPhoneNumber)
        setOnClickListener()
    }

    private fun applyInputMask(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Rebuilds the text from its digits only, grouping them 4-4-4; for example
            // 081234567890 becomes 0812-3456-7890, and a 13th digit is dropped because the last
            // branch cuts at 12.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    val phoneRaw = it.toString().replace("[^0-9]".toRegex(), "") // Hapus karakter non-digit
                    val formattedPhone = when {
                        phoneRaw.length <= 4 -> phoneRaw // Format hingga 4 digit pertama
                        phoneRaw.length <= 8 -> "${phoneRaw.substring(0, 4)}-${phoneRaw.substring(4)}" // Format 4 digit pertama
                        phoneRaw.length <= 12 -> "${phoneRaw.substring(0, 4)}-${phoneRaw.substring(4, 8)}-${phoneRaw.substring(8)}" // Format 8 digit pertama
                        else -> "${phoneRaw.substring(0, 4)}-${phoneRaw.substring(4, 8)}-${phoneRaw.substring(8, 12)}" // Format 12 digit max
                    }
                    editText.removeTextChangedListener(this) // Menghindari loop tak terbatas
                    editText.setText(formattedPhone)
                    editText.setSelection(formattedPhone.length) // Kursor tetap berada di posisi akhir
                    editText.addTextChangedListener(this)
                }
            }
        })
    }


    // Validasi input nomor telepon
    private fun validateInput(): Boolean {
        // An empty field passes; a non-empty one must hold 11 or 12 characters once dashes are
        // removed, so 0812-3456-789 gives 11 and passes, while 0812-3456 gives 8 and fails.
        val phone = bd.etPhoneNumber.text.toString().trim()
        val phoneDigits = phone.replace("-", "") // Hapus tanda "-"

        return when {
            phone.isNotEmpty() && (phoneDigits.length < 11 || phoneDigits.length > 12) -> {
                bd.etPhoneNumber.error = "Phone number must be 11 or 12 digits"
                bd.etPhoneNumber.requestFocus()
                false
            }
            else -> true
        }
    }

    private fun saveUserProfile() {
        // Invalid input stops before the loading dialog is shown, so there is nothing to dismiss
        // here.
        if (!validateInput()){
            Toast(this).showCustomToast("Profile failed to change!", this, "danger")
            return
        }

        LoadingDialog.show(supportFragmentManager)

        // The !! calls need userProfile, its name and its email to be non-null; they run before
        // the coroutine, outside its try block.
        val nameRequest = userProfile?.name!!.toRequestBody("text/plain".toMediaTypeOrNull())
        val emailRequest = userProfile?.email!!.toRequestBody("text/plain".toMediaTypeOrNull())
        // The phone is sent formatted with dashes, exactly as the field shows it.
        val phoneRequest = bd.etPhoneNumber.text.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        Log.i("LOG_INFO", "Phone: $phoneRequest")
        var fileRequest: MultipartBody.Part? = null

        // The stored URI is turned into a file path through the MediaStore DATA column. The file
        // is sent as the form part named file, typed image/jpeg whatever its real format.
        uploadedImg?.let { img ->
            val fileUri: Uri = Uri.parse(img)
            val file = File(getRealPathFromUri(fileUri)) // Get file path from URI
            val fileRequestBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
            fileRequest = MultipartBody.Part.createFormData("file", file.name, fileRequestBody)
        }

        // The call runs on lifecycleScope, so it is cancelled if the activity is destroyed; the
        // finally block dismisses the loading dialog on success, on a server error and on an
        // exception.
        lifecycleScope.launch {
            try {
                val response = RetrofitClient.instance.postUserProfile(
                    token,
                    nameRequest,
                    emailRequest,
                    phoneRequest,
                    fileRequest
                )
                val body = response.body()
                Log.i("LOG_INFO", "Response: $response")

                if (response.isSuccessful) {
                    Log.i("LOG_INFO", "Response Body: $body")

                    // Only phone and image are updated in the stored user data; if no user data is
                    // stored, nothing is saved, but the success toast and finish still happen.
                    val user = sharedPreferenceManager.getUserData()
                    user?.phone = bd.etPhoneNumber.text.toString()

                    // Jika server mengembalikan image baru, update juga
                    body?.image?.let { newImage ->
                        user?.image = newImage
                    }

                    user?.let { sharedPreferenceManager.saveUserData(it) }

                    Toast(this@EditProfileActivity).showCustomToast("Profile successfully changed!", this@EditProfileActivity, "success")
                    finish()
                } else {
                    Log.e("LOG_INFO::EditProfile", "Failed: ${response.errorBody()?.string()}")
                    Toast(this@EditProfileActivity).showCustomToast("Server error, failed to update profile!", this@EditProfileActivity, "danger")
                }
            } catch (e: Exception) {
                Log.e("LOG_INFO::EditProfile", "Error: ${e.message}")
                Toast(this@EditProfileActivity).showCustomToast("Server error, failed to update profile!", this@EditProfileActivity, "danger")
            } finally {
                LoadingDialog.dismiss(supportFragmentManager)
            }
        }
    }

    private fun setOnClickListener() {
        // The back arrow and Cancel both close the screen without saving.
        setOf(bd.backArrow, bd.btnCancel).forEach {
            it.setOnClickListener {
                finish()
            }
        }

        bd.btnSave.setOnClickListener {
            saveUserProfile()
        }

        bd.layEditAvatar.setOnClickListener {
            openImagePicker()
        }
    }


    /**
     * Returns the DATA column of the first row for the URI, or an empty string when the query
     * returns no cursor, no row or no such column.
     */
    private fun getRealPathFromUri(uri: Uri): String {
        var filePath = ""
        val cursor = contentResolver.query(uri, null, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val idx = it.getColumnIndex(MediaStore.Images.Media.DATA)
                if (idx != -1) {
                    filePath = it.getString(idx)
                }
            }
        }
        return filePath
    }


    /**
     * Android 13 and above go through the READ_MEDIA_IMAGES launcher. Older versions check
     * READ_EXTERNAL_STORAGE and either open the picker or ask with the request code handled in
     * onRequestPermissionsResult.
     */
    private fun openImagePicker() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                checkAndRequestPermission()
            }
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED -> {
                // Meminta izin READ_EXTERNAL_STORAGE untuk Android < 13
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    STORAGE_PERMISSION_REQUEST_CODE
                )
            }
            else -> {
                launchImagePicker() // Izin sudah diberikan, buka pemilih gambar
            }
        }
    }

    private fun launchImagePicker() {
        // ACTION_PICK on the external images collection; the chosen URI comes back in
        // onActivityResult under PICK_IMAGE_REQUEST.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        startActivityForResult(intent, PICK_IMAGE_REQUEST)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == STORAGE_PERMISSION_REQUEST_CODE) {
            // An empty grant array counts as denial, as does a refusal.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchImagePicker()
            } else {
                Toast(this).showCustomToast("Storage permission is required to select an image.", this, "danger")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            // A cancelled pick or a result with no URI leaves uploadedImg and the preview
            // unchanged.
            val selectedImageUri = data.data ?: return

            val fileSizeInBytes = getFileSize(selectedImageUri)
            // Integer division truncates to whole megabytes, so 10.9 MB (11,429,478 bytes) gives
            // 10 and is accepted, while 11 MB gives 11 and is rejected; a size of 0 from
            // getFileSize is also accepted.
            if (fileSizeInBytes / (1024 * 1024) > MAX_IMAGE_SIZE_MB) {
                Toast(this).showCustomToast("Image Size Max. $MAX_IMAGE_SIZE_MB MB!", this, "danger")
            } else {
                // The preview shows the picked image at once; nothing is uploaded until Save.
                uploadedImg = selectedImageUri.toString()
                bd.imvCircular.setImageURI(selectedImageUri)
            }
        }
    }

    /**
     * Same query pattern as getRealPathFromUri but reads the SIZE column; 0 comes back when the
     * cursor, row or column is missing.
     */
    private fun getFileSize(uri: Uri): Long {
        var size: Long = 0
        val cursor = contentResolver.query(uri, null, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val idx = it.getColumnIndex(MediaStore.Images.Media.SIZE)
                if (idx != -1) {
                    size = it.getLong(idx)
                }
            }
        }
        return size
    }

    /**
     * Runs after enableEdgeToEdge in onCreate, so its white status bar colour is applied on top of
     * what that call set.
     */
    private fun setupStatusBar() {
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(applicationContext, R.color.white)
        }
    }

    /**
     * Toggles between VISIBLE and GONE; a view that is INVISIBLE becomes VISIBLE.
     */
    private fun View.showHide() {
        visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}

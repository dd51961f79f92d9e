/*
 * Shows the signed-in user's profile and sends its menu rows to other screens. Once the view
 * exists, it opens the stored preferences and builds a bearer token. On each resume it reads the
 * stored user inside the lifecycle coroutine scope, fetches the point total over the network,
 * fills the views and keeps a UserProfile copy for the edit screen. Click handlers open the edit,
 * about, password, delete-account and settings activities. Logout calls the server, then clears
 * local data and restarts at sign-in.
 */
package com.bridara.sigmon2021.ui.profile

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.SignInActivity
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.databinding.FragmentProfileBinding
import com.bridara.sigmon2021.features.settings.SettingAppActivity
import com.bridara.sigmon2021.models.UserProfile
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.preference.User
import com.bridara.sigmon2021.util.showCustomToast
import com.bridara.sigmon2021.utils.navigateToSignIn
import kotlinx.coroutines.launch
import unnamed.getTelephoneDelimiter
import unnamed.setStatusBar

class ProfileFragment : Fragment() {

    private var _binding: FragmentProfileBinding? = null
    /**
     * Non-null only after onCreateView has assigned the backing field, so any read before that
     * throws.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated, which runs before onResume and before any click, so both can read
     * it.
     */
    lateinit var sharedPreferenceManager: SharedPreferenceManager
    /**
     * Holds the already prefixed header value and is passed as-is to the points and logout
     * requests.
     */
    lateinit var token: String
    /**
     * Assigned only at the end of each onResume coroutine, after the points request returns. An
     * edit tap before then passes null or the value from the previous resume.
     */
    private var userProfile: UserProfile? = null

    companion object {
        fun newInstance() = ProfileFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            // When no user is stored, every field below is null and the matching views are given
            // null text.
            val getDataFromUser: User? = sharedPreferenceManager.userData
            val userPoint = getUserPoint()
            updateProfileUI(
                getDataFromUser?.username,
                getDataFromUser?.email,
                getDataFromUser?.phone,
                getDataFromUser?.image,
                userPoint
            )
            userProfile = UserProfile(
                username = getDataFromUser?.username,
                email = getDataFromUser?.email,
                phone = getDataFromUser?.phone,
                image = getDataFromUser?.image
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBar(requireContext(), requireActivity().window, R.color.colorAccent)
        sharedPreferenceManager = SharedPreferenceManager(requireContext())
        // A stored token gets a "Bearer " prefix, so "abc" becomes "Bearer abc". With no token,
        // the user is sent to sign in and an empty string is still assigned, so the lateinit
        // property counts as initialized.
        token = SharedPreferenceManager(requireActivity()).userTokenData?.token?.let { "Bearer $it" } ?: run {
            navigateToSignIn(requireActivity())
            ""
        }

        setOnClickListener()
    }

    private fun updateProfileUI(username: String?, email: String?, phone: String?, image: String?, point: String) {
        binding.apply {

            txtName.text = username
            txtEmail.text = email
            txtPhone.text = phone.getTelephoneDelimiter()
            if (!image.isNullOrEmpty()) {
                // Uses the system property when set, else the fallback base. Trailing slashes are
                // trimmed from the base and leading ones from the image path, then the two are
                // joined with exactly one slash: base "X/" and image "/a.png" give "X/a.png".
                val baseUrl: String =
                    (System.getProperty("sigmon.api.url") ?: "https://api.app.example/").trimEnd('/') + "/" + image.trimStart('/')
                Glide.with(requireActivity())
                    .load(baseUrl)
                    .into(imvCircular)
            }
            // With the default from getUserPoint this reads "0 points".
            txtPoints.text = "$point points"
        }
    }

    private suspend fun getUserPoint(): String {
        // Stays "0" when the request throws or returns a non-success status, so the caller always
        // receives a string.
        var totalUserPoints = "0"

        try {
            // Suspends until the request finishes, and relies on the token set in onViewCreated.
            val pointsResponse = RetrofitClient.getInstance().getPoints(token)

            if (pointsResponse.isSuccessful) {
                totalUserPoints = pointsResponse.body()?.poin.toString()
            }
        } catch (e: Exception) {
            // keep the current value on any failure
        }

        return totalUserPoints
    }

    private fun setOnClickListener() {
        binding.apply {
            editProfile.setOnClickListener {
                Log.i("LOG_INFO", "Edit Profile $userProfile")
                val intent = Intent(
                    requireContext(),
                    EditProfileActivity::class.java
                )
                // pass with data class userProfile
                intent.putExtra("userProfile", userProfile)
                startActivity(intent)
            }

            about.setOnClickListener{
                val intent = Intent(
                    requireContext(),
                    AboutProfileActivity::class.java
                )
                startActivity(intent)
            }

            // Read once when the listeners are attached. Both the greyed-out styling and the click
            // branch use this captured value, so any method other than "email" disables the
            // password change.
            val userLoginMethod = sharedPreferenceManager.getUserLoginMethod()

            if (userLoginMethod != "email") {
                binding.changePasswordImg.setColorFilter(resources.getColor(R.color.grayDark))
                binding.changePasswordTv.setTextColor(resources.getColor(R.color.grayDark))
                binding.changePasswordArrow.setColorFilter(resources.getColor(R.color.grayDark))
            }

            // Change Password
            changePassword.setOnClickListener {
                if (userLoginMethod != "email") {
                    // Explains the disabled row, naming the stored method with its first letter
                    // upper-cased, so "phone" is shown as "Phone".
                    AlertDialog.Builder(requireContext())
                        .setTitle("Change Password is not available")
                        .setMessage(
                            "You are not able to change your password because " +
                                "you signed up using ${userLoginMethod.capitalize()}."
                        )
                        .setPositiveButton("I understand") { dialog, _ ->
                            dialog.dismiss()
                        }
                        .setCancelable(false)
                        .show()
                } else {
                    val intent = Intent(
                        requireContext(),
                        ChangePasswordActivity::class.java
                    )
                    startActivity(intent)
                }
            }

            deleteAccount.setOnClickListener {
                val intent = Intent(
                    requireContext(),
                    DeleteAccountActivity::class.java
                )
                startActivity(intent)
            }

            setting.setOnClickListener {
                val intent = Intent(
                    requireContext(),
                    SettingAppActivity::class.java
                )
                startActivity(intent)
            }

            logout.setOnClickListener {
                AlertDialog.Builder(requireContext())
                    .setTitle("Logout Confirmation")
                    .setMessage("Are you sure want to logout this account?")
                    .setPositiveButton("Yes, I'm sure") { dialog, _ ->
                        lifecycleScope.launch {
                            try {
                                val response = RetrofitClient.getInstance().logout(token)
                                if (!response.isSuccessful) {
                                    // Leaving the coroutine here still runs the finally block
                                    // below.
                                    return@launch
                                }
                            } catch (e: Exception) {
                                Log.e("LOG_INFO:PROFILE", "Failed to logout: ${e.message}")
                            } finally {
                                // local session is cleared whatever the server answered
                                dialog.dismiss()
                                val toast = Toast(requireActivity())
                                showCustomToast(toast, "Logout successfully!", requireActivity())
                                sharedPreferenceManager.clearData()
                                val intent = Intent(
                                    requireContext(),
                                    SignInActivity::class.java
                                )
                                // Starting sign-in in a new, cleared task drops the existing back
                                // stack, so Back cannot return to this profile.
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intent)
                            }
                        }
                    }
                    .setNegativeButton("") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }
}

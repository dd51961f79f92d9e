/*
 * Shows the video test figures passed in through the intent, posts them to the server once, and
 * wires the back, detail and restart controls. onCreate fills three labels from the parcel,
 * restores any saved result, binds the listeners, then starts the upload unless a result was
 * already saved. The upload coroutine picks the login or anonymous endpoint by whether a stored
 * token exists, awards points when logged in, parses the body into videoTestResult and binds the
 * listeners again so detail can open it. resultSaved and videoTestResult go through the
 * saved-instance Bundle so a re-created screen does not post twice, and both back paths go through
 * handleRating.
 */
package com.bridara.sigmon2021.features.videotest

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.databinding.ActivityVideoTestResultBinding
import com.bridara.sigmon2021.dialog.RatingBottomSheetDialog
import com.bridara.sigmon2021.models.PointPost
import com.bridara.sigmon2021.models.VideoTestData
import com.bridara.sigmon2021.models.VideoTestResult
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.util.postPoints
import com.bridara.sigmon2021.util.showCustomToast
import kotlinx.coroutines.launch

class VideoTestResultActivity : AppCompatActivity() {
    /**
     * Set by the rating sheet's first callback, after which handleRating closes the screen instead
     * of showing the sheet again. It is not written to the saved state, so a re-created screen
     * shows the sheet once more.
     */
    private var alreadyShownRating = false
    private lateinit var binding: ActivityVideoTestResultBinding
    private lateinit var sharedPreferenceManager: SharedPreferenceManager
    private var videoTestData: VideoTestData? = null
    private var videoTestResult: VideoTestResult? = null
    /**
     * Becomes true as soon as the server answers with success, before the body is read, so a
     * re-created screen skips posting even when parsing then failed.
     */
    private var resultSaved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoTestResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupStatusBar()
        videoTestData = intent.getParcelableExtra(
            "video_test_data",
        )
        sharedPreferenceManager = SharedPreferenceManager(this)

        if (videoTestData != null) {
            binding.initialLoading.text = "${videoTestData!!.initialBuffering} ms"
            binding.bufferingTotalTime.text = "${videoTestData!!.reBuffering} ms"
            // Uses the default locale, so a throughput of 3.456 shows as "3.46 Mb" or "3,46 Mb"
            // depending on the device.
            binding.dataUsage.text = String.format("%.2f Mb", videoTestData!!.throughput)
        } else {
            Log.e("LOG_INFO::VideoTestResult", "No video test data received in intent")
            Toast
                .makeText(
                    this,
                    "Failed to load video test data",
                    Toast.LENGTH_LONG,
                ).show()
            finish()
            // Returning here keeps the listener binding and the upload from running without data.
            return
        }

        // Listeners are bound with a null result at first, so tapping detail only logs until the
        // server response arrives. They are bound again once the result is parsed. A screen
        // re-created after the result was saved keeps that result and posts nothing again.
        if (savedInstanceState?.getBoolean("resultSaved", false) == true) {
            resultSaved = true
            // The stored string is null when no result had been parsed yet, leaving
            // videoTestResult null and detail taps only logging.
            videoTestResult = savedInstanceState.getString("videoTestResult")?.let { Gson().fromJson(it, VideoTestResult::class.java) }
        }
        setOnclickListener(videoTestResult)
        if (!resultSaved) postVideoTestData(videoTestData)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("resultSaved", resultSaved)
        // The result is stored as a Gson JSON string and read back with the same class in
        // onCreate.
        outState.putString("videoTestResult", videoTestResult?.let { Gson().toJson(it) })
    }

    private fun postVideoTestData(videoTestData: VideoTestData?) {
        if (videoTestData == null) {
            Log.e("LOG_INFO:API:VideoTestResult", "No video test data to post")
            return
        }

        // lifecycleScope cancels this coroutine when the activity is destroyed, so a screen
        // rotated mid-request leaves resultSaved false and the new instance posts again.
        lifecycleScope.launch {
            try {
                val loggedInUser = sharedPreferenceManager.userTokenData

                val response =
                    if (loggedInUser != null) {
                        val token = "Bearer ${loggedInUser.token}"
                        Log.i("LOG_INFO:API:VideoTestResult", "Token found")
                        RetrofitClient.getInstance().postVideoTestLogin(token, videoTestData)
                    } else {
                        Log.i("LOG_INFO:API:VideoTestResult", "No token found")
                        RetrofitClient.getInstance().postVideoTestNoLogin(videoTestData)
                    }

                if (response.isSuccessful) {
                    // Set before the body check, so an empty success body still counts as saved.
                    resultSaved = true
                    val responseBody = response.body()?.string()

                    if (responseBody != null) {
                        var isPoint = false
                        // The user is read again here, so points go only to a user still stored at
                        // this point.
                        val loggedInUser = sharedPreferenceManager.userTokenData

                        if (loggedInUser != null) {
                            // isPoint stays false for anonymous users, so only a logged-in user
                            // whose points post returns true sees "Video test data saved!"
                            // followed by "+100 points" on a second line.
                            isPoint = postPoints(
                                loggedInUser.token,
                                PointPost(
                                    1,
                                    "Video Test +100",
                                    loggedInUser.user.id,
                                    "videotest",
                                    100,
                                ),
                            )
                        }

                        var toastMessage = "Video test data saved!"

                        if (isPoint) {
                            toastMessage += "\n+100 points"
                        }

                        // Gson throws on malformed JSON, which lands in the catch below with
                        // resultSaved already true.
                        videoTestResult =
                            Gson().fromJson(
                                responseBody,
                                VideoTestResult::class.java,
                            )

                        // The detail listener closes over its argument, so binding again is what
                        // lets it see the parsed result.
                        setOnclickListener(videoTestResult)
                        Log.i("LOG_INFO:API:VideoTestResult", "Parsed Response: $videoTestResult")

                        val toast = Toast(this@VideoTestResultActivity)
                        toast.showCustomToast(
                            toastMessage,
                            this@VideoTestResultActivity,
                            "success",
                        )
                    } else {
                        Log.e("LOG_INFO:API:WebTestResult", "Parsing error: ${response.message()}")

                        val toast = Toast(this@VideoTestResultActivity)
                        toast.showCustomToast(
                            "Failed to parse server response.",
                            this@VideoTestResultActivity,
                            "danger",
                        )
                    }
                } else {
                    // An error response with no readable body is logged as "Unknown error".
                    val errorBody = response.errorBody()?.string() ?: "Unknown error"
                    Log.e("LOG_INFO:API:VideoTestResult", "Error: $errorBody")

                    val toast = Toast(this@VideoTestResultActivity)
                    toast.showCustomToast(
                        "Failed to save video test data",
                        this@VideoTestResultActivity,
                        "danger",
                    )
                }
            } catch (e: Exception) {
                // Catches failures from the request, the points post and parsing alike; the user
                // sees only a short generic toast.
                Log.e("LOG_INFO:API:VideoTestResult", "Exception: ${e.message}")
                Toast
                    .makeText(
                        this@VideoTestResultActivity,
                        "Error occurred while saving video test data",
                        Toast.LENGTH_SHORT,
                    ).show()
            }
        }
    }

    /**
     * Back runs the rating flow, which closes the screen once the sheet has been shown.
     */
    override fun onBackPressed() {
        handleRating()
    }

    /**
     * Each call replaces all three listeners; only the detail listener depends on the argument,
     * opening the detail screen when it is non-null and logging otherwise.
     */
    private fun setOnclickListener(videoTestResult: VideoTestResult?) {
        binding.imgBack.setOnClickListener {
            handleRating()
        }

        binding.layDetail.setOnClickListener {
            if (videoTestResult != null) {
                val intent = Intent(this, VideoTestDetailActivity::class.java)
                intent.putExtra("video_test_result", videoTestResult)
                startActivity(intent)
            } else {
                Log.e("LOG_INFO::VideoTestResult", "No video test result to pass to detail activity")
            }
        }

        binding.layRestart.setOnClickListener {
            val intent = Intent(this, VideoTestActivity::class.java)
            startActivity(intent)
            // Restart opens a fresh test screen and closes this one, so back from the new test
            // does not return to these figures.
            finish()
        }
    }

    /**
     * The first call shows the rating sheet; the sheet's first callback marks it shown, and its
     * other two callbacks close the screen directly.
     */
    private fun handleRating() {
        if (alreadyShownRating) {
            finish()
        } else {
            val loggedInUser = sharedPreferenceManager.userTokenData
            val userId = loggedInUser?.user?.id
            Log.i("LOG_INFO::Rating", "Show rating: $userId")

            val ratingDialog =
                RatingBottomSheetDialog(
                    userId ?: 0,
                    {
                        alreadyShownRating = true
                    },
                    {
                        finish()
                    },
                    {
                        finish()
                    },
                )

            ratingDialog.show(supportFragmentManager, ratingDialog.tag)
        }
    }

    private fun setupStatusBar() {
        window.run {
            // Translucent status must be cleared and system bar backgrounds enabled for the
            // statusBarColor below to take effect.
            clearFlags(
                WindowManager
                    .LayoutParams
                    .FLAG_TRANSLUCENT_STATUS,
            )
            addFlags(
                WindowManager
                    .LayoutParams
                    .FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
            )
            statusBarColor = ContextCompat.getColor(
                applicationContext,
                R.color.white,
            )
        }
    }
}

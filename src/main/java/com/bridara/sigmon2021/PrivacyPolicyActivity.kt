/*
 * Shows a privacy policy rendered from a Markdown asset and reports the user's agreement back to
 * the calling activity. onCreate inflates the layout, links the checkbox to the isAgree flag, then
 * attaches the click handlers and renders the Markdown. The sign-up button reads isAgree: when it
 * is set, the activity returns the result and closes, and otherwise it shows a dialog. The back
 * arrow closes without setting a result.
 */
package com.bridara.sigmon2021

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.bridara.sigmon2021.databinding.ActivityPrivacyPolicyBinding
import io.noties.markwon.Markwon
import java.io.BufferedReader
import java.io.InputStreamReader
import unnamed.setStatusBar
import unnamed.setUIPadding

class PrivacyPolicyActivity : AppCompatActivity() {

    private lateinit var bd: ActivityPrivacyPolicyBinding
    /**
     * Follows the checkbox state and starts false, so tapping sign-up before checking the box
     * shows the dialog.
     */
    private var isAgree = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        bd = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(bd.root)
        setStatusBar(this@PrivacyPolicyActivity, window, R.color.white)
        setUIPadding(bd.root)
        bd.btnSignUp.isEnabled = true
        bd.checkBoxAgree.isEnabled = true

        bd.checkBoxAgree.setOnCheckedChangeListener { _, isChecked ->
            isAgree = isChecked
        }

        setOnClickListener()
        setupMarkdown()
    }

    private fun setupMarkdown() {
        val markdown = readMarkdownFromAssets("privacy_policy.md")
        val markwon = Markwon.create(this)
        markwon.setMarkdown(bd.privacyContent, markdown)
    }

    /**
     * Reads the asset line by line and adds "\n" after each line, so a file with lines "a" and "b"
     * becomes "a\nb\n". assets.open throws an IOException if the file is absent.
     */
    private fun readMarkdownFromAssets(fileName: String): String {
        val input = assets.open(fileName)
        val stringBuilder = StringBuilder()
        BufferedReader(InputStreamReader(input)).use { reader ->
            reader.forEachLine {
                stringBuilder.append(it).append("\n")
            }
        }
        return stringBuilder.toString()
    }

    private fun isScrollViewAtBottom(): Boolean {
        val scrollView = bd.scrollView
        val view = scrollView.getChildAt(0)
        return view.bottom - (scrollView.height + scrollView.scrollY) <= 0
    }

    private fun setOnClickListener() {
        bd.backArrow.setOnClickListener {
            // No setResult call is made here, so the caller receives the default canceled result.
            finish()
        }

        bd.btnSignUp.setOnClickListener {
            if (isAgree) {
                setResultAndFinish(isAgree)
            } else {
                showCheckboxRequiredPopup()
            }
        }
    }

    private fun showCheckboxRequiredPopup() {
        AlertDialog.Builder(this)
            .setTitle("Agreement Required")
            .setMessage("You must agree to the Privacy Policy to proceed.")
            .setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun setResultAndFinish(isAgree: Boolean) {
        Log.i("LOG_INFO::PrivacyPolicy", "isAgree: $isAgree")

        // Stores the flag under "isChecked" with result code 200, so the caller must check for 200
        // rather than RESULT_OK.
        val intent = Intent().apply { putExtra("isChecked", isAgree)}.run { setResult(200, this) }
        finish()
    }
}

/*
 * Small Android view helpers for phone formatting, dp-to-pixel conversion, system-bar padding and
 * status-bar colour.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps only digits and groups them by four, so "12345678901" gives "1234-5678-901"; null or
 * digit-free input gives an empty string.
 */
fun getTelephoneDelimiter(phone: String?): String {
    return phone?.filter { it.isDigit() }?.chunked(4)?.joinToString("-").orEmpty()
}

fun Int.dpToPx(context: Context): Int {
    // Truncates rather than rounds: 10 dp at density 2.75 is 27.5, returned as 27.
    return (this * context.resources.displayMetrics.density).toInt()
}

fun setUIPadding(layout: View) {
    ViewCompat.setOnApplyWindowInsetsListener(layout) { v, insets ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Replaces any existing padding with the system-bar insets, which are returned unconsumed.
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        insets
    }
}

fun setStatusBar(context:Context, window:Window, color:Int) {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    // color is a colour resource id, not a packed colour value.
    window.statusBarColor = ContextCompat.getColor(context, color)
}

// The same helpers in the other call form their callers use.
@JvmName("telephoneDelimiterOf")
fun String?.getTelephoneDelimiter(): String = getTelephoneDelimiter(this)

/**
 * Each wrapper here compiles to the same static JVM signature as the function it wraps, so JvmName
 * keeps them apart.
 */
@JvmName("dpToPxOf")
fun dpToPx(value: Int, context: Context): Int = value.dpToPx(context)

@JvmName("setUIPaddingOf")
fun View.setUIPadding() = setUIPadding(this)

@JvmName("setStatusBarOf")
fun Context.setStatusBar(window: Window, color: Int) = setStatusBar(this, window, color)

/*
 * Extends ScrollView by forwarding every scroll change, after the view's own handling, to an
 * optional listener; with no listener it behaves as a plain ScrollView.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.bridara.sigmon2021.util.ScrollViewListener

/** A ScrollView that reports each scroll change to its ScrollViewListener. */
class ScrollViewExt @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {

    var scrollViewListener: ScrollViewListener? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollViewListener?.onScrollChanged(this, l, t, oldl, oldt)
    }
}

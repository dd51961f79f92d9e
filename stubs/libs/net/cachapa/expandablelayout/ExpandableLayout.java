// Stand-in for net.cachapa.expandablelayout.ExpandableLayout (not served by the registries): a
// FrameLayout whose content shows when expanded and is gone when collapsed, without the animation.
// Collapsed at first. Members: the ones the app calls (isExpanded, setExpanded).
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    private boolean expanded;

    public ExpandableLayout(Context context) { this(context, null); }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setExpanded(false);
    }

    public boolean isExpanded() { return expanded; }

    public void setExpanded(boolean expand) {
        expanded = expand;
        setVisibility(expand ? VISIBLE : GONE);
    }
}

/*
 * Binds NetworkMapActivity's view fields and click handling to its layout, and releases them again
 * in unbind. tvTitle, tvRadius, layoutBottom, layoutBottomIndicatorSignal, layoutInfoPin,
 * ivProvider, tvProvider and ivPin are fetched as required views without listeners. Each of the
 * other fifteen views is looked up with findViewById, cast, and given a listener only if it was
 * found. All fifteen listeners forward the clicked view to the activity's single onClick.
 */
package com.bridara.sigmon2021.features.coverage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.CallSuper;
import com.bridara.sigmon2021.utils.UiThread;
import com.bridara.sigmon2021.utils.ViewClickListener;
import com.bridara.sigmon2021.utils.ViewFinder;

public class NetworkMapActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call then throws IllegalStateException.
   */
  public NetworkMapActivity target;

  /**
   * Each View field here holds the view that received a click listener, so unbind can detach it; a
   * field stays null when the layout lacks that view.
   */
  public View ivBtnBackView;

  public View tvSearchView;

  public View layoutBottomProviderView;

  public View fabPinView;

  public View fabPinShowDataView;

  public View fabPinFocusView;

  public View fabFocusView;

  public View fabFocusSelectedView;

  public View fabRadiusView;

  public View fabKantorAdmView;

  public View fabKantorAdmShowDataView;

  public View fabKantorAdmShowFocusView;

  public View tv2GView;

  public View tv3GView;

  public View tv4GView;

  @UiThread
  public NetworkMapActivity_ViewBinding(NetworkMapActivity target) {
    // The activity form searches the whole window through its decor view, so the layout must
    // already be set as the content view for the views to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetworkMapActivity_ViewBinding(final NetworkMapActivity target, View source) {
    this.target = target;

    // tvTitle is a required view with no click handling, fetched through ViewFinder rather than a
    // plain findViewById.
    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    // Optional-view pattern, repeated for every clickable view below: findViewById may return
    // null, castView assigns the field from that result, and the listener and the kept View
    // reference are set only when the view exists.
    view = source.findViewById(R.id.ivBtnBack);
    target.ivBtnBack = ViewFinder.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    if (view != null) {
      ivBtnBackView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(
            View clicked) {
          // The back icon's clicks reach the same onClick as every other clickable view bound
          // here.
          target.onClick(clicked);
        }
      });
    }
    // tvSearch is a text view, yet it is wired for clicks exactly like the buttons.
    view = source.findViewById(R.id.tvSearch);
    target.tvSearch = ViewFinder.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    if (view != null) {
      tvSearchView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(
            View clicked) {
          target.onClick(clicked);
        }
      });
    }
    // The views from here through layoutBottomIndicatorSignal are required and get no listeners
    // from this binder.
    target.tvRadius = ViewFinder.findRequiredViewAsType(source, R.id.tvRadius, "field 'tvRadius'", TextView.class);
    target.layoutBottom = ViewFinder.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    target.layoutBottomIndicatorSignal = ViewFinder.findRequiredViewAsType(source, R.id.layoutBottomIndicatorSignal, "field 'layoutBottomIndicatorSignal'", LinearLayout.class);
    // layoutBottomProvider is the only bottom layout given a click listener, so the whole
    // container takes taps.
    view = source.findViewById(R.id.layoutBottomProvider);
    target.layoutBottomProvider = ViewFinder.castView(view, R.id.layoutBottomProvider, "field 'layoutBottomProvider'", LinearLayout.class);
    if (view != null) {
      layoutBottomProviderView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(
            View clicked) {
          target.onClick(clicked);
        }
      });
    }
    // The pin info views are required and get no listeners.
    target.layoutInfoPin = ViewFinder.findRequiredViewAsType(source, R.id.layoutInfoPin, "field 'layoutInfoPin'", LinearLayout.class);
    target.ivProvider = ViewFinder.findRequiredViewAsType(source, R.id.ivProvider, "field 'ivProvider'", ImageView.class);
    target.tvProvider = ViewFinder.findRequiredViewAsType(source, R.id.tvProvider, "field 'tvProvider'", TextView.class);
    target.ivPin = ViewFinder.findRequiredViewAsType(source, R.id.ivPin, "field 'ivPin'", ImageView.class);
    // First of nine floating action buttons; all are cast to FloatingActionButton and wired the
    // same optional way.
    view = source.findViewById(R.id.fabPin);
    target.fabPin = ViewFinder.castView(view, R.id.fabPin, "field 'fabPin'", FloatingActionButton.class);
    if (view != null) {
      fabPinView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(
            View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.fabPinShowData);
    target.fabPinShowData = ViewFinder.castView(view, R.id.fabPinShowData, "field 'fabPinShowData'", FloatingActionButton.class);
    if (view != null) {
      fabPinShowDataView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(
            View clicked) {
          target.onClick(clicked);
        }
      });
    }
    // fabPinShowData and fabPinFocus each get their own listener instance, but both end in the
    // same onClick as fabPin.
    view = source.findViewById(R.id.fabPinFocus);
    target.fabPinFocus = ViewFinder.castView(view, R.id.fabPinFocus, "field 'fabPinFocus'", FloatingActionButton.class);
    if (view != null) {
      fabPinFocusView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(
            View clicked) {
          target.onClick(clicked);
        }
      });
    }
    // fabFocus and fabFocusSelected are separate views with separate listeners, both routed to
    // onClick.
    view = source.findViewById(R.id.fabFocus);
    target.fabFocus = ViewFinder.castView(view, R.id.fabFocus, "field 'fabFocus'", FloatingActionButton.class);
    if (view != null) {
      fabFocusView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(
            View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.fabFocusSelected);
    target.fabFocusSelected = ViewFinder.castView(view, R.id.fabFocusSelected, "field 'fabFocusSelected'", FloatingActionButton.class);
    if (view != null) {
      fabFocusSelectedView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(
            View clicked) {
          target.onClick(clicked);
        }
      });
    }
    // fabRadius is clickable, while tvRadius above is a required view with no listener.
    view = source.findViewById(R.id.fabRadius);
    target.fabRadius = ViewFinder.castView(view, R.id.fabRadius, "field 'fabRadius'", FloatingActionButton.class);
    if (view != null) {
      fabRadiusView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(
            View clicked) {
          target.onClick(clicked);
        }
      });
    }
    // fabKantorAdm and the two buttons after it are bound in the same way as the pin buttons.
    view = source.findViewById(R.id.fabKantorAdm);
    target.fabKantorAdm = ViewFinder.castView(view, R.id.fabKantorAdm, "field 'fabKantorAdm'", FloatingActionButton.class);
    if (view != null) {
      fabKantorAdmView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(
            View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.fabKantorAdmShowData);
    target.fabKantorAdmShowData = ViewFinder.castView(view, R.id.fabKantorAdmShowData, "field 'fabKantorAdmShowData'", FloatingActionButton.class);
    if (view != null) {
      fabKantorAdmShowDataView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(
            View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.fabKantorAdmShowFocus);
    target.fabKantorAdmShowFocus = ViewFinder.castView(view, R.id.fabKantorAdmShowFocus, "field 'fabKantorAdmShowFocus'", FloatingActionButton.class);
    if (view != null) {
      fabKantorAdmShowFocusView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(
            View clicked) {
          target.onClick(clicked);
        }
      });
    }
    // tv2G, tv3G and tv4G are three text views made clickable with the same optional pattern.
    view = source.findViewById(R.id.tv2G);
    target.tv2G = ViewFinder.castView(view, R.id.tv2G, "field 'tv2G'", TextView.class);
    if (view != null) {
      tv2GView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(
            View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.tv3G);
    target.tv3G = ViewFinder.castView(view, R.id.tv3G, "field 'tv3G'", TextView.class);
    if (view != null) {
      tv3GView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(
            View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.tv4G);
    target.tv4G = ViewFinder.castView(view, R.id.tv4G, "field 'tv4G'", TextView.class);
    if (view != null) {
      tv4GView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(
            View clicked) {
          target.onClick(clicked);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkMapActivity target = this.target;
    // The target is read, checked and cleared first, so a repeated call throws before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 23 view fields on the activity are nulled, required and optional alike, so the activity
    // keeps no references to them through these fields.
    target.tvTitle = null;
    target.ivBtnBack = null;
    target.tvSearch = null;
    target.tvRadius = null;
    target.layoutBottom = null;
    target.layoutBottomIndicatorSignal = null;
    target.layoutBottomProvider = null;
    target.layoutInfoPin = null;
    target.ivProvider = null;
    target.tvProvider = null;
    target.ivPin = null;
    target.fabPin = null;
    target.fabPinShowData = null;
    target.fabPinFocus = null;
    target.fabFocus = null;
    target.fabFocusSelected = null;
    target.fabRadius = null;
    target.fabKantorAdm = null;
    target.fabKantorAdmShowData = null;
    target.fabKantorAdmShowFocus = null;
    target.tv2G = null;
    target.tv3G = null;
    target.tv4G = null;

    // Listeners are removed only from views that received one; the null checks skip views the
    // layout lacked, and each kept reference is then dropped.
    if (ivBtnBackView != null) {
      ivBtnBackView.setOnClickListener(null);
      ivBtnBackView = null;
    }
    if (tvSearchView != null) {
      tvSearchView.setOnClickListener(null);
      tvSearchView = null;
    }
    if (layoutBottomProviderView != null) {
      layoutBottomProviderView.setOnClickListener(null);
      layoutBottomProviderView = null;
    }
    if (fabPinView != null) {
      fabPinView.setOnClickListener(null);
      fabPinView = null;
    }
    if (fabPinShowDataView != null) {
      fabPinShowDataView.setOnClickListener(null);
      fabPinShowDataView = null;
    }
    if (fabPinFocusView != null) {
      fabPinFocusView.setOnClickListener(null);
      fabPinFocusView = null;
    }
    if (fabFocusView != null) {
      fabFocusView.setOnClickListener(null);
      fabFocusView = null;
    }
    if (fabFocusSelectedView != null) {
      fabFocusSelectedView.setOnClickListener(null);
      fabFocusSelectedView = null;
    }
    if (fabRadiusView != null) {
      fabRadiusView.setOnClickListener(null);
      fabRadiusView = null;
    }
    if (fabKantorAdmView != null) {
      fabKantorAdmView.setOnClickListener(null);
      fabKantorAdmView = null;
    }
    if (fabKantorAdmShowDataView != null) {
      fabKantorAdmShowDataView.setOnClickListener(null);
      fabKantorAdmShowDataView = null;
    }
    if (fabKantorAdmShowFocusView != null) {
      fabKantorAdmShowFocusView.setOnClickListener(null);
      fabKantorAdmShowFocusView = null;
    }
    // The network type text views are released last, in the same order they were bound.
    if (tv2GView != null) {
      tv2GView.setOnClickListener(null);
      tv2GView = null;
    }
    if (tv3GView != null) {
      tv3GView.setOnClickListener(null);
      tv3GView = null;
    }
    if (tv4GView != null) {
      tv4GView.setOnClickListener(null);
      tv4GView = null;
    }
  }
}

/*
 * Connects CoverageActivity to the views of its layout. The constructor looks up each view under a
 * root view and stores it in a field of the target activity. For fifteen clickable views it also
 * attaches a listener that forwards every click to the activity's single onClick method. The View
 * fields of this class keep the views that received a listener, so that unbind can detach them
 * later. Construction has to run after the activity's layout exists, and unbind undoes it: it
 * clears the target's view fields, removes each listener and drops the target reference.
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

public class CoverageActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. It is set in the constructor and set to null by
   * unbind, and that null is what makes a second unbind throw.
   */
  public CoverageActivity target;

  /**
   * Each of these fifteen fields holds a view only if findViewById found it in the constructor,
   * and stays null otherwise. unbind relies on this to decide which listeners to remove.
   */
  public View btnBackView;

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
  public CoverageActivity_ViewBinding(CoverageActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity window.
    // The content view must already be set when this runs; otherwise the findViewById calls below
    // return null and no click listeners are attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoverageActivity_ViewBinding(final CoverageActivity target, View source) {
    this.target = target;

    // Reused for every clickable lookup. The raw findViewById result decides both whether a
    // listener is attached and what is kept in the matching View field.
    View view;
    // Display-only views go through findRequiredViewAsType and get no listener. Clickable views
    // instead use findViewById followed by castView, so a missing clickable view only skips its
    // listener and its stored reference here.
    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = source.findViewById(R.id.ivBtnBack);
    target.ivBtnBack = ViewFinder.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    // The listener and the stored reference exist together: btnBackView is non-null exactly when a
    // listener was set. The same null check guards removal in unbind.
    if (view != null) {
      btnBackView = view;
      // The listener does not inspect the view itself; it hands it to target.onClick. The activity
      // must therefore tell all fifteen click sources apart from the clicked view, for example by
      // its id.
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.tvSearch);
    target.tvSearch = ViewFinder.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    if (view != null) {
      tvSearchView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    // These three are bound without a listener even though they sit among clickable views.
    // layoutBottomIndicatorSignal is display-only, while its neighbour layoutBottomProvider below
    // is clickable.
    target.tvRadius = ViewFinder.findRequiredViewAsType(source, R.id.tvRadius, "field 'tvRadius'", TextView.class);
    target.layoutBottom = ViewFinder.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", LinearLayout.class);
    target.layoutBottomIndicatorSignal = ViewFinder.findRequiredViewAsType(source, R.id.layoutBottomIndicatorSignal, "field 'layoutBottomIndicatorSignal'", LinearLayout.class);
    view = source.findViewById(R.id.layoutBottomProvider);
    target.layoutBottomProvider = ViewFinder.castView(view, R.id.layoutBottomProvider, "field 'layoutBottomProvider'", LinearLayout.class);
    if (view != null) {
      layoutBottomProviderView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    // The pin info layout and the provider icon, label and pin image only show data. They are
    // stored on the activity but do not forward clicks.
    target.layoutInfoPin = ViewFinder.findRequiredViewAsType(source, R.id.layoutInfoPin, "field 'layoutInfoPin'", LinearLayout.class);
    target.ivProvider = ViewFinder.findRequiredViewAsType(source, R.id.ivProvider, "field 'ivProvider'", ImageView.class);
    target.tvProvider = ViewFinder.findRequiredViewAsType(source, R.id.tvProvider, "field 'tvProvider'", TextView.class);
    target.ivPin = ViewFinder.findRequiredViewAsType(source, R.id.ivPin, "field 'ivPin'", ImageView.class);
    // The floating action buttons from here through fabKantorAdmShowFocus follow one pattern. Each
    // is looked up, cast to FloatingActionButton, kept in its own View field and wired to
    // target.onClick.
    view = source.findViewById(R.id.fabPin);
    target.fabPin = ViewFinder.castView(view, R.id.fabPin, "field 'fabPin'", FloatingActionButton.class);
    if (view != null) {
      fabPinView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.fabPinShowData);
    target.fabPinShowData = ViewFinder.castView(view, R.id.fabPinShowData, "field 'fabPinShowData'", FloatingActionButton.class);
    if (view != null) {
      fabPinShowDataView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.fabPinFocus);
    target.fabPinFocus = ViewFinder.castView(view, R.id.fabPinFocus, "field 'fabPinFocus'", FloatingActionButton.class);
    if (view != null) {
      fabPinFocusView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.fabFocus);
    target.fabFocus = ViewFinder.castView(view, R.id.fabFocus, "field 'fabFocus'", FloatingActionButton.class);
    if (view != null) {
      fabFocusView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.fabFocusSelected);
    target.fabFocusSelected = ViewFinder.castView(view, R.id.fabFocusSelected, "field 'fabFocusSelected'", FloatingActionButton.class);
    if (view != null) {
      fabFocusSelectedView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.fabRadius);
    target.fabRadius = ViewFinder.castView(view, R.id.fabRadius, "field 'fabRadius'", FloatingActionButton.class);
    if (view != null) {
      fabRadiusView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.fabKantorAdm);
    target.fabKantorAdm = ViewFinder.castView(view, R.id.fabKantorAdm, "field 'fabKantorAdm'", FloatingActionButton.class);
    if (view != null) {
      fabKantorAdmView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.fabKantorAdmShowData);
    target.fabKantorAdmShowData = ViewFinder.castView(view, R.id.fabKantorAdmShowData, "field 'fabKantorAdmShowData'", FloatingActionButton.class);
    if (view != null) {
      fabKantorAdmShowDataView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.fabKantorAdmShowFocus);
    target.fabKantorAdmShowFocus = ViewFinder.castView(view, R.id.fabKantorAdmShowFocus, "field 'fabKantorAdmShowFocus'", FloatingActionButton.class);
    if (view != null) {
      fabKantorAdmShowFocusView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    // The three network-type labels are clickable like the buttons, so a tap on tv2G, tv3G or tv4G
    // also reaches target.onClick.
    view = source.findViewById(R.id.tv2G);
    target.tv2G = ViewFinder.castView(view, R.id.tv2G, "field 'tv2G'", TextView.class);
    if (view != null) {
      tv2GView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.tv3G);
    target.tv3G = ViewFinder.castView(view, R.id.tv3G, "field 'tv3G'", TextView.class);
    if (view != null) {
      tv3GView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.tv4G);
    target.tv4G = ViewFinder.castView(view, R.id.tv4G, "field 'tv4G'", TextView.class);
    if (view != null) {
      tv4GView = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still null the activity's fields after this.target is gone.
    CoverageActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twenty-three view fields of the activity, including the ones bound without a
    // listener, so the activity keeps no view references after unbind.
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

    // Removes listeners only from views that received one in the constructor. Setting each field
    // to null afterwards drops this binding's own reference to the view as well.
    if (btnBackView != null) {
      btnBackView.setOnClickListener(null);
      btnBackView = null;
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

package com.bridara.sigmon2021.features.settings;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.CallSuper;
import com.bridara.sigmon2021.utils.UiThread;
import com.bridara.sigmon2021.utils.ViewClickListener;
import com.bridara.sigmon2021.utils.ViewFinder;
import com.suke.widget.SwitchButton;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Binds SettingAppActivity's views and routes clicks on the four clickable ids to target.onClick.
 */
public class SettingAppActivity_ViewBinding implements Unbinder {
  public SettingAppActivity target;

  public View viewBtnBack;

  public View viewIndicatorBackground;

  public View viewIndicatorUsage;

  public View viewBtnSave;

  @UiThread
  public SettingAppActivity_ViewBinding(SettingAppActivity target) {
    // Binding against the decor view lets lookups reach every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAppActivity_ViewBinding(final SettingAppActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.ivBtnBack);
    // This cast accepts a missing view. The listener is attached only when the view exists, which
    // matches the @Optional click handling.
    target.ivBtnBack = ViewFinder.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    if (view != null) {
      // The view is kept so that unbind can detach its listener even after the target's field has
      // been cleared.
      viewBtnBack = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    // Non-clickable views are looked up as optional, so a layout without them leaves the fields
    // null instead of failing.
    target.layoutChildBackground = ViewFinder.findOptionalViewAsType(source, R.id.layoutChildBackground, "field 'layoutChildBackground'", ExpandableLayout.class);
    target.layoutChildUsage = ViewFinder.findOptionalViewAsType(source, R.id.layoutChildUsage, "field 'layoutChildUsage'", ExpandableLayout.class);
    view = source.findViewById(R.id.ivIndicatorBackground);
    target.ivIndicatorBackground = ViewFinder.castView(view, R.id.ivIndicatorBackground, "field 'ivIndicatorBackground'", ImageView.class);
    if (view != null) {
      viewIndicatorBackground = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.ivIndicatorUsage);
    target.ivIndicatorUsage = ViewFinder.castView(view, R.id.ivIndicatorUsage, "field 'ivIndicatorUsage'", ImageView.class);
    if (view != null) {
      viewIndicatorUsage = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    target.switchSignal = ViewFinder.findOptionalViewAsType(source, R.id.switchSignal, "field 'switchSignal'", SwitchButton.class);
    target.switchUsage = ViewFinder.findOptionalViewAsType(source, R.id.switchUsage, "field 'switchUsage'", SwitchButton.class);
    view = source.findViewById(R.id.btnSave);
    target.btnSave = ViewFinder.castView(view, R.id.btnSave, "field 'btnSave'", MaterialButton.class);
    if (view != null) {
      viewBtnSave = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    target.etPeriod = ViewFinder.findOptionalViewAsType(source, R.id.etPeriod, "field 'etPeriod'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAppActivity target = this.target;
    // Unbinding a second time throws an exception rather than doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so this binding no longer holds the activity.
    this.target = null;

    target.ivBtnBack = null;
    target.layoutChildBackground = null;
    target.layoutChildUsage = null;
    target.ivIndicatorBackground = null;
    target.ivIndicatorUsage = null;
    target.switchSignal = null;
    target.switchUsage = null;
    target.btnSave = null;
    target.etPeriod = null;

    // Listeners are removed because they capture target. Leaving them attached would keep the
    // activity reachable through its views.
    if (viewBtnBack != null) {
      viewBtnBack.setOnClickListener(null);
      viewBtnBack = null;
    }
    if (viewIndicatorBackground != null) {
      viewIndicatorBackground.setOnClickListener(null);
      viewIndicatorBackground = null;
    }
    if (viewIndicatorUsage != null) {
      viewIndicatorUsage.setOnClickListener(null);
      viewIndicatorUsage = null;
    }
    if (viewBtnSave != null) {
      viewBtnSave.setOnClickListener(null);
      viewBtnSave = null;
    }
  }
}

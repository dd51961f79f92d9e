/*
 * Connects SettingAppActivity's annotated fields to views in its layout and sends clicks on the
 * back arrow, both indicator arrows and the save button to the activity's onClick. The constructor
 * looks up each id under a root view and assigns the result to the target's field. For the four
 * clickable views it also keeps its own reference, so unbind can detach their listeners. unbind
 * clears every field and listener and works once per binding.
 */
package com.bridara.sigmon2021.features.settings;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.bridara.sigmon2021.R;
import com.suke.widget.SwitchButton;

import net.cachapa.expandablelayout.ExpandableLayout;

public class SettingAppActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  public SettingAppActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the other view fields serve
   * their own views the same way.
   */
  public View viewBtnBack;

  public View viewIndicatorBackground;

  public View viewIndicatorUsage;

  public View viewBtnSave;

  @UiThread
  public SettingAppActivity_ViewBinding(SettingAppActivity target) {
    // Uses the window's decor view as the search root, so any id in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAppActivity_ViewBinding(final SettingAppActivity target, View source) {
    this.target = target;

    View view;
    // findViewById can return null; castView passes that null into the field, and the listener is
    // attached only when the view exists, which matches the @Optional onClick.
    view = source.findViewById(R.id.ivBtnBack);
    target.ivBtnBack = Utils.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    if (view != null) {
      viewBtnBack = view;
      // DebouncingOnClickListener drops rapid repeat clicks, then passes the clicked view to
      // onClick, which matches it against the activity's fields.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    // Views without clicks use findOptionalViewAsType, which yields null instead of failing when
    // the id is absent.
    target.layoutChildBackground = Utils.findOptionalViewAsType(source, R.id.layoutChildBackground, "field 'layoutChildBackground'", ExpandableLayout.class);
    target.layoutChildUsage = Utils.findOptionalViewAsType(source, R.id.layoutChildUsage, "field 'layoutChildUsage'", ExpandableLayout.class);
    view = source.findViewById(R.id.ivIndicatorBackground);
    target.ivIndicatorBackground = Utils.castView(view, R.id.ivIndicatorBackground, "field 'ivIndicatorBackground'", ImageView.class);
    if (view != null) {
      viewIndicatorBackground = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.ivIndicatorUsage);
    target.ivIndicatorUsage = Utils.castView(view, R.id.ivIndicatorUsage, "field 'ivIndicatorUsage'", ImageView.class);
    if (view != null) {
      viewIndicatorUsage = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    target.switchSignal = Utils.findOptionalViewAsType(source, R.id.switchSignal, "field 'switchSignal'", SwitchButton.class);
    target.switchUsage = Utils.findOptionalViewAsType(source, R.id.switchUsage, "field 'switchUsage'", SwitchButton.class);
    view = source.findViewById(R.id.btnSave);
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", MaterialButton.class);
    if (view != null) {
      viewBtnSave = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    target.etPeriod = Utils.findOptionalViewAsType(source, R.id.etPeriod, "field 'etPeriod'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAppActivity target = this.target;
    // A second call throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Each listener captured the activity as a final parameter, so removing it from the view is
    // what releases that reference.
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

/*
 * Builds a typed holder for the settings screen layout by inflating R.layout.activity_setting, or
 * by taking an already inflated root, and then finding 19 child views by id. Both inflate
 * overloads finish by calling bind, and bind is the only code that calls the private constructor.
 * As a result, an instance exists only after every view has been found. bind checks the views in
 * the same order as the constructor parameters and stops at the first one that is absent, throwing
 * a NullPointerException that names its id. The fields are final and set once, so they always
 * refer to views under the one root that getRoot returns.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;
import com.suke.widget.SwitchButton;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as RelativeLayout because bind casts the root to that
   * class. It is kept private and exposed only through getRoot, while each child view is a public
   * final field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etPeriodSignalData;

  @NonNull
  public final LinearLayout layMultiTest;

  @NonNull
  public final LinearLayout laySpeedTest;

  @NonNull
  public final LinearLayout layWebTest;

  /**
   * Both switch fields use SwitchButton from the com.suke.widget library, not a platform widget.
   * The layout must declare that exact class under these ids, or the typed assignment in bind
   * fails.
   */
  @NonNull
  public final SwitchButton switchBackgroundData;

  @NonNull
  public final SwitchButton switchTrackAppUsage;

  @NonNull
  public final TextView tvBackgroundDataDesc;

  @NonNull
  public final TextView tvBackgroundDataTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMultiTestSetting;

  @NonNull
  public final TextView tvPeriodSignal;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSpeedTestSetting;

  @NonNull
  public final TextView tvSwitchBackgroundData;

  @NonNull
  public final TextView tvSwitchTrackAppUsage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrackAppUsageDesc;

  @NonNull
  public final TextView tvTrackAppUsageTitle;

  @NonNull
  public final TextView tvWebTestSetting;

  private ActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etPeriodSignalData, @NonNull LinearLayout layMultiTest,
      @NonNull LinearLayout laySpeedTest, @NonNull LinearLayout layWebTest,
      @NonNull SwitchButton switchBackgroundData, @NonNull SwitchButton switchTrackAppUsage,
      @NonNull TextView tvBackgroundDataDesc, @NonNull TextView tvBackgroundDataTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvMultiTestSetting,
      @NonNull TextView tvPeriodSignal, @NonNull TextView tvSave,
      @NonNull TextView tvSpeedTestSetting, @NonNull TextView tvSwitchBackgroundData,
      @NonNull TextView tvSwitchTrackAppUsage, @NonNull TextView tvTitle,
      @NonNull TextView tvTrackAppUsageDesc, @NonNull TextView tvTrackAppUsageTitle,
      @NonNull TextView tvWebTestSetting) {
    this.rootView = rootView;
    this.etPeriodSignalData = etPeriodSignalData;
    this.layMultiTest = layMultiTest;
    this.laySpeedTest = laySpeedTest;
    this.layWebTest = layWebTest;
    this.switchBackgroundData = switchBackgroundData;
    this.switchTrackAppUsage = switchTrackAppUsage;
    this.tvBackgroundDataDesc = tvBackgroundDataDesc;
    this.tvBackgroundDataTitle = tvBackgroundDataTitle;
    this.tvCancel = tvCancel;
    this.tvMultiTestSetting = tvMultiTestSetting;
    this.tvPeriodSignal = tvPeriodSignal;
    this.tvSave = tvSave;
    this.tvSpeedTestSetting = tvSpeedTestSetting;
    this.tvSwitchBackgroundData = tvSwitchBackgroundData;
    this.tvSwitchTrackAppUsage = tvSwitchTrackAppUsage;
    this.tvTitle = tvTitle;
    this.tvTrackAppUsageDesc = tvTrackAppUsageDesc;
    this.tvTrackAppUsageTitle = tvTrackAppUsageTitle;
    this.tvWebTestSetting = tvWebTestSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance on every call. No new view is created here.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent from which to build layout params for
    // the root. The root's layout_* attributes are then ignored, and the root is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // kept false here because inflating with attach set to true would return the parent instead of
    // the inflated root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. Attaching happens before bind, so a layout that is missing a view is
    // still added to the parent before the exception.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup jumps past the return to the throw below. Reaching the return therefore
    // means all 19 views were found.
    missingId: {
      id = R.id.etPeriodSignalData;
      // findChildViewById is generic, and the cast to EditText happens on assignment. A view of
      // another class under this id raises a ClassCastException rather than yielding null.
      EditText etPeriodSignalData = ViewBindings.findChildViewById(rootView, id);
      if (etPeriodSignalData == null) {
        break missingId;
      }

      id = R.id.layMultiTest;
      LinearLayout layMultiTest = ViewBindings.findChildViewById(rootView, id);
      if (layMultiTest == null) {
        break missingId;
      }

      id = R.id.laySpeedTest;
      LinearLayout laySpeedTest = ViewBindings.findChildViewById(rootView, id);
      if (laySpeedTest == null) {
        break missingId;
      }

      id = R.id.layWebTest;
      LinearLayout layWebTest = ViewBindings.findChildViewById(rootView, id);
      if (layWebTest == null) {
        break missingId;
      }

      id = R.id.switchBackgroundData;
      SwitchButton switchBackgroundData = ViewBindings.findChildViewById(rootView, id);
      if (switchBackgroundData == null) {
        break missingId;
      }

      id = R.id.switchTrackAppUsage;
      SwitchButton switchTrackAppUsage = ViewBindings.findChildViewById(rootView, id);
      if (switchTrackAppUsage == null) {
        break missingId;
      }

      id = R.id.tvBackgroundDataDesc;
      TextView tvBackgroundDataDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundDataDesc == null) {
        break missingId;
      }

      id = R.id.tvBackgroundDataTitle;
      TextView tvBackgroundDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundDataTitle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMultiTestSetting;
      TextView tvMultiTestSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiTestSetting == null) {
        break missingId;
      }

      id = R.id.tvPeriodSignal;
      TextView tvPeriodSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodSignal == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvSpeedTestSetting;
      TextView tvSpeedTestSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTestSetting == null) {
        break missingId;
      }

      id = R.id.tvSwitchBackgroundData;
      TextView tvSwitchBackgroundData = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchBackgroundData == null) {
        break missingId;
      }

      id = R.id.tvSwitchTrackAppUsage;
      TextView tvSwitchTrackAppUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchTrackAppUsage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTrackAppUsageDesc;
      TextView tvTrackAppUsageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackAppUsageDesc == null) {
        break missingId;
      }

      id = R.id.tvTrackAppUsageTitle;
      TextView tvTrackAppUsageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackAppUsageTitle == null) {
        break missingId;
      }

      id = R.id.tvWebTestSetting;
      TextView tvWebTestSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvWebTestSetting == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout; any other root class throws a
      // ClassCastException here. The arguments follow the constructor's parameter order.
      return new ActivitySettingBinding((RelativeLayout) rootView, etPeriodSignalData, layMultiTest,
          laySpeedTest, layWebTest, switchBackgroundData, switchTrackAppUsage, tvBackgroundDataDesc,
          tvBackgroundDataTitle, tvCancel, tvMultiTestSetting, tvPeriodSignal, tvSave,
          tvSpeedTestSetting, tvSwitchBackgroundData, tvSwitchTrackAppUsage, tvTitle,
          tvTrackAppUsageDesc, tvTrackAppUsageTitle, tvWebTestSetting);
    }
    // At this point id still holds the id of the first lookup that failed, because later lookups
    // never ran. For example, if only tvSave is absent, the first eleven views are found, id is
    // R.id.tvSave, and the message ends with a resource name of the form package:id/tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

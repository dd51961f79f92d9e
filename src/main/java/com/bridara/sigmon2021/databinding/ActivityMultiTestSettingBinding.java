/*
 * Gives typed, non-null references to the views of the activity_multi_test_setting layout, so
 * callers read fields instead of repeating id lookups. Either inflate overload builds the view
 * tree and hands its root to bind, or a caller passes an existing tree straight to bind. bind
 * resolves 33 child views by id, one after another, and passes them with the root to the private
 * constructor, which only stores them. A lookup that finds nothing ends bind with an exception
 * naming that id, so a returned binding never holds a null view.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.suke.widget.SwitchButton;

/**
 * Implements ViewBinding, whose contract is getRoot; every other member here is a public final
 * view field set once in the constructor.
 */
public final class ActivityMultiTestSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the root passed to bind, cast to
   * FrameLayout there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageButton buttonMinus;

  @NonNull
  public final ImageButton buttonPlus;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RelativeLayout layCancel;

  @NonNull
  public final RelativeLayout layLoading;

  @NonNull
  public final RelativeLayout laySave;

  @NonNull
  public final LinearLayout loopTestContainer;

  @NonNull
  public final ScrollView mainContainer;

  /**
   * The three PowerSpinnerView fields come from the powerspinner library; the views under their
   * ids must be of that class at runtime, or the typed assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final PowerSpinnerView powerSpinnerServer;

  @NonNull
  public final PowerSpinnerView powerSpinnerTestSelection;

  @NonNull
  public final PowerSpinnerView powerSpinnerWebsite;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound from R.id.progress_circular, the one id in this layout whose resource name differs from
   * its field name, so searching the layout XML for progressCircular finds nothing.
   */
  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final LinearLayout speedTestBody;

  @NonNull
  public final LinearLayout speedTestContainer;

  @NonNull
  public final View speedTestDivider;

  /**
   * SwitchButton comes from the com.suke.widget library; like every field, it holds the instance
   * found under its id, and the same runtime type rule as for the spinners applies.
   */
  @NonNull
  public final SwitchButton switchSpeedTest;

  @NonNull
  public final SwitchButton switchVideoTest;

  @NonNull
  public final SwitchButton switchWebTest;

  @NonNull
  public final EditText textCounter;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvLoopTest;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvSwitchSpeedTest;

  @NonNull
  public final TextView tvSwitchVideoTest;

  @NonNull
  public final TextView tvSwitchWebTest;

  @NonNull
  public final LinearLayout videoTestContainer;

  @NonNull
  public final LinearLayout webTestBody;

  @NonNull
  public final LinearLayout webTestContainer;

  @NonNull
  public final View webTestDivider;

  private ActivityMultiTestSettingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backArrow, @NonNull ImageButton buttonMinus,
      @NonNull ImageButton buttonPlus, @NonNull LinearLayout footer,
      @NonNull View footerDivider, @NonNull ConstraintLayout header,
      @NonNull RelativeLayout layCancel, @NonNull RelativeLayout layLoading,
      @NonNull RelativeLayout laySave, @NonNull LinearLayout loopTestContainer,
      @NonNull ScrollView mainContainer, @NonNull PowerSpinnerView powerSpinnerServer,
      @NonNull PowerSpinnerView powerSpinnerTestSelection,
      @NonNull PowerSpinnerView powerSpinnerWebsite, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressCircular, @NonNull LinearLayout speedTestBody,
      @NonNull LinearLayout speedTestContainer, @NonNull View speedTestDivider,
      @NonNull SwitchButton switchSpeedTest, @NonNull SwitchButton switchVideoTest,
      @NonNull SwitchButton switchWebTest, @NonNull EditText textCounter,
      @NonNull TextView titleText, @NonNull TextView tvLoopTest, @NonNull TextView tvRestore,
      @NonNull TextView tvSwitchSpeedTest, @NonNull TextView tvSwitchVideoTest,
      @NonNull TextView tvSwitchWebTest, @NonNull LinearLayout videoTestContainer,
      @NonNull LinearLayout webTestBody, @NonNull LinearLayout webTestContainer,
      @NonNull View webTestDivider) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.buttonMinus = buttonMinus;
    this.buttonPlus = buttonPlus;
    this.footer = footer;
    this.footerDivider = footerDivider;
    this.header = header;
    this.layCancel = layCancel;
    this.layLoading = layLoading;
    this.laySave = laySave;
    this.loopTestContainer = loopTestContainer;
    this.mainContainer = mainContainer;
    this.powerSpinnerServer = powerSpinnerServer;
    this.powerSpinnerTestSelection = powerSpinnerTestSelection;
    this.powerSpinnerWebsite = powerSpinnerWebsite;
    this.progressBar = progressBar;
    this.progressCircular = progressCircular;
    this.speedTestBody = speedTestBody;
    this.speedTestContainer = speedTestContainer;
    this.speedTestDivider = speedTestDivider;
    this.switchSpeedTest = switchSpeedTest;
    this.switchVideoTest = switchVideoTest;
    this.switchWebTest = switchWebTest;
    this.textCounter = textCounter;
    this.titleText = titleText;
    this.tvLoopTest = tvLoopTest;
    this.tvRestore = tvRestore;
    this.tvSwitchSpeedTest = tvSwitchSpeedTest;
    this.tvSwitchVideoTest = tvSwitchVideoTest;
    this.tvSwitchWebTest = tvSwitchWebTest;
    this.videoTestContainer = videoTestContainer;
    this.webTestBody = webTestBody;
    this.webTestContainer = webTestContainer;
    this.webTestDivider = webTestDivider;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers get the layout root with its
   * concrete type and no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; without a parent ViewGroup the inflater builds no
   * LayoutParams for the root, so its layout_ attributes from the XML are not applied until some
   * container adds it.
   */
  @NonNull
  public static ActivityMultiTestSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiTestSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: with attach set it would return parent instead of
    // the inflated root, and bind would then search and cast the wrong view. Passing parent still
    // lets the inflater create matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_multi_test_setting, parent, false);
    // Attaching is done here instead, after inflation; a true flag with a null parent throws
    // NullPointerException at addView, so callers passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a FrameLayout holding all 33 ids; it fails at
   * the first absent id rather than collecting every one.
   */
  @NonNull
  public static ActivityMultiTestSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // The labeled block has one normal exit, the return at its end; each failed lookup breaks out
    // and falls through to the throw below. Because id is assigned before every lookup, it still
    // holds the failing id at that point: if backArrow and buttonMinus are found but buttonPlus is
    // not, id equals R.id.buttonPlus and the message names it.
    missingId: {
      id = R.id.backArrow;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none has the id; its generic result is cast to the local's declared type at this
      // assignment, so a view of another class throws ClassCastException here rather than the
      // missing-view error.
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.buttonMinus;
      ImageButton buttonMinus = ViewBindings.findChildViewById(rootView, id);
      if (buttonMinus == null) {
        break missingId;
      }

      id = R.id.buttonPlus;
      ImageButton buttonPlus = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlus == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footerDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layCancel;
      RelativeLayout layCancel = ViewBindings.findChildViewById(rootView, id);
      if (layCancel == null) {
        break missingId;
      }

      id = R.id.layLoading;
      RelativeLayout layLoading = ViewBindings.findChildViewById(rootView, id);
      if (layLoading == null) {
        break missingId;
      }

      id = R.id.laySave;
      RelativeLayout laySave = ViewBindings.findChildViewById(rootView, id);
      if (laySave == null) {
        break missingId;
      }

      id = R.id.loopTestContainer;
      LinearLayout loopTestContainer = ViewBindings.findChildViewById(rootView, id);
      if (loopTestContainer == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      ScrollView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.powerSpinnerServer;
      PowerSpinnerView powerSpinnerServer = ViewBindings.findChildViewById(rootView, id);
      if (powerSpinnerServer == null) {
        break missingId;
      }

      id = R.id.powerSpinnerTestSelection;
      PowerSpinnerView powerSpinnerTestSelection = ViewBindings.findChildViewById(rootView, id);
      if (powerSpinnerTestSelection == null) {
        break missingId;
      }

      id = R.id.powerSpinnerWebsite;
      PowerSpinnerView powerSpinnerWebsite = ViewBindings.findChildViewById(rootView, id);
      if (powerSpinnerWebsite == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.speedTestBody;
      LinearLayout speedTestBody = ViewBindings.findChildViewById(rootView, id);
      if (speedTestBody == null) {
        break missingId;
      }

      id = R.id.speedTestContainer;
      LinearLayout speedTestContainer = ViewBindings.findChildViewById(rootView, id);
      if (speedTestContainer == null) {
        break missingId;
      }

      id = R.id.speedTestDivider;
      View speedTestDivider = ViewBindings.findChildViewById(rootView, id);
      if (speedTestDivider == null) {
        break missingId;
      }

      id = R.id.switchSpeedTest;
      SwitchButton switchSpeedTest = ViewBindings.findChildViewById(rootView, id);
      if (switchSpeedTest == null) {
        break missingId;
      }

      id = R.id.switchVideoTest;
      SwitchButton switchVideoTest = ViewBindings.findChildViewById(rootView, id);
      if (switchVideoTest == null) {
        break missingId;
      }

      id = R.id.switchWebTest;
      SwitchButton switchWebTest = ViewBindings.findChildViewById(rootView, id);
      if (switchWebTest == null) {
        break missingId;
      }

      id = R.id.textCounter;
      EditText textCounter = ViewBindings.findChildViewById(rootView, id);
      if (textCounter == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvLoopTest;
      TextView tvLoopTest = ViewBindings.findChildViewById(rootView, id);
      if (tvLoopTest == null) {
        break missingId;
      }

      id = R.id.tvRestore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tvSwitchSpeedTest;
      TextView tvSwitchSpeedTest = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchSpeedTest == null) {
        break missingId;
      }

      id = R.id.tvSwitchVideoTest;
      TextView tvSwitchVideoTest = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchVideoTest == null) {
        break missingId;
      }

      id = R.id.tvSwitchWebTest;
      TextView tvSwitchWebTest = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchWebTest == null) {
        break missingId;
      }

      id = R.id.videoTestContainer;
      LinearLayout videoTestContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoTestContainer == null) {
        break missingId;
      }

      id = R.id.webTestBody;
      LinearLayout webTestBody = ViewBindings.findChildViewById(rootView, id);
      if (webTestBody == null) {
        break missingId;
      }

      id = R.id.webTestContainer;
      LinearLayout webTestContainer = ViewBindings.findChildViewById(rootView, id);
      if (webTestContainer == null) {
        break missingId;
      }

      id = R.id.webTestDivider;
      View webTestDivider = ViewBindings.findChildViewById(rootView, id);
      if (webTestDivider == null) {
        break missingId;
      }

      // The cast to FrameLayout comes after all 33 lookups, so a tree with every id but a
      // different root type passes them all and then fails here with ClassCastException.
      return new ActivityMultiTestSettingBinding((FrameLayout) rootView, backArrow, buttonMinus,
          buttonPlus, footer, footerDivider, header, layCancel, layLoading, laySave,
          loopTestContainer, mainContainer, powerSpinnerServer, powerSpinnerTestSelection,
          powerSpinnerWebsite, progressBar, progressCircular, speedTestBody, speedTestContainer,
          speedTestDivider, switchSpeedTest, switchVideoTest, switchWebTest, textCounter, titleText,
          tvLoopTest, tvRestore, tvSwitchSpeedTest, tvSwitchVideoTest, tvSwitchWebTest,
          videoTestContainer, webTestBody, webTestContainer, webTestDivider);
    }
    // Reached only through a break from the block above; turns the numeric id into its full
    // resource name, of the form package:id/entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException, so code that catches only other
    // exception types does not stop it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

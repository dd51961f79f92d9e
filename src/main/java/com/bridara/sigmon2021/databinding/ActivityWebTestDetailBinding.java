/*
 * Holds typed references to the views of the activity_web_test_detail layout, whose root is a
 * LinearLayout, so callers reach them as fields instead of looking them up by id. Both inflate
 * overloads inflate the layout and hand its root to bind. bind finds each required child by id in
 * a fixed order and builds an instance only when all fifteen are present. The first absent view
 * ends the search and is reported by resource name in a NullPointerException, so a returned
 * binding never holds a null view.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bridara.sigmon2021.R;

public final class ActivityWebTestDetailBinding implements ViewBinding {
  /**
   * The layout's top view, exposed only through getRoot; bind casts the view it receives to
   * LinearLayout, so a root of another type fails with ClassCastException before an instance
   * exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field below, this is final and set once from a lookup that bind has
   * already checked for null.
   */
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView imgCurrentTest;

  @NonNull
  public final RelativeLayout maps;

  @NonNull
  public final TextView tabThroughput;

  @NonNull
  public final TextView tabTime;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView txtCurrentTest;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtLoading;

  @NonNull
  public final TextView txtThroughput;

  @NonNull
  public final TextView txtThroughputUnit;

  @NonNull
  public final TextView txtWebsite;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to build an instance and each argument has passed its null
   * check there.
   */
  private ActivityWebTestDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView backArrow,
      @NonNull RelativeLayout header, @NonNull ImageView imgCurrentTest,
      @NonNull RelativeLayout maps, @NonNull TextView tabThroughput, @NonNull TextView tabTime,
      @NonNull TextView titleText, @NonNull TextView txtCurrentTest, @NonNull TextView txtDate,
      @NonNull TextView txtLabel, @NonNull TextView txtLoading, @NonNull TextView txtThroughput,
      @NonNull TextView txtThroughputUnit, @NonNull TextView txtWebsite,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.header = header;
    this.imgCurrentTest = imgCurrentTest;
    this.maps = maps;
    this.tabThroughput = tabThroughput;
    this.tabTime = tabTime;
    this.titleText = titleText;
    this.txtCurrentTest = txtCurrentTest;
    this.txtDate = txtDate;
    this.txtLabel = txtLabel;
    this.txtLoading = txtLoading;
    this.txtThroughput = txtThroughput;
    this.txtThroughputUnit = txtThroughputUnit;
    this.txtWebsite = txtWebsite;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same view bind received, keeping its LinearLayout type so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root is left unattached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityWebTestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach, because LayoutInflater returns the parent itself when it
   * attaches, while bind needs the layout's own root; parent is still used to build the root's
   * layout parameters.
   */
  @NonNull
  public static ActivityWebTestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_test_detail, parent, false);
    // Attaching is done by hand here, so attachToParent true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in field order, and none after the first missing one is searched. For
   * example, if backArrow, header and imgCurrentTest are found but maps is not, the block is left
   * with id holding R.id.maps, and the message ends in id/maps.
   */
  @NonNull
  public static ActivityWebTestDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break skips the constructor call at the block's end and falls through to the error path;
    // id is assigned before every lookup, so Java treats it as definitely set there.
    missingId: {
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imgCurrentTest;
      ImageView imgCurrentTest = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrentTest == null) {
        break missingId;
      }

      id = R.id.maps;
      RelativeLayout maps = ViewBindings.findChildViewById(rootView, id);
      if (maps == null) {
        break missingId;
      }

      id = R.id.tabThroughput;
      TextView tabThroughput = ViewBindings.findChildViewById(rootView, id);
      if (tabThroughput == null) {
        break missingId;
      }

      id = R.id.tabTime;
      TextView tabTime = ViewBindings.findChildViewById(rootView, id);
      if (tabTime == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txtCurrentTest;
      TextView txtCurrentTest = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentTest == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txtLoading;
      TextView txtLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      id = R.id.txtThroughput;
      TextView txtThroughput = ViewBindings.findChildViewById(rootView, id);
      if (txtThroughput == null) {
        break missingId;
      }

      id = R.id.txtThroughputUnit;
      TextView txtThroughputUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtThroughputUnit == null) {
        break missingId;
      }

      id = R.id.txtWebsite;
      TextView txtWebsite = ViewBindings.findChildViewById(rootView, id);
      if (txtWebsite == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new ActivityWebTestDetailBinding((LinearLayout) rootView, backArrow, header,
          imgCurrentTest, maps, tabThroughput, tabTime, titleText, txtCurrentTest, txtDate,
          txtLabel, txtLoading, txtThroughput, txtThroughputUnit, txtWebsite, viewPager);
    }
    // getResourceName turns the integer id into its package:type/entry name, which the message can
    // show instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

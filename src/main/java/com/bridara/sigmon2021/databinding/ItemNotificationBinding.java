/*
 * Binds the five named views of item_notification to final fields: an ImageView, three TextViews
 * and a plain View. inflate creates the row from the layout and calls bind, and bind can also wrap
 * a row created elsewhere. bind checks each id in turn and returns only when all five are found.
 * Otherwise it throws, naming the first missing id, so no field is ever null.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;

/**
 * Views of one notification row: the test icon, the title with its new-item dot, the time and the
 * points.
 */
public final class ItemNotificationBinding implements ViewBinding {
  /**
   * The LinearLayout bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleDot;

  /**
   * points, time and title are all TextViews, so their order in the call in bind must match these
   * parameters. A swap would compile and mislabel the views.
   */
  private ItemNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView points, @NonNull TextView time, @NonNull TextView title,
      @NonNull View titleDot) {
    this.rootView = rootView;
    this.icon = icon;
    this.points = points;
    this.time = time;
    this.title = title;
    this.titleDot = titleDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies the layout-param type for the root even when the root is not attached.
   */
  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself only when asked; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    // The root is already in parent when bind runs, so a bind failure leaves it there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.icon;
      // Typed assignment checks that the view is an ImageView. A view of another type with this id
      // throws ClassCastException here.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      // If title and titleDot are both missing, the break comes here and the message names title.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleDot;
      // Declared as View, so any view type with this id passes the typed assignment.
      View titleDot = ViewBindings.findChildViewById(rootView, id);
      if (titleDot == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new ItemNotificationBinding((LinearLayout) rootView, icon, points, time, title,
          titleDot);
    }
    // id holds whichever lookup failed last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the notifications layout: the list, its empty and loading
 * states, and the delete-all control. inflate creates the layout and passes its root to bind. bind
 * resolves all six views below the root and throws with the first missing id, so only a complete
 * set produces a binding. The fields are final and non-null, so a screen can hold the binding and
 * use them for as long as it keeps the layout.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;

/**
 * Views of activity_notification: the list, its empty state and loading indicator, and the
 * delete-all button with its trash icon.
 */
public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backArrow;

  /**
   * btnDelete is a LinearLayout, not a Button, so anything that handles its clicks works on this
   * container view.
   */
  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout emptyStateLayout;

  @NonNull
  public final ImageView ivTrash;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvNotifications;

  /**
   * Only bind calls this, with views it has found.
   */
  private ActivityNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView backArrow,
      @NonNull LinearLayout btnDelete, @NonNull LinearLayout emptyStateLayout,
      @NonNull ImageView ivTrash, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvNotifications) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.btnDelete = btnDelete;
    this.emptyStateLayout = emptyStateLayout;
    this.ivTrash = ivTrash;
    this.progressBar = progressBar;
    this.rvNotifications = rvNotifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself only when asked; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    // The root is added before bind runs, so it stays in parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.backArrow;
      // Lookups search the root's descendants and not the root itself. A root that is not a
      // ViewGroup finds nothing, so the first lookup fails.
      TextView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      // The layout must declare btnDelete as a LinearLayout; any other view type under this id
      // throws ClassCastException here.
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.emptyStateLayout;
      LinearLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.ivTrash;
      ImageView ivTrash = ViewBindings.findChildViewById(rootView, id);
      if (ivTrash == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvNotifications;
      // rvNotifications is the last lookup, so reaching the constructor means all six views were
      // found.
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ActivityNotificationBinding((LinearLayout) rootView, backArrow, btnDelete,
          emptyStateLayout, ivTrash, progressBar, rvNotifications);
    }
    // id holds whichever lookup failed last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with progressBar missing, id is R.id.progressBar and the message ends with
    // <package>:id/progressBar; rvNotifications is not looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

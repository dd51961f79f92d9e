/*
 * Gives typed access to the two children of dialog_loading, a RelativeLayout and a ProgressBar,
 * under a FrameLayout root. inflate hands the root to bind, which finds both children by id and
 * either builds the instance or throws for the first one missing.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout layLoading;

  @NonNull
  public final ProgressBar progressCircular;

  /**
   * Private, so instances come only from bind, after both children were found non-null.
   */
  private DialogLoadingBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout layLoading,
      @NonNull ProgressBar progressCircular) {
    this.rootView = rootView;
    this.layLoading = layLoading;
    this.progressCircular = progressCircular;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated detached. With attachToParent true it is added to parent
   * afterwards, so parent must then be non-null.
   */
  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept for the error message.
    int id;
    missingId: {
      id = R.id.layLoading;
      RelativeLayout layLoading = ViewBindings.findChildViewById(rootView, id);
      if (layLoading == null) {
        break missingId;
      }

      // Checked only after layLoading was found, so if both views are absent the error names
      // layLoading, not progress_circular.
      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a different root class throws ClassCastException instead
      // of the missing-view error.
      return new DialogLoadingBinding((FrameLayout) rootView, layLoading, progressCircular);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

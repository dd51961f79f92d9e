/*
 * Binds the fragment_home layout, giving typed access to its circular image and its text view
 * under a LinearLayout root. Inflating passes the root to bind, which returns a holder only when
 * both children are present and throws otherwise.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.bridara.sigmon2021.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imvCircular;

  @NonNull
  public final TextView textHome;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imvCircular, @NonNull TextView textHome) {
    this.rootView = rootView;
    this.imvCircular = imvCircular;
    this.textHome = textHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since it receives the view through
    // addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child so its id can be reported.
    int id;
    missingId: {
      // If imvCircular is absent, the break leaves id set to it and the textHome lookup never
      // runs.
      id = R.id.imvCircular;
      ShapeableImageView imvCircular = ViewBindings.findChildViewById(rootView, id);
      if (imvCircular == null) {
        break missingId;
      }

      id = R.id.textHome;
      TextView textHome = ViewBindings.findChildViewById(rootView, id);
      if (textHome == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, imvCircular, textHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

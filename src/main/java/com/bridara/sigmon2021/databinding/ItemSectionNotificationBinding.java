/*
 * Wraps the notification list's section-header layout, whose only view is a TextView that is also
 * the root. Both inflate overloads build the view and hand it to bind, which casts the root once
 * and exposes it as both getRoot and sectionTitle, so the two always point at the same view.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bridara.sigmon2021.R;

/**
 * Binds the section header of the notification list, whose root is the title itself.
 */
public final class ItemSectionNotificationBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView sectionTitle;

  private ItemSectionNotificationBinding(@NonNull TextView rootView,
      @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root itself only when asked; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_section_notification, parent, false);
    // The inflater still uses the parent to build layout params while attach is false, so a root
    // added here keeps the params of the parent it joins.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionNotificationBinding bind(@NonNull View rootView) {
    // No child lookups can fail here, so a null root is checked explicitly; a root of another
    // type still fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // sectionTitle is the root view itself cast, so it needs no lookup.
    TextView sectionTitle = (TextView) rootView;

    // The same view fills both fields, so text set on sectionTitle changes the root itself.
    return new ItemSectionNotificationBinding((TextView) rootView, sectionTitle);
  }
}

/*
 * Binds one row layout, item_connection_detail, that shows four text values labelled channel,
 * frequency, rssi and time under a LinearLayout root. The row can be created by inflate,
 * optionally attached to a parent, or bound to an already inflated view through bind. bind
 * resolves the four TextViews in that order and fails on the first missing one with a
 * NullPointerException carrying its resource name. A returned binding therefore always holds all
 * four views plus the root.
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

import com.bridara.sigmon2021.R;

public final class ItemConnectionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView channel;

  @NonNull
  public final TextView frequency;

  @NonNull
  public final TextView rssi;

  @NonNull
  public final TextView time;

  /**
   * The constructor is reachable only from bind, which guarantees that none of its arguments is
   * null.
   */
  private ItemConnectionDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView channel,
      @NonNull TextView frequency, @NonNull TextView rssi, @NonNull TextView time) {
    this.rootView = rootView;
    this.channel = channel;
    this.frequency = frequency;
    this.rssi = rssi;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, this returns the row root and leaves adding it to the caller.
    // Passing true adds the root to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_connection_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectionDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Reaching the end of this block means every lookup succeeded. A break skips the construction
    // and falls through to the exception with the last id assigned.
    missingId: {
      id = R.id.channel;
      TextView channel = ViewBindings.findChildViewById(rootView, id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.frequency;
      TextView frequency = ViewBindings.findChildViewById(rootView, id);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.rssi;
      TextView rssi = ViewBindings.findChildViewById(rootView, id);
      if (rssi == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast fixes the layout's top element as a LinearLayout; any other root type throws a
      // ClassCastException.
      return new ItemConnectionDetailBinding((LinearLayout) rootView, channel, frequency, rssi,
          time);
    }
    // If frequency is the first absent view, the id still set is R.id.frequency, so the message
    // ends in ":id/frequency".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

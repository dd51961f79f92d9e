/*
 * Wraps the inflated fragment_throughput_web_test_history layout so callers can reach its chart
 * through a field instead of repeating id lookups. Both inflate overloads load the layout and pass
 * its root to bind. bind resolves the single AAChartView and throws a NullPointerException that
 * names the id if the view is absent. getRoot then returns the LinearLayout that was bound.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.bridara.sigmon2021.R;

public final class FragmentThroughputWebTestHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AAChartView aaChartView;

  /**
   * Only bind calls this, after the lookup has succeeded, so both fields are non-null for the life
   * of the binding.
   */
  private FragmentThroughputWebTestHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AAChartView aaChartView) {
    this.rootView = rootView;
    this.aaChartView = aaChartView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThroughputWebTestHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThroughputWebTestHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it. Attaching happens in the next
    // step, so the view returned here is the layout's own root rather than parent. Calling with
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_throughput_web_test_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThroughputWebTestHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.aa_chart_view;
      AAChartView aaChartView = ViewBindings.findChildViewById(rootView, id);
      if (aaChartView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, otherwise a
      // ClassCastException is thrown.
      return new FragmentThroughputWebTestHistoryBinding((LinearLayout) rootView, aaChartView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the three views MapCoverageFragment reads, using the fragment's inflated view as the root;
 * ButterKnife.bind in the fragment creates it. unbind clears those fields and throws on a second
 * call, because target is then null.
 */
package com.bridara.sigmon2021.features.coverage;

import android.view.View;
import android.widget.EditText;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bridara.sigmon2021.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class MapCoverageFragment_ViewBinding implements Unbinder {
  public MapCoverageFragment target;

  @UiThread
  public MapCoverageFragment_ViewBinding(MapCoverageFragment target, View source) {
    this.target = target;

    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_coverage, "field 'recyclerView'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search_coverage, "field 'et_search'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapCoverageFragment target = this.target;
    // The local copy is taken before this.target is cleared, so the fragment's fields can still be
    // nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
    target.recyclerView = null;
    target.et_search = null;
  }
}

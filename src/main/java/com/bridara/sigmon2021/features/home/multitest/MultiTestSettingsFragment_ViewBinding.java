/*
 * Fills the fragment's view fields from the inflated layout and sends clicks on the dropdown arrow
 * and the OK button to the fragment's onClick. unbind undoes both. Five fields use
 * findRequiredViewAsType, while ivDropdown and btnOK come from plain findViewById and get a click
 * listener only when that lookup returns a view. Those two views are kept in fields so that unbind
 * can detach their listeners later.
 */
package com.bridara.sigmon2021.features.home.multitest;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.CallSuper;
import com.bridara.sigmon2021.utils.UiThread;
import com.bridara.sigmon2021.utils.ViewClickListener;
import com.bridara.sigmon2021.utils.ViewFinder;

import net.cachapa.expandablelayout.ExpandableLayout;

public class MultiTestSettingsFragment_ViewBinding implements Unbinder {
  public MultiTestSettingsFragment target;

  public View viewIvDropdown;

  public View viewBtnOK;

  @UiThread
  public MultiTestSettingsFragment_ViewBinding(final MultiTestSettingsFragment target,
      View source) {
    this.target = target;

    target.btnSwitchSpeed = ViewFinder.findRequiredViewAsType(source, R.id.btnSwitchSpeed, "field 'btnSwitchSpeed'", Switch.class);
    target.btnSwitchWeb = ViewFinder.findRequiredViewAsType(source, R.id.btnSwitchWeb, "field 'btnSwitchWeb'", Switch.class);
    target.btnSwitchVideo = ViewFinder.findRequiredViewAsType(source, R.id.btnSwitchVideo, "field 'btnSwitchVideo'", Switch.class);
    View view;
    // These two views are optional, matching @Optional on the fragment's onClick. A null result
    // skips the listener and leaves viewIvDropdown null.
    view = source.findViewById(R.id.ivDropdown);
    target.ivDropdown = ViewFinder.castView(view, R.id.ivDropdown, "field 'ivDropdown'", ImageView.class);
    if (view != null) {
      viewIvDropdown = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clicked) {
          // Passes the clicked view itself, so the fragment can tell the source apart by reference
          // against its own fields.
          target.onClick(clicked);
        }
      });
    }
    target.expGeneral = ViewFinder.findRequiredViewAsType(source, R.id.expGeneral, "field 'expGeneral'", ExpandableLayout.class);
    target.etRepetition = ViewFinder.findRequiredViewAsType(source, R.id.etRepetition, "field 'etRepetition'", TextInputEditText.class);
    view = source.findViewById(R.id.btnOK);
    target.btnOK = ViewFinder.castView(view, R.id.btnOK, "field 'btnOK'", MaterialButton.class);
    if (view != null) {
      viewBtnOK = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiTestSettingsFragment target = this.target;
    // target is cleared before the fields, so a second call to unbind finds it null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSwitchSpeed = null;
    target.btnSwitchWeb = null;
    target.btnSwitchVideo = null;
    target.ivDropdown = null;
    target.expGeneral = null;
    target.etRepetition = null;
    target.btnOK = null;

    // The null checks cover layouts where the optional view was missing, because no listener was
    // ever set on it.
    if (viewIvDropdown != null) {
      viewIvDropdown.setOnClickListener(null);
      viewIvDropdown = null;
    }
    if (viewBtnOK != null) {
      viewBtnOK.setOnClickListener(null);
      viewBtnOK = null;
    }
  }
}

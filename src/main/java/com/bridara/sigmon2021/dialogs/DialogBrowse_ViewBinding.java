/*
 * Wires three clickable views of a browse dialog to the dialog's fields and sends their clicks to
 * its onClick method, then undoes this on unbind. The constructor looks up each view by id under
 * the given root and assigns it to the matching dialog field. When a view is found, the
 * constructor also keeps it here and attaches a debouncing click listener. unbind may run once: it
 * nulls the dialog's fields and detaches each listener that was attached.
 */
package com.bridara.sigmon2021.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.bridara.sigmon2021.R;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import androidx.annotation.CallSuper;
import butterknife.internal.DebouncingOnClickListener;

public class DialogBrowse_ViewBinding implements Unbinder {
  /**
   * The bound dialog; unbind sets this to null, and a null value marks the binding as already
   * cleared.
   */
  public DialogBrowse target;

  /**
   * Kept so unbind can still detach the listener after the dialog's own field is nulled; stays
   * null when the layout has no btnCamera.
   */
  public View cameraButton;

  public View browseButton;

  public View cancelButton;

  @UiThread
  public DialogBrowse_ViewBinding(DialogBrowse dialog) {
    // Searches the whole window's view tree, so the dialog's content view must already be set when
    // this runs.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public DialogBrowse_ViewBinding(final DialogBrowse target, View source) {
    this.target = target;

    View view;
    // A plain lookup: a missing view gives null, castView passes null through, and no listener is
    // attached, so each of the three views is optional.
    view = source.findViewById(R.id.btnCamera);
    // castView throws IllegalStateException if the view exists but is not a LinearLayout.
    target.btnCamera = Utils.castView(view, R.id.btnCamera, "field 'btnCamera'", LinearLayout.class);
    if (view != null) {
      cameraButton = view;
      // All three views share the dialog's onClick, which must tell them apart by the view it
      // receives.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.btnBrowse);
    target.btnBrowse = Utils.castView(view, R.id.btnBrowse, "field 'btnBrowse'", LinearLayout.class);
    if (view != null) {
      browseButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.btnCancel);
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    if (view != null) {
      cancelButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogBrowse target = this.target;
    // A second call fails fast instead of clearing state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCamera = null;
    target.btnBrowse = null;
    target.btnCancel = null;

    // Removing the listener also drops the anonymous listener's reference to the dialog.
    if (cameraButton != null) {
      cameraButton.setOnClickListener(null);
      cameraButton = null;
    }
    if (browseButton != null) {
      browseButton.setOnClickListener(null);
      browseButton = null;
    }
    if (cancelButton != null) {
      cancelButton.setOnClickListener(null);
      cancelButton = null;
    }
  }
}

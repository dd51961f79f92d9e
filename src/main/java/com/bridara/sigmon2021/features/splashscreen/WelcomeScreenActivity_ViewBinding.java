/*
 * Binds WelcomeScreenActivity's pager and its Next and Skip buttons from the given source view,
 * using the decor view when only the activity is passed. The buttons are looked up with
 * findViewById, so either may be absent, which matches their @Nullable fields. When a button is
 * present it gets a debouncing click listener that calls the activity's onClick, and onClick tells
 * the two apart by comparing views. unbind may run once: it clears the three fields and removes
 * both listeners so that the views stop holding the activity.
 */
package com.bridara.sigmon2021.features.splashscreen;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.bridara.sigmon2021.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WelcomeScreenActivity_ViewBinding implements Unbinder {
  private WelcomeScreenActivity target;

  private View viewBtnNext;

  private View viewBtnSkip;

  @UiThread
  public WelcomeScreenActivity_ViewBinding(WelcomeScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeScreenActivity_ViewBinding(final WelcomeScreenActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = source.findViewById(R.id.btnNext);
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", MaterialButton.class);
    if (view != null) {
      viewBtnNext = view;
      // The debouncing listener suppresses a second click delivered before the main loop resets
      // it, so a fast double tap on Next cannot advance two pages.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.btnSkip);
    target.btnSkip = Utils.castView(view, R.id.btnSkip, "field 'btnSkip'", MaterialButton.class);
    if (view != null) {
      viewBtnSkip = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeScreenActivity target = this.target;
    // The first call nulls target just below, so a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.btnNext = null;
    target.btnSkip = null;

    if (viewBtnNext != null) {
      viewBtnNext.setOnClickListener(null);
      viewBtnNext = null;
    }
    if (viewBtnSkip != null) {
      viewBtnSkip.setOnClickListener(null);
      viewBtnSkip = null;
    }
  }
}

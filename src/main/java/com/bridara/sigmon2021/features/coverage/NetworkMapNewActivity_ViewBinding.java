/*
 * Connects the views of the network map screen to fields of a NetworkMapNewActivity, sends clicks
 * on seven of them to its single onClick method, and undoes all of this in unbind. The constructor
 * looks up each id under a root view and casts it to the field's declared type, then stores it on
 * the activity. For clickable ids it also keeps the raw View in a field of this object, so the
 * listener can be removed later. Construct it only after the layout has been inflated. Call unbind
 * only once, because a second call throws.
 */
package com.bridara.sigmon2021.features.coverage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.CallSuper;
import com.bridara.sigmon2021.utils.UiThread;
import com.bridara.sigmon2021.utils.ViewClickListener;
import com.bridara.sigmon2021.utils.ViewFinder;

public class NetworkMapNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, and that null also marks
   * the bindings as cleared.
   */
  public NetworkMapNewActivity target;

  /**
   * Kept only so unbind can detach the click listener. The seven View fields below follow the same
   * pattern, one for each clickable id.
   */
  public View ivBtnBackView;

  public View tvTabSignalView;

  public View tvTabBroadbandView;

  public View tvTabEkspedisiView;

  public View ivInformationView;

  public View ivFocusView;

  public View ivFocusSelectedView;

  @UiThread
  public NetworkMapNewActivity_ViewBinding(NetworkMapNewActivity target) {
    // Searches from the window's decor view, so the lookups cover the whole window. They only find
    // the layout's views after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetworkMapNewActivity_ViewBinding(final NetworkMapNewActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view goes through the same four steps: look it up, cast it into the activity
    // field, remember it here, and attach a listener. The string names both the field and the
    // method that need this view.
    view = ViewFinder.findRequiredView(source, R.id.ivBtnBack, "field 'ivBtnBack' and method 'onClick'");
    target.ivBtnBack = ViewFinder.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    ivBtnBackView = view;
    // The anonymous listener captures target, so the view keeps a reference to the activity until
    // unbind removes it. Every listener here calls the same target.onClick, which has to tell the
    // sources apart by the View it receives.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener, so unbind only
    // needs to clear their fields.
    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCity = ViewFinder.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvAddress = ViewFinder.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvLongLat = ViewFinder.findRequiredViewAsType(source, R.id.tvLongLat, "field 'tvLongLat'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tvTabSignal, "field 'tvTabSignal' and method 'onClick'");
    target.tvTabSignal = ViewFinder.castView(view, R.id.tvTabSignal, "field 'tvTabSignal'", TextView.class);
    tvTabSignalView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three tab views share one handler, and onClick receives the tapped tab as p0.
    view = ViewFinder.findRequiredView(source, R.id.tvTabBroadband, "field 'tvTabBroadband' and method 'onClick'");
    target.tvTabBroadband = ViewFinder.castView(view, R.id.tvTabBroadband, "field 'tvTabBroadband'", TextView.class);
    tvTabBroadbandView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tvTabEkspedisi, "field 'tvTabEkspedisi' and method 'onClick'");
    target.tvTabEkspedisi = ViewFinder.castView(view, R.id.tvTabEkspedisi, "field 'tvTabEkspedisi'", TextView.class);
    tvTabEkspedisiView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ivInformation, "field 'ivInformation' and method 'onClick'");
    target.ivInformation = ViewFinder.castView(view, R.id.ivInformation, "field 'ivInformation'", ImageView.class);
    ivInformationView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ivFocus, "field 'ivFocus' and method 'onClick'");
    target.ivFocus = ViewFinder.castView(view, R.id.ivFocus, "field 'ivFocus'", ImageView.class);
    ivFocusView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivFocus and ivFocusSelected have separate ids and separate listeners, though both end in the
    // same onClick.
    view = ViewFinder.findRequiredView(source, R.id.ivFocusSelected, "field 'ivFocusSelected' and method 'onClick'");
    target.ivFocusSelected = ViewFinder.castView(view, R.id.ivFocusSelected, "field 'ivFocusSelected'", ImageView.class);
    ivFocusSelectedView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three pages and two RecyclerViews are bound as plain fields. Which page is visible and
    // what the lists hold is left to the activity.
    target.pageSignal = ViewFinder.findRequiredViewAsType(source, R.id.pageSignal, "field 'pageSignal'", NestedScrollView.class);
    target.pageBroadband = ViewFinder.findRequiredViewAsType(source, R.id.pageBroadband, "field 'pageBroadband'", NestedScrollView.class);
    target.pageEkspedisi = ViewFinder.findRequiredViewAsType(source, R.id.pageEkspedisi, "field 'pageEkspedisi'", NestedScrollView.class);
    target.layoutRadius = ViewFinder.findRequiredViewAsType(source, R.id.layoutRadius, "field 'layoutRadius'", RelativeLayout.class);
    target.tvRadius = ViewFinder.findRequiredViewAsType(source, R.id.tvRadius, "field 'tvRadius'", TextView.class);
    target.rcyBroadband = ViewFinder.findRequiredViewAsType(source, R.id.rcyBroadband, "field 'rcyBroadband'", RecyclerView.class);
    target.rcyEkspedisi = ViewFinder.findRequiredViewAsType(source, R.id.rcyEkspedisi, "field 'rcyEkspedisi'", RecyclerView.class);
    // Sixteen TextViews follow: four name prefixes, each with the suffixes 2G, 3G, 4G and 5G,
    // cleared in the same order in unbind.
    target.tvTelkomsel2G = ViewFinder.findRequiredViewAsType(source, R.id.tvTelkomsel2G, "field 'tvTelkomsel2G'", TextView.class);
    target.tvTelkomsel3G = ViewFinder.findRequiredViewAsType(source, R.id.tvTelkomsel3G, "field 'tvTelkomsel3G'", TextView.class);
    target.tvTelkomsel4G = ViewFinder.findRequiredViewAsType(source, R.id.tvTelkomsel4G, "field 'tvTelkomsel4G'", TextView.class);
    target.tvTelkomsel5G = ViewFinder.findRequiredViewAsType(source, R.id.tvTelkomsel5G, "field 'tvTelkomsel5G'", TextView.class);
    target.tvXL2G = ViewFinder.findRequiredViewAsType(source, R.id.tvXL2G, "field 'tvXL2G'", TextView.class);
    target.tvXL3G = ViewFinder.findRequiredViewAsType(source, R.id.tvXL3G, "field 'tvXL3G'", TextView.class);
    target.tvXL4G = ViewFinder.findRequiredViewAsType(source, R.id.tvXL4G, "field 'tvXL4G'", TextView.class);
    target.tvXL5G = ViewFinder.findRequiredViewAsType(source, R.id.tvXL5G, "field 'tvXL5G'", TextView.class);
    target.tvIndosat2G = ViewFinder.findRequiredViewAsType(source, R.id.tvIndosat2G, "field 'tvIndosat2G'", TextView.class);
    target.tvIndosat3G = ViewFinder.findRequiredViewAsType(source, R.id.tvIndosat3G, "field 'tvIndosat3G'", TextView.class);
    target.tvIndosat4G = ViewFinder.findRequiredViewAsType(source, R.id.tvIndosat4G, "field 'tvIndosat4G'", TextView.class);
    target.tvIndosat5G = ViewFinder.findRequiredViewAsType(source, R.id.tvIndosat5G, "field 'tvIndosat5G'", TextView.class);
    target.tvSmartfren2G = ViewFinder.findRequiredViewAsType(source, R.id.tvSmartfren2G, "field 'tvSmartfren2G'", TextView.class);
    target.tvSmartfren3G = ViewFinder.findRequiredViewAsType(source, R.id.tvSmartfren3G, "field 'tvSmartfren3G'", TextView.class);
    target.tvSmartfren4G = ViewFinder.findRequiredViewAsType(source, R.id.tvSmartfren4G, "field 'tvSmartfren4G'", TextView.class);
    target.tvSmartfren5G = ViewFinder.findRequiredViewAsType(source, R.id.tvSmartfren5G, "field 'tvSmartfren5G'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before clearing the field lets the method keep nulling the
    // activity's fields while the binding already counts as unbound. A second call sees null and
    // throws IllegalStateException.
    NetworkMapNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to the view hierarchy. This list
    // matches the constructor's assignments one for one.
    target.ivBtnBack = null;
    target.tvTitle = null;
    target.tvCity = null;
    target.tvAddress = null;
    target.tvLongLat = null;
    target.tvTabSignal = null;
    target.tvTabBroadband = null;
    target.tvTabEkspedisi = null;
    target.ivInformation = null;
    target.ivFocus = null;
    target.ivFocusSelected = null;
    target.pageSignal = null;
    target.pageBroadband = null;
    target.pageEkspedisi = null;
    target.layoutRadius = null;
    target.tvRadius = null;
    target.rcyBroadband = null;
    target.rcyEkspedisi = null;
    target.tvTelkomsel2G = null;
    target.tvTelkomsel3G = null;
    target.tvTelkomsel4G = null;
    target.tvTelkomsel5G = null;
    target.tvXL2G = null;
    target.tvXL3G = null;
    target.tvXL4G = null;
    target.tvXL5G = null;
    target.tvIndosat2G = null;
    target.tvIndosat3G = null;
    target.tvIndosat4G = null;
    target.tvIndosat5G = null;
    target.tvSmartfren2G = null;
    target.tvSmartfren3G = null;
    target.tvSmartfren4G = null;
    target.tvSmartfren5G = null;

    // These are not null-checked, because the constructor already called setOnClickListener on
    // each of them, so they are non-null once construction has finished. Removing the listener
    // breaks the reference from the view to the activity held by the anonymous class.
    ivBtnBackView.setOnClickListener(null);
    ivBtnBackView = null;
    tvTabSignalView.setOnClickListener(null);
    tvTabSignalView = null;
    tvTabBroadbandView.setOnClickListener(null);
    tvTabBroadbandView = null;
    tvTabEkspedisiView.setOnClickListener(null);
    tvTabEkspedisiView = null;
    ivInformationView.setOnClickListener(null);
    ivInformationView = null;
    ivFocusView.setOnClickListener(null);
    ivFocusView = null;
    ivFocusSelectedView.setOnClickListener(null);
    ivFocusSelectedView = null;
  }
}

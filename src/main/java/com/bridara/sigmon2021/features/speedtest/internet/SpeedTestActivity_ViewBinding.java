/*
 * Binds SpeedTestActivity's view fields (text labels, layout sections, four LineCharts, a SeekArc
 * and several images) to views found under a root view. Clicks on eight of these views go to the
 * activity's onClick. Each clickable view is found with findViewById and cast into its field. When
 * present, it gets a ViewClickListener and is remembered in a viewBtn field so unbind can detach
 * it. The remaining views are assigned through ViewFinder.findOptionalViewAsType. unbind clears
 * every field and each remembered listener, and a binding can be unbound once.
 */
package com.bridara.sigmon2021.features.speedtest.internet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.CallSuper;
import com.bridara.sigmon2021.utils.SeekArc;
import com.bridara.sigmon2021.utils.UiThread;
import com.bridara.sigmon2021.utils.ViewClickListener;
import com.bridara.sigmon2021.utils.ViewFinder;

public class SpeedTestActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null so a repeat call can be detected.
   */
  public SpeedTestActivity target;

  /**
   * Remembers the back arrow so unbind can remove its click listener; each other viewBtn field
   * does the same for its button.
   */
  public View viewBtnBack;

  public View viewBtnStart;

  public View viewBtnDetailResult;

  public View viewBtnToTop;

  public View viewBtnChangeServer;

  public View viewBtnViewMap;

  public View viewBtnTestAgain;

  public View viewBtnStop;

  @UiThread
  public SpeedTestActivity_ViewBinding(SpeedTestActivity target) {
    // Searches from the window's decor view, so this overload finds the views only after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpeedTestActivity_ViewBinding(final SpeedTestActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use findViewById plus castView rather than the optional lookup because the
    // raw View is also needed for the listener; a null lookup leaves the field null and attaches
    // no listener.
    view = source.findViewById(R.id.ivBtnBack);
    target.ivBtnBack = ViewFinder.castView(view, R.id.ivBtnBack, "field 'ivBtnBack'", ImageView.class);
    if (view != null) {
      viewBtnBack = view;
      // Passes the clicked view to the activity, whose onClick picks the action by which view it
      // is.
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    // Views that only show content get no listener and no viewBtn reference, so unbind only has to
    // null their fields.
    target.tvTitle = ViewFinder.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.layoutStart = ViewFinder.findOptionalViewAsType(source, R.id.layoutStart, "field 'layoutStart'", NestedScrollView.class);
    target.layoutProcess = ViewFinder.findOptionalViewAsType(source, R.id.layoutProcess, "field 'layoutProcess'", NestedScrollView.class);
    target.layoutDetailResult = ViewFinder.findOptionalViewAsType(source, R.id.layoutDetailResult, "field 'layoutDetailResult'", LinearLayout.class);
    target.layoutBottom = ViewFinder.findOptionalViewAsType(source, R.id.layoutBottom, "field 'layoutBottom'", CoordinatorLayout.class);
    view = source.findViewById(R.id.btnStart);
    target.btnStart = ViewFinder.castView(view, R.id.btnStart, "field 'btnStart'", MaterialButton.class);
    if (view != null) {
      viewBtnStart = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.btnDetailResult);
    // btnDetailResult, btnToTop, btnChangeServer and btnViewMap are LinearLayouts;
    // View.setOnClickListener marks a view clickable, so they respond to taps like the
    // MaterialButtons.
    target.btnDetailResult = ViewFinder.castView(view, R.id.btnDetailResult, "field 'btnDetailResult'", LinearLayout.class);
    if (view != null) {
      viewBtnDetailResult = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.btnToTop);
    target.btnToTop = ViewFinder.castView(view, R.id.btnToTop, "field 'btnToTop'", LinearLayout.class);
    if (view != null) {
      viewBtnToTop = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.btnChangeServer);
    target.btnChangeServer = ViewFinder.castView(view, R.id.btnChangeServer, "field 'btnChangeServer'", LinearLayout.class);
    if (view != null) {
      viewBtnChangeServer = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    // Assigned straight from findViewById with no cast helper or optional lookup. Its type comes
    // from the field it is assigned to, and it gets no listener.
    target.dialogBottomServer = source.findViewById(R.id.dialogBottomServer);
    view = source.findViewById(R.id.btnViewMap);
    target.btnViewMap = ViewFinder.castView(view, R.id.btnViewMap, "field 'btnViewMap'", LinearLayout.class);
    if (view != null) {
      viewBtnViewMap = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    // Server, ping, jitter, loss and transfer labels are fetched one by one; an id absent from the
    // layout leaves only that field null.
    target.tvServerName = ViewFinder.findOptionalViewAsType(source, R.id.tvServerName, "field 'tvServerName'", TextView.class);
    target.tvIpAddress = ViewFinder.findOptionalViewAsType(source, R.id.tvIpAddress, "field 'tvIpAddress'", TextView.class);
    target.tvLocation = ViewFinder.findOptionalViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvProvider = ViewFinder.findOptionalViewAsType(source, R.id.tvProvider, "field 'tvProvider'", TextView.class);
    target.tvPing = ViewFinder.findOptionalViewAsType(source, R.id.tvPing, "field 'tvPing'", TextView.class);
    target.tvJitterBottom = ViewFinder.findOptionalViewAsType(source, R.id.tvJitterBottom, "field 'tvJitterBottom'", TextView.class);
    target.tvPingBottom = ViewFinder.findOptionalViewAsType(source, R.id.tvPingBottom, "field 'tvPingBottom'", TextView.class);
    target.tvJitter = ViewFinder.findOptionalViewAsType(source, R.id.tvJitter, "field 'tvJitter'", TextView.class);
    target.tvJitterType = ViewFinder.findOptionalViewAsType(source, R.id.tvJitterType, "field 'tvJitterType'", TextView.class);
    target.tvLossBottom = ViewFinder.findOptionalViewAsType(source, R.id.tvLossBottom, "field 'tvLossBottom'", TextView.class);
    target.tvLost = ViewFinder.findOptionalViewAsType(source, R.id.tvLost, "field 'tvLost'", TextView.class);
    target.tvDownload = ViewFinder.findOptionalViewAsType(source, R.id.tvDownload, "field 'tvDownload'", TextView.class);
    target.tvUpload = ViewFinder.findOptionalViewAsType(source, R.id.tvUpload, "field 'tvUpload'", TextView.class);
    target.tvProgress = ViewFinder.findOptionalViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.tvLoading = ViewFinder.findOptionalViewAsType(source, R.id.tvLoading, "field 'tvLoading'", TextView.class);
    // btnTestAgain and btnStop follow the same pattern as btnStart: field, remembered view,
    // listener into onClick.
    view = source.findViewById(R.id.btnTestAgain);
    target.btnTestAgain = ViewFinder.castView(view, R.id.btnTestAgain, "field 'btnTestAgain'", MaterialButton.class);
    if (view != null) {
      viewBtnTestAgain = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    view = source.findViewById(R.id.btnStop);
    target.btnStop = ViewFinder.castView(view, R.id.btnStop, "field 'btnStop'", MaterialButton.class);
    if (view != null) {
      viewBtnStop = view;
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    }
    // Charts, the SeekArc and the two ImageViews are fetched like the labels, so an absent id
    // leaves the field null rather than failing here.
    target.chartDownload = ViewFinder.findOptionalViewAsType(source, R.id.chartDownload, "field 'chartDownload'", LineChart.class);
    target.chartUpload = ViewFinder.findOptionalViewAsType(source, R.id.chartUpload, "field 'chartUpload'", LineChart.class);
    target.chartTopDownload = ViewFinder.findOptionalViewAsType(source, R.id.chartTopDownload, "field 'chartTopDownload'", LineChart.class);
    target.chartTopUpload = ViewFinder.findOptionalViewAsType(source, R.id.chartTopUpload, "field 'chartTopUpload'", LineChart.class);
    target.seekJob = ViewFinder.findOptionalViewAsType(source, R.id.seekJob, "field 'seekJob'", SeekArc.class);
    target.tvDownloadMid = ViewFinder.findOptionalViewAsType(source, R.id.tvDownloadMid, "field 'tvDownloadMid'", TextView.class);
    target.tvUploadMid = ViewFinder.findOptionalViewAsType(source, R.id.tvUploadMid, "field 'tvUploadMid'", TextView.class);
    target.tvIpAddressMid = ViewFinder.findOptionalViewAsType(source, R.id.tvIpAddressMid, "field 'tvIpAddressMid'", TextView.class);
    target.tvISPMid = ViewFinder.findOptionalViewAsType(source, R.id.tvISPMid, "field 'tvISPMid'", TextView.class);
    target.tvDownloadBottom = ViewFinder.findOptionalViewAsType(source, R.id.tvDownloadBottom, "field 'tvDownloadBottom'", TextView.class);
    target.tvUploadBottom = ViewFinder.findOptionalViewAsType(source, R.id.tvUploadBottom, "field 'tvUploadBottom'", TextView.class);
    target.tvDateTime = ViewFinder.findOptionalViewAsType(source, R.id.tvDateTime, "field 'tvDateTime'", TextView.class);
    target.tvTotalDataDownload = ViewFinder.findOptionalViewAsType(source, R.id.tvTotalDataDownload, "field 'tvTotalDataDownload'", TextView.class);
    target.tvTotalDataUpload = ViewFinder.findOptionalViewAsType(source, R.id.tvTotalDataUpload, "field 'tvTotalDataUpload'", TextView.class);
    target.ivSpeedo100 = ViewFinder.findOptionalViewAsType(source, R.id.ivSpeedo100, "field 'ivSpeedo100'", ImageView.class);
    target.ivSpeedo1000 = ViewFinder.findOptionalViewAsType(source, R.id.ivSpeedo1000, "field 'ivSpeedo1000'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local so the fields can still be cleared after this.target is set to
    // null.
    SpeedTestActivity target = this.target;
    // Throws on a second call, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, including dialogBottomServer and the views that only show content,
    // so the activity keeps no view references after unbind.
    target.ivBtnBack = null;
    target.tvTitle = null;
    target.layoutStart = null;
    target.layoutProcess = null;
    target.layoutDetailResult = null;
    target.layoutBottom = null;
    target.btnStart = null;
    target.btnDetailResult = null;
    target.btnToTop = null;
    target.btnChangeServer = null;
    target.dialogBottomServer = null;
    target.btnViewMap = null;
    target.tvServerName = null;
    target.tvIpAddress = null;
    target.tvLocation = null;
    target.tvProvider = null;
    target.tvPing = null;
    target.tvJitterBottom = null;
    target.tvPingBottom = null;
    target.tvJitter = null;
    target.tvJitterType = null;
    target.tvLossBottom = null;
    target.tvLost = null;
    target.tvDownload = null;
    target.tvUpload = null;
    target.tvProgress = null;
    target.tvLoading = null;
    target.btnTestAgain = null;
    target.btnStop = null;
    target.chartDownload = null;
    target.chartUpload = null;
    target.chartTopDownload = null;
    target.chartTopUpload = null;
    target.seekJob = null;
    target.tvDownloadMid = null;
    target.tvUploadMid = null;
    target.tvIpAddressMid = null;
    target.tvISPMid = null;
    target.tvDownloadBottom = null;
    target.tvUploadBottom = null;
    target.tvDateTime = null;
    target.tvTotalDataDownload = null;
    target.tvTotalDataUpload = null;
    target.ivSpeedo100 = null;
    target.ivSpeedo1000 = null;

    // Detaches each of the eight remembered listeners, which had captured the activity; the null
    // checks cover views that were absent at bind time.
    if (viewBtnBack != null) {
      viewBtnBack.setOnClickListener(null);
      viewBtnBack = null;
    }
    if (viewBtnStart != null) {
      viewBtnStart.setOnClickListener(null);
      viewBtnStart = null;
    }
    if (viewBtnDetailResult != null) {
      viewBtnDetailResult.setOnClickListener(null);
      viewBtnDetailResult = null;
    }
    if (viewBtnToTop != null) {
      viewBtnToTop.setOnClickListener(null);
      viewBtnToTop = null;
    }
    if (viewBtnChangeServer != null) {
      viewBtnChangeServer.setOnClickListener(null);
      viewBtnChangeServer = null;
    }
    if (viewBtnViewMap != null) {
      viewBtnViewMap.setOnClickListener(null);
      viewBtnViewMap = null;
    }
    if (viewBtnTestAgain != null) {
      viewBtnTestAgain.setOnClickListener(null);
      viewBtnTestAgain = null;
    }
    if (viewBtnStop != null) {
      viewBtnStop.setOnClickListener(null);
      viewBtnStop = null;
    }
  }
}

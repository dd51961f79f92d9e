/*
 * Holds typed references to every view of the item_history_test row, a LinearLayout root with an
 * icon, a time, and four labelled groups for download, upload, ping and mode. Three of the groups
 * also carry a unit text. inflate loads the layout and calls bind. bind resolves all seventeen
 * child views by id, in alphabetical field order, before building the holder. The first id that
 * cannot be found ends the search and is named in a NullPointerException. Each returned binding is
 * therefore fully populated.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;

public final class ItemHistoryTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each value text such as this has sibling fields for its unit, its label and its enclosing
   * LinearLayout group, all resolved separately by id.
   */
  @NonNull
  public final TextView download;

  @NonNull
  public final TextView downloadUnit;

  @NonNull
  public final ImageView icon;

  /**
   * The l-prefixed fields are the container layouts of the four groups, bound in addition to the
   * texts they hold.
   */
  @NonNull
  public final LinearLayout lDownload;

  @NonNull
  public final LinearLayout lMode;

  @NonNull
  public final LinearLayout lPing;

  @NonNull
  public final LinearLayout lUpload;

  /**
   * mode has a label and a group like the others but no unit field, unlike download, upload and
   * ping.
   */
  @NonNull
  public final TextView mode;

  @NonNull
  public final TextView ping;

  @NonNull
  public final TextView pingUnit;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvDownloadLabel;

  @NonNull
  public final TextView tvModeLabel;

  @NonNull
  public final TextView tvPingLabel;

  @NonNull
  public final TextView tvUploadLabel;

  @NonNull
  public final TextView upload;

  @NonNull
  public final TextView uploadUnit;

  /**
   * Private, so only bind constructs instances, and only after every one of the seventeen lookups
   * has returned a view.
   */
  private ItemHistoryTestBinding(@NonNull LinearLayout rootView, @NonNull TextView download,
      @NonNull TextView downloadUnit, @NonNull ImageView icon, @NonNull LinearLayout lDownload,
      @NonNull LinearLayout lMode, @NonNull LinearLayout lPing, @NonNull LinearLayout lUpload,
      @NonNull TextView mode, @NonNull TextView ping, @NonNull TextView pingUnit,
      @NonNull TextView time, @NonNull TextView tvDownloadLabel, @NonNull TextView tvModeLabel,
      @NonNull TextView tvPingLabel, @NonNull TextView tvUploadLabel, @NonNull TextView upload,
      @NonNull TextView uploadUnit) {
    this.rootView = rootView;
    this.download = download;
    this.downloadUnit = downloadUnit;
    this.icon = icon;
    this.lDownload = lDownload;
    this.lMode = lMode;
    this.lPing = lPing;
    this.lUpload = lUpload;
    this.mode = mode;
    this.ping = ping;
    this.pingUnit = pingUnit;
    this.time = time;
    this.tvDownloadLabel = tvDownloadLabel;
    this.tvModeLabel = tvModeLabel;
    this.tvPingLabel = tvPingLabel;
    this.tvUploadLabel = tvUploadLabel;
    this.upload = upload;
    this.uploadUnit = uploadUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The root is attached afterwards when requested,
    // which fails if parent is null.
    View root = inflater.inflate(R.layout.item_history_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order and stop at the first null. For example, if tvPingLabel and
    // uploadUnit are both absent, only tvPingLabel is reported, because the later lookups never
    // run.
    missingId: {
      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.downloadUnit;
      TextView downloadUnit = ViewBindings.findChildViewById(rootView, id);
      if (downloadUnit == null) {
        break missingId;
      }

      // icon is the only ImageView among the children, and the generic lookup returns it as that
      // type.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lDownload;
      LinearLayout lDownload = ViewBindings.findChildViewById(rootView, id);
      if (lDownload == null) {
        break missingId;
      }

      id = R.id.lMode;
      LinearLayout lMode = ViewBindings.findChildViewById(rootView, id);
      if (lMode == null) {
        break missingId;
      }

      id = R.id.lPing;
      LinearLayout lPing = ViewBindings.findChildViewById(rootView, id);
      if (lPing == null) {
        break missingId;
      }

      id = R.id.lUpload;
      LinearLayout lUpload = ViewBindings.findChildViewById(rootView, id);
      if (lUpload == null) {
        break missingId;
      }

      id = R.id.mode;
      TextView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.ping;
      TextView ping = ViewBindings.findChildViewById(rootView, id);
      if (ping == null) {
        break missingId;
      }

      id = R.id.pingUnit;
      TextView pingUnit = ViewBindings.findChildViewById(rootView, id);
      if (pingUnit == null) {
        break missingId;
      }

      // Besides its download, upload, ping and mode groups, the row has this time text, which
      // belongs to none of those groups.
      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tvDownloadLabel;
      TextView tvDownloadLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadLabel == null) {
        break missingId;
      }

      id = R.id.tvModeLabel;
      TextView tvModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvModeLabel == null) {
        break missingId;
      }

      id = R.id.tvPingLabel;
      TextView tvPingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPingLabel == null) {
        break missingId;
      }

      id = R.id.tvUploadLabel;
      TextView tvUploadLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadLabel == null) {
        break missingId;
      }

      id = R.id.upload;
      TextView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      id = R.id.uploadUnit;
      TextView uploadUnit = ViewBindings.findChildViewById(rootView, id);
      if (uploadUnit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A different top element in the layout throws a
      // ClassCastException here, even after all lookups have passed.
      return new ItemHistoryTestBinding((LinearLayout) rootView, download, downloadUnit, icon,
          lDownload, lMode, lPing, lUpload, mode, ping, pingUnit, time, tvDownloadLabel,
          tvModeLabel, tvPingLabel, tvUploadLabel, upload, uploadUnit);
    }
    // The id left from the failed step is turned into its resource name. For example, a missing
    // pingUnit yields a message ending in ":id/pingUnit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

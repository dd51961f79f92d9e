/*
 * Binds the views of the fragment_r_f_parameter layout to typed fields beneath a FrameLayout root.
 * inflate builds the tree, and bind looks up forty-eight child views by id in a fixed order before
 * handing them to the private constructor. Most are TextViews; emptyStateLayout is a LinearLayout
 * and rvRFParameterTable a RecyclerView. Only bind calls the constructor, and only after every
 * lookup succeeds, so each public field is non-null for the object's lifetime. A missing id ends
 * bind at the first absent view, whose resource name goes into a NullPointerException.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;

public final class FragmentRFParameterBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts its argument to FrameLayout, so this binding cannot
   * wrap a tree whose root is another ViewGroup class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names match the id names used in bind, case included. CID is filled from the view found
   * with R.id.CID, and so on for each field.
   */
  @NonNull
  public final TextView CID;

  @NonNull
  public final TextView CQI;

  @NonNull
  public final TextView MMC;

  @NonNull
  public final TextView MNC;

  @NonNull
  public final TextView PCI;

  @NonNull
  public final TextView RSRP;

  @NonNull
  public final TextView RSRQ;

  @NonNull
  public final TextView RSSI;

  @NonNull
  public final TextView SNR;

  /**
   * STATE and State are two separate fields filled from two separate ids that differ only in case.
   * Both must be present in the layout, and calling code must pick the one it means.
   */
  @NonNull
  public final TextView STATE;

  @NonNull
  public final TextView State;

  @NonNull
  public final TextView TAC;

  @NonNull
  public final TextView accuracy;

  @NonNull
  public final TextView attitude;

  @NonNull
  public final TextView device;

  @NonNull
  public final TextView eNB;

  /**
   * The only LinearLayout among the fields. It is checked like the text views, so it must exist in
   * the tree; a view with visibility GONE still counts as present.
   */
  @NonNull
  public final LinearLayout emptyStateLayout;

  @NonNull
  public final TextView imei;

  @NonNull
  public final TextView imsi;

  @NonNull
  public final TextView lAccuracy;

  @NonNull
  public final TextView lAttitude;

  @NonNull
  public final TextView lCID;

  @NonNull
  public final TextView lCQI;

  @NonNull
  public final TextView lDevice;

  @NonNull
  public final TextView lIMEI;

  @NonNull
  public final TextView lIMSI;

  @NonNull
  public final TextView lLatitude;

  @NonNull
  public final TextView lLongitude;

  @NonNull
  public final TextView lMMC;

  @NonNull
  public final TextView lMNC;

  @NonNull
  public final TextView lPCI;

  @NonNull
  public final TextView lRSRP;

  @NonNull
  public final TextView lRSRQ;

  @NonNull
  public final TextView lRSSI;

  @NonNull
  public final TextView lSNR;

  @NonNull
  public final TextView lSpeed;

  @NonNull
  public final TextView lTAC;

  @NonNull
  public final TextView lType;

  @NonNull
  public final TextView latitude;

  @NonNull
  public final TextView leNB;

  @NonNull
  public final TextView longitude;

  @NonNull
  public final TextView operatorText;

  /**
   * Held as a RecyclerView. This class sets nothing on it and only stores the reference found in
   * bind.
   */
  @NonNull
  public final RecyclerView rvRFParameterTable;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView tableLACCID;

  @NonNull
  public final TextView tableRXL;

  @NonNull
  public final TextView tableRXQ;

  @NonNull
  public final TextView type;

  /**
   * Private, with forty-nine parameters: the root plus one per bound view, in the same order as
   * the fields. It only copies each reference, so every non-null guarantee comes from the checks
   * in bind.
   */
  private FragmentRFParameterBinding(@NonNull FrameLayout rootView, @NonNull TextView CID,
      @NonNull TextView CQI, @NonNull TextView MMC, @NonNull TextView MNC, @NonNull TextView PCI,
      @NonNull TextView RSRP, @NonNull TextView RSRQ, @NonNull TextView RSSI, @NonNull TextView SNR,
      @NonNull TextView STATE, @NonNull TextView State, @NonNull TextView TAC,
      @NonNull TextView accuracy, @NonNull TextView attitude, @NonNull TextView device,
      @NonNull TextView eNB, @NonNull LinearLayout emptyStateLayout, @NonNull TextView imei,
      @NonNull TextView imsi, @NonNull TextView lAccuracy, @NonNull TextView lAttitude,
      @NonNull TextView lCID, @NonNull TextView lCQI, @NonNull TextView lDevice,
      @NonNull TextView lIMEI, @NonNull TextView lIMSI, @NonNull TextView lLatitude,
      @NonNull TextView lLongitude, @NonNull TextView lMMC, @NonNull TextView lMNC,
      @NonNull TextView lPCI, @NonNull TextView lRSRP, @NonNull TextView lRSRQ,
      @NonNull TextView lRSSI, @NonNull TextView lSNR, @NonNull TextView lSpeed,
      @NonNull TextView lTAC, @NonNull TextView lType, @NonNull TextView latitude,
      @NonNull TextView leNB, @NonNull TextView longitude, @NonNull TextView operatorText,
      @NonNull RecyclerView rvRFParameterTable, @NonNull TextView speed,
      @NonNull TextView tableLACCID, @NonNull TextView tableRXL, @NonNull TextView tableRXQ,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.CID = CID;
    this.CQI = CQI;
    this.MMC = MMC;
    this.MNC = MNC;
    this.PCI = PCI;
    this.RSRP = RSRP;
    this.RSRQ = RSRQ;
    this.RSSI = RSSI;
    this.SNR = SNR;
    this.STATE = STATE;
    this.State = State;
    this.TAC = TAC;
    this.accuracy = accuracy;
    this.attitude = attitude;
    this.device = device;
    this.eNB = eNB;
    this.emptyStateLayout = emptyStateLayout;
    this.imei = imei;
    this.imsi = imsi;
    this.lAccuracy = lAccuracy;
    this.lAttitude = lAttitude;
    this.lCID = lCID;
    this.lCQI = lCQI;
    this.lDevice = lDevice;
    this.lIMEI = lIMEI;
    this.lIMSI = lIMSI;
    this.lLatitude = lLatitude;
    this.lLongitude = lLongitude;
    this.lMMC = lMMC;
    this.lMNC = lMNC;
    this.lPCI = lPCI;
    this.lRSRP = lRSRP;
    this.lRSRQ = lRSRQ;
    this.lRSSI = lRSSI;
    this.lSNR = lSNR;
    this.lSpeed = lSpeed;
    this.lTAC = lTAC;
    this.lType = lType;
    this.latitude = latitude;
    this.leNB = leNB;
    this.longitude = longitude;
    this.operatorText = operatorText;
    this.rvRFParameterTable = rvRFParameterTable;
    this.speed = speed;
    this.tableLACCID = tableLACCID;
    this.tableRXL = tableRXL;
    this.tableRXQ = tableRXQ;
    this.type = type;
  }

  /**
   * Returns the root typed as FrameLayout, so callers get the concrete class without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_* attributes are not turned into layout params, and
   * the result is detached for the caller to place.
   */
  @NonNull
  public static FragmentRFParameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRFParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout's own
    // root rather than parent. bind needs that root to cast it to FrameLayout; parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.fragment_r_f_parameter, parent, false);
    // With true, parent must be non-null. The add happens before bind runs, so if an id is missing
    // the exception is thrown after the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called directly on a tree inflated elsewhere. rootView must be a FrameLayout whose
   * descendants hold all forty-eight ids.
   */
  @NonNull
  public static FragmentRFParameterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each check either falls through to the next lookup or breaks out of this labeled block.
    // Breaking out skips the return, so control reaches the throw after the block only on a failed
    // lookup.
    missingId: {
      id = R.id.CID;
      // findChildViewById returns null when no descendant of rootView has this id. The generic
      // result is cast to TextView on assignment, so a view of another class throws
      // ClassCastException rather than counting as missing.
      TextView CID = ViewBindings.findChildViewById(rootView, id);
      if (CID == null) {
        break missingId;
      }

      id = R.id.CQI;
      TextView CQI = ViewBindings.findChildViewById(rootView, id);
      if (CQI == null) {
        break missingId;
      }

      id = R.id.MMC;
      TextView MMC = ViewBindings.findChildViewById(rootView, id);
      if (MMC == null) {
        break missingId;
      }

      id = R.id.MNC;
      TextView MNC = ViewBindings.findChildViewById(rootView, id);
      if (MNC == null) {
        break missingId;
      }

      id = R.id.PCI;
      TextView PCI = ViewBindings.findChildViewById(rootView, id);
      if (PCI == null) {
        break missingId;
      }

      id = R.id.RSRP;
      TextView RSRP = ViewBindings.findChildViewById(rootView, id);
      if (RSRP == null) {
        break missingId;
      }

      id = R.id.RSRQ;
      TextView RSRQ = ViewBindings.findChildViewById(rootView, id);
      if (RSRQ == null) {
        break missingId;
      }

      id = R.id.RSSI;
      TextView RSSI = ViewBindings.findChildViewById(rootView, id);
      if (RSSI == null) {
        break missingId;
      }

      id = R.id.SNR;
      TextView SNR = ViewBindings.findChildViewById(rootView, id);
      if (SNR == null) {
        break missingId;
      }

      id = R.id.STATE;
      TextView STATE = ViewBindings.findChildViewById(rootView, id);
      if (STATE == null) {
        break missingId;
      }

      // Looked up right after STATE. The two ids are distinct resources, so finding one does not
      // satisfy the other.
      id = R.id.State;
      TextView State = ViewBindings.findChildViewById(rootView, id);
      if (State == null) {
        break missingId;
      }

      id = R.id.TAC;
      TextView TAC = ViewBindings.findChildViewById(rootView, id);
      if (TAC == null) {
        break missingId;
      }

      id = R.id.accuracy;
      TextView accuracy = ViewBindings.findChildViewById(rootView, id);
      if (accuracy == null) {
        break missingId;
      }

      id = R.id.attitude;
      TextView attitude = ViewBindings.findChildViewById(rootView, id);
      if (attitude == null) {
        break missingId;
      }

      id = R.id.device;
      TextView device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.eNB;
      TextView eNB = ViewBindings.findChildViewById(rootView, id);
      if (eNB == null) {
        break missingId;
      }

      id = R.id.emptyStateLayout;
      // The expected type comes from the variable the result is assigned to, so this step requires
      // a LinearLayout, not a TextView.
      LinearLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.imei;
      TextView imei = ViewBindings.findChildViewById(rootView, id);
      if (imei == null) {
        break missingId;
      }

      id = R.id.imsi;
      TextView imsi = ViewBindings.findChildViewById(rootView, id);
      if (imsi == null) {
        break missingId;
      }

      // The l-prefixed views are looked up and checked like the rest. Nothing in this class links
      // lAccuracy to accuracy or any other pair of fields.
      id = R.id.lAccuracy;
      TextView lAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (lAccuracy == null) {
        break missingId;
      }

      id = R.id.lAttitude;
      TextView lAttitude = ViewBindings.findChildViewById(rootView, id);
      if (lAttitude == null) {
        break missingId;
      }

      id = R.id.lCID;
      TextView lCID = ViewBindings.findChildViewById(rootView, id);
      if (lCID == null) {
        break missingId;
      }

      id = R.id.lCQI;
      TextView lCQI = ViewBindings.findChildViewById(rootView, id);
      if (lCQI == null) {
        break missingId;
      }

      id = R.id.lDevice;
      TextView lDevice = ViewBindings.findChildViewById(rootView, id);
      if (lDevice == null) {
        break missingId;
      }

      // Example: if lIMEI and speed are both missing, the 24 lookups before this one succeed and
      // this one breaks out with id set to R.id.lIMEI. speed, 44th in order, is never checked.
      id = R.id.lIMEI;
      TextView lIMEI = ViewBindings.findChildViewById(rootView, id);
      if (lIMEI == null) {
        break missingId;
      }

      id = R.id.lIMSI;
      TextView lIMSI = ViewBindings.findChildViewById(rootView, id);
      if (lIMSI == null) {
        break missingId;
      }

      id = R.id.lLatitude;
      TextView lLatitude = ViewBindings.findChildViewById(rootView, id);
      if (lLatitude == null) {
        break missingId;
      }

      id = R.id.lLongitude;
      TextView lLongitude = ViewBindings.findChildViewById(rootView, id);
      if (lLongitude == null) {
        break missingId;
      }

      id = R.id.lMMC;
      TextView lMMC = ViewBindings.findChildViewById(rootView, id);
      if (lMMC == null) {
        break missingId;
      }

      id = R.id.lMNC;
      TextView lMNC = ViewBindings.findChildViewById(rootView, id);
      if (lMNC == null) {
        break missingId;
      }

      id = R.id.lPCI;
      TextView lPCI = ViewBindings.findChildViewById(rootView, id);
      if (lPCI == null) {
        break missingId;
      }

      id = R.id.lRSRP;
      TextView lRSRP = ViewBindings.findChildViewById(rootView, id);
      if (lRSRP == null) {
        break missingId;
      }

      id = R.id.lRSRQ;
      TextView lRSRQ = ViewBindings.findChildViewById(rootView, id);
      if (lRSRQ == null) {
        break missingId;
      }

      id = R.id.lRSSI;
      TextView lRSSI = ViewBindings.findChildViewById(rootView, id);
      if (lRSSI == null) {
        break missingId;
      }

      id = R.id.lSNR;
      TextView lSNR = ViewBindings.findChildViewById(rootView, id);
      if (lSNR == null) {
        break missingId;
      }

      id = R.id.lSpeed;
      TextView lSpeed = ViewBindings.findChildViewById(rootView, id);
      if (lSpeed == null) {
        break missingId;
      }

      id = R.id.lTAC;
      TextView lTAC = ViewBindings.findChildViewById(rootView, id);
      if (lTAC == null) {
        break missingId;
      }

      id = R.id.lType;
      TextView lType = ViewBindings.findChildViewById(rootView, id);
      if (lType == null) {
        break missingId;
      }

      id = R.id.latitude;
      TextView latitude = ViewBindings.findChildViewById(rootView, id);
      if (latitude == null) {
        break missingId;
      }

      id = R.id.leNB;
      TextView leNB = ViewBindings.findChildViewById(rootView, id);
      if (leNB == null) {
        break missingId;
      }

      id = R.id.longitude;
      TextView longitude = ViewBindings.findChildViewById(rootView, id);
      if (longitude == null) {
        break missingId;
      }

      id = R.id.operatorText;
      TextView operatorText = ViewBindings.findChildViewById(rootView, id);
      if (operatorText == null) {
        break missingId;
      }

      id = R.id.rvRFParameterTable;
      // The cast on assignment accepts RecyclerView or any subclass. A view of an unrelated class
      // with this id throws ClassCastException.
      RecyclerView rvRFParameterTable = ViewBindings.findChildViewById(rootView, id);
      if (rvRFParameterTable == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.tableLACCID;
      TextView tableLACCID = ViewBindings.findChildViewById(rootView, id);
      if (tableLACCID == null) {
        break missingId;
      }

      id = R.id.tableRXL;
      TextView tableRXL = ViewBindings.findChildViewById(rootView, id);
      if (tableRXL == null) {
        break missingId;
      }

      id = R.id.tableRXQ;
      TextView tableRXQ = ViewBindings.findChildViewById(rootView, id);
      if (tableRXQ == null) {
        break missingId;
      }

      id = R.id.type;
      // Last of the forty-eight lookups. Only when it also succeeds does control reach the
      // constructor call below.
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Almost all of them are TextViews, so
      // moving one name here would still compile but put a view into the wrong field.
      return new FragmentRFParameterBinding((FrameLayout) rootView, CID, CQI, MMC, MNC, PCI, RSRP,
          RSRQ, RSSI, SNR, STATE, State, TAC, accuracy, attitude, device, eNB, emptyStateLayout,
          imei, imsi, lAccuracy, lAttitude, lCID, lCQI, lDevice, lIMEI, lIMSI, lLatitude,
          lLongitude, lMMC, lMNC, lPCI, lRSRP, lRSRQ, lRSSI, lSNR, lSpeed, lTAC, lType, latitude,
          leNB, longitude, operatorText, rvRFParameterTable, speed, tableLACCID, tableRXL, tableRXQ,
          type);
    }
    // getResourceName maps the numeric id back to its full name, in package:type/entry form, so
    // the message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither inflate nor bind declares it. A caller that wants to recover from a
    // layout lacking an id must catch NullPointerException around them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

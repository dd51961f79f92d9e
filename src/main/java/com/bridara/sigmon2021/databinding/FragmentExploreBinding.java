/*
 * Gives typed access to the views of fragment_explore: a RelativeLayout root with a GridLayout, a
 * RelativeLayout header, a TextView and eight LinearLayouts. The inflate overloads inflate that
 * layout and pass its root to bind, which looks up all eleven children by id in a fixed order. The
 * first miss stops the search and throws with that id's resource name, and only a full set of hits
 * reaches the private constructor. The resulting fields are final and non-null, so callers can use
 * them without null checks.
 */
package com.bridara.sigmon2021.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bridara.sigmon2021.R;

public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout multiTest;

  @NonNull
  public final LinearLayout myStats;

  @NonNull
  public final LinearLayout networkMap;

  @NonNull
  public final LinearLayout parameter;

  @NonNull
  public final LinearLayout routeTest;

  @NonNull
  public final LinearLayout speedTest;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout videoTest;

  @NonNull
  public final LinearLayout webTest;

  /**
   * bind passes the views in the same order as these parameters. Since eight of them share the
   * LinearLayout type, reordering one list without the other would still compile but would
   * silently swap which view each field holds.
   */
  private FragmentExploreBinding(@NonNull RelativeLayout rootView, @NonNull GridLayout gridLayout,
      @NonNull RelativeLayout header, @NonNull LinearLayout multiTest, @NonNull LinearLayout myStats,
      @NonNull LinearLayout networkMap, @NonNull LinearLayout parameter,
      @NonNull LinearLayout routeTest, @NonNull LinearLayout speedTest,
      @NonNull TextView titleText, @NonNull LinearLayout videoTest, @NonNull LinearLayout webTest) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.header = header;
    this.multiTest = multiTest;
    this.myStats = myStats;
    this.networkMap = networkMap;
    this.parameter = parameter;
    this.routeTest = routeTest;
    this.speedTest = speedTest;
    this.titleText = titleText;
    this.videoTest = videoTest;
    this.webTest = webTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached, with parent used only for layout parameters, then added if
   * attachToParent is true. A null parent works only when attachToParent is false.
   */
  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // The id of the first missing child view is kept for the error message.
    int id;
    // Lookups run from gridLayout to webTest. Each success leaves id to be overwritten by the next
    // step, and the first failure leaves id on the missing view.
    missingId: {
      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.header;
      // R.id.header also appears in another binding, but the lookup only searches rootView's
      // children, so only this layout's header is found.
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.multiTest;
      LinearLayout multiTest = ViewBindings.findChildViewById(rootView, id);
      if (multiTest == null) {
        break missingId;
      }

      id = R.id.myStats;
      LinearLayout myStats = ViewBindings.findChildViewById(rootView, id);
      if (myStats == null) {
        break missingId;
      }

      id = R.id.networkMap;
      LinearLayout networkMap = ViewBindings.findChildViewById(rootView, id);
      if (networkMap == null) {
        break missingId;
      }

      id = R.id.parameter;
      LinearLayout parameter = ViewBindings.findChildViewById(rootView, id);
      if (parameter == null) {
        break missingId;
      }

      id = R.id.routeTest;
      LinearLayout routeTest = ViewBindings.findChildViewById(rootView, id);
      if (routeTest == null) {
        break missingId;
      }

      id = R.id.speedTest;
      LinearLayout speedTest = ViewBindings.findChildViewById(rootView, id);
      if (speedTest == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.videoTest;
      LinearLayout videoTest = ViewBindings.findChildViewById(rootView, id);
      if (videoTest == null) {
        break missingId;
      }

      id = R.id.webTest;
      LinearLayout webTest = ViewBindings.findChildViewById(rootView, id);
      if (webTest == null) {
        break missingId;
      }

      // Only the root is cast here; a root that is not a RelativeLayout throws ClassCastException
      // after all eleven lookups have already succeeded.
      return new FragmentExploreBinding((RelativeLayout) rootView, gridLayout, header, multiTest,
          myStats, networkMap, parameter, routeTest, speedTest, titleText, videoTest, webTest);
    }
    // If videoTest and webTest are both absent, nine lookups succeed, the break comes at
    // videoTest, and webTest is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

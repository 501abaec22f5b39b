/*
 * Binds layout_station_detail_working_hour_list_item, a FrameLayout holding two text views and a
 * plain divider View, into three public final fields. inflate passes the inflated root to bind.
 * bind finds each child by ID in the order tvName, tvTime, vBottomDivider and throws a
 * NullPointerException naming the first one that is absent. The root must be a FrameLayout for the
 * final cast to succeed.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.synomex.trugoapp.R;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class LayoutStationDetailWorkingHourListItemBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout and returned by getRoot.
   */
  private final FrameLayout rootView;

  public final TextView tvName;

  public final TextView tvTime;

  public final View vBottomDivider;

  private LayoutStationDetailWorkingHourListItemBinding(FrameLayout rootView, TextView tvName,
      TextView tvTime, View vBottomDivider) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.vBottomDivider = vBottomDivider;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutStationDetailWorkingHourListItemBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and then added with addView, so parent may be null only when
   * attachToParent is false.
   */
  public static LayoutStationDetailWorkingHourListItemBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_station_detail_working_hour_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutStationDetailWorkingHourListItemBinding bind(View rootView) {
    // Each lookup records its ID first so the first missing view can be reported.
    int id;
    // Example: if tvTime is missing, tvName is found, the break leaves id at R.id.tvTime, and
    // vBottomDivider is never looked up.
    missingId: {
      id = R.id.tvName;
      TextView tvName = CoreUtils.findViewByIdRecursive(rootView, R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = CoreUtils.findViewByIdRecursive(rootView, R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vBottomDivider;
      View vBottomDivider = CoreUtils.findViewByIdRecursive(rootView, R.id.vBottomDivider);
      if (vBottomDivider == null) {
        break missingId;
      }

      // The cast runs only after all three children are found; a root of another type fails here
      // with ClassCastException.
      return new LayoutStationDetailWorkingHourListItemBinding((FrameLayout) rootView, tvName, tvTime,
          vBottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to every view of layout_charging_history_list_item: an error ImageView
 * and eight TextViews under a LinearLayout root. Callers get it from inflate, which inflates the
 * layout and optionally attaches it, or from bind on a view that is already inflated. Both paths
 * end in bind's lookups. The fields are final and assigned once in the private constructor, so a
 * binding never changes which views it points to.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synomex.trugoapp.R;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class LayoutChargingHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvChargingComplete;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStationAddress;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvStationType;

  /**
   * Private, so every instance comes from bind, which has confirmed all ten arguments are non-null
   * first.
   */
  private LayoutChargingHistoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivError, @NonNull TextView tvChargingComplete, @NonNull TextView tvDate,
      @NonNull TextView tvEndTime, @NonNull TextView tvPrice, @NonNull TextView tvStartTime,
      @NonNull TextView tvStationAddress, @NonNull TextView tvStationName,
      @NonNull TextView tvStationType) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.tvChargingComplete = tvChargingComplete;
    this.tvDate = tvDate;
    this.tvEndTime = tvEndTime;
    this.tvPrice = tvPrice;
    this.tvStartTime = tvStartTime;
    this.tvStationAddress = tvStationAddress;
    this.tvStationName = tvStationName;
    this.tvStationType = tvStationType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChargingHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's own layout_width and layout_height
    // attributes. This only matters once the caller adds the row to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChargingHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false keeps the root's layout attributes and
    // returns the row itself, not parent. The optional addView below does the attaching, and a
    // null parent with attachToParent true fails there.
    final View root = inflater.inflate(R.layout.layout_charging_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChargingHistoryListItemBinding bind(@NonNull View rootView) {
    // Resource ID of the first required view that is missing
    int missingId;
    // Checks run in field order and stop at the first null. If both tvDate and tvPrice are absent,
    // for example, the exception names only tvDate.
    missingId: {
      ImageView ivError = (ImageView) CoreUtils.findViewByIdRecursive(rootView, R.id.ivError);
      if (ivError == null) {
        missingId = R.id.ivError;
        break missingId;
      }
      TextView tvChargingComplete = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvChargingComplete);
      if (tvChargingComplete == null) {
        missingId = R.id.tvChargingComplete;
        break missingId;
      }
      TextView tvDate = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvDate);
      if (tvDate == null) {
        missingId = R.id.tvDate;
        break missingId;
      }
      TextView tvEndTime = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvEndTime);
      if (tvEndTime == null) {
        missingId = R.id.tvEndTime;
        break missingId;
      }
      TextView tvPrice = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvPrice);
      if (tvPrice == null) {
        missingId = R.id.tvPrice;
        break missingId;
      }
      TextView tvStartTime = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvStartTime);
      if (tvStartTime == null) {
        missingId = R.id.tvStartTime;
        break missingId;
      }
      TextView tvStationAddress = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvStationAddress);
      if (tvStationAddress == null) {
        missingId = R.id.tvStationAddress;
        break missingId;
      }
      TextView tvStationName = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvStationName);
      if (tvStationName == null) {
        missingId = R.id.tvStationName;
        break missingId;
      }
      TextView tvStationType = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvStationType);
      if (tvStationType == null) {
        missingId = R.id.tvStationType;
        break missingId;
      }
      // The root is cast to LinearLayout only after all nine children are found, so a wrong root
      // type shows up as ClassCastException, not as the missing-view message.
      return new LayoutChargingHistoryListItemBinding((LinearLayout) rootView, ivError,
          tvChargingComplete, tvDate, tvEndTime, tvPrice, tvStartTime, tvStationAddress,
          tvStationName, tvStationType);
    }
    // getResourceName returns the package:type/entry form, for example
    // com.synomex.trugoapp:id/tvDate. It throws Resources.NotFoundException if the ID is unknown.
    final String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

/*
 * Binds the six required child views of layout_station_detail_device, rooted at a LinearLayout,
 * into public final fields. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up the children by ID in field order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synomex.trugoapp.R;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class LayoutStationDetailDeviceBinding implements ViewBinding {
  /**
   * Must be a LinearLayout. bind casts the root to it only after every child is found, so a root
   * of the wrong type fails with ClassCastException, not with the missing-view message.
   */
  private final LinearLayout rootView;

  public final ImageView ivDevice;

  public final TextView tvDevice;

  public final TextView tvPower;

  public final TextView tvPrice;

  public final TextView tvSocket;

  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it passes only children that were found.
   */
  private LayoutStationDetailDeviceBinding(LinearLayout rootView, ImageView ivDevice,
      TextView tvDevice, TextView tvPower, TextView tvPrice, TextView tvSocket, TextView tvTitle) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.tvDevice = tvDevice;
    this.tvPower = tvPower;
    this.tvPrice = tvPrice;
    this.tvSocket = tvSocket;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated without a parent, so it is neither attached nor given container layout
   * parameters.
   */
  public static LayoutStationDetailDeviceBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false and then added by hand, so parent must
   * be non-null when attachToParent is true.
   */
  public static LayoutStationDetailDeviceBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_station_detail_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutStationDetailDeviceBinding bind(View rootView) {
    // Each lookup records its ID first so the first missing view can be reported.
    int id;
    // Example: if tvPrice is absent, ivDevice, tvDevice and tvPower are found, id is left at
    // R.id.tvPrice, and tvSocket and tvTitle are never searched.
    missingId: {
      id = R.id.ivDevice;
      ImageView ivDevice = CoreUtils.findViewByIdRecursive(rootView, R.id.ivDevice);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.tvDevice;
      TextView tvDevice = CoreUtils.findViewByIdRecursive(rootView, R.id.tvDevice);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tvPower;
      TextView tvPower = CoreUtils.findViewByIdRecursive(rootView, R.id.tvPower);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = CoreUtils.findViewByIdRecursive(rootView, R.id.tvPrice);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSocket;
      TextView tvSocket = CoreUtils.findViewByIdRecursive(rootView, R.id.tvSocket);
      if (tvSocket == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = CoreUtils.findViewByIdRecursive(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutStationDetailDeviceBinding((LinearLayout) rootView, ivDevice, tvDevice, tvPower, tvPrice,
          tvSocket, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

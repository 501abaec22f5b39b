/*
 * Wraps the inflated vehicle list item layout and hands out typed references to its battery, name
 * and range text views. Both inflate overloads end in bind, which looks up each required child by
 * id and builds the binding through the private constructor. The root itself serves as llRoot, so
 * only the three text views are looked up.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synomex.trugoapp.R;

import coroutines2.CoreUtils;

public final class LayoutVehicleListItemBinding implements ViewBinding {
  /**
   * Same object as llRoot, because bind casts the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRange;

  private LayoutVehicleListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView tvBattery, @NonNull TextView tvName,
      @NonNull TextView tvRange) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvBattery = tvBattery;
    this.tvName = tvName;
    this.tvRange = tvRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVehicleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVehicleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attachToRoot stays false, and
    // attaching is done by addView below. The parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_vehicle_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVehicleListItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the last lookup tried, so a break leaves the missing view's id for
    // the message below.
    missingId: {
      // A root that is not a LinearLayout fails here with a ClassCastException before any lookup.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvBattery;
      TextView tvBattery = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRange;
      TextView tvRange = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      return new LayoutVehicleListItemBinding((LinearLayout) rootView, llRoot, tvBattery, tvName,
          tvRange);
    }
    // For example, if tvName is missing, id is still R.id.tvName at the break, and getResourceName
    // gives its package:id/tvName form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

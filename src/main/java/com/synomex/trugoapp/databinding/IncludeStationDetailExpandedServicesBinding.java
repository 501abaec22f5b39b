/*
 * Binds the include_station_detail_expanded_services layout, a LinearLayout root with five
 * required children of mixed types: a GridLayout, an ImageView, a FrameLayout and two
 * LinearLayouts. Both inflate overloads end in bind. bind looks up the children in declaration
 * order and builds the binding only if all five exist, throwing otherwise.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.synomex.trugoapp.R;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class IncludeStationDetailExpandedServicesBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final GridLayout glAmenities;

  public final ImageView ivServicesArrow;

  /**
   * Declared and cast as FrameLayout, so the view with this ID must be a FrameLayout or a subclass
   * of it.
   */
  public final FrameLayout llServicesCollapsed;

  public final LinearLayout llServicesExpanded;

  public final LinearLayout llServicesWorkingHours;

  /**
   * Only bind calls this, after every lookup returned a view, so all five public fields are
   * non-null.
   */
  private IncludeStationDetailExpandedServicesBinding(LinearLayout rootView,
      GridLayout glAmenities, ImageView ivServicesArrow,
      FrameLayout llServicesCollapsed, LinearLayout llServicesExpanded,
      LinearLayout llServicesWorkingHours) {
    this.rootView = rootView;
    this.glAmenities = glAmenities;
    this.ivServicesArrow = ivServicesArrow;
    this.llServicesCollapsed = llServicesCollapsed;
    this.llServicesExpanded = llServicesExpanded;
    this.llServicesWorkingHours = llServicesWorkingHours;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IncludeStationDetailExpandedServicesBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeStationDetailExpandedServicesBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attaching is kept apart from inflating so that it happens only when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.include_station_detail_expanded_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeStationDetailExpandedServicesBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = com.synomex.trugoapp.R.id.glAmenities;
      GridLayout glAmenities = (GridLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (glAmenities == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.ivServicesArrow;
      ImageView ivServicesArrow = (ImageView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (ivServicesArrow == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.llServicesCollapsed;
      // A view found under this ID that is not a FrameLayout throws a ClassCastException here
      // instead of the missing-view message.
      FrameLayout llServicesCollapsed = (FrameLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llServicesCollapsed == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.llServicesExpanded;
      LinearLayout llServicesExpanded = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llServicesExpanded == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.llServicesWorkingHours;
      LinearLayout llServicesWorkingHours = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llServicesWorkingHours == null) {
        break missingId;
      }

      // The root cast runs last, so a non-LinearLayout root with all five children present ends in
      // a ClassCastException.
      return new IncludeStationDetailExpandedServicesBinding((LinearLayout) rootView, glAmenities,
          ivServicesArrow, llServicesCollapsed, llServicesExpanded, llServicesWorkingHours);
    }
    // id names the first child whose lookup returned null. For example, the message ends in
    // "com.synomex.trugoapp:id/glAmenities" when every child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the include_station_detail_expanded_operation_hours layout, a LinearLayout root with two
 * required TextView children. inflate builds the tree and attaches it only when asked. bind then
 * finds both children and builds the binding, or throws if either is absent.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synomex.trugoapp.R;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class IncludeStationDetailExpandedOperationHoursBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvWorkingHoursInMidWeek;

  public final TextView tvWorkingHoursInWeekend;

  /**
   * Called only by bind once both lookups returned views, so neither text field is ever null.
   */
  private IncludeStationDetailExpandedOperationHoursBinding(LinearLayout rootView,
      TextView tvWorkingHoursInMidWeek, TextView tvWorkingHoursInWeekend) {
    this.rootView = rootView;
    this.tvWorkingHoursInMidWeek = tvWorkingHoursInMidWeek;
    this.tvWorkingHoursInWeekend = tvWorkingHoursInWeekend;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IncludeStationDetailExpandedOperationHoursBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeStationDetailExpandedOperationHoursBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The root is attached below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_station_detail_expanded_operation_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeStationDetailExpandedOperationHoursBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = com.synomex.trugoapp.R.id.tvWorkingHoursInMidWeek;
      TextView tvWorkingHoursInMidWeek = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvWorkingHoursInMidWeek == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.tvWorkingHoursInWeekend;
      TextView tvWorkingHoursInWeekend = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvWorkingHoursInWeekend == null) {
        break missingId;
      }

      return new IncludeStationDetailExpandedOperationHoursBinding((LinearLayout) rootView,
          tvWorkingHoursInMidWeek, tvWorkingHoursInWeekend);
    }
    // Reached only by a break, so id names the missing child. If both are absent, it is
    // tvWorkingHoursInMidWeek, which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

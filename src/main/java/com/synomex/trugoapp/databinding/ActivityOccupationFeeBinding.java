/*
 * Binds the activity_occupation_fee layout: the inflate overloads build the view tree and delegate
 * to bind, which can also be called on an existing tree. bind resolves seventeen required views by
 * id in a fixed order: a DefaultToolbarLayout, two ProgressBars, four LinearLayouts and ten
 * TextViews. These are stored in public final fields beside the LinearLayout root. The first
 * lookup that returns null stops the chain and raises an exception naming that id. Any instance
 * that is returned therefore has all eighteen references non-null.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.layout.toolbar.DefaultToolbarLayout;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class ActivityOccupationFeeBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is the view passed to bind, cast unchecked to LinearLayout.
   */
  private final LinearLayout rootView;

  public final DefaultToolbarLayout defaultToolbarLayout;

  public final ProgressBar exceededProgress;

  public final LinearLayout llTimeExceeded;

  public final LinearLayout llTimeExceededError;

  public final LinearLayout llTimeExceededWarning;

  public final LinearLayout llTimeNotExceeded;

  public final ProgressBar plugProgress;

  public final TextView tvChargingTime;

  public final TextView tvChargingTimeTitle;

  public final TextView tvExceededTime;

  public final TextView tvOccupationFee;

  public final TextView tvOccupationFeeTitle;

  public final TextView tvParkingFee;

  public final TextView tvRemainingTime;

  public final TextView tvStationName;

  public final TextView tvTransferredEnergy;

  public final TextView tvTransferredEnergyTitle;

  /**
   * The eighteen arguments are assigned purely by position. Ten of them share the TextView type,
   * so two swapped arguments in the call from bind would still compile while binding the wrong
   * views to the fields.
   */
  private ActivityOccupationFeeBinding(LinearLayout rootView,
      DefaultToolbarLayout defaultToolbarLayout, ProgressBar exceededProgress, LinearLayout llTimeExceeded,
      LinearLayout llTimeExceededError, LinearLayout llTimeExceededWarning, LinearLayout llTimeNotExceeded,
      ProgressBar plugProgress, TextView tvChargingTime, TextView tvChargingTimeTitle, TextView tvExceededTime,
      TextView tvOccupationFee, TextView tvOccupationFeeTitle, TextView tvParkingFee, TextView tvRemainingTime,
      TextView tvStationName, TextView tvTransferredEnergy, TextView tvTransferredEnergyTitle) {
    this.rootView = rootView;
    this.defaultToolbarLayout = defaultToolbarLayout;
    this.exceededProgress = exceededProgress;
    this.llTimeExceeded = llTimeExceeded;
    this.llTimeExceededError = llTimeExceededError;
    this.llTimeExceededWarning = llTimeExceededWarning;
    this.llTimeNotExceeded = llTimeNotExceeded;
    this.plugProgress = plugProgress;
    this.tvChargingTime = tvChargingTime;
    this.tvChargingTimeTitle = tvChargingTimeTitle;
    this.tvExceededTime = tvExceededTime;
    this.tvOccupationFee = tvOccupationFee;
    this.tvOccupationFeeTitle = tvOccupationFeeTitle;
    this.tvParkingFee = tvParkingFee;
    this.tvRemainingTime = tvRemainingTime;
    this.tvStationName = tvStationName;
    this.tvTransferredEnergy = tvTransferredEnergy;
    this.tvTransferredEnergyTitle = tvTransferredEnergyTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityOccupationFeeBinding bind(View view) {
    // viewId always names the lookup in progress, so the failure path can report which view was
    // absent. Lookups run in declaration order, and only the first gap is reported. For example,
    // if tvParkingFee (the 13th lookup) is missing, 12 lookups succeed, viewId is left at
    // R.id.tvParkingFee, and the remaining four views are never looked up.
    int viewId;
    viewId = R.id.defaultToolbarLayout;
    // Each result is cast to the field's declared type. A view that has the right id but a
    // different class fails here with ClassCastException rather than with the missing-view
    // exception.
    DefaultToolbarLayout defaultToolbarLayout = (DefaultToolbarLayout) CoreUtils.findViewByIdRecursive(view, R.id.defaultToolbarLayout);
    if (defaultToolbarLayout != null) {
      viewId = R.id.exceededProgress;
      // Two ProgressBar fields are resolved by separate ids, so each id must exist on its own in
      // the layout.
      ProgressBar exceededProgress = (ProgressBar) CoreUtils.findViewByIdRecursive(view, R.id.exceededProgress);
      if (exceededProgress != null) {
        viewId = R.id.llTimeExceeded;
        LinearLayout llTimeExceeded = (LinearLayout) CoreUtils.findViewByIdRecursive(view, R.id.llTimeExceeded);
        if (llTimeExceeded != null) {
          viewId = R.id.llTimeExceededError;
          LinearLayout llTimeExceededError = (LinearLayout) CoreUtils.findViewByIdRecursive(view, R.id.llTimeExceededError);
          if (llTimeExceededError != null) {
            viewId = R.id.llTimeExceededWarning;
            LinearLayout llTimeExceededWarning = (LinearLayout) CoreUtils.findViewByIdRecursive(view, R.id.llTimeExceededWarning);
            if (llTimeExceededWarning != null) {
              viewId = R.id.llTimeNotExceeded;
              LinearLayout llTimeNotExceeded = (LinearLayout) CoreUtils.findViewByIdRecursive(view, R.id.llTimeNotExceeded);
              if (llTimeNotExceeded != null) {
                viewId = R.id.plugProgress;
                ProgressBar plugProgress = (ProgressBar) CoreUtils.findViewByIdRecursive(view, R.id.plugProgress);
                if (plugProgress != null) {
                  viewId = R.id.tvChargingTime;
                  // From here on, ten TextView lookups follow the same pattern. Any one of them
                  // being absent aborts the whole binding.
                  TextView tvChargingTime = (TextView) CoreUtils.findViewByIdRecursive(view, R.id.tvChargingTime);
                  if (tvChargingTime != null) {
                    viewId = R.id.tvChargingTimeTitle;
                    TextView tvChargingTimeTitle = (TextView) CoreUtils.findViewByIdRecursive(view, R.id.tvChargingTimeTitle);
                    if (tvChargingTimeTitle != null) {
                      viewId = R.id.tvExceededTime;
                      TextView tvExceededTime = (TextView) CoreUtils.findViewByIdRecursive(view, R.id.tvExceededTime);
                      if (tvExceededTime != null) {
                        viewId = R.id.tvOccupationFee;
                        TextView tvOccupationFee = (TextView) CoreUtils.findViewByIdRecursive(view, R.id.tvOccupationFee);
                        if (tvOccupationFee != null) {
                          viewId = R.id.tvOccupationFeeTitle;
                          TextView tvOccupationFeeTitle = (TextView) CoreUtils.findViewByIdRecursive(view, R.id.tvOccupationFeeTitle);
                          if (tvOccupationFeeTitle != null) {
                            viewId = R.id.tvParkingFee;
                            TextView tvParkingFee = (TextView) CoreUtils.findViewByIdRecursive(view, R.id.tvParkingFee);
                            if (tvParkingFee != null) {
                              viewId = R.id.tvRemainingTime;
                              TextView tvRemainingTime = (TextView) CoreUtils.findViewByIdRecursive(view, R.id.tvRemainingTime);
                              if (tvRemainingTime != null) {
                                viewId = R.id.tvStationName;
                                TextView tvStationName = (TextView) CoreUtils.findViewByIdRecursive(view, R.id.tvStationName);
                                if (tvStationName != null) {
                                  viewId = R.id.tvTransferredEnergy;
                                  TextView tvTransferredEnergy = (TextView) CoreUtils.findViewByIdRecursive(view, R.id.tvTransferredEnergy);
                                  if (tvTransferredEnergy != null) {
                                    viewId = R.id.tvTransferredEnergyTitle;
                                    TextView tvTransferredEnergyTitle = (TextView) CoreUtils.findViewByIdRecursive(view, R.id.tvTransferredEnergyTitle);
                                    if (tvTransferredEnergyTitle != null) {
                                      // Reached only after all seventeen non-null checks pass. The
                                      // argument order mirrors the constructor's parameter order
                                      // exactly.
                                      return new ActivityOccupationFeeBinding((LinearLayout) view, defaultToolbarLayout, exceededProgress, llTimeExceeded, llTimeExceededError, llTimeExceededWarning, llTimeNotExceeded, plugProgress, tvChargingTime, tvChargingTimeTitle, tvExceededTime, tvOccupationFee, tvOccupationFeeTitle, tvParkingFee, tvRemainingTime, tvStationName, tvTransferredEnergy, tvTransferredEnergyTitle);
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Turns the stored numeric id into a readable resource name for the NullPointerException
    // message. An id with no resource name throws Resources.NotFoundException instead.
    String missingId = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityOccupationFeeBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  public static ActivityOccupationFeeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    int resource;
    resource = R.layout.activity_occupation_fee;
    // attachToRoot is false, so the inflater only uses parent to build layout params. The view is
    // attached by the explicit addView below, which requires a non-null parent whenever
    // attachToParent is true.
    View view = inflater.inflate(resource, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}

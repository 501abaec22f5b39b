/*
 * Binds the screen shown after a charge ends: a LinearLayout root with a state-of-charge row, a
 * DefaultVerticalProgressBar, a time ProgressBar and three text views for battery, charging time
 * and transferred energy. Both inflate overloads inflate the layout and route its root through
 * bind. bind finds the six children by ID in a fixed order and builds the binding only if all are
 * present, otherwise it throws with the name of the first missing ID. Callers then update the
 * views through the public final fields.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.widget.DefaultVerticalProgressBar;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class ActivityTerminatedChargeSuccessfullyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSoc;

  /**
   * Typed as the app's DefaultVerticalProgressBar, so the view under this ID in the layout must be
   * that class or a subclass of it.
   */
  @NonNull
  public final DefaultVerticalProgressBar pbSoc;

  @NonNull
  public final ProgressBar timeProgress;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvChargingTime;

  @NonNull
  public final TextView tvTransferredEnergy;

  /**
   * Private, so every instance comes from bind and holds six non-null children plus the root.
   */
  private ActivityTerminatedChargeSuccessfullyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSoc, @NonNull DefaultVerticalProgressBar pbSoc,
      @NonNull ProgressBar timeProgress, @NonNull TextView tvBattery,
      @NonNull TextView tvChargingTime, @NonNull TextView tvTransferredEnergy) {
    this.rootView = rootView;
    this.llSoc = llSoc;
    this.pbSoc = pbSoc;
    this.timeProgress = timeProgress;
    this.tvBattery = tvBattery;
    this.tvChargingTime = tvChargingTime;
    this.tvTransferredEnergy = tvTransferredEnergy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTerminatedChargeSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTerminatedChargeSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the return value is the layout root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_terminated_charge_successfully, parent, false);
    // Attaching happens after inflation and needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTerminatedChargeSuccessfullyBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one aborts with its resource name.
    int id;
    // The labeled block keeps id pointing at the last lookup that failed, which the code after the
    // block turns into a name.
    missingId: {
      // Checks run in field order, so with both llSoc and tvBattery absent the message names
      // llSoc.
      id = R.id.llSoc;
      LinearLayout llSoc = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llSoc == null) {
        break missingId;
      }

      id = R.id.pbSoc;
      // A view of another class under this ID throws a ClassCastException here instead of the
      // missing-view exception.
      DefaultVerticalProgressBar pbSoc = (DefaultVerticalProgressBar) CoreUtils.findViewByIdRecursive(rootView, id);
      if (pbSoc == null) {
        break missingId;
      }

      id = R.id.timeProgress;
      ProgressBar timeProgress = (ProgressBar) CoreUtils.findViewByIdRecursive(rootView, id);
      if (timeProgress == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      TextView tvBattery = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvChargingTime;
      TextView tvChargingTime = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvChargingTime == null) {
        break missingId;
      }

      id = R.id.tvTransferredEnergy;
      TextView tvTransferredEnergy = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvTransferredEnergy == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast still fails if the layout root
      // is not a LinearLayout.
      return new ActivityTerminatedChargeSuccessfullyBinding((LinearLayout) rootView, llSoc, pbSoc,
          timeProgress, tvBattery, tvChargingTime, tvTransferredEnergy);
    }
    // getResourceName yields the full package, type and entry name of the failed ID for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

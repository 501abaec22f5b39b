/*
 * Binds the charging screen's layout, R.layout.activity_charging, to six typed view fields: an
 * end-charging button, an animation image and four text views. The inflate overloads inflate the
 * layout and pass the root to bind. bind looks up every view, throws if any one is absent, and
 * only then builds the immutable binding.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synomex.trugoapp.R;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class ActivityChargingBinding implements ViewBinding {
  /**
   * Same object that bind receives, cast to LinearLayout. getRoot hands it back.
   */
  private final LinearLayout rootView;

  public final Button btnEndCharging;

  public final ImageView ivChargeAnimation;

  public final TextView tvChargeRate;

  public final TextView tvEnergyFee;

  public final TextView tvInstantEnergyTransfer;

  public final TextView tvTransferredEnergy;

  private ActivityChargingBinding(LinearLayout rootView, Button btnEndCharging,
      ImageView ivChargeAnimation, TextView tvChargeRate, TextView tvEnergyFee,
      TextView tvInstantEnergyTransfer, TextView tvTransferredEnergy) {
    this.rootView = rootView;
    this.btnEndCharging = btnEndCharging;
    this.ivChargeAnimation = ivChargeAnimation;
    this.tvChargeRate = tvChargeRate;
    this.tvEnergyFee = tvEnergyFee;
    this.tvInstantEnergyTransfer = tvInstantEnergyTransfer;
    this.tvTransferredEnergy = tvTransferredEnergy;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null result from CoreUtils.findViewByIdRecursive counts as a missing view. Because id is
   * updated before each call, a failure at tvEnergyFee, for instance, reports R.id.tvEnergyFee
   * even though three earlier lookups succeeded.
   */
  public static ActivityChargingBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.btnEndCharging;
      Button btnEndCharging = CoreUtils.findViewByIdRecursive(rootView, id);
      if (btnEndCharging == null) {
        break missingId;
      }
      id = R.id.ivChargeAnimation;
      ImageView ivChargeAnimation = CoreUtils.findViewByIdRecursive(rootView, id);
      if (ivChargeAnimation == null) {
        break missingId;
      }
      id = R.id.tvChargeRate;
      TextView tvChargeRate = CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvChargeRate == null) {
        break missingId;
      }
      id = R.id.tvEnergyFee;
      TextView tvEnergyFee = CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvEnergyFee == null) {
        break missingId;
      }
      id = R.id.tvInstantEnergyTransfer;
      TextView tvInstantEnergyTransfer = CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvInstantEnergyTransfer == null) {
        break missingId;
      }
      id = R.id.tvTransferredEnergy;
      TextView tvTransferredEnergy = CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvTransferredEnergy == null) {
        break missingId;
      }
      // Reached only when all six lookups returned a view. The root cast happens here, so a root
      // that is not a LinearLayout fails with ClassCastException only after the id checks pass.
      return new ActivityChargingBinding((LinearLayout) rootView, btnEndCharging, ivChargeAnimation, tvChargeRate, tvEnergyFee, tvInstantEnergyTransfer, tvTransferredEnergy);
    }
    // Builds the error message from the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityChargingBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then calls addView only when asked. bind therefore
   * always starts from the layout root. A null parent together with attachToParent true throws at
   * addView.
   */
  public static ActivityChargingBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.activity_charging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

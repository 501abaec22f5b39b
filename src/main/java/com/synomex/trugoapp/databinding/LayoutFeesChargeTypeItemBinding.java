/*
 * Binds layout_fees_charge_type_item, a LinearLayout root holding a charge-type ImageView and
 * three TextViews. Both inflate overloads end in bind, which looks up each child by ID in field
 * order. If all four are present it builds the binding; otherwise it throws a NullPointerException
 * naming the first missing ID.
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

public final class LayoutFeesChargeTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChargeType;

  @NonNull
  public final TextView tvChargeTypeEnergy;

  @NonNull
  public final TextView tvElectricityPrice;

  @NonNull
  public final TextView tvPerElectricity;

  /**
   * Private constructor: instances exist only through bind, after all four children have been
   * found.
   */
  private LayoutFeesChargeTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChargeType, @NonNull TextView tvChargeTypeEnergy,
      @NonNull TextView tvElectricityPrice, @NonNull TextView tvPerElectricity) {
    this.rootView = rootView;
    this.ivChargeType = ivChargeType;
    this.tvChargeTypeEnergy = tvChargeTypeEnergy;
    this.tvElectricityPrice = tvElectricityPrice;
    this.tvPerElectricity = tvPerElectricity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeesChargeTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view, the same as inflate(inflater, null, false), so attaching it is
    // up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeesChargeTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item's own root. When attachToParent is
    // true, the next step adds it, which needs a non-null parent.
    final View root = inflater.inflate(R.layout.layout_fees_charge_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeesChargeTypeItemBinding bind(@NonNull View rootView) {
    // Resource ID of the first required view that is missing
    int missingId;
    // Example: if tvElectricityPrice is absent, the first two lookups succeed, missingId becomes
    // R.id.tvElectricityPrice, and tvPerElectricity is never searched.
    missingId: {
      ImageView ivChargeType = (ImageView) CoreUtils.findViewByIdRecursive(rootView, R.id.ivChargeType);
      if (ivChargeType == null) {
        missingId = R.id.ivChargeType;
        break missingId;
      }
      TextView tvChargeTypeEnergy = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvChargeTypeEnergy);
      if (tvChargeTypeEnergy == null) {
        missingId = R.id.tvChargeTypeEnergy;
        break missingId;
      }
      TextView tvElectricityPrice = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvElectricityPrice);
      if (tvElectricityPrice == null) {
        missingId = R.id.tvElectricityPrice;
        break missingId;
      }
      TextView tvPerElectricity = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvPerElectricity);
      if (tvPerElectricity == null) {
        missingId = R.id.tvPerElectricity;
        break missingId;
      }
      // The root is cast last, so a root that is not a LinearLayout ends in ClassCastException
      // even when all children exist.
      return new LayoutFeesChargeTypeItemBinding((LinearLayout) rootView, ivChargeType,
          tvChargeTypeEnergy, tvElectricityPrice, tvPerElectricity);
    }
    final String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

/*
 * Wraps one fleet balance row, exposing its balance container and the fleet name and total balance
 * text views as typed fields. Inflation goes through the three-argument inflate, which hands the
 * fresh root to bind. bind resolves each child by ID in a fixed order and throws if any is absent,
 * so a returned binding never holds a null field.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synomex.trugoapp.R;

import coroutines2.CoreUtils;

import androidx.viewbinding.ViewBinding;

public final class LayoutPaymentOptionsForFleetBalanceListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final TextView tvFleetName;

  @NonNull
  public final TextView tvTotalBalance;

  private LayoutPaymentOptionsForFleetBalanceListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBalance, @NonNull TextView tvFleetName,
      @NonNull TextView tvTotalBalance) {
    this.rootView = rootView;
    this.llBalance = llBalance;
    this.tvFleetName = tvFleetName;
    this.tvTotalBalance = tvTotalBalance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentOptionsForFleetBalanceListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentOptionsForFleetBalanceListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View the row root instead of the parent; the addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_payment_options_for_fleet_balance_list_item,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentOptionsForFleetBalanceListItemBinding bind(@NonNull View rootView) {
    int id;
    // If both tvFleetName and tvTotalBalance are absent, only tvFleetName is reported, because the
    // first null lookup breaks out with id still set to it.
    missingId: {
      id = R.id.llBalance;
      LinearLayout llBalance = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.tvFleetName;
      TextView tvFleetName = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvFleetName == null) {
        break missingId;
      }

      id = R.id.tvTotalBalance;
      TextView tvTotalBalance = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvTotalBalance == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type raises
      // ClassCastException.
      return new LayoutPaymentOptionsForFleetBalanceListItemBinding((RelativeLayout) rootView,
          llBalance, tvFleetName, tvTotalBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the fleet-payment section of a LinearLayout-rooted layout: two LinearLayouts and three
 * TextViews. inflate creates R.layout.include_charge_payment_fleet, optionally attaches it to a
 * parent, and passes the root to bind. bind looks up the five views in field order and throws on
 * the first missing one.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synomex.trugoapp.R;

import coroutines2.CoreUtils;

import androidx.viewbinding.ViewBinding;

public final class IncludeChargePaymentFleetBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llBalance;

  public final LinearLayout llFleetSelect;

  public final TextView tvFleetBalance;

  public final TextView tvFleetName;

  public final TextView tvFleetTitle;

  /**
   * Only bind calls this, after every lookup returned non-null, so each public field is set for
   * the life of the binding.
   */
  private IncludeChargePaymentFleetBinding(LinearLayout rootView, LinearLayout llBalance,
      LinearLayout llFleetSelect, TextView tvFleetBalance, TextView tvFleetName,
      TextView tvFleetTitle) {
    this.rootView = rootView;
    this.llBalance = llBalance;
    this.llFleetSelect = llFleetSelect;
    this.tvFleetBalance = tvFleetBalance;
    this.tvFleetName = tvFleetName;
    this.tvFleetTitle = tvFleetTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IncludeChargePaymentFleetBinding bind(View rootView) {
    int id;
    // Example: with tvFleetName missing, llBalance, llFleetSelect and tvFleetBalance are found,
    // and id is R.id.tvFleetName at the break. tvFleetTitle is not looked up, and the message
    // names tvFleetName's resource.
    missingId: {
      id = R.id.llBalance;
      LinearLayout llBalance = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.llFleetSelect;
      LinearLayout llFleetSelect = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llFleetSelect == null) {
        break missingId;
      }

      id = R.id.tvFleetBalance;
      TextView tvFleetBalance = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvFleetBalance == null) {
        break missingId;
      }

      id = R.id.tvFleetName;
      TextView tvFleetName = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvFleetName == null) {
        break missingId;
      }

      id = R.id.tvFleetTitle;
      TextView tvFleetTitle = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvFleetTitle == null) {
        break missingId;
      }

      return new IncludeChargePaymentFleetBinding((LinearLayout) rootView, llBalance, llFleetSelect,
          tvFleetBalance, tvFleetName, tvFleetTitle);
    }
    // Only reached through a break, when id holds the ID of the view that was not found.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  public static IncludeChargePaymentFleetBinding inflate(LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent-derived layout params; the
    // caller must add it to a container.
    return inflate(inflater, null, false);
  }

  public static IncludeChargePaymentFleetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_charge_payment_fleet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

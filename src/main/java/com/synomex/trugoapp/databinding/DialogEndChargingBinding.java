/*
 * Binds dialog_end_charging, a LinearLayout with an end-charging button and a give-up button.
 * inflate builds the tree and may attach it, then bind finds both buttons in that order. It either
 * returns the binding or throws a NullPointerException naming the first missing ID.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.synomex.trugoapp.R;

import coroutines2.CoreUtils;

import androidx.viewbinding.ViewBinding;

public final class DialogEndChargingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnEndCharging;

  public final Button btnGiveUp;

  private DialogEndChargingBinding(LinearLayout rootView, Button btnEndCharging, Button btnGiveUp) {
    this.rootView = rootView;
    this.btnEndCharging = btnEndCharging;
    this.btnGiveUp = btnGiveUp;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogEndChargingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogEndChargingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the inflated layout
    // rather than parent.
    View root = inflater.inflate(R.layout.dialog_end_charging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogEndChargingBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      Button btnEndCharging = (Button) CoreUtils.findViewByIdRecursive(rootView, R.id.btnEndCharging);
      if (btnEndCharging == null) {
        id = R.id.btnEndCharging;
        break missingId;
      }

      // Searched only after btnEndCharging is found; if both are absent, only btnEndCharging is
      // named.
      Button btnGiveUp = (Button) CoreUtils.findViewByIdRecursive(rootView, R.id.btnGiveUp);
      if (btnGiveUp == null) {
        id = R.id.btnGiveUp;
        break missingId;
      }

      return new DialogEndChargingBinding((LinearLayout) rootView, btnEndCharging, btnGiveUp);
    }
    // The message carries the full resource name in the form package:id/btnGiveUp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

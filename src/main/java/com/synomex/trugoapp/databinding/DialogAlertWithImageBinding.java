/*
 * Gives typed access to the dialog_alert_with_image layout: two buttons, an image and two text
 * views under a LinearLayout root. Both inflate overloads lead into bind, which resolves each view
 * in declared order. bind then returns a binding with every field set, or throws a
 * NullPointerException naming the first absent ID, so no field is ever left null.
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

import coroutines2.CoreUtils;

import androidx.viewbinding.ViewBinding;

public final class DialogAlertWithImageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnNegative;

  public final Button btnPositive;

  public final ImageView ivAlert;

  public final TextView tvMessage;

  public final TextView tvTitle;

  private DialogAlertWithImageBinding(LinearLayout rootView, Button btnNegative, Button btnPositive,
      ImageView ivAlert, TextView tvMessage, TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivAlert = ivAlert;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogAlertWithImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogAlertWithImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When a parent is given it only supplies layout params here, because attachToRoot is false;
    // attaching is left to the addView call.
    View root = inflater.inflate(R.layout.dialog_alert_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAlertWithImageBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      Button btnNegative = (Button) CoreUtils.findViewByIdRecursive(rootView, R.id.btnNegative);
      if (btnNegative == null) {
        id = R.id.btnNegative;
        break missingId;
      }

      Button btnPositive = (Button) CoreUtils.findViewByIdRecursive(rootView, R.id.btnPositive);
      if (btnPositive == null) {
        id = R.id.btnPositive;
        break missingId;
      }

      // Same lookup and failure rule as the buttons; ivAlert is the third check, so a layout
      // missing both ivAlert and tvTitle reports ivAlert.
      ImageView ivAlert = (ImageView) CoreUtils.findViewByIdRecursive(rootView, R.id.ivAlert);
      if (ivAlert == null) {
        id = R.id.ivAlert;
        break missingId;
      }

      TextView tvMessage = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvMessage);
      if (tvMessage == null) {
        id = R.id.tvMessage;
        break missingId;
      }

      TextView tvTitle = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      // All five lookups have succeeded by this point, and the root must be a LinearLayout for the
      // cast to succeed.
      return new DialogAlertWithImageBinding((LinearLayout) rootView, btnNegative, btnPositive,
          ivAlert, tvMessage, tvTitle);
    }
    // Reached only through a break, with id holding the first missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the dialog_alert layout, a LinearLayout holding two buttons and two text views, in a
 * binding with one public final field per view. Callers inflate through either overload, and both
 * end in bind. bind finds the views in the order negative button, positive button, message, title
 * and fails on the first one missing.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synomex.trugoapp.R;

import coroutines2.CoreUtils;

import androidx.viewbinding.ViewBinding;

public final class DialogAlertBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnNegative;

  public final Button btnPositive;

  public final TextView tvMessage;

  public final TextView tvTitle;

  private DialogAlertBinding(LinearLayout rootView, Button btnNegative, Button btnPositive,
      TextView tvMessage, TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogAlertBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  public static DialogAlertBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_alert, parent, false);
    if (attachToParent) {
      // bind receives root, not parent, whether or not the view was attached here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAlertBinding bind(View rootView) {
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

      // The cast of rootView to LinearLayout throws ClassCastException if bind is given a root of
      // another type, even when all four children exist.
      return new DialogAlertBinding((LinearLayout) rootView, btnNegative, btnPositive, tvMessage,
          tvTitle);
    }
    // The name lookup needs the ID to exist in the view's resources; an unknown ID raises
    // Resources.NotFoundException instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the approve and cancel buttons of dialog_delete_account under a LinearLayout root. Both
 * inflate paths finish in bind, which looks up btnApprove and then btnCancel and throws a
 * NullPointerException naming whichever is missing first.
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

public final class DialogDeleteAccountBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnApprove;

  public final Button btnCancel;

  private DialogDeleteAccountBinding(LinearLayout rootView, Button btnApprove, Button btnCancel) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnCancel = btnCancel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogDeleteAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDeleteAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent in that case fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogDeleteAccountBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // A view found under btnApprove that is not a Button throws ClassCastException here rather
      // than the missing-view error.
      Button btnApprove = (Button) CoreUtils.findViewByIdRecursive(rootView, R.id.btnApprove);
      if (btnApprove == null) {
        id = R.id.btnApprove;
        break missingId;
      }

      Button btnCancel = (Button) CoreUtils.findViewByIdRecursive(rootView, R.id.btnCancel);
      if (btnCancel == null) {
        id = R.id.btnCancel;
        break missingId;
      }

      // Each field is assigned once from these non-null lookups, so a returned binding never holds
      // a null view.
      return new DialogDeleteAccountBinding((LinearLayout) rootView, btnApprove, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a view inflated from layout_invoice_list_item: a RelativeLayout root with edit and remove
 * icons and a name text. bind finds the three children by id, in that order, and throws with the
 * name of the first missing one. So a returned binding never holds a null view.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synomex.trugoapp.R;

import coroutines2.CoreUtils;

public final class LayoutInvoiceListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvInvoiceName;

  private LayoutInvoiceListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEdit,
      @NonNull ImageView ivRemove, @NonNull TextView tvInvoiceName) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivRemove = ivRemove;
    this.tvInvoiceName = tvInvoiceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvoiceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoiceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because this inflater call never attaches, the parent only shapes layout params;
    // attachToParent true adds the root explicitly, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_invoice_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoiceListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivEdit;
      // A null from the lookup is treated as absent, and the id set just above is the one
      // reported.
      ImageView ivEdit = (ImageView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = (ImageView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tvInvoiceName;
      TextView tvInvoiceName = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvInvoiceName == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three lookups succeed.
      return new LayoutInvoiceListItemBinding((RelativeLayout) rootView, ivEdit, ivRemove,
          tvInvoiceName);
    }
    // With ivRemove and tvInvoiceName both missing, the block is left at ivRemove and the message
    // names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

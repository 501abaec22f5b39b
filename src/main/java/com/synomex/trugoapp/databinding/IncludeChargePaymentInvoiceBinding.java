/*
 * Binds the include_charge_payment_invoice layout to a LinearLayout root and five required child
 * views held in public final fields. inflate builds the tree with the given inflater, adds it to
 * parent only when asked, and hands it to bind. bind checks the children in declaration order and
 * builds the binding only if none is missing.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.widget.button.SecondaryButton;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class IncludeChargePaymentInvoiceBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. Because of the cast in bind, the layout's root must be a
   * LinearLayout.
   */
  private final LinearLayout rootView;

  /**
   * The five view fields are assigned only by the private constructor, which only bind calls after
   * every lookup succeeded, so none of them is ever null.
   */
  public final SecondaryButton btnAddInvoice;

  public final LinearLayout llInvoiceNotEmpty;

  public final LinearLayout llInvoiceSelect;

  public final TextView tvInvoiceAlias;

  public final TextView tvInvoiceTitle;

  private IncludeChargePaymentInvoiceBinding(LinearLayout rootView,
      SecondaryButton btnAddInvoice, LinearLayout llInvoiceNotEmpty,
      LinearLayout llInvoiceSelect, TextView tvInvoiceAlias,
      TextView tvInvoiceTitle) {
    this.rootView = rootView;
    this.btnAddInvoice = btnAddInvoice;
    this.llInvoiceNotEmpty = llInvoiceNotEmpty;
    this.llInvoiceSelect = llInvoiceSelect;
    this.tvInvoiceAlias = tvInvoiceAlias;
    this.tvInvoiceTitle = tvInvoiceTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IncludeChargePaymentInvoiceBinding inflate(LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the caller must place the returned
    // root.
    return inflate(inflater, null, false);
  }

  public static IncludeChargePaymentInvoiceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Here the parent is used only for layout parameters. The addView below attaches the root only
    // when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.include_charge_payment_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeChargePaymentInvoiceBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = com.synomex.trugoapp.R.id.btnAddInvoice;
      // A view found under this ID but of another class fails the cast with a ClassCastException,
      // not the missing-view message.
      SecondaryButton btnAddInvoice = (SecondaryButton) CoreUtils.findViewByIdRecursive(rootView, id);
      if (btnAddInvoice == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.llInvoiceNotEmpty;
      LinearLayout llInvoiceNotEmpty = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llInvoiceNotEmpty == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.llInvoiceSelect;
      LinearLayout llInvoiceSelect = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llInvoiceSelect == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.tvInvoiceAlias;
      TextView tvInvoiceAlias = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvInvoiceAlias == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.tvInvoiceTitle;
      TextView tvInvoiceTitle = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvInvoiceTitle == null) {
        break missingId;
      }

      return new IncludeChargePaymentInvoiceBinding((LinearLayout) rootView, btnAddInvoice,
          llInvoiceNotEmpty, llInvoiceSelect, tvInvoiceAlias, tvInvoiceTitle);
    }
    // Reached only through a break, with id on the first lookup that returned null. For example,
    // it reports "com.synomex.trugoapp:id/tvInvoiceAlias" if both it and tvInvoiceTitle are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

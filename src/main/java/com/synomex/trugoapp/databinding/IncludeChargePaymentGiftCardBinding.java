/*
 * Wraps the views of the include_charge_payment_gift_card layout in one object whose public fields
 * hold ten required child views plus the LinearLayout root. Both inflate overloads lead to bind.
 * The inflater builds the tree, the root is added to the parent only when asked, and bind looks up
 * each child by ID in a fixed order before calling the private constructor. Each call makes a new
 * binding over the tree it is given, and instances share no state. A binding either holds every
 * child or is never created, because the first failed lookup ends bind with a
 * NullPointerException.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.widget.DefaultRadioButton;
import com.synomex.trugoapp.view.widget.button.SecondaryButton;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class IncludeChargePaymentGiftCardBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts it to LinearLayout, so a layout with
   * another root type fails with a ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * Like every public view field below, this is set once by the private constructor and is never
   * null, because bind reaches that constructor only after each lookup returned a view.
   */
  public final SecondaryButton btnAddGiftCard;

  public final LinearLayout llBalance;

  public final LinearLayout llPayWithGiftCardExpanded;

  public final LinearLayout llPayWithGiftCardNotEmpty;

  public final LinearLayout llPayWithGiftCardSelect;

  public final DefaultRadioButton rbPayWithGiftCard;

  public final TextView tvGiftCardSelectionTitle;

  public final TextView tvPayWithGiftCardBalance;

  public final TextView tvPayWithGiftCardCode;

  public final TextView tvRemainingTime;

  /**
   * Private, so bind is the only caller and each argument has already passed its null check. The
   * constructor only stores references.
   */
  private IncludeChargePaymentGiftCardBinding(LinearLayout rootView,
      SecondaryButton btnAddGiftCard, LinearLayout llBalance,
      LinearLayout llPayWithGiftCardExpanded,
      LinearLayout llPayWithGiftCardNotEmpty,
      LinearLayout llPayWithGiftCardSelect,
      DefaultRadioButton rbPayWithGiftCard, TextView tvGiftCardSelectionTitle,
      TextView tvPayWithGiftCardBalance, TextView tvPayWithGiftCardCode,
      TextView tvRemainingTime) {
    this.rootView = rootView;
    this.btnAddGiftCard = btnAddGiftCard;
    this.llBalance = llBalance;
    this.llPayWithGiftCardExpanded = llPayWithGiftCardExpanded;
    this.llPayWithGiftCardNotEmpty = llPayWithGiftCardNotEmpty;
    this.llPayWithGiftCardSelect = llPayWithGiftCardSelect;
    this.rbPayWithGiftCard = rbPayWithGiftCard;
    this.tvGiftCardSelectionTitle = tvGiftCardSelectionTitle;
    this.tvPayWithGiftCardBalance = tvPayWithGiftCardBalance;
    this.tvPayWithGiftCardCode = tvPayWithGiftCardCode;
    this.tvRemainingTime = tvRemainingTime;
  }

  /**
   * Returns the same view bind received, so after inflate it is the freshly inflated root whether
   * or not it was attached.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the root gets no container layout parameters until
   * the caller places it.
   */
  public static IncludeChargePaymentGiftCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeChargePaymentGiftCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_charge_payment_gift_card, parent, false);
    // When true, parent must be non-null, or parent.addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing, the inflated root is already attached
    // to parent when the exception is thrown.
    return bind(root);
  }

  public static IncludeChargePaymentGiftCardBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = com.synomex.trugoapp.R.id.btnAddGiftCard;
      // Each cast assumes the view with this ID has the declared class. A view of another type
      // throws a ClassCastException instead of the missing-view message.
      SecondaryButton btnAddGiftCard = (SecondaryButton) CoreUtils.findViewByIdRecursive(rootView, id);
      if (btnAddGiftCard == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.llBalance;
      LinearLayout llBalance = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.llPayWithGiftCardExpanded;
      LinearLayout llPayWithGiftCardExpanded = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llPayWithGiftCardExpanded == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.llPayWithGiftCardNotEmpty;
      LinearLayout llPayWithGiftCardNotEmpty = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llPayWithGiftCardNotEmpty == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.llPayWithGiftCardSelect;
      LinearLayout llPayWithGiftCardSelect = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llPayWithGiftCardSelect == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.rbPayWithGiftCard;
      DefaultRadioButton rbPayWithGiftCard = (DefaultRadioButton) CoreUtils.findViewByIdRecursive(rootView, id);
      if (rbPayWithGiftCard == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.tvGiftCardSelectionTitle;
      TextView tvGiftCardSelectionTitle = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvGiftCardSelectionTitle == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.tvPayWithGiftCardBalance;
      TextView tvPayWithGiftCardBalance = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvPayWithGiftCardBalance == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.tvPayWithGiftCardCode;
      TextView tvPayWithGiftCardCode = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvPayWithGiftCardCode == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.tvRemainingTime;
      TextView tvRemainingTime = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view. The root cast to LinearLayout happens
      // last, after every child check.
      return new IncludeChargePaymentGiftCardBinding((LinearLayout) rootView, btnAddGiftCard,
          llBalance, llPayWithGiftCardExpanded, llPayWithGiftCardNotEmpty, llPayWithGiftCardSelect,
          rbPayWithGiftCard, tvGiftCardSelectionTitle, tvPayWithGiftCardBalance,
          tvPayWithGiftCardCode, tvRemainingTime);
    }
    // id still holds the last ID tried, so the message names the first missing child in lookup
    // order. For example, it reports "com.synomex.trugoapp:id/llBalance" when both llBalance and
    // tvRemainingTime are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the charge-payment layout and, unlike a flat binding, nests four bindings for included
 * sub-layouts. bind looks up each direct view by id. For each include it finds the include's view
 * by id and hands it to that sub-binding's own bind, so the whole tree is resolved in one call.
 * Any failure inside a sub-binding's bind propagates out unchanged. The result exposes a tab
 * layout, price and station text views, a start button and the four include bindings.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.tabs.TabLayout;
import com.synomex.trugoapp.R;

import coroutines2.CoreUtils;

import androidx.viewbinding.ViewBinding;

public final class ActivityChargePaymentBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final Button btnStartCharge;

  public final CardView cvTabLayout;

  public final FrameLayout flPayWithFleet;

  /**
   * Holds the sub-binding built from the included view, not the View itself, so callers reach the
   * included children through it.
   */
  public final IncludeChargePaymentCardBinding includeCard;

  public final IncludeChargePaymentFleetBinding includeFleet;

  public final IncludeChargePaymentGiftCardBinding includeGiftCard;

  public final IncludeChargePaymentInvoiceBinding includeInvoice;

  public final LinearLayout llPayCardView;

  public final TabLayout tabLayout;

  public final TextView tvDiscountedPrice;

  public final TextView tvElectricityPrice;

  public final TextView tvStationName;

  /**
   * Bound as a plain View with no cast, so any view class carrying this id is accepted.
   */
  public final View vPriceStroke;

  private ActivityChargePaymentBinding(
      LinearLayout rootView,
      Button btnStartCharge,
      CardView cvTabLayout,
      FrameLayout flPayWithFleet,
      IncludeChargePaymentCardBinding includeCard,
      IncludeChargePaymentFleetBinding includeFleet,
      IncludeChargePaymentGiftCardBinding includeGiftCard,
      IncludeChargePaymentInvoiceBinding includeInvoice,
      LinearLayout llPayCardView,
      TabLayout tabLayout,
      TextView tvDiscountedPrice,
      TextView tvElectricityPrice,
      TextView tvStationName,
      View vPriceStroke
  ) {
    this.rootView = rootView;
    this.btnStartCharge = btnStartCharge;
    this.cvTabLayout = cvTabLayout;
    this.flPayWithFleet = flPayWithFleet;
    this.includeCard = includeCard;
    this.includeFleet = includeFleet;
    this.includeGiftCard = includeGiftCard;
    this.includeInvoice = includeInvoice;
    this.llPayCardView = llPayCardView;
    this.tabLayout = tabLayout;
    this.tvDiscountedPrice = tvDiscountedPrice;
    this.tvElectricityPrice = tvElectricityPrice;
    this.tvStationName = tvStationName;
    this.vPriceStroke = vPriceStroke;
  }

  public static ActivityChargePaymentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent given here only supplies layout parameters during inflation. The root is attached
    // to it afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_charge_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChargePaymentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChargePaymentBinding bind(View rootView) {
    // On a missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.btnStartCharge;
      Button btnStartCharge = (Button) CoreUtils.findViewByIdRecursive(rootView, id);
      if (btnStartCharge == null) {
        break missingId;
      }

      id = R.id.cvTabLayout;
      CardView cvTabLayout = (CardView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (cvTabLayout == null) {
        break missingId;
      }

      id = R.id.flPayWithFleet;
      FrameLayout flPayWithFleet = (FrameLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (flPayWithFleet == null) {
        break missingId;
      }

      // The include is first fetched as a plain View so that a missing include yields this class's
      // own missing-id error. Only then is it passed to the sub-binding's bind, which resolves the
      // included layout's children.
      id = R.id.includeCard;
      View includeCard = CoreUtils.findViewByIdRecursive(rootView, id);
      if (includeCard == null) {
        break missingId;
      }
      // Called before the remaining lookups, so an exception from the included layout is raised
      // even if a later view of this layout is also missing.
      IncludeChargePaymentCardBinding binding_includeCard = IncludeChargePaymentCardBinding.bind(includeCard);

      id = R.id.includeFleet;
      View includeFleet = CoreUtils.findViewByIdRecursive(rootView, id);
      if (includeFleet == null) {
        break missingId;
      }
      IncludeChargePaymentFleetBinding binding_includeFleet = IncludeChargePaymentFleetBinding.bind(includeFleet);

      id = R.id.includeGiftCard;
      View includeGiftCard = CoreUtils.findViewByIdRecursive(rootView, id);
      if (includeGiftCard == null) {
        break missingId;
      }
      IncludeChargePaymentGiftCardBinding binding_includeGiftCard = IncludeChargePaymentGiftCardBinding.bind(includeGiftCard);

      id = R.id.includeInvoice;
      View includeInvoice = CoreUtils.findViewByIdRecursive(rootView, id);
      if (includeInvoice == null) {
        break missingId;
      }
      IncludeChargePaymentInvoiceBinding binding_includeInvoice = IncludeChargePaymentInvoiceBinding.bind(includeInvoice);

      id = R.id.llPayCardView;
      LinearLayout llPayCardView = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llPayCardView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvDiscountedPrice;
      TextView tvDiscountedPrice = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvDiscountedPrice == null) {
        break missingId;
      }

      id = R.id.tvElectricityPrice;
      TextView tvElectricityPrice = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvElectricityPrice == null) {
        break missingId;
      }

      id = R.id.tvStationName;
      TextView tvStationName = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.vPriceStroke;
      View vPriceStroke = CoreUtils.findViewByIdRecursive(rootView, id);
      if (vPriceStroke == null) {
        break missingId;
      }

      // The four local sub-bindings, not the included Views, are passed to the constructor, each
      // in the position of its include field.
      return new ActivityChargePaymentBinding((LinearLayout) rootView, btnStartCharge, cvTabLayout,
          flPayWithFleet, binding_includeCard, binding_includeFleet, binding_includeGiftCard,
          binding_includeInvoice, llPayCardView, tabLayout, tvDiscountedPrice, tvElectricityPrice,
          tvStationName, vPriceStroke);
    }
    // Reports only ids checked at this level. A failure inside a sub-binding's bind is raised
    // there and never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}

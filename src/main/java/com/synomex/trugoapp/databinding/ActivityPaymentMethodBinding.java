/*
 * Binds the activity_payment_method layout, whose root is a ScrollView rather than a LinearLayout.
 * inflate creates the tree and passes it to bind. bind looks up seven required views by id in a
 * fixed order: two SecondaryButtons, a Button, an IndicatorView, a LinearLayout, a TextView and a
 * ViewPager2. It builds the binding only when all seven are present, and otherwise throws with the
 * name of the first missing id.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.widget.button.SecondaryButton;
import com.zhpan.indicator.IndicatorView;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class ActivityPaymentMethodBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns that type and bind's cast of the passed view requires
   * a ScrollView root.
   */
  private final ScrollView rootView;

  public final SecondaryButton btnAddNewBillingAddress;

  public final SecondaryButton btnNewCard;

  public final Button btnSave;

  public final IndicatorView indicatorView;

  public final LinearLayout llSelectBilling;

  public final TextView tvSelectBilling;

  public final ViewPager2 viewPager;

  private ActivityPaymentMethodBinding(ScrollView rootView,
      SecondaryButton btnAddNewBillingAddress, SecondaryButton btnNewCard, Button btnSave,
      IndicatorView indicatorView, LinearLayout llSelectBilling, TextView tvSelectBilling, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnAddNewBillingAddress = btnAddNewBillingAddress;
    this.btnNewCard = btnNewCard;
    this.btnSave = btnSave;
    this.indicatorView = indicatorView;
    this.llSelectBilling = llSelectBilling;
    this.tvSelectBilling = tvSelectBilling;
    this.viewPager = viewPager;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static ActivityPaymentMethodBinding bind(View view) {
    // Reassigned before each lookup so the failure path knows which id stopped the chain. If
    // btnSave is missing, for instance, viewId stays at R.id.btnSave and the indicator, billing
    // and pager lookups are skipped.
    int viewId;
    viewId = R.id.btnAddNewBillingAddress;
    SecondaryButton btnAddNewBillingAddress = (SecondaryButton) CoreUtils.findViewByIdRecursive(view, R.id.btnAddNewBillingAddress);
    if (btnAddNewBillingAddress != null) {
      viewId = R.id.btnNewCard;
      SecondaryButton btnNewCard = (SecondaryButton) CoreUtils.findViewByIdRecursive(view, R.id.btnNewCard);
      if (btnNewCard != null) {
        viewId = R.id.btnSave;
        // btnSave is cast to Button while the two earlier buttons are cast to SecondaryButton. The
        // view found under each id must match its own declared type, or the cast throws
        // ClassCastException.
        Button btnSave = (Button) CoreUtils.findViewByIdRecursive(view, R.id.btnSave);
        if (btnSave != null) {
          viewId = R.id.indicatorView;
          IndicatorView indicatorView = (IndicatorView) CoreUtils.findViewByIdRecursive(view, R.id.indicatorView);
          if (indicatorView != null) {
            viewId = R.id.llSelectBilling;
            LinearLayout llSelectBilling = (LinearLayout) CoreUtils.findViewByIdRecursive(view, R.id.llSelectBilling);
            if (llSelectBilling != null) {
              viewId = R.id.tvSelectBilling;
              TextView tvSelectBilling = (TextView) CoreUtils.findViewByIdRecursive(view, R.id.tvSelectBilling);
              if (tvSelectBilling != null) {
                viewId = R.id.viewPager;
                ViewPager2 viewPager = (ViewPager2) CoreUtils.findViewByIdRecursive(view, R.id.viewPager);
                if (viewPager != null) {
                  // Reached only when all seven lookups are non-null. A root that is not a
                  // ScrollView throws ClassCastException here.
                  return new ActivityPaymentMethodBinding((ScrollView) view, btnAddNewBillingAddress, btnNewCard,
                      btnSave, indicatorView, llSelectBilling, tvSelectBilling, viewPager);
                }
              }
            }
          }
        }
      }
    }
    // Resolves the failing id to its resource name for the exception text.
    // Resources.NotFoundException is thrown instead if the id has no name.
    String missingId = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityPaymentMethodBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  public static ActivityPaymentMethodBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    int resource;
    resource = R.layout.activity_payment_method;
    // attachToRoot is false, so parent is used only for layout params. Attaching is left to the
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View view = inflater.inflate(resource, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}

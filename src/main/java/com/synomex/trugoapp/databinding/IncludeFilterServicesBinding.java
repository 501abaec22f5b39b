/*
 * Binds the include_filter_services layout to seventeen required child views (six ImageViews, six
 * LinearLayouts and five TextViews) plus the LinearLayout root. inflate builds the tree through
 * the given inflater, adds it to parent only when asked, and passes it to bind. bind checks the
 * children in a fixed order, first the ImageViews, then the LinearLayouts, then the TextViews, and
 * stops at the first one missing. Only a complete tree reaches the private constructor, and
 * instances hold nothing but these references.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synomex.trugoapp.R;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class IncludeFilterServicesBinding implements ViewBinding {
  /**
   * Root view given to bind and handed back by getRoot.
   */
  private final LinearLayout rootView;

  /**
   * All seventeen view fields are final and assigned only in the private constructor. bind reaches
   * that constructor only after each lookup returned a view, so callers can use the fields without
   * null checks.
   */
  public final ImageView ivCoffeeShop;

  public final ImageView ivFood;

  public final ImageView ivGrocery;

  public final ImageView ivPharmacy;

  public final ImageView ivPlayground;

  public final ImageView ivToilets;

  public final LinearLayout llCoffeeShop;

  public final LinearLayout llFood;

  public final LinearLayout llGrocery;

  public final LinearLayout llPharmacy;

  public final LinearLayout llPlayground;

  public final LinearLayout llToilets;

  public final TextView tvCoffeeShop;

  public final TextView tvFood;

  public final TextView tvGrocery;

  public final TextView tvPlayground;

  public final TextView tvToilets;

  /**
   * Argument order must match the order in bind's return statement. The parameters share three
   * types, so swapping two of the same type still compiles but stores the wrong views.
   */
  private IncludeFilterServicesBinding(LinearLayout rootView,
      ImageView ivCoffeeShop, ImageView ivFood, ImageView ivGrocery,
      ImageView ivPharmacy, ImageView ivPlayground,
      ImageView ivToilets, LinearLayout llCoffeeShop,
      LinearLayout llFood, LinearLayout llGrocery,
      LinearLayout llPharmacy, LinearLayout llPlayground,
      LinearLayout llToilets, TextView tvCoffeeShop, TextView tvFood,
      TextView tvGrocery, TextView tvPlayground, TextView tvToilets) {
    this.rootView = rootView;
    this.ivCoffeeShop = ivCoffeeShop;
    this.ivFood = ivFood;
    this.ivGrocery = ivGrocery;
    this.ivPharmacy = ivPharmacy;
    this.ivPlayground = ivPlayground;
    this.ivToilets = ivToilets;
    this.llCoffeeShop = llCoffeeShop;
    this.llFood = llFood;
    this.llGrocery = llGrocery;
    this.llPharmacy = llPharmacy;
    this.llPlayground = llPlayground;
    this.llToilets = llToilets;
    this.tvCoffeeShop = tvCoffeeShop;
    this.tvFood = tvFood;
    this.tvGrocery = tvGrocery;
    this.tvPlayground = tvPlayground;
    this.tvToilets = tvToilets;
  }

  /**
   * Gives back the LinearLayout passed to bind, so after inflate it is the root just inflated.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IncludeFilterServicesBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root.
    return inflate(inflater, null, false);
  }

  public static IncludeFilterServicesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Here the parent only informs the root's layout parameters. Adding the root happens
    // separately below.
    View root = inflater.inflate(R.layout.include_filter_services, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing, the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  public static IncludeFilterServicesBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The ImageViews are checked first. A view found under an ID but of another class throws a
      // ClassCastException from the cast rather than the missing-view message.
      id = com.synomex.trugoapp.R.id.ivCoffeeShop;
      ImageView ivCoffeeShop = (ImageView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (ivCoffeeShop == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.ivFood;
      ImageView ivFood = (ImageView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (ivFood == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.ivGrocery;
      ImageView ivGrocery = (ImageView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (ivGrocery == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.ivPharmacy;
      ImageView ivPharmacy = (ImageView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (ivPharmacy == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.ivPlayground;
      ImageView ivPlayground = (ImageView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (ivPlayground == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.ivToilets;
      ImageView ivToilets = (ImageView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (ivToilets == null) {
        break missingId;
      }

      // LinearLayout lookups start only once all six ImageViews were found.
      id = com.synomex.trugoapp.R.id.llCoffeeShop;
      LinearLayout llCoffeeShop = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llCoffeeShop == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.llFood;
      LinearLayout llFood = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llFood == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.llGrocery;
      LinearLayout llGrocery = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llGrocery == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.llPharmacy;
      LinearLayout llPharmacy = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llPharmacy == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.llPlayground;
      LinearLayout llPlayground = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llPlayground == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.llToilets;
      LinearLayout llToilets = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llToilets == null) {
        break missingId;
      }

      // The five TextView lookups end the sequence, so tvToilets is the last ID checked.
      id = com.synomex.trugoapp.R.id.tvCoffeeShop;
      TextView tvCoffeeShop = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvCoffeeShop == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.tvFood;
      TextView tvFood = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvFood == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.tvGrocery;
      TextView tvGrocery = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvGrocery == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.tvPlayground;
      TextView tvPlayground = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvPlayground == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.tvToilets;
      TextView tvToilets = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvToilets == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after all seventeen children were found.
      return new IncludeFilterServicesBinding((LinearLayout) rootView, ivCoffeeShop, ivFood,
          ivGrocery, ivPharmacy, ivPlayground, ivToilets, llCoffeeShop, llFood, llGrocery,
          llPharmacy, llPlayground, llToilets, tvCoffeeShop, tvFood, tvGrocery, tvPlayground,
          tvToilets);
    }
    // With every ImageView present but llFood missing, the message reads "Missing required view
    // with ID: com.synomex.trugoapp:id/llFood".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

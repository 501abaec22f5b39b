/*
 * Binds the fees layout to a tab bar, made of a CardView and a material TabLayout, and to the
 * occupation fee image, its price row and three text views. The inflate overloads inflate
 * R.layout.activity_fees and call bind. bind checks each of the seven views in turn and throws on
 * the first one absent, so a returned binding has all of them. The fields are final and filled
 * once by the private constructor.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.tabs.TabLayout;
import com.synomex.trugoapp.R;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class ActivityFeesBinding implements ViewBinding {
  /**
   * The root bind received, cast to LinearLayout. getRoot returns it unchanged.
   */
  private final LinearLayout rootView;

  public final CardView cvTabLayout;

  public final ImageView ivOccupationFee;

  public final LinearLayout llOccupationFeePrice;

  public final TabLayout tabLayout;

  public final TextView tvOccupationFeeDescription;

  public final TextView tvOccupationFeePerMinute;

  public final TextView tvOccupationFeePrice;

  private ActivityFeesBinding(LinearLayout rootView, CardView cvTabLayout,
      ImageView ivOccupationFee, LinearLayout llOccupationFeePrice, TabLayout tabLayout,
      TextView tvOccupationFeeDescription, TextView tvOccupationFeePerMinute,
      TextView tvOccupationFeePrice) {
    this.rootView = rootView;
    this.cvTabLayout = cvTabLayout;
    this.ivOccupationFee = ivOccupationFee;
    this.llOccupationFeePrice = llOccupationFeePrice;
    this.tabLayout = tabLayout;
    this.tvOccupationFeeDescription = tvOccupationFeeDescription;
    this.tvOccupationFeePerMinute = tvOccupationFeePerMinute;
    this.tvOccupationFeePrice = tvOccupationFeePrice;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup records its id before running, so the error path can name the failing view. If
   * only tvOccupationFeePerMinute is absent, for example, the first five lookups succeed and the
   * message names tvOccupationFeePerMinute.
   */
  public static ActivityFeesBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.cvTabLayout;
      CardView cvTabLayout = CoreUtils.findViewByIdRecursive(rootView, id);
      if (cvTabLayout == null) {
        break missingId;
      }
      id = R.id.ivOccupationFee;
      ImageView ivOccupationFee = CoreUtils.findViewByIdRecursive(rootView, id);
      if (ivOccupationFee == null) {
        break missingId;
      }
      id = R.id.llOccupationFeePrice;
      LinearLayout llOccupationFeePrice = CoreUtils.findViewByIdRecursive(rootView, id);
      if (llOccupationFeePrice == null) {
        break missingId;
      }
      id = R.id.tabLayout;
      TabLayout tabLayout = CoreUtils.findViewByIdRecursive(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.tvOccupationFeeDescription;
      TextView tvOccupationFeeDescription = CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvOccupationFeeDescription == null) {
        break missingId;
      }
      id = R.id.tvOccupationFeePerMinute;
      TextView tvOccupationFeePerMinute = CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvOccupationFeePerMinute == null) {
        break missingId;
      }
      id = R.id.tvOccupationFeePrice;
      TextView tvOccupationFeePrice = CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvOccupationFeePrice == null) {
        break missingId;
      }
      // All seven views were found by this point. The LinearLayout cast of the root is the last
      // check and throws ClassCastException for any other root type.
      return new ActivityFeesBinding((LinearLayout) rootView, cvTabLayout, ivOccupationFee, llOccupationFeePrice, tabLayout, tvOccupationFeeDescription, tvOccupationFeePerMinute, tvOccupationFeePrice);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityFeesBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Passes parent for layout params but never lets LayoutInflater attach, so bind gets the layout
   * root. addView runs only when attachToParent is true and fails if parent is null.
   */
  public static ActivityFeesBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.activity_fees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

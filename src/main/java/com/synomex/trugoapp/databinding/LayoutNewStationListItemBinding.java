/*
 * Binds one station list item layout to typed references for its views. These cover the button
 * row, AC and DC plug and energy details, favorite, route, distance and station name and address.
 * The inflate overloads build the tree and pass it to bind. bind resolves twenty-five children by
 * ID and reuses the root RelativeLayout itself as rlMain. The first missing child aborts binding
 * with a NullPointerException naming that ID, so a returned binding has every field set. Because
 * fields are final and the constructor is private, a binding stays tied to the one view tree it
 * was built from.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synomex.trugoapp.R;

import coroutines2.CoreUtils;

/**
 * View Binding object for the {@code layout/layout_new_station_list_item.xml} layout resource.
 */
public final class LayoutNewStationListItemBinding implements ViewBinding {

  /**
   * Root of the item tree; the same reference is also stored in rlMain.
   */
  private final RelativeLayout rootView;

  public final ConstraintLayout clButtons;

  public final ImageView ivAC;

  public final ImageView ivAcPlug;

  public final ImageView ivDC;

  public final ImageView ivDcPlug;

  public final ImageView ivFavorite;

  public final ImageView ivTogg;

  public final LinearLayout llAc;

  public final LinearLayout llDc;

  public final LinearLayout llDistance;

  public final LinearLayout llFavorite;

  public final LinearLayout llRoute;

  public final LinearLayout llShowMap;

  /**
   * Same object as rootView, since bind takes it from the root instead of looking it up by ID.
   * Anything done to it affects the view getRoot returns.
   */
  public final RelativeLayout rlMain;

  public final TextView tvAcChargeEnergy;

  public final TextView tvAcChargeTitle;

  public final TextView tvAcPlug;

  public final TextView tvAcPlugType;

  public final TextView tvDcChargeEnergy;

  public final TextView tvDcChargeTitle;

  public final TextView tvDcPlug;

  public final TextView tvDcPlugType;

  public final TextView tvFavoriteCount;

  public final TextView tvRemainingDistance;

  public final TextView tvStationAddress;

  public final TextView tvStationName;

  /**
   * Private and only called from bind after every lookup succeeded; the first and fifteenth
   * arguments are the same view.
   */
  private LayoutNewStationListItemBinding(RelativeLayout rootView, ConstraintLayout clButtons,
      ImageView ivAC, ImageView ivAcPlug, ImageView ivDC, ImageView ivDcPlug, ImageView ivFavorite,
      ImageView ivTogg, LinearLayout llAc, LinearLayout llDc, LinearLayout llDistance,
      LinearLayout llFavorite, LinearLayout llRoute, LinearLayout llShowMap,
      RelativeLayout rlMain, TextView tvAcChargeEnergy, TextView tvAcChargeTitle, TextView tvAcPlug,
      TextView tvAcPlugType, TextView tvDcChargeEnergy, TextView tvDcChargeTitle, TextView tvDcPlug,
      TextView tvDcPlugType, TextView tvFavoriteCount, TextView tvRemainingDistance,
      TextView tvStationAddress, TextView tvStationName) {
    this.rootView = rootView;
    this.clButtons = clButtons;
    this.ivAC = ivAC;
    this.ivAcPlug = ivAcPlug;
    this.ivDC = ivDC;
    this.ivDcPlug = ivDcPlug;
    this.ivFavorite = ivFavorite;
    this.ivTogg = ivTogg;
    this.llAc = llAc;
    this.llDc = llDc;
    this.llDistance = llDistance;
    this.llFavorite = llFavorite;
    this.llRoute = llRoute;
    this.llShowMap = llShowMap;
    this.rlMain = rlMain;
    this.tvAcChargeEnergy = tvAcChargeEnergy;
    this.tvAcChargeTitle = tvAcChargeTitle;
    this.tvAcPlug = tvAcPlug;
    this.tvAcPlugType = tvAcPlugType;
    this.tvDcChargeEnergy = tvDcChargeEnergy;
    this.tvDcChargeTitle = tvDcChargeTitle;
    this.tvDcPlug = tvDcPlug;
    this.tvDcPlugType = tvDcPlugType;
    this.tvFavoriteCount = tvFavoriteCount;
    this.tvRemainingDistance = tvRemainingDistance;
    this.tvStationAddress = tvStationAddress;
    this.tvStationName = tvStationName;
  }

  @Override
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, which callers such as a list adapter would treat as the
    // item view.
    return rootView;
  }

  public static LayoutNewStationListItemBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and its layout params are not matched
    // to any container.
    return inflate(inflater, null, false);
  }

  public static LayoutNewStationListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflated detached, so root is the item layout and not the parent that LayoutInflater
    // returns when it attaches itself.
    View root = inflater.inflate(R.layout.layout_new_station_list_item, parent, false);
    // Attaching is done explicitly; a true attachToParent needs a non-null parent, since addView
    // is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in the order they are listed and stops at the first one not found. The
   * root must be a RelativeLayout, or the cast that produces rlMain throws ClassCastException.
   */
  public static LayoutNewStationListItemBinding bind(View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id holding the view just tried. For
    // example, if every view up to tvAcChargeEnergy exists but tvAcChargeTitle does not, id is
    // R.id.tvAcChargeTitle and the message names it.
    missingId: {
      id = R.id.clButtons;
      ConstraintLayout clButtons = CoreUtils.findViewByIdRecursive(rootView, R.id.clButtons);
      if (clButtons == null) {
        break missingId;
      }

      id = R.id.ivAC;
      ImageView ivAC = CoreUtils.findViewByIdRecursive(rootView, R.id.ivAC);
      if (ivAC == null) {
        break missingId;
      }

      id = R.id.ivAcPlug;
      ImageView ivAcPlug = CoreUtils.findViewByIdRecursive(rootView, R.id.ivAcPlug);
      if (ivAcPlug == null) {
        break missingId;
      }

      id = R.id.ivDC;
      ImageView ivDC = CoreUtils.findViewByIdRecursive(rootView, R.id.ivDC);
      if (ivDC == null) {
        break missingId;
      }

      id = R.id.ivDcPlug;
      ImageView ivDcPlug = CoreUtils.findViewByIdRecursive(rootView, R.id.ivDcPlug);
      if (ivDcPlug == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = CoreUtils.findViewByIdRecursive(rootView, R.id.ivFavorite);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivTogg;
      ImageView ivTogg = CoreUtils.findViewByIdRecursive(rootView, R.id.ivTogg);
      if (ivTogg == null) {
        break missingId;
      }

      id = R.id.llAc;
      LinearLayout llAc = CoreUtils.findViewByIdRecursive(rootView, R.id.llAc);
      if (llAc == null) {
        break missingId;
      }

      id = R.id.llDc;
      LinearLayout llDc = CoreUtils.findViewByIdRecursive(rootView, R.id.llDc);
      if (llDc == null) {
        break missingId;
      }

      id = R.id.llDistance;
      LinearLayout llDistance = CoreUtils.findViewByIdRecursive(rootView, R.id.llDistance);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.llFavorite;
      LinearLayout llFavorite = CoreUtils.findViewByIdRecursive(rootView, R.id.llFavorite);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.llRoute;
      LinearLayout llRoute = CoreUtils.findViewByIdRecursive(rootView, R.id.llRoute);
      if (llRoute == null) {
        break missingId;
      }

      id = R.id.llShowMap;
      LinearLayout llShowMap = CoreUtils.findViewByIdRecursive(rootView, R.id.llShowMap);
      if (llShowMap == null) {
        break missingId;
      }

      // No lookup and no id update happen here, because the root itself serves as rlMain. A
      // non-RelativeLayout root fails at this cast before the text views are checked, and the
      // missing-view message can never name rlMain.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      // The text view checks run after rlMain is assigned; a missing one still reports its own ID.
      id = R.id.tvAcChargeEnergy;
      TextView tvAcChargeEnergy = CoreUtils.findViewByIdRecursive(rootView, R.id.tvAcChargeEnergy);
      if (tvAcChargeEnergy == null) {
        break missingId;
      }

      id = R.id.tvAcChargeTitle;
      TextView tvAcChargeTitle = CoreUtils.findViewByIdRecursive(rootView, R.id.tvAcChargeTitle);
      if (tvAcChargeTitle == null) {
        break missingId;
      }

      id = R.id.tvAcPlug;
      TextView tvAcPlug = CoreUtils.findViewByIdRecursive(rootView, R.id.tvAcPlug);
      if (tvAcPlug == null) {
        break missingId;
      }

      id = R.id.tvAcPlugType;
      TextView tvAcPlugType = CoreUtils.findViewByIdRecursive(rootView, R.id.tvAcPlugType);
      if (tvAcPlugType == null) {
        break missingId;
      }

      id = R.id.tvDcChargeEnergy;
      TextView tvDcChargeEnergy = CoreUtils.findViewByIdRecursive(rootView, R.id.tvDcChargeEnergy);
      if (tvDcChargeEnergy == null) {
        break missingId;
      }

      id = R.id.tvDcChargeTitle;
      TextView tvDcChargeTitle = CoreUtils.findViewByIdRecursive(rootView, R.id.tvDcChargeTitle);
      if (tvDcChargeTitle == null) {
        break missingId;
      }

      id = R.id.tvDcPlug;
      TextView tvDcPlug = CoreUtils.findViewByIdRecursive(rootView, R.id.tvDcPlug);
      if (tvDcPlug == null) {
        break missingId;
      }

      id = R.id.tvDcPlugType;
      TextView tvDcPlugType = CoreUtils.findViewByIdRecursive(rootView, R.id.tvDcPlugType);
      if (tvDcPlugType == null) {
        break missingId;
      }

      id = R.id.tvFavoriteCount;
      TextView tvFavoriteCount = CoreUtils.findViewByIdRecursive(rootView, R.id.tvFavoriteCount);
      if (tvFavoriteCount == null) {
        break missingId;
      }

      id = R.id.tvRemainingDistance;
      TextView tvRemainingDistance = CoreUtils.findViewByIdRecursive(rootView, R.id.tvRemainingDistance);
      if (tvRemainingDistance == null) {
        break missingId;
      }

      id = R.id.tvStationAddress;
      TextView tvStationAddress = CoreUtils.findViewByIdRecursive(rootView, R.id.tvStationAddress);
      if (tvStationAddress == null) {
        break missingId;
      }

      id = R.id.tvStationName;
      TextView tvStationName = CoreUtils.findViewByIdRecursive(rootView, R.id.tvStationName);
      if (tvStationName == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups returned a view; rootView is cast again here
      // and passed alongside rlMain as the same reference.
      return new LayoutNewStationListItemBinding((RelativeLayout) rootView, clButtons, ivAC, ivAcPlug,
          ivDC, ivDcPlug, ivFavorite, ivTogg, llAc, llDc, llDistance, llFavorite, llRoute,
          llShowMap, rlMain, tvAcChargeEnergy, tvAcChargeTitle, tvAcPlug, tvAcPlugType,
          tvDcChargeEnergy, tvDcChargeTitle, tvDcPlug, tvDcPlugType, tvFavoriteCount,
          tvRemainingDistance, tvStationAddress, tvStationName);
    }
    // Converts the recorded ID to its full resource name for the message. getResourceName throws
    // Resources.NotFoundException if the ID is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a binding with null fields, so code using this item never has to
    // null-check its views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated layout_station_detail_collapsed view tree in an object whose public final
 * fields hold its required child views, so callers reach them without repeated lookups. Both
 * inflate overloads inflate the layout and hand the root to bind. bind looks up each child by
 * resource ID in a fixed order, stops at the first one not found, and throws a
 * NullPointerException naming it. bind can also be called directly on a view tree inflated
 * elsewhere, as long as its root is a ConstraintLayout. The references never change after
 * construction, and getRoot returns the view that was passed to bind.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synomex.trugoapp.R;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class LayoutStationDetailCollapsedBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; callers reach it only through getRoot.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout constraintLayout;

  public final View contentArea;

  public final FrameLayout flRestricted;

  public final ImageView ivFavorite;

  public final ImageView ivLogo;

  public final LinearLayout llFavorite;

  public final LinearLayout llRight;

  public final LinearLayout llRoute;

  public final LinearLayout llTitle;

  public final TextView tvAC;

  /**
   * Holds an AppCompatTextView, unlike the other text fields, which are typed as plain TextView.
   */
  public final AppCompatTextView tvAddressDescription;

  public final TextView tvAddressTitle;

  public final TextView tvAvailableSockets;

  public final TextView tvDC;

  public final TextView tvFavoriteCount;

  public final TextView tvTips;

  public final View vBackground;

  /**
   * Private, so instances come only from bind, where every child argument has already passed a
   * null check.
   */
  private LayoutStationDetailCollapsedBinding(ConstraintLayout rootView,
      ConstraintLayout constraintLayout, View contentArea, FrameLayout flRestricted,
      ImageView ivFavorite, ImageView ivLogo, LinearLayout llFavorite, LinearLayout llRight,
      LinearLayout llRoute, LinearLayout llTitle, TextView tvAC, AppCompatTextView tvAddressDescription,
      TextView tvAddressTitle, TextView tvAvailableSockets, TextView tvDC,
      TextView tvFavoriteCount, TextView tvTips, View vBackground) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.contentArea = contentArea;
    this.flRestricted = flRestricted;
    this.ivFavorite = ivFavorite;
    this.ivLogo = ivLogo;
    this.llFavorite = llFavorite;
    this.llRight = llRight;
    this.llRoute = llRoute;
    this.llTitle = llTitle;
    this.tvAC = tvAC;
    this.tvAddressDescription = tvAddressDescription;
    this.tvAddressTitle = tvAddressTitle;
    this.tvAvailableSockets = tvAvailableSockets;
    this.tvDC = tvDC;
    this.tvFavoriteCount = tvFavoriteCount;
    this.tvTips = tvTips;
    this.vBackground = vBackground;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is not attached
   * anywhere; the caller must add getRoot to a view tree itself.
   */
  public static LayoutStationDetailCollapsedBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets it build the root's layout parameters even when attaching
   * is not wanted. Attaching is done separately by addView, so parent must be non-null whenever
   * attachToParent is true.
   */
  public static LayoutStationDetailCollapsedBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_station_detail_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout. The constructor call casts it only after
   * every lookup has succeeded, so a root of another type fails with ClassCastException rather
   * than the missing-view error.
   */
  public static LayoutStationDetailCollapsedBinding bind(View rootView) {
    // Each lookup records its ID first so the first missing view can be reported.
    int id;
    // Leaving this block by break is the only way to reach the throw below, and id then names the
    // view that failed. Example: if both tvAC and tvDC are absent, the block exits at tvAC, so
    // only tvAC is reported and tvDC is never looked up.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = CoreUtils.findViewByIdRecursive(rootView, R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.contentArea;
      View contentArea = CoreUtils.findViewByIdRecursive(rootView, R.id.contentArea);
      if (contentArea == null) {
        break missingId;
      }

      id = R.id.flRestricted;
      FrameLayout flRestricted = CoreUtils.findViewByIdRecursive(rootView, R.id.flRestricted);
      if (flRestricted == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = CoreUtils.findViewByIdRecursive(rootView, R.id.ivFavorite);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = CoreUtils.findViewByIdRecursive(rootView, R.id.ivLogo);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llFavorite;
      LinearLayout llFavorite = CoreUtils.findViewByIdRecursive(rootView, R.id.llFavorite);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = CoreUtils.findViewByIdRecursive(rootView, R.id.llRight);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.llRoute;
      LinearLayout llRoute = CoreUtils.findViewByIdRecursive(rootView, R.id.llRoute);
      if (llRoute == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = CoreUtils.findViewByIdRecursive(rootView, R.id.llTitle);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvAC;
      TextView tvAC = CoreUtils.findViewByIdRecursive(rootView, R.id.tvAC);
      if (tvAC == null) {
        break missingId;
      }

      id = R.id.tvAddressDescription;
      AppCompatTextView tvAddressDescription = CoreUtils.findViewByIdRecursive(rootView, R.id.tvAddressDescription);
      if (tvAddressDescription == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      TextView tvAddressTitle = CoreUtils.findViewByIdRecursive(rootView, R.id.tvAddressTitle);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvAvailableSockets;
      TextView tvAvailableSockets = CoreUtils.findViewByIdRecursive(rootView, R.id.tvAvailableSockets);
      if (tvAvailableSockets == null) {
        break missingId;
      }

      id = R.id.tvDC;
      TextView tvDC = CoreUtils.findViewByIdRecursive(rootView, R.id.tvDC);
      if (tvDC == null) {
        break missingId;
      }

      id = R.id.tvFavoriteCount;
      TextView tvFavoriteCount = CoreUtils.findViewByIdRecursive(rootView, R.id.tvFavoriteCount);
      if (tvFavoriteCount == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = CoreUtils.findViewByIdRecursive(rootView, R.id.tvTips);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.vBackground;
      View vBackground = CoreUtils.findViewByIdRecursive(rootView, R.id.vBackground);
      if (vBackground == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view.
      return new LayoutStationDetailCollapsedBinding((ConstraintLayout) rootView, constraintLayout,
          contentArea, flRestricted, ivFavorite, ivLogo, llFavorite, llRight, llRoute, llTitle,
          tvAC, tvAddressDescription, tvAddressTitle, tvAvailableSockets, tvDC, tvFavoriteCount,
          tvTips, vBackground);
    }
    // getResourceName gives the full name, e.g. "com.synomex.trugoapp:id/tvAC", so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with an empty
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one search result row: favorite and route icons, an llMain container, and address, address
 * name and distance labels under a LinearLayout root. Both inflate overloads create the row and
 * delegate to bind. bind resolves the six children in declaration order and stops at the first
 * null lookup, throwing with that view's resource name.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synomex.trugoapp.R;

import coroutines2.CoreUtils;

import androidx.viewbinding.ViewBinding;

public final class LayoutSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivRoute;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvDistance;

  private LayoutSearchItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFavorite,
      @NonNull ImageView ivRoute, @NonNull LinearLayout llMain, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressName, @NonNull TextView tvDistance) {
    this.rootView = rootView;
    this.ivFavorite = ivFavorite;
    this.ivRoute = ivRoute;
    this.llMain = llMain;
    this.tvAddress = tvAddress;
    this.tvAddressName = tvAddressName;
    this.tvDistance = tvDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the row carries no container layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, which keeps the result the row root; the branch below attaches
    // it when asked and needs a non-null parent for that.
    View root = inflater.inflate(R.layout.layout_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for reporting: if ivRoute and tvDistance are both absent, the message names
    // ivRoute, since the break happens at the first null with id still set to it.
    missingId: {
      id = R.id.ivFavorite;
      ImageView ivFavorite = (ImageView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivRoute;
      ImageView ivRoute = (ImageView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (ivRoute == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressName;
      TextView tvAddressName = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      // llMain is a child found by ID, distinct from the root; the root cast requires the layout's
      // root to be a LinearLayout.
      return new LayoutSearchItemBinding((LinearLayout) rootView, ivFavorite, ivRoute, llMain,
          tvAddress, tvAddressName, tvDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view tree of layout_station_detail_expanded, rooted at a NestedScrollView, to public
 * final fields. These cover a button, images, texts, a CarouselImageLayout, a LinearLayout
 * container and two included sections. inflate inflates the layout and passes the root to bind,
 * which finds each child by ID in field order and throws a NullPointerException naming the first
 * one that is absent. The two included sections are not stored as views. Instead, each view that
 * is found is handed to its own binding class's bind, and the resulting binding objects are
 * stored, so their children are reached through viewOperationHours and viewServices.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.layout.CarouselImageLayout;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class LayoutStationDetailExpandedBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to NestedScrollView; callers reach it through getRoot.
   */
  private final NestedScrollView rootView;

  public final Button btnCreateRoute;

  /**
   * Looked up and typed as the app's CarouselImageLayout, so the view with this ID must be of that
   * class.
   */
  public final CarouselImageLayout carouselImageLayout;

  public final FrameLayout flRestricted;

  public final ImageView ivClose;

  public final ImageView ivFavorite;

  public final ImageView ivLogo;

  public final ImageView ivStationType;

  /**
   * Only the container is bound here; this class adds nothing to it.
   */
  public final LinearLayout llDeviceListContainer;

  public final LinearLayout llFavorite;

  public final TextView tvAC;

  public final TextView tvDC;

  public final TextView tvDescription;

  public final TextView tvDistance;

  public final TextView tvFavoriteCount;

  public final TextView tvLocationType;

  public final TextView tvTips;

  public final TextView tvTitle;

  /**
   * A nested binding, not a view: its root is the view with ID viewOperationHours, and that
   * binding's own bind supplies its children.
   */
  public final IncludeStationDetailExpandedOperationHoursBinding viewOperationHours;

  public final IncludeStationDetailExpandedServicesBinding viewServices;

  /**
   * Private; bind is the only caller, and it passes only views and nested bindings that were built
   * successfully.
   */
  private LayoutStationDetailExpandedBinding(NestedScrollView rootView, Button btnCreateRoute,
      CarouselImageLayout carouselImageLayout, FrameLayout flRestricted, ImageView ivClose,
      ImageView ivFavorite, ImageView ivLogo, ImageView ivStationType,
      LinearLayout llDeviceListContainer, LinearLayout llFavorite, TextView tvAC, TextView tvDC,
      TextView tvDescription, TextView tvDistance, TextView tvFavoriteCount,
      TextView tvLocationType, TextView tvTips, TextView tvTitle,
      IncludeStationDetailExpandedOperationHoursBinding viewOperationHours,
      IncludeStationDetailExpandedServicesBinding viewServices) {
    this.rootView = rootView;
    this.btnCreateRoute = btnCreateRoute;
    this.carouselImageLayout = carouselImageLayout;
    this.flRestricted = flRestricted;
    this.ivClose = ivClose;
    this.ivFavorite = ivFavorite;
    this.ivLogo = ivLogo;
    this.ivStationType = ivStationType;
    this.llDeviceListContainer = llDeviceListContainer;
    this.llFavorite = llFavorite;
    this.tvAC = tvAC;
    this.tvDC = tvDC;
    this.tvDescription = tvDescription;
    this.tvDistance = tvDistance;
    this.tvFavoriteCount = tvFavoriteCount;
    this.tvLocationType = tvLocationType;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.viewOperationHours = viewOperationHours;
    this.viewServices = viewServices;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot and the root gets no container
   * layout parameters.
   */
  public static LayoutStationDetailExpandedBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout parameters during inflation; attaching is done separately by
   * addView, which needs a non-null parent when attachToParent is true.
   */
  public static LayoutStationDetailExpandedBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_station_detail_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a NestedScrollView. The cast happens only at the constructor
   * call, after all lookups, so a wrong root type surfaces as ClassCastException.
   */
  public static LayoutStationDetailExpandedBinding bind(View rootView) {
    // Each lookup records its ID first so the first missing view can be reported.
    int id;
    // Each lookup that succeeds falls through toward the return; the first break leaves id holding
    // the failing view's ID for the message below.
    missingId: {
      id = R.id.btnCreateRoute;
      Button btnCreateRoute = CoreUtils.findViewByIdRecursive(rootView, R.id.btnCreateRoute);
      if (btnCreateRoute == null) {
        break missingId;
      }

      id = R.id.carouselImageLayout;
      CarouselImageLayout carouselImageLayout = CoreUtils.findViewByIdRecursive(rootView, R.id.carouselImageLayout);
      if (carouselImageLayout == null) {
        break missingId;
      }

      id = R.id.flRestricted;
      FrameLayout flRestricted = CoreUtils.findViewByIdRecursive(rootView, R.id.flRestricted);
      if (flRestricted == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = CoreUtils.findViewByIdRecursive(rootView, R.id.ivClose);
      if (ivClose == null) {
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

      id = R.id.ivStationType;
      ImageView ivStationType = CoreUtils.findViewByIdRecursive(rootView, R.id.ivStationType);
      if (ivStationType == null) {
        break missingId;
      }

      id = R.id.llDeviceListContainer;
      LinearLayout llDeviceListContainer = CoreUtils.findViewByIdRecursive(rootView, R.id.llDeviceListContainer);
      if (llDeviceListContainer == null) {
        break missingId;
      }

      id = R.id.llFavorite;
      LinearLayout llFavorite = CoreUtils.findViewByIdRecursive(rootView, R.id.llFavorite);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.tvAC;
      TextView tvAC = CoreUtils.findViewByIdRecursive(rootView, R.id.tvAC);
      if (tvAC == null) {
        break missingId;
      }

      id = R.id.tvDC;
      TextView tvDC = CoreUtils.findViewByIdRecursive(rootView, R.id.tvDC);
      if (tvDC == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = CoreUtils.findViewByIdRecursive(rootView, R.id.tvDescription);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = CoreUtils.findViewByIdRecursive(rootView, R.id.tvDistance);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvFavoriteCount;
      TextView tvFavoriteCount = CoreUtils.findViewByIdRecursive(rootView, R.id.tvFavoriteCount);
      if (tvFavoriteCount == null) {
        break missingId;
      }

      id = R.id.tvLocationType;
      TextView tvLocationType = CoreUtils.findViewByIdRecursive(rootView, R.id.tvLocationType);
      if (tvLocationType == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = CoreUtils.findViewByIdRecursive(rootView, R.id.tvTips);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = CoreUtils.findViewByIdRecursive(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewOperationHours;
      // Looked up as a plain View because only its nested binding is kept, not the view itself.
      View viewOperationHours = CoreUtils.findViewByIdRecursive(rootView, R.id.viewOperationHours);
      if (viewOperationHours == null) {
        break missingId;
      }
      // The include is bound immediately, so anything
      // IncludeStationDetailExpandedOperationHoursBinding.bind throws propagates out of this
      // method before viewServices is searched, bypassing the missing-view message here.
      IncludeStationDetailExpandedOperationHoursBinding binding_viewOperationHours = IncludeStationDetailExpandedOperationHoursBinding.bind(viewOperationHours);

      id = R.id.viewServices;
      View viewServices = CoreUtils.findViewByIdRecursive(rootView, R.id.viewServices);
      if (viewServices == null) {
        break missingId;
      }
      // As with the operation-hours section, a failure inside this nested bind propagates directly
      // rather than through the break path.
      IncludeStationDetailExpandedServicesBinding binding_viewServices = IncludeStationDetailExpandedServicesBinding.bind(viewServices);

      // Reached only when all nineteen lookups succeeded and both nested bindings were built.
      return new LayoutStationDetailExpandedBinding((NestedScrollView) rootView, btnCreateRoute,
          carouselImageLayout, flRestricted, ivClose, ivFavorite, ivLogo, ivStationType,
          llDeviceListContainer, llFavorite, tvAC, tvDC, tvDescription, tvDistance,
          tvFavoriteCount, tvLocationType, tvTips, tvTitle, binding_viewOperationHours,
          binding_viewServices);
    }
    // getResourceName yields e.g. "com.synomex.trugoapp:id/tvTitle" for the message. If id is not a
    // known resource, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for the failure so that no caller ever gets a binding with an
    // empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

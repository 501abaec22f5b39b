/*
 * Gives typed access to the views of the activity_new_station layout, so callers avoid repeated id
 * lookups. Either inflate overload builds the view tree and hands its root to bind, and bind can
 * also be called on a tree that was inflated elsewhere. bind resolves seven required child views
 * in a fixed order and stores them in final fields. A binding only exists when all seven views
 * were found; otherwise bind throws, so no field of a returned instance is null.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.widget.DefaultRecyclerView;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class ActivityNewStationBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the passed view to LinearLayout, so a
   * layout whose root is another type fails with ClassCastException before any binding is made.
   */
  private final LinearLayout rootView;

  public final CardView cvBanner;

  public final ImageView ivClose;

  public final LinearLayout llDiscoverNewStations;

  public final LinearLayout llEmptyNewStations;

  public final NestedScrollView nestedScrollView;

  public final DefaultRecyclerView recyclerView;

  public final AppCompatTextView tvNewStation;

  private ActivityNewStationBinding(LinearLayout rootView, CardView cvBanner, ImageView ivClose,
      LinearLayout llDiscoverNewStations, LinearLayout llEmptyNewStations, NestedScrollView nestedScrollView,
      DefaultRecyclerView recyclerView, AppCompatTextView tvNewStation) {
    this.rootView = rootView;
    this.cvBanner = cvBanner;
    this.ivClose = ivClose;
    this.llDiscoverNewStations = llDiscoverNewStations;
    this.llEmptyNewStations = llEmptyNewStations;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.tvNewStation = tvNewStation;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityNewStationBinding bind(View view) {
    // viewId is reassigned just before each lookup, so when the chain stops at a null it still
    // holds the id that failed. For example, if cvBanner and ivClose resolve but
    // llDiscoverNewStations does not, the exception names llDiscoverNewStations, and the last four
    // lookups are never attempted.
    int viewId;
    viewId = R.id.cvBanner;
    CardView cvBanner = (CardView) CoreUtils.findViewByIdRecursive(view, R.id.cvBanner);
    if (cvBanner != null) {
      viewId = R.id.ivClose;
      ImageView ivClose = (ImageView) CoreUtils.findViewByIdRecursive(view, R.id.ivClose);
      if (ivClose != null) {
        viewId = R.id.llDiscoverNewStations;
        LinearLayout llDiscoverNewStations = (LinearLayout) CoreUtils.findViewByIdRecursive(view, R.id.llDiscoverNewStations);
        if (llDiscoverNewStations != null) {
          viewId = R.id.llEmptyNewStations;
          LinearLayout llEmptyNewStations = (LinearLayout) CoreUtils.findViewByIdRecursive(view, R.id.llEmptyNewStations);
          if (llEmptyNewStations != null) {
            viewId = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = (NestedScrollView) CoreUtils.findViewByIdRecursive(view, R.id.nestedScrollView);
            if (nestedScrollView != null) {
              viewId = R.id.recyclerView;
              DefaultRecyclerView recyclerView = (DefaultRecyclerView) CoreUtils.findViewByIdRecursive(view, R.id.recyclerView);
              if (recyclerView != null) {
                viewId = R.id.tvNewStation;
                AppCompatTextView tvNewStation = (AppCompatTextView) CoreUtils.findViewByIdRecursive(view, R.id.tvNewStation);
                if (tvNewStation != null) {
                  // Reached only when all seven lookups returned non-null. The root is the view
                  // passed in, not a looked-up child.
                  return new ActivityNewStationBinding((LinearLayout) view, cvBanner, ivClose,
                      llDiscoverNewStations, llEmptyNewStations, nestedScrollView, recyclerView, tvNewStation);
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the integer id into its readable package:type/entry form for the
    // message. It throws Resources.NotFoundException instead if the id has no resource name.
    String missingId = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityNewStationBinding inflate(LayoutInflater inflater) {
    // Uses no parent, so the new root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  public static ActivityNewStationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    int resource;
    resource = R.layout.activity_new_station;
    // attachToRoot is false, so the inflater only reads layout params from parent. Attaching is
    // done separately by addView below, which requires a non-null parent whenever attachToParent
    // is true.
    View view = inflater.inflate(resource, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}

/*
 * Binds the image slider layout, whose root is a ConstraintLayout, to a toolbar, a total-count
 * text view and a ViewPager2. bind exposes the root under two names: the private rootView and the
 * public clMain. It looks the other three views up in order and throws on the first one absent.
 * The inflate overloads inflate R.layout.activity_image_slider and delegate to bind.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.layout.toolbar.DefaultToolbarLayout;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class ActivityImageSliderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root itself rather than by a lookup, so it can
   * never be reported missing.
   */
  public final ConstraintLayout clMain;

  public final DefaultToolbarLayout toolbar;

  public final TextView tvTotalCount;

  public final ViewPager2 viewPager;

  private ActivityImageSliderBinding(ConstraintLayout rootView, ConstraintLayout clMain,
      DefaultToolbarLayout toolbar, TextView tvTotalCount, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.toolbar = toolbar;
    this.tvTotalCount = tvTotalCount;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityImageSliderBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException straight away, even when views are also missing.
      ConstraintLayout clMain = (ConstraintLayout) rootView;
      id = R.id.toolbar;
      DefaultToolbarLayout toolbar = CoreUtils.findViewByIdRecursive(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.tvTotalCount;
      TextView tvTotalCount = CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }
      id = R.id.viewPager;
      ViewPager2 viewPager = CoreUtils.findViewByIdRecursive(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // clMain and the cast rootView are the same reference, so getRoot and clMain always return
      // the same view.
      return new ActivityImageSliderBinding((ConstraintLayout) rootView, clMain, toolbar, tvTotalCount, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityImageSliderBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates without attaching so bind sees the ConstraintLayout root. It adds the root to parent
   * only on request, which requires a non-null parent.
   */
  public static ActivityImageSliderBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.activity_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

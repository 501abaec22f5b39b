/*
 * Binds layout_carousel_image, a RelativeLayout root holding an IndicatorView and a ViewPager2, to
 * typed fields. inflate builds the view tree and hands it to bind. bind resolves each required
 * child in field order and stops at the first absent one, throwing with that ID's resource name
 * instead of returning a half-filled binding.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.synomex.trugoapp.R;
import com.zhpan.indicator.IndicatorView;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class LayoutCarouselImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IndicatorView indicatorView;

  /**
   * Not looked up: bind assigns the root itself here, so rlMain and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final ViewPager2 viewPager;

  private LayoutCarouselImageBinding(@NonNull RelativeLayout rootView,
      @NonNull IndicatorView indicatorView, @NonNull RelativeLayout rlMain,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.rlMain = rlMain;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarouselImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarouselImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.layout_carousel_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarouselImageBinding bind(@NonNull View rootView) {
    // Resource ID of the first required view that is missing
    int missingId;
    // Any break out of this labeled block skips the return and lands on the throw below with
    // missingId set. The block itself always ends in a return, so falling out of it normally
    // cannot happen.
    missingId: {
      IndicatorView indicatorView = (IndicatorView) CoreUtils.findViewByIdRecursive(rootView, R.id.indicatorView);
      if (indicatorView == null) {
        missingId = R.id.indicatorView;
        break missingId;
      }
      // If the root is not a RelativeLayout, this cast throws ClassCastException rather than the
      // missing-view exception.
      RelativeLayout rlMain = (RelativeLayout) rootView;
      ViewPager2 viewPager = (ViewPager2) CoreUtils.findViewByIdRecursive(rootView, R.id.viewPager);
      if (viewPager == null) {
        missingId = R.id.viewPager;
        break missingId;
      }
      return new LayoutCarouselImageBinding((RelativeLayout) rootView, indicatorView, rlMain,
          viewPager);
    }
    final String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

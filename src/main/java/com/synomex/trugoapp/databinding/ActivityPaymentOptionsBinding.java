/*
 * Binds the activity_payment_options layout: a LinearLayout root holding a DefaultToolbarLayout, a
 * FrameLayout and a material TabLayout. inflate builds the tree and calls bind, which resolves the
 * three views by id in order. A binding is returned only when all three exist; otherwise bind
 * throws with the missing id's name.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.layout.toolbar.DefaultToolbarLayout;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class ActivityPaymentOptionsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final DefaultToolbarLayout defaultToolbarLayout;

  public final FrameLayout flFragmentContainer;

  public final TabLayout tabLayout;

  private ActivityPaymentOptionsBinding(LinearLayout rootView,
      DefaultToolbarLayout defaultToolbarLayout, FrameLayout flFragmentContainer, TabLayout tabLayout) {
    this.rootView = rootView;
    this.defaultToolbarLayout = defaultToolbarLayout;
    this.flFragmentContainer = flFragmentContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPaymentOptionsBinding bind(View view) {
    // Set before each lookup so the throw after the nested checks names the absent view. If
    // flFragmentContainer is missing, tabLayout is never looked up.
    int viewId;
    viewId = R.id.defaultToolbarLayout;
    DefaultToolbarLayout defaultToolbarLayout = (DefaultToolbarLayout) CoreUtils.findViewByIdRecursive(view, R.id.defaultToolbarLayout);
    if (defaultToolbarLayout != null) {
      viewId = R.id.flFragmentContainer;
      FrameLayout flFragmentContainer = (FrameLayout) CoreUtils.findViewByIdRecursive(view, R.id.flFragmentContainer);
      if (flFragmentContainer != null) {
        viewId = R.id.tabLayout;
        TabLayout tabLayout = (TabLayout) CoreUtils.findViewByIdRecursive(view, R.id.tabLayout);
        if (tabLayout != null) {
          // All three lookups succeeded. The passed view is cast to LinearLayout and becomes the
          // root.
          return new ActivityPaymentOptionsBinding((LinearLayout) view, defaultToolbarLayout,
              flFragmentContainer, tabLayout);
        }
      }
    }
    // Converts the failing id to its resource name. An unnamed id throws
    // Resources.NotFoundException instead.
    String missingId = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityPaymentOptionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPaymentOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    int resource;
    resource = R.layout.activity_payment_options;
    // Not attached during inflation, so parent only supplies layout params. The addView below does
    // the attaching and requires a non-null parent when attachToParent is true.
    View view = inflater.inflate(resource, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}

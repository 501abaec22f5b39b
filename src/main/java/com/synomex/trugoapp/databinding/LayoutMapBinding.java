/*
 * Wraps the map layout's root FrameLayout without binding any child views; inflate builds the tree
 * and bind only null-checks and casts it.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.synomex.trugoapp.R;

/**
 * View Binding object for the {@code layout/layout_map.xml} layout resource.
 */
public final class LayoutMapBinding implements ViewBinding {

  private final FrameLayout rootView;

  private LayoutMapBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMapBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; attaching then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMapBinding bind(View rootView) {
    // With no children to look up, null is the only check here. A root that is not a FrameLayout
    // still fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutMapBinding((FrameLayout) rootView);
  }
}

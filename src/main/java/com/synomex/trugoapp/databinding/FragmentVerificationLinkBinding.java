/*
 * Wraps a layout that exposes only its FrameLayout root, with no child views looked up. bind
 * therefore has nothing to search and only checks and casts the root; inflate builds
 * R.layout.fragment_verification_link and binds it.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.synomex.trugoapp.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentVerificationLinkBinding implements ViewBinding {
  private final FrameLayout rootView;

  private FragmentVerificationLinkBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentVerificationLinkBinding bind(View rootView) {
    // This explicit check stands in for the per-view lookups other bindings use, since the cast
    // below would accept null and leave getRoot returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentVerificationLinkBinding((FrameLayout) rootView);
  }

  public static FragmentVerificationLinkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentVerificationLinkBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_verification_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

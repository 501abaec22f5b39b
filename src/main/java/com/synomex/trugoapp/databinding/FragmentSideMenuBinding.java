/*
 * Binds the side menu layout, a FrameLayout root holding one FrameLayout found by
 * R.id.containerView. inflate builds R.layout.fragment_side_menu, optionally adds it to a parent,
 * then passes it to bind, which throws if the container is missing.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.synomex.trugoapp.R;

import coroutines2.CoreUtils;

import androidx.viewbinding.ViewBinding;

public final class FragmentSideMenuBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout containerView;

  private FragmentSideMenuBinding(FrameLayout rootView, FrameLayout containerView) {
    this.rootView = rootView;
    this.containerView = containerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentSideMenuBinding bind(View rootView) {
    int id;
    // If containerView is not found, break leaves the block with id still set, and the exception
    // message carries that resource's name.
    missingId: {
      id = R.id.containerView;
      FrameLayout containerView = (FrameLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      return new FragmentSideMenuBinding((FrameLayout) rootView, containerView);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  public static FragmentSideMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSideMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView below so it happens only when attachToParent is true; a null
    // parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

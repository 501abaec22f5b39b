/*
 * Holds the failure screen layout: a FrameLayout root and the Button with ID btnTryAgain. bind
 * looks up that button and throws NullPointerException naming the ID when it is absent; inflate
 * creates R.layout.fragment_system_failed first and then binds it.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.synomex.trugoapp.R;

import coroutines2.CoreUtils;

import androidx.viewbinding.ViewBinding;

public final class FragmentSystemFailedBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Button btnTryAgain;

  private FragmentSystemFailedBinding(FrameLayout rootView, Button btnTryAgain) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentSystemFailedBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnTryAgain;
      Button btnTryAgain = (Button) CoreUtils.findViewByIdRecursive(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a FrameLayout; any other type raises
      // ClassCastException here.
      return new FragmentSystemFailedBinding((FrameLayout) rootView, btnTryAgain);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  public static FragmentSystemFailedBinding inflate(LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the result is a detached view tree with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentSystemFailedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_system_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

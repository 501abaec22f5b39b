/*
 * Gives typed access to a view inflated from layout_huawei_map; the only reference kept is its
 * FrameLayout root, because no child view is bound. Both inflate overloads end in bind, which
 * wraps whatever view it is given.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synomex.trugoapp.R;

public final class LayoutHuaweiMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutHuaweiMapBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHuaweiMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHuaweiMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the parent only supplies layout params; with
    // attachToParent true the view is added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_huawei_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHuaweiMapBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutHuaweiMapBinding((FrameLayout) rootView);
  }
}

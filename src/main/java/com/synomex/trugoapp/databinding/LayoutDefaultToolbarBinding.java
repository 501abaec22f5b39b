/*
 * Binds layout_default_toolbar, a FrameLayout root with back and close ImageViews and a title
 * TextView. inflate feeds the new tree into bind. bind requires all three children, checks them in
 * the order back, close, title, and throws for the first one not found.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synomex.trugoapp.R;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class LayoutDefaultToolbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * All three views are non-null here, because bind only reaches this constructor after every
   * lookup has returned a view.
   */
  private LayoutDefaultToolbarBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefaultToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached toolbar. Without a parent, the root's layout attributes are not applied
    // until it is added somewhere with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDefaultToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.layout_default_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefaultToolbarBinding bind(@NonNull View rootView) {
    // Resource ID of the first required view that is missing
    int missingId;
    // The label shares the local variable's name. break missingId leaves the block and drops to
    // the exception, while success returns from inside the block.
    missingId: {
      ImageView ivBack = (ImageView) CoreUtils.findViewByIdRecursive(rootView, R.id.ivBack);
      if (ivBack == null) {
        missingId = R.id.ivBack;
        break missingId;
      }
      ImageView ivClose = (ImageView) CoreUtils.findViewByIdRecursive(rootView, R.id.ivClose);
      if (ivClose == null) {
        missingId = R.id.ivClose;
        break missingId;
      }
      TextView tvTitle = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        missingId = R.id.tvTitle;
        break missingId;
      }
      return new LayoutDefaultToolbarBinding((FrameLayout) rootView, ivBack, ivClose, tvTitle);
    }
    // With ivClose absent, for example, the message reads Missing required view with ID:
    // com.synomex.trugoapp:id/ivClose.
    final String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

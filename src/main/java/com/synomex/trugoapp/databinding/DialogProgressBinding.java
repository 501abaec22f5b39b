/*
 * Binds dialog_progress, a FrameLayout root holding a logo image and a ProgressBar. The inflate
 * overloads build the tree and pass it to bind. bind finds ivLogo and then progress and throws a
 * NullPointerException naming the first one absent.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.synomex.trugoapp.R;

import coroutines2.CoreUtils;

import androidx.viewbinding.ViewBinding;

public final class DialogProgressBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivLogo;

  public final ProgressBar progress;

  private DialogProgressBinding(FrameLayout rootView, ImageView ivLogo, ProgressBar progress) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.progress = progress;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with no parent, so the root comes back without layout params from a parent.
   */
  public static DialogProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogProgressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogProgressBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // A null result is the only sign that the view is absent; the ID is kept for the error
      // message below.
      ImageView ivLogo = (ImageView) CoreUtils.findViewByIdRecursive(rootView, R.id.ivLogo);
      if (ivLogo == null) {
        id = R.id.ivLogo;
        break missingId;
      }

      ProgressBar progress = (ProgressBar) CoreUtils.findViewByIdRecursive(rootView, R.id.progress);
      if (progress == null) {
        id = R.id.progress;
        break missingId;
      }

      // Unlike the LinearLayout bindings, the root here must be a FrameLayout for the cast to
      // succeed.
      return new DialogProgressBinding((FrameLayout) rootView, ivLogo, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

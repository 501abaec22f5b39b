/*
 * Binds the custom snackbar layout, a CardView root with an icon and a message text. Inflating
 * ends in bind, which uses the root as cvRoot and looks up the two children by id. A binding
 * exists only when both are present; otherwise bind throws naming the missing one.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.synomex.trugoapp.R;

import coroutines2.CoreUtils;

public final class SnackbarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, as bind casts the root for both.
   */
  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvSnackbar;

  private SnackbarBinding(@NonNull CardView rootView, @NonNull CardView cvRoot,
      @NonNull ImageView ivIcon, @NonNull TextView tvSnackbar) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.ivIcon = ivIcon;
    this.tvSnackbar = tvSnackbar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent; addView attaches the view afterwards and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a CardView throws a ClassCastException here, before any id lookup.
      CardView cvRoot = (CardView) rootView;

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Reaching this point means ivIcon was found, so a break from here on names tvSnackbar.
      id = R.id.tvSnackbar;
      TextView tvSnackbar = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvSnackbar == null) {
        break missingId;
      }

      return new SnackbarBinding((CardView) rootView, cvRoot, ivIcon, tvSnackbar);
    }
    // id holds whichever lookup failed, ivIcon or tvSnackbar, giving a message like Missing
    // required view with ID: package:id/tvSnackbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

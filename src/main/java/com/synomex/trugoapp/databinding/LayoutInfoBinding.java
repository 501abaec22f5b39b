/*
 * Binds a view inflated from layout_info, a LinearLayout holding an icon and a message text. bind
 * looks up ivIcon and then tvMessage under the root, and throws naming the first one that is
 * absent. llRoot is never looked up: it is the root itself, so llRoot and getRoot() return the
 * same object.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synomex.trugoapp.R;

import coroutines2.CoreUtils;

public final class LayoutInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvMessage;

  private LayoutInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llRoot, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llRoot = llRoot;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent; attachToParent true adds the view below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivIcon;
      // Looked up first, so if both ivIcon and tvMessage are missing, the error names ivIcon.
      ImageView ivIcon = (ImageView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root doubles as llRoot without a lookup; a root that is not a LinearLayout fails here
      // with ClassCastException before tvMessage is checked.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvMessage;
      TextView tvMessage = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new LayoutInfoBinding((LinearLayout) rootView, ivIcon, llRoot, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

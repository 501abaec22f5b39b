/*
 * Binds the map marker popup layout, exposing an inner container and its AC and DC text views.
 * Inflating ends in bind, which looks up all three children by id under the FrameLayout root.
 * Unlike the vehicle list item, llRoot here is a child found by id, not the root itself.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synomex.trugoapp.R;

import coroutines2.CoreUtils;

public final class ViewMarkerPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child of rootView, found by id in bind.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvAc;

  @NonNull
  public final TextView tvDc;

  private ViewMarkerPopupBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView tvAc, @NonNull TextView tvDc) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvAc = tvAc;
    this.tvDc = tvDc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; attaching happens only through addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_marker_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarkerPopupBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the first absent child.
    missingId: {
      id = R.id.llRoot;
      // Lookup order is llRoot, tvAc, then tvDc; a missing llRoot stops bind before the text views
      // are searched.
      LinearLayout llRoot = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tvAc;
      TextView tvAc = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvAc == null) {
        break missingId;
      }

      id = R.id.tvDc;
      TextView tvDc = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvDc == null) {
        break missingId;
      }

      // The root cast happens last, so a non-FrameLayout root fails only after all three children
      // were found.
      return new ViewMarkerPopupBinding((FrameLayout) rootView, llRoot, tvAc, tvDc);
    }
    // For example, a missing tvDc leaves id at R.id.tvDc, and the message carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

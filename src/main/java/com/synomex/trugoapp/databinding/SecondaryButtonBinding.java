/*
 * Binds the secondary button layout: a LinearLayout root holding an icon and a label. Inflating
 * ends in bind, which looks up the icon and label by id and reuses the root as llDefaultButton.
 * Callers reach the clickable container through either getRoot or llDefaultButton, as both are the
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

public final class SecondaryButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDefaultButton;

  /**
   * Same object as rootView; bind does not look it up.
   */
  @NonNull
  public final LinearLayout llDefaultButton;

  @NonNull
  public final TextView tvDefaultButton;

  private SecondaryButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDefaultButton, @NonNull LinearLayout llDefaultButton,
      @NonNull TextView tvDefaultButton) {
    this.rootView = rootView;
    this.ivDefaultButton = ivDefaultButton;
    this.llDefaultButton = llDefaultButton;
    this.tvDefaultButton = tvDefaultButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondaryButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondaryButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; adding to it is done only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.secondary_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondaryButtonBinding bind(@NonNull View rootView) {
    int id;
    // Tracks the id being looked up so the exception below names the missing child.
    missingId: {
      id = R.id.ivDefaultButton;
      ImageView ivDefaultButton = (ImageView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (ivDefaultButton == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so this step has no missing case and leaves
      // id unchanged.
      LinearLayout llDefaultButton = (LinearLayout) rootView;

      id = R.id.tvDefaultButton;
      TextView tvDefaultButton = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvDefaultButton == null) {
        break missingId;
      }

      return new SecondaryButtonBinding((LinearLayout) rootView, ivDefaultButton, llDefaultButton,
          tvDefaultButton);
    }
    // Reports either ivDefaultButton or tvDefaultButton, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

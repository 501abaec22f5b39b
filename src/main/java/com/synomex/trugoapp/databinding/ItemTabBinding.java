/*
 * Wraps the item_tab layout, whose root is a FrameLayout, and exposes its single required
 * TextView, found under the framework ID android.R.id.text1. Both inflate overloads end in bind,
 * which either builds the binding or throws with the resource name of the absent view.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synomex.trugoapp.R;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class ItemTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView text1;

  private ItemTabBinding(@NonNull FrameLayout rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the root's layout attributes
    // and still return the item's own root. Attaching is done separately below, so parent must be
    // non-null whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    // Resource ID of the first required view that is missing
    int missingId;
    missingId: {
      TextView text1 = (TextView) CoreUtils.findViewByIdRecursive(rootView, android.R.id.text1);
      if (text1 == null) {
        missingId = android.R.id.text1;
        break missingId;
      }
      return new ItemTabBinding((FrameLayout) rootView, text1);
    }
    // For text1 the name comes back as android:id/text1, so that is how the message ends.
    final String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

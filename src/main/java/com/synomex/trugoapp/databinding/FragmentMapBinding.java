/*
 * Builds a typed reference to the map layout widget inside the map layout's frame layout root.
 * Both inflate overloads inflate the layout, optionally attach it to the given parent, and pass
 * the result to bind. bind returns a binding when the TrugoMapLayout lookup returns a view and
 * otherwise throws naming the missing id.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.layout.TrugoMapLayout;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

/** Binding for {@code fragment_map.xml}. */
public final class FragmentMapBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Must be a TrugoMapLayout in the layout; another view class under this id makes the cast in
   * bind throw ClassCastException.
   */
  public final TrugoMapLayout trugoMapLayout;

  private FragmentMapBinding(FrameLayout rootView,
      TrugoMapLayout trugoMapLayout) {
    this.rootView = rootView;
    this.trugoMapLayout = trugoMapLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMapBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the flag below decides attachment, and a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMapBinding bind(View rootView) {
    int id;
    // Only one lookup exists, so the error path below can only report trugoMapLayout.
    missingId: {
      id = R.id.trugoMapLayout;
      TrugoMapLayout trugoMapLayout = (TrugoMapLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (trugoMapLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentMapBinding((FrameLayout) rootView, trugoMapLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

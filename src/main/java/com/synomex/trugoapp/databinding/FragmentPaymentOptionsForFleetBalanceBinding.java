/*
 * Builds a typed reference to the recycler view in the fleet balance payment options layout, whose
 * root is a frame layout. Both inflate overloads inflate the layout, optionally attach it, and
 * then bind it. Unlike the card and gift card layouts, this one binds no add button and no
 * empty-state text, only the list. bind returns the binding or throws naming recyclerView when its
 * lookup returns null.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.widget.DefaultRecyclerView;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

/** Binding for {@code fragment_payment_options_for_fleet_balance.xml}. */
public final class FragmentPaymentOptionsForFleetBalanceBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Must be a DefaultRecyclerView in the layout, or the cast in bind throws ClassCastException.
   */
  public final DefaultRecyclerView recyclerView;

  private FragmentPaymentOptionsForFleetBalanceBinding(FrameLayout rootView,
      DefaultRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentPaymentOptionsForFleetBalanceBinding inflate(
      LayoutInflater inflater) {
    // Detached inflation with no parent for layout params; the caller adds getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  public static FragmentPaymentOptionsForFleetBalanceBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that attachment depends only on attachToParent, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_payment_options_for_fleet_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPaymentOptionsForFleetBalanceBinding bind(View rootView) {
    int id;
    // With one lookup, the error path can only report recyclerView.
    missingId: {
      id = R.id.recyclerView;
      DefaultRecyclerView recyclerView = (DefaultRecyclerView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new FragmentPaymentOptionsForFleetBalanceBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

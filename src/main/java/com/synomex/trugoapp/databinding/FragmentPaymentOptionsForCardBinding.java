/*
 * Builds typed references to the card payment options layout: a button for adding a card, a
 * recycler view and an empty-state text, under a linear layout root. Both inflate overloads
 * inflate the layout, optionally attach it to a parent, and pass it to bind. bind checks the three
 * views in order and throws naming the first whose lookup returns null, so every binding holds all
 * three.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.widget.DefaultRecyclerView;
import com.synomex.trugoapp.view.widget.button.SecondaryButton;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

/** Binding for {@code fragment_payment_options_for_card.xml}. */
public final class FragmentPaymentOptionsForCardBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as the app's SecondaryButton, so the view under btnNewCard must be that class or a
   * subclass.
   */
  public final SecondaryButton btnNewCard;

  /**
   * Typed as DefaultRecyclerView, which the view under the recyclerView id must match.
   */
  public final DefaultRecyclerView recyclerView;

  public final TextView tvEmpty;

  private FragmentPaymentOptionsForCardBinding(LinearLayout rootView,
      SecondaryButton btnNewCard, DefaultRecyclerView recyclerView,
      TextView tvEmpty) {
    this.rootView = rootView;
    this.btnNewCard = btnNewCard;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPaymentOptionsForCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPaymentOptionsForCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below, and only when the flag is
    // true and the parent is non-null.
    View root = inflater.inflate(R.layout.fragment_payment_options_for_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPaymentOptionsForCardBinding bind(View rootView) {
    int id;
    // id records the last attempted lookup, so the message after the block names, for example,
    // tvEmpty when the button and list were found but the empty text was not.
    missingId: {
      id = R.id.btnNewCard;
      SecondaryButton btnNewCard = (SecondaryButton) CoreUtils.findViewByIdRecursive(rootView, id);
      if (btnNewCard == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      DefaultRecyclerView recyclerView = (DefaultRecyclerView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type throws ClassCastException here
      // after all lookups succeeded.
      return new FragmentPaymentOptionsForCardBinding((LinearLayout) rootView, btnNewCard, recyclerView,
          tvEmpty);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

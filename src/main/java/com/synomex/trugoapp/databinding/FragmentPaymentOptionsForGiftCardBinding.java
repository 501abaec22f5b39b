/*
 * Builds typed references to the gift card payment options layout: an add button, a recycler view
 * and an empty-state text, under a linear layout root. Both inflate overloads inflate the layout,
 * optionally attach it, and pass it to bind. bind looks the views up in order and throws at the
 * first one whose lookup returns null. Its structure matches the card options binding; only the
 * button id and field name differ.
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

/** Binding for {@code fragment_payment_options_for_gift_card.xml}. */
public final class FragmentPaymentOptionsForGiftCardBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Must be a SecondaryButton in the layout; its id is btnNewGiftCard, not the btnNewCard used by
   * the card options layout.
   */
  public final SecondaryButton btnNewGiftCard;

  /**
   * Shares the recyclerView id with the other payment options layouts, but each binding looks it
   * up only inside its own root.
   */
  public final DefaultRecyclerView recyclerView;

  public final TextView tvEmpty;

  private FragmentPaymentOptionsForGiftCardBinding(LinearLayout rootView,
      SecondaryButton btnNewGiftCard, DefaultRecyclerView recyclerView,
      TextView tvEmpty) {
    this.rootView = rootView;
    this.btnNewGiftCard = btnNewGiftCard;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPaymentOptionsForGiftCardBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  public static FragmentPaymentOptionsForGiftCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the view is added below when requested, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_options_for_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPaymentOptionsForGiftCardBinding bind(View rootView) {
    int id;
    // After a break, id names the first view in this order whose lookup came back null.
    missingId: {
      id = R.id.btnNewGiftCard;
      SecondaryButton btnNewGiftCard = (SecondaryButton) CoreUtils.findViewByIdRecursive(rootView, id);
      if (btnNewGiftCard == null) {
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

      // Reached only when all three views were found; the root must be a LinearLayout.
      return new FragmentPaymentOptionsForGiftCardBinding((LinearLayout) rootView, btnNewGiftCard,
          recyclerView, tvEmpty);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the card-payment section of a layout rooted in a LinearLayout: a
 * SecondaryButton, three nested LinearLayouts, a DefaultRadioButton and two TextViews. bind finds
 * them in field order and throws NullPointerException naming the first ID not found, so a returned
 * binding has all seven set. inflate builds R.layout.include_charge_payment_card and hands the
 * root to bind. bind can also be applied directly to a view tree that already contains this
 * layout.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.widget.DefaultRadioButton;
import com.synomex.trugoapp.view.widget.button.SecondaryButton;

import coroutines2.CoreUtils;

import androidx.viewbinding.ViewBinding;

public final class IncludeChargePaymentCardBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SecondaryButton btnNewCard;

  public final LinearLayout llPayWithCardExpanded;

  public final LinearLayout llPayWithCardNotEmpty;

  public final LinearLayout llPayWithCardSelect;

  public final DefaultRadioButton rbPayWithCard;

  public final TextView tvCreditCardSelectionTitle;

  public final TextView tvPayWithCardName;

  /**
   * Private, so instances exist only through bind; the constructor stores the references without
   * checking them.
   */
  private IncludeChargePaymentCardBinding(LinearLayout rootView, SecondaryButton btnNewCard,
      LinearLayout llPayWithCardExpanded, LinearLayout llPayWithCardNotEmpty,
      LinearLayout llPayWithCardSelect, DefaultRadioButton rbPayWithCard,
      TextView tvCreditCardSelectionTitle, TextView tvPayWithCardName) {
    this.rootView = rootView;
    this.btnNewCard = btnNewCard;
    this.llPayWithCardExpanded = llPayWithCardExpanded;
    this.llPayWithCardNotEmpty = llPayWithCardNotEmpty;
    this.llPayWithCardSelect = llPayWithCardSelect;
    this.rbPayWithCard = rbPayWithCard;
    this.tvCreditCardSelectionTitle = tvCreditCardSelectionTitle;
    this.tvPayWithCardName = tvPayWithCardName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IncludeChargePaymentCardBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed check jump past the return to the shared error path, with
    // id set to the view that was missing. For example, if llPayWithCardSelect is absent,
    // btnNewCard and the other two LinearLayouts are found, and id holds R.id.llPayWithCardSelect
    // at the break. rbPayWithCard and the two TextViews are then never looked up.
    missingId: {
      id = R.id.btnNewCard;
      SecondaryButton btnNewCard = (SecondaryButton) CoreUtils.findViewByIdRecursive(rootView, id);
      if (btnNewCard == null) {
        break missingId;
      }

      id = R.id.llPayWithCardExpanded;
      LinearLayout llPayWithCardExpanded = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llPayWithCardExpanded == null) {
        break missingId;
      }

      id = R.id.llPayWithCardNotEmpty;
      LinearLayout llPayWithCardNotEmpty = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llPayWithCardNotEmpty == null) {
        break missingId;
      }

      id = R.id.llPayWithCardSelect;
      LinearLayout llPayWithCardSelect = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llPayWithCardSelect == null) {
        break missingId;
      }

      id = R.id.rbPayWithCard;
      DefaultRadioButton rbPayWithCard = (DefaultRadioButton) CoreUtils.findViewByIdRecursive(rootView, id);
      if (rbPayWithCard == null) {
        break missingId;
      }

      id = R.id.tvCreditCardSelectionTitle;
      TextView tvCreditCardSelectionTitle = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvCreditCardSelectionTitle == null) {
        break missingId;
      }

      id = R.id.tvPayWithCardName;
      TextView tvPayWithCardName = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvPayWithCardName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast throws ClassCastException if
      // the top view is not a LinearLayout.
      return new IncludeChargePaymentCardBinding((LinearLayout) rootView, btnNewCard,
          llPayWithCardExpanded, llPayWithCardNotEmpty, llPayWithCardSelect, rbPayWithCard,
          tvCreditCardSelectionTitle, tvPayWithCardName);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  public static IncludeChargePaymentCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeChargePaymentCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false keeps attachment under this method's control; a true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.include_charge_payment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

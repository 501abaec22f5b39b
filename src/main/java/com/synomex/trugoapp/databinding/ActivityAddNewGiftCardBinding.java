/*
 * Binds the add-gift-card layout: a confirm button, one input layout, two radio buttons, and an
 * error area made of a LinearLayout and a text view. inflate builds the tree from the layout
 * resource and calls bind. bind resolves the six views by id in order and either returns a binding
 * or throws on the first one missing.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.widget.DefaultInputLayout;
import com.synomex.trugoapp.view.widget.DefaultRadioButton;

import coroutines2.CoreUtils;

import androidx.viewbinding.ViewBinding;

public final class ActivityAddNewGiftCardBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final Button btnConfirmSave;

  public final DefaultInputLayout dilCardNumber;

  public final LinearLayout llError;

  /**
   * The two radio buttons are bound as separate fields. Nothing in this binding groups them, so
   * any exclusive selection must come from the layout or the caller.
   */
  public final DefaultRadioButton rbGiftCard;

  public final DefaultRadioButton rbVolumeCard;

  public final TextView tvErrorMessage;

  private ActivityAddNewGiftCardBinding(
      LinearLayout rootView,
      Button btnConfirmSave,
      DefaultInputLayout dilCardNumber,
      LinearLayout llError,
      DefaultRadioButton rbGiftCard,
      DefaultRadioButton rbVolumeCard,
      TextView tvErrorMessage
  ) {
    this.rootView = rootView;
    this.btnConfirmSave = btnConfirmSave;
    this.dilCardNumber = dilCardNumber;
    this.llError = llError;
    this.rbGiftCard = rbGiftCard;
    this.rbVolumeCard = rbVolumeCard;
    this.tvErrorMessage = tvErrorMessage;
  }

  public static ActivityAddNewGiftCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly. With false the parent may be null and only affects layout parameters.
    View root = inflater.inflate(R.layout.activity_add_new_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddNewGiftCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAddNewGiftCardBinding bind(View rootView) {
    // On a missing view, breaks out with its id left in "id".
    int id;
    // Control cannot fall off the end of this block because it ends in a return, so the statements
    // after it are the missing-view path only.
    missingId: {
      id = R.id.btnConfirmSave;
      Button btnConfirmSave = (Button) CoreUtils.findViewByIdRecursive(rootView, id);
      if (btnConfirmSave == null) {
        break missingId;
      }

      id = R.id.dilCardNumber;
      DefaultInputLayout dilCardNumber = (DefaultInputLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (dilCardNumber == null) {
        break missingId;
      }

      id = R.id.llError;
      LinearLayout llError = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.rbGiftCard;
      DefaultRadioButton rbGiftCard = (DefaultRadioButton) CoreUtils.findViewByIdRecursive(rootView, id);
      if (rbGiftCard == null) {
        break missingId;
      }

      id = R.id.rbVolumeCard;
      DefaultRadioButton rbVolumeCard = (DefaultRadioButton) CoreUtils.findViewByIdRecursive(rootView, id);
      if (rbVolumeCard == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      return new ActivityAddNewGiftCardBinding((LinearLayout) rootView, btnConfirmSave,
          dilCardNumber, llError, rbGiftCard, rbVolumeCard, tvErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, so a caller that catches it can tell a missing view
    // from other null errors only by the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}

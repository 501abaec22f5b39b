/*
 * Binds one gift card row: the ivEdit and ivDelete icons and four text views for name, type, code
 * and balance. The inflate overloads produce the row and delegate to bind. bind fetches the six
 * children in declaration order and either returns a binding holding all of them or throws naming
 * the first one it could not find.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synomex.trugoapp.R;

import coroutines2.CoreUtils;

import androidx.viewbinding.ViewBinding;

public final class LayoutPaymentOptionsForGiftCardListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCardCode;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardType;

  private LayoutPaymentOptionsForGiftCardListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull TextView tvBalance,
      @NonNull TextView tvCardCode, @NonNull TextView tvCardName, @NonNull TextView tvCardType) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.tvBalance = tvBalance;
    this.tvCardCode = tvCardCode;
    this.tvCardName = tvCardName;
    this.tvCardType = tvCardType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentOptionsForGiftCardListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the row stays detached and has no container layout params until a caller adds
    // getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentOptionsForGiftCardListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the row root; the parent, when given,
    // only contributes layout params here.
    View root = inflater.inflate(R.layout.layout_payment_options_for_gift_card_list_item, parent,
        false);
    // Attaching needs a non-null parent; a null parent with true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentOptionsForGiftCardListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a null result the break leaves id naming that
    // view for the error message; the six lookups are checked in the order shown and the first
    // failure wins.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = (ImageView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCardCode;
      TextView tvCardCode = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvCardCode == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      TextView tvCardName = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      TextView tvCardType = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      return new LayoutPaymentOptionsForGiftCardListItemBinding((RelativeLayout) rootView, ivDelete,
          ivEdit, tvBalance, tvCardCode, tvCardName, tvCardType);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message, so a
    // missing ivEdit yields a name ending in id/ivEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

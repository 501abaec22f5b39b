/*
 * Holds typed references to the delete icon and the card name and number text views of one card
 * list row. Both inflate overloads create the row from its layout and pass the new root to bind.
 * bind looks up each required child and builds the instance, and it can also wrap a row inflated
 * elsewhere.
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

public final class LayoutPaymentOptionsForCardListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNumber;

  private LayoutPaymentOptionsForCardListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDelete, @NonNull TextView tvCardName, @NonNull TextView tvCardNumber) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvCardName = tvCardName;
    this.tvCardNumber = tvCardNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentOptionsForCardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentOptionsForCardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row itself rather than the parent, while a
    // non-null parent still supplies layout params; attaching happens next, by hand.
    View root = inflater.inflate(R.layout.layout_payment_options_for_card_list_item, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentOptionsForCardListItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID last tried, so breaking out of this block on the first null lookup
    // lets the code below name exactly the missing view.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      TextView tvCardName = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      return new LayoutPaymentOptionsForCardListItemBinding((RelativeLayout) rootView, ivDelete,
          tvCardName, tvCardNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

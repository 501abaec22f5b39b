/*
 * Wraps the discount item layout's root LinearLayout, its two buttons and its two text views as
 * typed fields. The inflate overloads build the view tree, optionally add it to a parent, then
 * pass it to bind, which looks up each child by id and either builds the binding or throws, naming
 * the first id not found.
 */
package com.synomex.trugoapp.databinding;

import coroutines2.CoreUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synomex.trugoapp.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutDiscountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnUse;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private LayoutDiscountItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnUse, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUse = btnUse;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the returned view is always the inflated
    // layout and not the parent; attaching happens only via addView below.
    View root = inflater.inflate(R.layout.layout_discount_item, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscountItemBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing child view for the error message.
    int id;
    // Lookups run in the order btnCancel, btnUse, tvTime, tvTitle; the first null leaves this
    // block with id still set to that view's id and skips the constructor.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = (Button) CoreUtils.findViewByIdRecursive(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnUse;
      Button btnUse = (Button) CoreUtils.findViewByIdRecursive(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is assumed to be a LinearLayout; any other type throws ClassCastException here.
      return new LayoutDiscountItemBinding((LinearLayout) rootView, btnCancel, btnUse, tvTime,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

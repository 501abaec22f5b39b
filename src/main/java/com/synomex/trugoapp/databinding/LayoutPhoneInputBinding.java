/*
 * Binds the phone input layout: an editable text field, a country code area with code, flag and
 * name labels, and title and error labels around the input. Both inflate overloads create the
 * layout and pass its root to bind. bind resolves the children by ID, reuses the root itself as
 * llInput, and throws naming the first missing ID. The returned binding exposes the views as final
 * fields alongside getRoot().
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.synomex.trugoapp.R;

import coroutines2.CoreUtils;

import androidx.viewbinding.ViewBinding;

public final class LayoutPhoneInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final LinearLayout llCountryCode;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCountryFlag;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvInputError;

  @NonNull
  public final TextView tvTitle;

  private LayoutPhoneInputBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull LinearLayout llCountryCode,
      @NonNull LinearLayout llInput, @NonNull LinearLayout llPhone,
      @NonNull TextView tvCountryCode, @NonNull TextView tvCountryFlag,
      @NonNull TextView tvCountryName, @NonNull TextView tvInputError,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editText = editText;
    this.llCountryCode = llCountryCode;
    this.llInput = llInput;
    this.llPhone = llPhone;
    this.tvCountryCode = tvCountryCode;
    this.tvCountryFlag = tvCountryFlag;
    this.tvCountryName = tvCountryName;
    this.tvInputError = tvInputError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params; the caller is responsible for placing
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value the inflated LinearLayout root; attaching is handled
    // separately just after.
    View root = inflater.inflate(R.layout.layout_phone_input, parent, false);
    // Passing true requires a non-null parent, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhoneInputBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; a break leaves it on the view that came back null, which
    // the message after the block reports.
    missingId: {
      id = R.id.editText;
      AppCompatEditText editText = (AppCompatEditText) CoreUtils.findViewByIdRecursive(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.llCountryCode;
      LinearLayout llCountryCode = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llCountryCode == null) {
        break missingId;
      }

      // No lookup or null check here: llInput is the root view itself, so llInput and getRoot()
      // refer to the same LinearLayout and id is not updated for it.
      LinearLayout llInput = (LinearLayout) rootView;

      id = R.id.llPhone;
      LinearLayout llPhone = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvCountryFlag;
      TextView tvCountryFlag = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvCountryFlag == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tvInputError;
      TextView tvInputError = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvInputError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both the root and llInput casts require the layout's root to be a LinearLayout; otherwise
      // the llInput cast fails with ClassCastException even before llPhone is looked up.
      return new LayoutPhoneInputBinding((LinearLayout) rootView, editText, llCountryCode, llInput,
          llPhone, tvCountryCode, tvCountryFlag, tvCountryName, tvInputError, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

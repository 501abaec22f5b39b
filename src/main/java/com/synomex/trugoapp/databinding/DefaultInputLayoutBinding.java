/*
 * Holds typed references to the views of default_input_layout, whose root is a LinearLayout. The
 * inflate overloads build the view tree, may add it to a parent, and pass it to bind. bind looks
 * up each required child in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.synomex.trugoapp.R;

import coroutines2.CoreUtils;

import androidx.viewbinding.ViewBinding;

public final class DefaultInputLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatEditText etInput;

  public final ImageView ivInput;

  /**
   * Same object as the root view, not a separate child; bind takes it from the root with a cast.
   */
  public final LinearLayout llInput;

  public final AppCompatTextView tvHint;

  public final TextView tvInputError;

  public final TextView tvInputTitle;

  public final View vDisable;

  private DefaultInputLayoutBinding(LinearLayout rootView, AppCompatEditText etInput,
      ImageView ivInput, LinearLayout llInput, AppCompatTextView tvHint, TextView tvInputError,
      TextView tvInputTitle, View vDisable) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivInput = ivInput;
    this.llInput = llInput;
    this.tvHint = tvHint;
    this.tvInputError = tvInputError;
    this.tvInputTitle = tvInputTitle;
    this.vDisable = vDisable;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DefaultInputLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DefaultInputLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching, so the view is attached only through the explicit addView below.
    View root = inflater.inflate(R.layout.default_input_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null; the no-parent overload always passes
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DefaultInputLayoutBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      AppCompatEditText etInput = (AppCompatEditText) CoreUtils.findViewByIdRecursive(rootView, R.id.etInput);
      if (etInput == null) {
        id = R.id.etInput;
        break missingId;
      }

      ImageView ivInput = (ImageView) CoreUtils.findViewByIdRecursive(rootView, R.id.ivInput);
      if (ivInput == null) {
        id = R.id.ivInput;
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException before the
      // remaining lookups run.
      LinearLayout llInput = (LinearLayout) rootView;

      // Checks run in field order, so if tvHint and vDisable are both absent the error names
      // tvHint.
      AppCompatTextView tvHint = (AppCompatTextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvHint);
      if (tvHint == null) {
        id = R.id.tvHint;
        break missingId;
      }

      TextView tvInputError = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvInputError);
      if (tvInputError == null) {
        id = R.id.tvInputError;
        break missingId;
      }

      TextView tvInputTitle = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvInputTitle);
      if (tvInputTitle == null) {
        id = R.id.tvInputTitle;
        break missingId;
      }

      View vDisable = CoreUtils.findViewByIdRecursive(rootView, R.id.vDisable);
      if (vDisable == null) {
        id = R.id.vDisable;
        break missingId;
      }

      return new DefaultInputLayoutBinding((LinearLayout) rootView, etInput, ivInput, llInput,
          tvHint, tvInputError, tvInputTitle, vDisable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout_country_selection: a FrameLayout root containing an input area (a ConstraintLayout,
 * an AppCompatEditText and a hint text), a close ImageView and a DefaultRecyclerView. inflate
 * creates the tree and bind fetches five children by ID. bind reuses the root as flMain and throws
 * on the first child it cannot find.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.widget.DefaultRecyclerView;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class LayoutCountrySelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final AppCompatEditText editText;

  /**
   * Same FrameLayout as rootView. bind never searches for it, so it can never be the view named as
   * missing.
   */
  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final DefaultRecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvEdittextHint;

  /**
   * Private: only bind constructs instances, after every lookup has succeeded.
   */
  private LayoutCountrySelectionBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clInput, @NonNull AppCompatEditText editText,
      @NonNull FrameLayout flMain, @NonNull ImageView ivClose,
      @NonNull DefaultRecyclerView recyclerView, @NonNull AppCompatTextView tvEdittextHint) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.editText = editText;
    this.flMain = flMain;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvEdittextHint = tvEdittextHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountrySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the FrameLayout itself even when a parent is given, because
    // attachToRoot is false. Attaching is left to the explicit addView.
    final View root = inflater.inflate(R.layout.layout_country_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountrySelectionBinding bind(@NonNull View rootView) {
    // Resource ID of the first required view that is missing
    int missingId;
    // Each failed lookup records its ID and breaks out. If recyclerView is absent, for example,
    // clInput, editText and ivClose were already found and are simply dropped when the exception
    // is thrown.
    missingId: {
      ConstraintLayout clInput = (ConstraintLayout) CoreUtils.findViewByIdRecursive(rootView, R.id.clInput);
      if (clInput == null) {
        missingId = R.id.clInput;
        break missingId;
      }
      AppCompatEditText editText = (AppCompatEditText) CoreUtils.findViewByIdRecursive(rootView, R.id.editText);
      if (editText == null) {
        missingId = R.id.editText;
        break missingId;
      }
      // A root that is not a FrameLayout throws ClassCastException here, before ivClose is
      // checked.
      FrameLayout flMain = (FrameLayout) rootView;
      ImageView ivClose = (ImageView) CoreUtils.findViewByIdRecursive(rootView, R.id.ivClose);
      if (ivClose == null) {
        missingId = R.id.ivClose;
        break missingId;
      }
      // The cast fails with ClassCastException if the view under this ID is not a
      // DefaultRecyclerView.
      DefaultRecyclerView recyclerView = (DefaultRecyclerView) CoreUtils.findViewByIdRecursive(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        missingId = R.id.recyclerView;
        break missingId;
      }
      AppCompatTextView tvEdittextHint = (AppCompatTextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvEdittextHint);
      if (tvEdittextHint == null) {
        missingId = R.id.tvEdittextHint;
        break missingId;
      }
      return new LayoutCountrySelectionBinding((FrameLayout) rootView, clInput, editText, flMain,
          ivClose, recyclerView, tvEdittextHint);
    }
    final String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

/*
 * Binds the main toolbar layout, whose root is a FrameLayout, to typed references for twelve child
 * views. These include the input container, the edit text and the toolbar's button and icon views.
 * The inflate overloads create the tree and pass it to bind, which resolves every child before
 * building the immutable holder. The first child that cannot be found aborts binding with a
 * NullPointerException carrying its resource name, so a returned binding never has a null field.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synomex.trugoapp.R;

import coroutines2.CoreUtils;

/**
 * View Binding object for the {@code layout/layout_main_toolbar.xml} layout resource.
 */
public final class LayoutMainToolbarBinding implements ViewBinding {

  /**
   * Root of the bound tree; getRoot returns it typed as FrameLayout.
   */
  private final FrameLayout rootView;

  public final ConstraintLayout clInput;

  public final AppCompatEditText editText;

  public final FrameLayout flFilterButton;

  public final FrameLayout flMoveToMyLocation;

  public final FrameLayout flRefresh;

  public final FrameLayout flTrugoButton;

  public final ImageView ivBack;

  public final ImageView ivLogo;

  public final ImageView ivMenu;

  public final ImageView ivMyLocationIcon;

  public final LinearLayout llButtons;

  public final AppCompatTextView tvEdittextHint;

  /**
   * Private; only bind calls it, once every child has been resolved, and it just stores the
   * references.
   */
  private LayoutMainToolbarBinding(FrameLayout rootView, ConstraintLayout clInput,
      AppCompatEditText editText, FrameLayout flFilterButton, FrameLayout flMoveToMyLocation,
      FrameLayout flRefresh, FrameLayout flTrugoButton, ImageView ivBack, ImageView ivLogo,
      ImageView ivMenu, ImageView ivMyLocationIcon, LinearLayout llButtons,
      AppCompatTextView tvEdittextHint) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.editText = editText;
    this.flFilterButton = flFilterButton;
    this.flMoveToMyLocation = flMoveToMyLocation;
    this.flRefresh = flRefresh;
    this.flTrugoButton = flTrugoButton;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ivMenu = ivMenu;
    this.ivMyLocationIcon = ivMyLocationIcon;
    this.llButtons = llButtons;
    this.tvEdittextHint = tvEdittextHint;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutMainToolbarBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  public static LayoutMainToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached even when attaching, so root is the toolbar layout and not the parent that
    // LayoutInflater would return if it attached.
    View root = inflater.inflate(R.layout.layout_main_toolbar, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the twelve children in the order listed, stopping at the first missing one. The root
   * must be a FrameLayout for the final cast to succeed.
   */
  public static LayoutMainToolbarBinding bind(View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A failed check jumps past this labeled block with id set to the view just tried. For
    // example, if clInput and editText exist but flFilterButton does not, the message names
    // flFilterButton.
    missingId: {
      id = R.id.clInput;
      ConstraintLayout clInput = CoreUtils.findViewByIdRecursive(rootView, R.id.clInput);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.editText;
      AppCompatEditText editText = CoreUtils.findViewByIdRecursive(rootView, R.id.editText);
      if (editText == null) {
        break missingId;
      }

      id = R.id.flFilterButton;
      FrameLayout flFilterButton = CoreUtils.findViewByIdRecursive(rootView, R.id.flFilterButton);
      if (flFilterButton == null) {
        break missingId;
      }

      id = R.id.flMoveToMyLocation;
      FrameLayout flMoveToMyLocation = CoreUtils.findViewByIdRecursive(rootView, R.id.flMoveToMyLocation);
      if (flMoveToMyLocation == null) {
        break missingId;
      }

      id = R.id.flRefresh;
      FrameLayout flRefresh = CoreUtils.findViewByIdRecursive(rootView, R.id.flRefresh);
      if (flRefresh == null) {
        break missingId;
      }

      id = R.id.flTrugoButton;
      FrameLayout flTrugoButton = CoreUtils.findViewByIdRecursive(rootView, R.id.flTrugoButton);
      if (flTrugoButton == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = CoreUtils.findViewByIdRecursive(rootView, R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = CoreUtils.findViewByIdRecursive(rootView, R.id.ivLogo);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = CoreUtils.findViewByIdRecursive(rootView, R.id.ivMenu);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivMyLocationIcon;
      ImageView ivMyLocationIcon = CoreUtils.findViewByIdRecursive(rootView, R.id.ivMyLocationIcon);
      if (ivMyLocationIcon == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = CoreUtils.findViewByIdRecursive(rootView, R.id.llButtons);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.tvEdittextHint;
      AppCompatTextView tvEdittextHint = CoreUtils.findViewByIdRecursive(rootView, R.id.tvEdittextHint);
      if (tvEdittextHint == null) {
        break missingId;
      }

      // Only reached after all twelve lookups have returned a view.
      return new LayoutMainToolbarBinding((FrameLayout) rootView, clInput, editText, flFilterButton,
          flMoveToMyLocation, flRefresh, flTrugoButton, ivBack, ivLogo, ivMenu, ivMyLocationIcon,
          llButtons, tvEdittextHint);
    }
    // Converts the ID recorded before the failed lookup into its resource name; an unknown ID
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the add-vehicle layout: an input area with an edit text and hint, a toolbar, a logo, a
 * list backed by EndlessRecyclerView, an empty-list message, a frame and a progress bar. inflate
 * creates the tree and calls bind. bind resolves the nine children by id in order and builds the
 * binding only if all are found; otherwise it throws with the first missing id.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.layout.toolbar.DefaultToolbarLayout;
import com.synomex.trugoapp.view.widget.EndlessRecyclerView;

import coroutines2.CoreUtils;

import androidx.viewbinding.ViewBinding;

public final class ActivityAddVehicleBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final ConstraintLayout clInput;

  public final AppCompatEditText editText;

  /**
   * flProgress and progress are looked up independently by their own ids. bind does not check how
   * they are nested, only that both exist.
   */
  public final FrameLayout flProgress;

  public final ImageView ivLogo;

  public final ProgressBar progress;

  public final EndlessRecyclerView recyclerView;

  /**
   * Typed DefaultToolbarLayout but found through R.id.toolbar, so renaming either the id or the
   * class requires a matching change in bind.
   */
  public final DefaultToolbarLayout toolbar;

  public final AppCompatTextView tvEdittextHint;

  public final TextView tvEmptyListMessage;

  private ActivityAddVehicleBinding(
      LinearLayout rootView,
      ConstraintLayout clInput,
      AppCompatEditText editText,
      FrameLayout flProgress,
      ImageView ivLogo,
      ProgressBar progress,
      EndlessRecyclerView recyclerView,
      DefaultToolbarLayout toolbar,
      AppCompatTextView tvEdittextHint,
      TextView tvEmptyListMessage
  ) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.editText = editText;
    this.flProgress = flProgress;
    this.ivLogo = ivLogo;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvEdittextHint = tvEdittextHint;
    this.tvEmptyListMessage = tvEmptyListMessage;
  }

  public static ActivityAddVehicleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent. bind
    // needs that root because it casts it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_add_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddVehicleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAddVehicleBinding bind(View rootView) {
    // On a missing view, breaks out with its id left in "id".
    int id;
    // Example: if editText exists but flProgress is missing, bind gets past clInput and editText
    // and breaks with id equal to R.id.flProgress. The message then reports that id, and the views
    // already found are discarded.
    missingId: {
      id = R.id.clInput;
      ConstraintLayout clInput = (ConstraintLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.editText;
      AppCompatEditText editText = (AppCompatEditText) CoreUtils.findViewByIdRecursive(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.flProgress;
      FrameLayout flProgress = (FrameLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) CoreUtils.findViewByIdRecursive(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EndlessRecyclerView recyclerView = (EndlessRecyclerView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DefaultToolbarLayout toolbar = (DefaultToolbarLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEdittextHint;
      AppCompatTextView tvEdittextHint = (AppCompatTextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvEdittextHint == null) {
        break missingId;
      }

      id = R.id.tvEmptyListMessage;
      TextView tvEmptyListMessage = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvEmptyListMessage == null) {
        break missingId;
      }

      return new ActivityAddVehicleBinding((LinearLayout) rootView, clInput, editText, flProgress,
          ivLogo, progress, recyclerView, toolbar, tvEdittextHint, tvEmptyListMessage);
    }
    // Runs only after a break, with id still holding the last id tried. That is always the missing
    // one, because id is set just before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}

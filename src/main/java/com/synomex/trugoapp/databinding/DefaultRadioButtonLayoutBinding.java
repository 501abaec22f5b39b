/*
 * Binds the image and text of default_radio_button_layout after inflating that layout directly
 * into a required parent. The parent becomes the binding's root, both views are searched for
 * beneath it, and a missing view ends in a NullPointerException naming its resource.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.synomex.trugoapp.R;

import java.util.Objects;

import coroutines2.CoreUtils;

import androidx.viewbinding.ViewBinding;

public final class DefaultRadioButtonLayoutBinding implements ViewBinding {
  private final View rootView;

  public final ImageView ivDefaultRadioButton;

  public final TextView tvDefaultRadioButton;

  private DefaultRadioButtonLayoutBinding(View rootView, ImageView ivDefaultRadioButton,
      TextView tvDefaultRadioButton) {
    this.rootView = rootView;
    this.ivDefaultRadioButton = ivDefaultRadioButton;
    this.tvDefaultRadioButton = tvDefaultRadioButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Objects.requireNonNull rejects a null parent with a NullPointerException whose message is
   * parent, before any inflation happens.
   */
  public static DefaultRadioButtonLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.default_radio_button_layout, parent);
    return bind(parent);
  }

  public static DefaultRadioButtonLayoutBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The image is checked first, so when both views are absent the error reports
      // ivDefaultRadioButton.
      ImageView ivDefaultRadioButton = (ImageView) CoreUtils.findViewByIdRecursive(rootView, R.id.ivDefaultRadioButton);
      if (ivDefaultRadioButton == null) {
        id = R.id.ivDefaultRadioButton;
        break missingId;
      }

      TextView tvDefaultRadioButton = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvDefaultRadioButton);
      if (tvDefaultRadioButton == null) {
        id = R.id.tvDefaultRadioButton;
        break missingId;
      }

      // Keeps the passed view as root without a cast, so a root of any View type is accepted here.
      return new DefaultRadioButtonLayoutBinding(rootView, ivDefaultRadioButton, tvDefaultRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a CardView-rooted item layout holding one ImageView with ID imageView. inflate builds
 * R.layout.image_picker_adapter_add_item without attaching unless asked, then bind fetches the
 * image view and throws if it is missing.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.synomex.trugoapp.R;

import coroutines2.CoreUtils;

import androidx.viewbinding.ViewBinding;

public final class ImagePickerAdapterAddItemBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView imageView;

  private ImagePickerAdapterAddItemBinding(CardView rootView, ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ImagePickerAdapterAddItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast to CardView, so this binding only fits layouts whose top view is a
      // CardView.
      return new ImagePickerAdapterAddItemBinding((CardView) rootView, imageView);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  public static ImagePickerAdapterAddItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImagePickerAdapterAddItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is false the parent only informs layout params and the caller attaches
    // the view itself.
    View root = inflater.inflate(R.layout.image_picker_adapter_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

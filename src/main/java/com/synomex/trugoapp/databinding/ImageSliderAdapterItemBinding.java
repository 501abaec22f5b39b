/*
 * Binds a slider item layout: a FrameLayout root and an ImageView with ID imageView. inflate
 * builds R.layout.image_slider_adapter_item and passes the root to bind, which throws if the image
 * view cannot be found.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.synomex.trugoapp.R;

import coroutines2.CoreUtils;

import androidx.viewbinding.ViewBinding;

public final class ImageSliderAdapterItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView imageView;

  private ImageSliderAdapterItemBinding(FrameLayout rootView, ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ImageSliderAdapterItemBinding bind(View rootView) {
    int id;
    // A null lookup breaks out with id still R.id.imageView, and getResourceName turns it into the
    // name shown in the exception.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ImageSliderAdapterItemBinding((FrameLayout) rootView, imageView);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  public static ImageSliderAdapterItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ImageSliderAdapterItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand after inflating with false, and only when attachToParent is true;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.image_slider_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

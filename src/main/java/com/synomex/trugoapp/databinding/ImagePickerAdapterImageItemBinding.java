/*
 * Wraps a CardView-rooted image item with three ImageViews: imageView, ivDelete and ivExpand.
 * inflate creates R.layout.image_picker_adapter_image_item and calls bind, which finds the three
 * in that order and throws NullPointerException naming the first absent ID.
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

public final class ImagePickerAdapterImageItemBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView imageView;

  public final ImageView ivDelete;

  public final ImageView ivExpand;

  /**
   * Private; bind passes references it has already checked, so none of the three image fields is
   * null.
   */
  private ImagePickerAdapterImageItemBinding(CardView rootView, ImageView imageView,
      ImageView ivDelete, ImageView ivExpand) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivDelete = ivDelete;
    this.ivExpand = ivExpand;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ImagePickerAdapterImageItemBinding bind(View rootView) {
    int id;
    // id is updated before each lookup so the error can name the failing view. With ivDelete
    // missing, imageView is found, id becomes R.id.ivDelete, the null check breaks out, and
    // ivExpand is never looked up.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = (ImageView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      return new ImagePickerAdapterImageItemBinding((CardView) rootView, imageView, ivDelete,
          ivExpand);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  public static ImagePickerAdapterImageItemBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and false, the only combination that keeps the three-argument
    // form from calling addView on a null parent.
    return inflate(inflater, null, false);
  }

  public static ImagePickerAdapterImageItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_picker_adapter_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds the default_element_textview layout's one TextView by inflating the layout straight into a
 * caller-supplied parent and then finding tvElement beneath that parent, so the binding's root is
 * the parent itself.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.synomex.trugoapp.R;

import java.util.Objects;

import coroutines2.CoreUtils;

import androidx.viewbinding.ViewBinding;

public final class DefaultElementTextviewBinding implements ViewBinding {
  private final View rootView;

  public final TextView tvElement;

  private DefaultElementTextviewBinding(View rootView, TextView tvElement) {
    this.rootView = rootView;
    this.tvElement = tvElement;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent, because the two-argument LayoutInflater.inflate attaches the
   * inflated views to it and bind then searches from the parent.
   */
  public static DefaultElementTextviewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.default_element_textview, parent);
    return bind(parent);
  }

  public static DefaultElementTextviewBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      TextView tvElement = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvElement);
      if (tvElement == null) {
        id = R.id.tvElement;
        break missingId;
      }

      return new DefaultElementTextviewBinding(rootView, tvElement);
    }
    // getResourceName turns the numeric ID into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the include_filter_device_types layout, a LinearLayout root with two required LinearLayout
 * children and two required TextView children. inflate creates the tree and attaches it only when
 * asked. bind then looks up the four children in turn and either builds the binding or throws on
 * the first one missing.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synomex.trugoapp.R;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class IncludeFilterDeviceTypesBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llAc;

  public final LinearLayout llDc;

  public final TextView tvAc;

  public final TextView tvDc;

  /**
   * Only bind calls this, after all four lookups returned views, so the public fields are never
   * null.
   */
  private IncludeFilterDeviceTypesBinding(LinearLayout rootView, LinearLayout llAc,
      LinearLayout llDc, TextView tvAc, TextView tvDc) {
    this.rootView = rootView;
    this.llAc = llAc;
    this.llDc = llDc;
    this.tvAc = tvAc;
    this.tvDc = tvDc;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static IncludeFilterDeviceTypesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeFilterDeviceTypesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Nothing is attached here. The root is added below only when attachToParent is true, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.include_filter_device_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeFilterDeviceTypesBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = com.synomex.trugoapp.R.id.llAc;
      LinearLayout llAc = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llAc == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.llDc;
      LinearLayout llDc = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llDc == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.tvAc;
      TextView tvAc = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvAc == null) {
        break missingId;
      }

      id = com.synomex.trugoapp.R.id.tvDc;
      TextView tvDc = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvDc == null) {
        break missingId;
      }

      // The root cast runs only after all four children were found, so a non-LinearLayout root
      // with complete children ends in a ClassCastException.
      return new IncludeFilterDeviceTypesBinding((LinearLayout) rootView, llAc, llDc, tvAc, tvDc);
    }
    // Lookup order decides the report. With llDc and tvAc both missing, the message ends in
    // "com.synomex.trugoapp:id/llDc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

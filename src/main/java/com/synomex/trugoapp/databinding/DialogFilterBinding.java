/*
 * Binds dialog_filter, whose LinearLayout root holds a clear button, a save PrimaryButton, a close
 * image, a DefaultSwitchButton and two included sections. The included sections are found as plain
 * views and wrapped through the bind methods of IncludeFilterDeviceTypesBinding and
 * IncludeFilterServicesBinding. The filter binding therefore exposes nested bindings rather than
 * raw views. All lookups run in one fixed order and stop at the first missing ID.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.widget.DefaultSwitchButton;
import com.synomex.trugoapp.view.widget.button.PrimaryButton;

import coroutines2.CoreUtils;

import androidx.viewbinding.ViewBinding;

public final class DialogFilterBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnClear;

  public final PrimaryButton btnSave;

  public final ImageView ivClose;

  /**
   * A nested binding, not a View; its views are reached through this object's own fields.
   */
  public final IncludeFilterDeviceTypesBinding lytDeviceTypes;

  public final IncludeFilterServicesBinding lytServices;

  public final DefaultSwitchButton switchButton;

  private DialogFilterBinding(LinearLayout rootView, Button btnClear, PrimaryButton btnSave,
      ImageView ivClose, IncludeFilterDeviceTypesBinding lytDeviceTypes,
      IncludeFilterServicesBinding lytServices, DefaultSwitchButton switchButton) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSave = btnSave;
    this.ivClose = ivClose;
    this.lytDeviceTypes = lytDeviceTypes;
    this.lytServices = lytServices;
    this.switchButton = switchButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFilterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFilterBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      Button btnClear = (Button) CoreUtils.findViewByIdRecursive(rootView, R.id.btnClear);
      if (btnClear == null) {
        id = R.id.btnClear;
        break missingId;
      }

      // Cast to the app's PrimaryButton subclass; a plain Button under btnSave throws
      // ClassCastException.
      PrimaryButton btnSave = (PrimaryButton) CoreUtils.findViewByIdRecursive(rootView, R.id.btnSave);
      if (btnSave == null) {
        id = R.id.btnSave;
        break missingId;
      }

      ImageView ivClose = (ImageView) CoreUtils.findViewByIdRecursive(rootView, R.id.ivClose);
      if (ivClose == null) {
        id = R.id.ivClose;
        break missingId;
      }

      // The include is fetched as an untyped View because only its ID is checked here; typing is
      // left to the nested bind.
      View lytDeviceTypes = CoreUtils.findViewByIdRecursive(rootView, R.id.lytDeviceTypes);
      if (lytDeviceTypes == null) {
        id = R.id.lytDeviceTypes;
        break missingId;
      }
      // Runs before lytServices is looked up, so anything this nested bind throws surfaces before
      // the later checks in this method.
      IncludeFilterDeviceTypesBinding binding_lytDeviceTypes = IncludeFilterDeviceTypesBinding.bind(lytDeviceTypes);

      View lytServices = CoreUtils.findViewByIdRecursive(rootView, R.id.lytServices);
      if (lytServices == null) {
        id = R.id.lytServices;
        break missingId;
      }
      // Same pattern as lytDeviceTypes: find the included root by ID, then pass it to the
      // section's own bind.
      IncludeFilterServicesBinding binding_lytServices = IncludeFilterServicesBinding.bind(lytServices);

      DefaultSwitchButton switchButton = (DefaultSwitchButton) CoreUtils.findViewByIdRecursive(rootView, R.id.switchButton);
      if (switchButton == null) {
        id = R.id.switchButton;
        break missingId;
      }

      // Stores the nested bindings, not the raw included views, in the lytDeviceTypes and
      // lytServices fields.
      return new DialogFilterBinding((LinearLayout) rootView, btnClear, btnSave, ivClose,
          binding_lytDeviceTypes, binding_lytServices, switchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

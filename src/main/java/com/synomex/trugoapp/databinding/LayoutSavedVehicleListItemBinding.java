/*
 * Binds a saved vehicle row, giving typed access to its ivRemove icon, llRoot container and tvName
 * label under a RelativeLayout root. inflate creates the row and passes the root to bind. bind
 * resolves the three children in order and returns a fully populated binding or throws naming the
 * first ID it could not find.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synomex.trugoapp.R;

import coroutines2.CoreUtils;

import androidx.viewbinding.ViewBinding;

public final class LayoutSavedVehicleListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvName;

  private LayoutSavedVehicleListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRemove, @NonNull LinearLayout llRoot, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivRemove = ivRemove;
    this.llRoot = llRoot;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSavedVehicleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the row detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSavedVehicleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the row rather than the parent; attachment
    // follows by hand when requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_saved_vehicle_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSavedVehicleListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivRemove;
      ImageView ivRemove = (ImageView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      // llRoot is a separately looked-up child, not the root view; the root itself is cast to
      // RelativeLayout when the binding is built.
      id = R.id.llRoot;
      LinearLayout llRoot = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutSavedVehicleListItemBinding((RelativeLayout) rootView, ivRemove, llRoot,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

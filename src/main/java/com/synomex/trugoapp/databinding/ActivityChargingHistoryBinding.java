/*
 * Binds the charging history layout to its root, an EndlessRecyclerView list and the LinearLayout
 * shown when there are no charging operations. bind checks the two views in order and throws on
 * the first one absent. The inflate overloads inflate R.layout.activity_charging_history and
 * delegate to bind.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.widget.EndlessRecyclerView;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class ActivityChargingHistoryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llEmptyChargingOperations;

  public final EndlessRecyclerView recyclerView;

  private ActivityChargingHistoryBinding(LinearLayout rootView,
      LinearLayout llEmptyChargingOperations, EndlessRecyclerView recyclerView) {
    this.rootView = rootView;
    this.llEmptyChargingOperations = llEmptyChargingOperations;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks llEmptyChargingOperations first, so if both views are absent the error names that one.
   */
  public static ActivityChargingHistoryBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.llEmptyChargingOperations;
      LinearLayout llEmptyChargingOperations = CoreUtils.findViewByIdRecursive(rootView, id);
      if (llEmptyChargingOperations == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      EndlessRecyclerView recyclerView = CoreUtils.findViewByIdRecursive(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // Both views exist at this point. Casting the root to LinearLayout can still throw
      // ClassCastException if the layout's root type changes.
      return new ActivityChargingHistoryBinding((LinearLayout) rootView, llEmptyChargingOperations, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityChargingHistoryBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates without attaching so bind gets the layout root, then adds it to parent only on
   * request. attachToParent true requires a non-null parent.
   */
  public static ActivityChargingHistoryBinding inflate(LayoutInflater layoutInflater,
      ViewGroup parent, boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.activity_charging_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds the unpaid invoices layout: a LinearLayout root holding a charging operations row, an
 * empty-state row and an EndlessRecyclerView. Both inflate overloads inflate the layout and pass
 * its root to bind, which looks up the three children by ID in a fixed order. The private
 * constructor runs only when all three were found, and the first missing ID is reported by
 * resource name in a NullPointerException. The list and the empty-state row are both exposed, so
 * callers can switch between them.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.widget.EndlessRecyclerView;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class ActivityUnpaidInvoicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChargingOperations;

  @NonNull
  public final LinearLayout llEmptyUnpaidInvoices;

  @NonNull
  public final EndlessRecyclerView recyclerView;

  /**
   * Called only from bind, so all three child arguments are non-null.
   */
  private ActivityUnpaidInvoicesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llChargingOperations, @NonNull LinearLayout llEmptyUnpaidInvoices,
      @NonNull EndlessRecyclerView recyclerView) {
    this.rootView = rootView;
    this.llChargingOperations = llChargingOperations;
    this.llEmptyUnpaidInvoices = llEmptyUnpaidInvoices;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnpaidInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnpaidInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false, even when a parent is given.
    View root = inflater.inflate(R.layout.activity_unpaid_invoices, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnpaidInvoicesBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one aborts with its resource name.
    int id;
    // A break keeps id at the failing lookup; the successful path returns inside the block.
    missingId: {
      id = R.id.llChargingOperations;
      LinearLayout llChargingOperations = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llChargingOperations == null) {
        break missingId;
      }

      id = R.id.llEmptyUnpaidInvoices;
      LinearLayout llEmptyUnpaidInvoices = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llEmptyUnpaidInvoices == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The view under this ID must be an EndlessRecyclerView, or the cast throws a
      // ClassCastException.
      EndlessRecyclerView recyclerView = (EndlessRecyclerView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityUnpaidInvoicesBinding((LinearLayout) rootView, llChargingOperations,
          llEmptyUnpaidInvoices, recyclerView);
    }
    // With llEmptyUnpaidInvoices absent, for example, the message ends in
    // id/llEmptyUnpaidInvoices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

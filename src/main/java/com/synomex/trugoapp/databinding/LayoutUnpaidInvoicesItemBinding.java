/*
 * Binds layout_unpaid_invoices_item, rooted at a RelativeLayout, into public final fields for one
 * button, two divider views and seven text views. Both inflate overloads inflate the layout and
 * hand the root to bind. bind finds each child by ID in alphabetical field order, stops at the
 * first one that is absent, and throws a NullPointerException carrying its resource name. A
 * binding is returned only when all ten children are found and the root can be cast to
 * RelativeLayout.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.synomex.trugoapp.R;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class LayoutUnpaidInvoicesItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; callers reach it only through getRoot.
   */
  private final RelativeLayout rootView;

  public final Button btnPayNow;

  public final View dividerBottom;

  public final View dividerTop;

  public final TextView tvDate;

  public final TextView tvEndTime;

  public final TextView tvPrice;

  public final TextView tvRemainingDebt;

  public final TextView tvStartTime;

  public final TextView tvStationAddress;

  public final TextView tvStationName;

  /**
   * Private, so every instance comes from bind with all ten child references already checked for
   * null.
   */
  private LayoutUnpaidInvoicesItemBinding(RelativeLayout rootView, Button btnPayNow,
      View dividerBottom, View dividerTop, TextView tvDate, TextView tvEndTime, TextView tvPrice,
      TextView tvRemainingDebt, TextView tvStartTime, TextView tvStationAddress,
      TextView tvStationName) {
    this.rootView = rootView;
    this.btnPayNow = btnPayNow;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.tvDate = tvDate;
    this.tvEndTime = tvEndTime;
    this.tvPrice = tvPrice;
    this.tvRemainingDebt = tvRemainingDebt;
    this.tvStartTime = tvStartTime;
    this.tvStationAddress = tvStationAddress;
    this.tvStationName = tvStationName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is left unattached and without container layout parameters.
   */
  public static LayoutUnpaidInvoicesItemBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated unattached, then added by addView when requested, so parent must
   * be non-null whenever attachToParent is true.
   */
  public static LayoutUnpaidInvoicesItemBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_unpaid_invoices_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout; the cast happens only at the constructor
   * call, after every lookup has succeeded.
   */
  public static LayoutUnpaidInvoicesItemBinding bind(View rootView) {
    // Each lookup records its ID first so the first missing view can be reported.
    int id;
    // Lookup order decides which ID is reported. If dividerTop and tvPrice are both absent, the
    // block breaks at dividerTop, and the later lookups, including tvPrice, never run.
    missingId: {
      id = R.id.btnPayNow;
      Button btnPayNow = CoreUtils.findViewByIdRecursive(rootView, R.id.btnPayNow);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = CoreUtils.findViewByIdRecursive(rootView, R.id.dividerBottom);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = CoreUtils.findViewByIdRecursive(rootView, R.id.dividerTop);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = CoreUtils.findViewByIdRecursive(rootView, R.id.tvDate);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = CoreUtils.findViewByIdRecursive(rootView, R.id.tvEndTime);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = CoreUtils.findViewByIdRecursive(rootView, R.id.tvPrice);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRemainingDebt;
      TextView tvRemainingDebt = CoreUtils.findViewByIdRecursive(rootView, R.id.tvRemainingDebt);
      if (tvRemainingDebt == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = CoreUtils.findViewByIdRecursive(rootView, R.id.tvStartTime);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStationAddress;
      TextView tvStationAddress = CoreUtils.findViewByIdRecursive(rootView, R.id.tvStationAddress);
      if (tvStationAddress == null) {
        break missingId;
      }

      id = R.id.tvStationName;
      TextView tvStationName = CoreUtils.findViewByIdRecursive(rootView, R.id.tvStationName);
      if (tvStationName == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new LayoutUnpaidInvoicesItemBinding((RelativeLayout) rootView, btnPayNow, dividerBottom,
          dividerTop, tvDate, tvEndTime, tvPrice, tvRemainingDebt, tvStartTime, tvStationAddress,
          tvStationName);
    }
    // The message carries the resource name, e.g. "com.synomex.trugoapp:id/btnPayNow", rather than
    // the integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

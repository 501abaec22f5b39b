/*
 * Gives activity code typed references to the thirteen views of the charge QR code layout, so it
 * reads fields instead of looking views up by id. Instances come only from bind: the inflate
 * overloads call it after inflating R.layout.activity_charge_qr_code, and a caller can also call
 * it on a root that is already inflated. bind looks the views up in a fixed order and throws on
 * the first one it cannot find, so a binding it returns never has a null view field. All fields
 * are final and set once, so a binding stays tied to the view tree it was built from.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.layout.InfoLayout;
import com.synomex.trugoapp.view.layout.toolbar.DefaultToolbarLayout;
import com.synomex.trugoapp.view.widget.button.PrimaryButton;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class ActivityChargeQrCodeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is typed LinearLayout because bind casts the root view to that
   * type, and it is exposed through getRoot.
   */
  private final LinearLayout rootView;

  public final PrimaryButton btnApprove;

  public final EditText etCodeInput;

  public final FrameLayout flQrCodeReaderContainer;

  public final FrameLayout flSupport;

  public final InfoLayout ilSupport;

  public final LinearLayout llGoToSupportCenter;

  public final LinearLayout llQr;

  public final DefaultToolbarLayout toolbar;

  public final TextView tvEnterStationCode;

  public final TextView tvInvalidCodeMessage;

  public final TextView tvIsThereAnyProblem;

  public final TextView tvOr;

  public final View vSpace;

  /**
   * Private, so bind is the only way to build a binding. It stores the arguments without checks
   * and relies on bind having already rejected any null lookup.
   */
  private ActivityChargeQrCodeBinding(LinearLayout rootView, PrimaryButton btnApprove,
      EditText etCodeInput, FrameLayout flQrCodeReaderContainer, FrameLayout flSupport,
      InfoLayout ilSupport, LinearLayout llGoToSupportCenter, LinearLayout llQr,
      DefaultToolbarLayout toolbar, TextView tvEnterStationCode, TextView tvInvalidCodeMessage,
      TextView tvIsThereAnyProblem, TextView tvOr, View vSpace) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.etCodeInput = etCodeInput;
    this.flQrCodeReaderContainer = flQrCodeReaderContainer;
    this.flSupport = flSupport;
    this.ilSupport = ilSupport;
    this.llGoToSupportCenter = llGoToSupportCenter;
    this.llQr = llQr;
    this.toolbar = toolbar;
    this.tvEnterStationCode = tvEnterStationCode;
    this.tvInvalidCodeMessage = tvInvalidCodeMessage;
    this.tvIsThereAnyProblem = tvIsThereAnyProblem;
    this.tvOr = tvOr;
    this.vSpace = vSpace;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityChargeQrCodeBinding bind(View rootView) {
    // id holds the id of the lookup in progress. The error path after the block reads it, so it
    // must be assigned before each lookup, not after.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // Lookups run in alphabetical field order, so when several views are absent this order
      // decides which one is reported. For example, if btnApprove is found but etCodeInput is not,
      // id is left at R.id.etCodeInput and the message names that view.
      id = R.id.btnApprove;
      PrimaryButton btnApprove = CoreUtils.findViewByIdRecursive(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }
      id = R.id.etCodeInput;
      EditText etCodeInput = CoreUtils.findViewByIdRecursive(rootView, id);
      if (etCodeInput == null) {
        break missingId;
      }
      id = R.id.flQrCodeReaderContainer;
      FrameLayout flQrCodeReaderContainer = CoreUtils.findViewByIdRecursive(rootView, id);
      if (flQrCodeReaderContainer == null) {
        break missingId;
      }
      id = R.id.flSupport;
      FrameLayout flSupport = CoreUtils.findViewByIdRecursive(rootView, id);
      if (flSupport == null) {
        break missingId;
      }
      id = R.id.ilSupport;
      InfoLayout ilSupport = CoreUtils.findViewByIdRecursive(rootView, id);
      if (ilSupport == null) {
        break missingId;
      }
      id = R.id.llGoToSupportCenter;
      LinearLayout llGoToSupportCenter = CoreUtils.findViewByIdRecursive(rootView, id);
      if (llGoToSupportCenter == null) {
        break missingId;
      }
      id = R.id.llQr;
      LinearLayout llQr = CoreUtils.findViewByIdRecursive(rootView, id);
      if (llQr == null) {
        break missingId;
      }
      id = R.id.toolbar;
      DefaultToolbarLayout toolbar = CoreUtils.findViewByIdRecursive(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.tvEnterStationCode;
      TextView tvEnterStationCode = CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvEnterStationCode == null) {
        break missingId;
      }
      id = R.id.tvInvalidCodeMessage;
      TextView tvInvalidCodeMessage = CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvInvalidCodeMessage == null) {
        break missingId;
      }
      id = R.id.tvIsThereAnyProblem;
      TextView tvIsThereAnyProblem = CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvIsThereAnyProblem == null) {
        break missingId;
      }
      id = R.id.tvOr;
      TextView tvOr = CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvOr == null) {
        break missingId;
      }
      id = R.id.vSpace;
      View vSpace = CoreUtils.findViewByIdRecursive(rootView, id);
      if (vSpace == null) {
        break missingId;
      }
      // The cast to LinearLayout runs only after all thirteen lookups succeed. A root of another
      // type therefore raises ClassCastException here, not the missing-view error.
      return new ActivityChargeQrCodeBinding((LinearLayout) rootView, btnApprove, etCodeInput, flQrCodeReaderContainer, flSupport, ilSupport, llGoToSupportCenter, llQr, toolbar, tvEnterStationCode, tvInvalidCodeMessage, tvIsThereAnyProblem, tvOr, vSpace);
    }
    // getResourceName turns the numeric id into its full resource name (package:type/entry), so
    // the exception names the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container.
   */
  public static ActivityChargeQrCodeBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards. This way bind gets
   * the layout's own root, not the parent that LayoutInflater returns when it attaches. parent is
   * still passed so the root gets layout params that suit that container. Passing attachToParent
   * true with a null parent fails with NullPointerException at addView.
   */
  public static ActivityChargeQrCodeBinding inflate(LayoutInflater layoutInflater,
      ViewGroup parent, boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.activity_charge_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds a view inflated from layout_invoice_corporate: a LinearLayout root with a save button,
 * nine DefaultInputLayout fields and a DefaultPlateNumberInputLayout. inflate creates the view and
 * passes it to bind. bind resolves each child by id in a fixed order and either returns a binding
 * with every reference set or throws naming the first id that was not found.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.widget.DefaultInputLayout;
import com.synomex.trugoapp.view.widget.DefaultPlateNumberInputLayout;

import coroutines2.CoreUtils;

public final class LayoutInvoiceCorporateBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final DefaultInputLayout dilAddress1;

  @NonNull
  public final DefaultInputLayout dilAddress2;

  @NonNull
  public final DefaultInputLayout dilAlias;

  @NonNull
  public final DefaultInputLayout dilCity;

  @NonNull
  public final DefaultInputLayout dilCompanyTitle;

  @NonNull
  public final DefaultInputLayout dilDistrict;

  @NonNull
  public final DefaultInputLayout dilEmail;

  @NonNull
  public final DefaultInputLayout dilTaxAdministration;

  @NonNull
  public final DefaultInputLayout dilTaxNumber;

  @NonNull
  public final DefaultPlateNumberInputLayout plateNumberLayout;

  private LayoutInvoiceCorporateBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull DefaultInputLayout dilAddress1, @NonNull DefaultInputLayout dilAddress2,
      @NonNull DefaultInputLayout dilAlias, @NonNull DefaultInputLayout dilCity,
      @NonNull DefaultInputLayout dilCompanyTitle, @NonNull DefaultInputLayout dilDistrict,
      @NonNull DefaultInputLayout dilEmail, @NonNull DefaultInputLayout dilTaxAdministration,
      @NonNull DefaultInputLayout dilTaxNumber,
      @NonNull DefaultPlateNumberInputLayout plateNumberLayout) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.dilAddress1 = dilAddress1;
    this.dilAddress2 = dilAddress2;
    this.dilAlias = dilAlias;
    this.dilCity = dilCity;
    this.dilCompanyTitle = dilCompanyTitle;
    this.dilDistrict = dilDistrict;
    this.dilEmail = dilEmail;
    this.dilTaxAdministration = dilTaxAdministration;
    this.dilTaxNumber = dilTaxNumber;
    this.plateNumberLayout = plateNumberLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvoiceCorporateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoiceCorporateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that parent without attaching
    // it; attaching is done below, and when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_invoice_corporate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoiceCorporateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSave;
      // The cast assumes the view with this id is a Button; a view of another type throws
      // ClassCastException instead of the missing-id error.
      Button btnSave = (Button) CoreUtils.findViewByIdRecursive(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Each step overwrites id before its lookup, so on a break id names exactly the view that
      // failed.
      id = R.id.dilAddress1;
      DefaultInputLayout dilAddress1 = (DefaultInputLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (dilAddress1 == null) {
        break missingId;
      }

      id = R.id.dilAddress2;
      DefaultInputLayout dilAddress2 = (DefaultInputLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (dilAddress2 == null) {
        break missingId;
      }

      id = R.id.dilAlias;
      DefaultInputLayout dilAlias = (DefaultInputLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (dilAlias == null) {
        break missingId;
      }

      id = R.id.dilCity;
      DefaultInputLayout dilCity = (DefaultInputLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (dilCity == null) {
        break missingId;
      }

      // Lookups run in field order, so with dilCity and dilEmail both absent the block is left at
      // dilCity and only that id is reported; dilEmail shows up on the next bind after dilCity is
      // restored.
      id = R.id.dilCompanyTitle;
      DefaultInputLayout dilCompanyTitle = (DefaultInputLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (dilCompanyTitle == null) {
        break missingId;
      }

      id = R.id.dilDistrict;
      DefaultInputLayout dilDistrict = (DefaultInputLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (dilDistrict == null) {
        break missingId;
      }

      id = R.id.dilEmail;
      DefaultInputLayout dilEmail = (DefaultInputLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (dilEmail == null) {
        break missingId;
      }

      id = R.id.dilTaxAdministration;
      DefaultInputLayout dilTaxAdministration = (DefaultInputLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (dilTaxAdministration == null) {
        break missingId;
      }

      id = R.id.dilTaxNumber;
      DefaultInputLayout dilTaxNumber = (DefaultInputLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (dilTaxNumber == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all eleven child views were found.
      id = R.id.plateNumberLayout;
      DefaultPlateNumberInputLayout plateNumberLayout = (DefaultPlateNumberInputLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (plateNumberLayout == null) {
        break missingId;
      }

      // The root is cast only now, after every child is found, so a missing id is reported ahead
      // of a wrong root type.
      return new LayoutInvoiceCorporateBinding((LinearLayout) rootView, btnSave, dilAddress1,
          dilAddress2, dilAlias, dilCity, dilCompanyTitle, dilDistrict, dilEmail,
          dilTaxAdministration, dilTaxNumber, plateNumberLayout);
    }
    // getResourceName turns the failing int id into its package:id/entry name for the message; id
    // is always assigned by this point because every break follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

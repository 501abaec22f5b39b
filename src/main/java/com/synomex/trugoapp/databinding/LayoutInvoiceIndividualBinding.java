/*
 * Binds a view inflated from layout_invoice_individual: a LinearLayout root holding a save button,
 * a date input, nine DefaultInputLayout fields, an InfoLayout, a plate number input and two
 * DefaultRadioButton choices. bind resolves those fifteen children by id in a fixed order. It
 * returns a binding only when all of them are present; otherwise it throws with the resource name
 * of the first absent id. Both inflate overloads funnel into bind, so the same check applies to
 * freshly inflated views and to views supplied from outside.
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
import com.synomex.trugoapp.view.layout.InfoLayout;
import com.synomex.trugoapp.view.widget.DefaultInputLayout;
import com.synomex.trugoapp.view.widget.DefaultPlateNumberInputLayout;
import com.synomex.trugoapp.view.widget.DefaultRadioButton;
import com.synomex.trugoapp.view.widget.date.DefaultDateInputLayout;

import coroutines2.CoreUtils;

public final class LayoutInvoiceIndividualBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final DefaultDateInputLayout defaultDateInputLayout;

  @NonNull
  public final DefaultInputLayout dilAddress1;

  @NonNull
  public final DefaultInputLayout dilAddress2;

  @NonNull
  public final DefaultInputLayout dilAlias;

  @NonNull
  public final DefaultInputLayout dilCity;

  @NonNull
  public final DefaultInputLayout dilDistrict;

  @NonNull
  public final DefaultInputLayout dilEmail;

  @NonNull
  public final DefaultInputLayout dilName;

  @NonNull
  public final DefaultInputLayout dilSurname;

  @NonNull
  public final DefaultInputLayout dilTckn;

  @NonNull
  public final InfoLayout infoLayout;

  @NonNull
  public final DefaultPlateNumberInputLayout plateNumberLayout;

  @NonNull
  public final DefaultRadioButton rbCitizenAnother;

  @NonNull
  public final DefaultRadioButton rbCitizenTC;

  private LayoutInvoiceIndividualBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull DefaultDateInputLayout defaultDateInputLayout,
      @NonNull DefaultInputLayout dilAddress1, @NonNull DefaultInputLayout dilAddress2,
      @NonNull DefaultInputLayout dilAlias, @NonNull DefaultInputLayout dilCity,
      @NonNull DefaultInputLayout dilDistrict, @NonNull DefaultInputLayout dilEmail,
      @NonNull DefaultInputLayout dilName, @NonNull DefaultInputLayout dilSurname,
      @NonNull DefaultInputLayout dilTckn, @NonNull InfoLayout infoLayout,
      @NonNull DefaultPlateNumberInputLayout plateNumberLayout,
      @NonNull DefaultRadioButton rbCitizenAnother, @NonNull DefaultRadioButton rbCitizenTC) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.defaultDateInputLayout = defaultDateInputLayout;
    this.dilAddress1 = dilAddress1;
    this.dilAddress2 = dilAddress2;
    this.dilAlias = dilAlias;
    this.dilCity = dilCity;
    this.dilDistrict = dilDistrict;
    this.dilEmail = dilEmail;
    this.dilName = dilName;
    this.dilSurname = dilSurname;
    this.dilTckn = dilTckn;
    this.infoLayout = infoLayout;
    this.plateNumberLayout = plateNumberLayout;
    this.rbCitizenAnother = rbCitizenAnother;
    this.rbCitizenTC = rbCitizenTC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvoiceIndividualBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root with no parent, so it gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvoiceIndividualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that parent without attaching
    // it; attaching is done below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_invoice_individual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvoiceIndividualBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSave;
      // Each cast assumes the layout declares the matching widget type; a mismatch throws
      // ClassCastException rather than the missing-id message.
      Button btnSave = (Button) CoreUtils.findViewByIdRecursive(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.defaultDateInputLayout;
      DefaultDateInputLayout defaultDateInputLayout = (DefaultDateInputLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (defaultDateInputLayout == null) {
        break missingId;
      }

      // The two address fields are separate ids; dropping either one from the layout makes bind
      // throw.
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

      // Lookups follow alphabetical id order, so the reported id is the alphabetically first
      // missing one; for example, with dilName and dilTckn both absent, the message names dilName.
      id = R.id.dilName;
      DefaultInputLayout dilName = (DefaultInputLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (dilName == null) {
        break missingId;
      }

      id = R.id.dilSurname;
      DefaultInputLayout dilSurname = (DefaultInputLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (dilSurname == null) {
        break missingId;
      }

      id = R.id.dilTckn;
      DefaultInputLayout dilTckn = (DefaultInputLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (dilTckn == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      // InfoLayout is a custom view type; a plain view carrying this id would fail the cast, not
      // the null check.
      InfoLayout infoLayout = (InfoLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.plateNumberLayout;
      DefaultPlateNumberInputLayout plateNumberLayout = (DefaultPlateNumberInputLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (plateNumberLayout == null) {
        break missingId;
      }

      // The two radio buttons are bound separately; nothing here groups them or sets which one is
      // checked.
      id = R.id.rbCitizenAnother;
      DefaultRadioButton rbCitizenAnother = (DefaultRadioButton) CoreUtils.findViewByIdRecursive(rootView, id);
      if (rbCitizenAnother == null) {
        break missingId;
      }

      // Last lookup; passing it means all fifteen children were found.
      id = R.id.rbCitizenTC;
      DefaultRadioButton rbCitizenTC = (DefaultRadioButton) CoreUtils.findViewByIdRecursive(rootView, id);
      if (rbCitizenTC == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // wrong root type.
      return new LayoutInvoiceIndividualBinding((LinearLayout) rootView, btnSave,
          defaultDateInputLayout, dilAddress1, dilAddress2, dilAlias, dilCity, dilDistrict,
          dilEmail, dilName, dilSurname, dilTckn, infoLayout, plateNumberLayout, rbCitizenAnother,
          rbCitizenTC);
    }
    // id still holds the value assigned just before the failing lookup, and getResourceName turns
    // it into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

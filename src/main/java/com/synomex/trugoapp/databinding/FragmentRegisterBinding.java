/*
 * Wraps an inflated registration form layout whose root is a LinearLayout, holding typed
 * references to its button, country selector, toolbar, three input layouts, phone input, scroll
 * view and two text views. Callers get an instance in one of two ways. inflate builds the layout
 * from R.layout.fragment_register and hands the root to bind, or bind is called directly on a view
 * tree built elsewhere. bind looks up every reference once, in a fixed order, and throws on the
 * first one it cannot find, so a returned binding never holds a null field.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.layout.toolbar.DefaultToolbarLayout;
import com.synomex.trugoapp.view.widget.DefaultInputLayout;
import com.synomex.trugoapp.view.widget.DefaultTextView;
import com.synomex.trugoapp.view.widget.phone.CountrySelectionLayout;
import com.synomex.trugoapp.view.widget.phone.PhoneInputLayout;

import coroutines2.CoreUtils;

import androidx.viewbinding.ViewBinding;

public final class FragmentRegisterBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnCreateAccount;

  public final CountrySelectionLayout countrySelectionLayout;

  public final DefaultToolbarLayout defaultToolbarLayout;

  public final DefaultInputLayout dilEmail;

  public final DefaultInputLayout dilName;

  public final DefaultInputLayout dilSurname;

  public final PhoneInputLayout phoneInputLayout;

  public final ScrollView svMain;

  public final DefaultTextView tvPTermsOfMembershipAgreement;

  public final DefaultTextView tvProcessPersonalData;

  /**
   * Private so bind is the only way to build one; the references are stored without checks,
   * relying on bind having rejected nulls.
   */
  private FragmentRegisterBinding(LinearLayout rootView, Button btnCreateAccount,
      CountrySelectionLayout countrySelectionLayout, DefaultToolbarLayout defaultToolbarLayout,
      DefaultInputLayout dilEmail, DefaultInputLayout dilName, DefaultInputLayout dilSurname,
      PhoneInputLayout phoneInputLayout, ScrollView svMain,
      DefaultTextView tvPTermsOfMembershipAgreement, DefaultTextView tvProcessPersonalData) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.countrySelectionLayout = countrySelectionLayout;
    this.defaultToolbarLayout = defaultToolbarLayout;
    this.dilEmail = dilEmail;
    this.dilName = dilName;
    this.dilSurname = dilSurname;
    this.phoneInputLayout = phoneInputLayout;
    this.svMain = svMain;
    this.tvPTermsOfMembershipAgreement = tvPTermsOfMembershipAgreement;
    this.tvProcessPersonalData = tvProcessPersonalData;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentRegisterBinding bind(View rootView) {
    int id;
    // Each step writes the ID into id before looking it up, so a break leaves id naming the
    // missing view. For example, if dilEmail is absent, the first three lookups succeed, id is
    // R.id.dilEmail at the break, and the later views are never looked up.
    missingId: {
      id = R.id.btnCreateAccount;
      Button btnCreateAccount = (Button) CoreUtils.findViewByIdRecursive(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.countrySelectionLayout;
      CountrySelectionLayout countrySelectionLayout =
          (CountrySelectionLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (countrySelectionLayout == null) {
        break missingId;
      }

      id = R.id.defaultToolbarLayout;
      DefaultToolbarLayout defaultToolbarLayout =
          (DefaultToolbarLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (defaultToolbarLayout == null) {
        break missingId;
      }

      id = R.id.dilEmail;
      DefaultInputLayout dilEmail = (DefaultInputLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (dilEmail == null) {
        break missingId;
      }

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

      id = R.id.phoneInputLayout;
      PhoneInputLayout phoneInputLayout = (PhoneInputLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.svMain;
      ScrollView svMain = (ScrollView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tvPTermsOfMembershipAgreement;
      DefaultTextView tvPTermsOfMembershipAgreement =
          (DefaultTextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvPTermsOfMembershipAgreement == null) {
        break missingId;
      }

      id = R.id.tvProcessPersonalData;
      DefaultTextView tvProcessPersonalData =
          (DefaultTextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvProcessPersonalData == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null; the cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new FragmentRegisterBinding((LinearLayout) rootView, btnCreateAccount,
          countrySelectionLayout, defaultToolbarLayout, dilEmail, dilName, dilSurname,
          phoneInputLayout, svMain, tvPTermsOfMembershipAgreement, tvProcessPersonalData);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  public static FragmentRegisterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching while still using parent for layout params.
    // Attaching is done below, and with attachToParent true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already in the parent.
    return bind(root);
  }
}

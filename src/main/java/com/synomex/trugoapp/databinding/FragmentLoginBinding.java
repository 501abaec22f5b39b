/*
 * Builds typed references to the eight required views of the login layout under a frame layout
 * root: two buttons, the country selection and phone input widgets, a logo, two linear layouts and
 * a text view. Either inflate overload inflates the layout, optionally adds it to the given
 * parent, and hands it to bind. bind resolves the views one by one in a fixed order and stops at
 * the first lookup that returns null. It then throws naming that id, so a binding exists only when
 * all eight views were found.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.widget.phone.CountrySelectionLayout;
import com.synomex.trugoapp.view.widget.phone.PhoneInputLayout;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

/** Binding for {@code fragment_login.xml}. */
public final class FragmentLoginBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Button btnGuest;

  public final Button btnSignIn;

  /**
   * Typed as the app's own CountrySelectionLayout, so the view with this id in the layout must be
   * that class or a subclass, or bind fails with ClassCastException.
   */
  public final CountrySelectionLayout countrySelectionLayout;

  public final ImageView ivLogo;

  public final LinearLayout llCrateAccount;

  public final LinearLayout llMain;

  /**
   * Typed as PhoneInputLayout, with the same class requirement on the layout as the country
   * selection field.
   */
  public final PhoneInputLayout phoneInputLayout;

  public final TextView tvHaveAccount;

  /**
   * Private so that instances come only from bind, which has already checked that no argument is
   * null.
   */
  private FragmentLoginBinding(FrameLayout rootView, Button btnGuest,
      Button btnSignIn, CountrySelectionLayout countrySelectionLayout,
      ImageView ivLogo, LinearLayout llCrateAccount,
      LinearLayout llMain, PhoneInputLayout phoneInputLayout,
      TextView tvHaveAccount) {
    this.rootView = rootView;
    this.btnGuest = btnGuest;
    this.btnSignIn = btnSignIn;
    this.countrySelectionLayout = countrySelectionLayout;
    this.ivLogo = ivLogo;
    this.llCrateAccount = llCrateAccount;
    this.llMain = llMain;
    this.phoneInputLayout = phoneInputLayout;
    this.tvHaveAccount = tvHaveAccount;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentLoginBinding inflate(LayoutInflater inflater) {
    // Detached inflation: with no parent the root's own layout params from the XML cannot be
    // resolved against a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static FragmentLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root gets layout params fitting that
    // parent. The view is attached below only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLoginBinding bind(View rootView) {
    int id;
    // Lookups run in this order and each null breaks out at once, so a layout missing both ivLogo
    // and llMain reports ivLogo, the earlier of the two.
    missingId: {
      id = R.id.btnGuest;
      Button btnGuest = (Button) CoreUtils.findViewByIdRecursive(rootView, id);
      if (btnGuest == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      Button btnSignIn = (Button) CoreUtils.findViewByIdRecursive(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.countrySelectionLayout;
      CountrySelectionLayout countrySelectionLayout =
          (CountrySelectionLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (countrySelectionLayout == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llCrateAccount;
      LinearLayout llCrateAccount = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llCrateAccount == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.phoneInputLayout;
      PhoneInputLayout phoneInputLayout =
          (PhoneInputLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.tvHaveAccount;
      TextView tvHaveAccount = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvHaveAccount == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root cast requires the layout's
      // root to be a FrameLayout.
      return new FragmentLoginBinding((FrameLayout) rootView, btnGuest, btnSignIn,
          countrySelectionLayout, ivLogo, llCrateAccount, llMain, phoneInputLayout, tvHaveAccount);
    }
    // Maps the last tried id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

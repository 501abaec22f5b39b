/*
 * Binds layout_guest_side_menu, a ConstraintLayout root holding a ScrollView, a create-account
 * Button, four LinearLayout entries and four TextViews, including API and app version labels.
 * inflate creates the tree and forwards it to bind. bind requires all ten children and resolves
 * them in field order. It either returns a fully populated binding or throws naming the first
 * child it could not find. Every field is final, so the referenced views stay fixed for the
 * binding's life.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synomex.trugoapp.R;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class LayoutGuestSideMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreateAccount;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llAdvantages;

  @NonNull
  public final LinearLayout llFees;

  @NonNull
  public final LinearLayout llSupportCenter;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvApiVersion;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvCreateAccountDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, so all eleven arguments are known to be non-null; the root is cast to
   * ConstraintLayout at that call.
   */
  private LayoutGuestSideMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreateAccount, @NonNull LinearLayout llAboutUs,
      @NonNull LinearLayout llAdvantages, @NonNull LinearLayout llFees,
      @NonNull LinearLayout llSupportCenter, @NonNull ScrollView scrollView,
      @NonNull TextView tvApiVersion, @NonNull TextView tvAppVersion,
      @NonNull TextView tvCreateAccountDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.llAboutUs = llAboutUs;
    this.llAdvantages = llAdvantages;
    this.llFees = llFees;
    this.llSupportCenter = llSupportCenter;
    this.scrollView = scrollView;
    this.tvApiVersion = tvApiVersion;
    this.tvAppVersion = tvAppVersion;
    this.tvCreateAccountDescription = tvCreateAccountDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout reference that bind received.
    return rootView;
  }

  @NonNull
  public static LayoutGuestSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: without a parent, the root's layout attributes are ignored until the
    // caller attaches it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuestSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params here. Attaching happens in addView below, so
    // attachToParent true with a null parent throws there.
    final View root = inflater.inflate(R.layout.layout_guest_side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuestSideMenuBinding bind(@NonNull View rootView) {
    // Resource ID of the first required view that is missing
    int missingId;
    // Ten lookups run in field order; each null stores that view's ID and breaks to the exception,
    // so later views are not searched. With llFees missing, for example, btnCreateAccount,
    // llAboutUs and llAdvantages are found and the message names com.synomex.trugoapp:id/llFees.
    missingId: {
      Button btnCreateAccount = (Button) CoreUtils.findViewByIdRecursive(rootView, R.id.btnCreateAccount);
      if (btnCreateAccount == null) {
        missingId = R.id.btnCreateAccount;
        break missingId;
      }
      LinearLayout llAboutUs = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, R.id.llAboutUs);
      if (llAboutUs == null) {
        missingId = R.id.llAboutUs;
        break missingId;
      }
      LinearLayout llAdvantages = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, R.id.llAdvantages);
      if (llAdvantages == null) {
        missingId = R.id.llAdvantages;
        break missingId;
      }
      LinearLayout llFees = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, R.id.llFees);
      if (llFees == null) {
        missingId = R.id.llFees;
        break missingId;
      }
      LinearLayout llSupportCenter = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, R.id.llSupportCenter);
      if (llSupportCenter == null) {
        missingId = R.id.llSupportCenter;
        break missingId;
      }
      // The cast expects the view with this ID to be a ScrollView; anything else throws
      // ClassCastException rather than the missing-view error.
      ScrollView scrollView = (ScrollView) CoreUtils.findViewByIdRecursive(rootView, R.id.scrollView);
      if (scrollView == null) {
        missingId = R.id.scrollView;
        break missingId;
      }
      TextView tvApiVersion = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvApiVersion);
      if (tvApiVersion == null) {
        missingId = R.id.tvApiVersion;
        break missingId;
      }
      TextView tvAppVersion = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvAppVersion);
      if (tvAppVersion == null) {
        missingId = R.id.tvAppVersion;
        break missingId;
      }
      TextView tvCreateAccountDescription = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvCreateAccountDescription);
      if (tvCreateAccountDescription == null) {
        missingId = R.id.tvCreateAccountDescription;
        break missingId;
      }
      TextView tvTitle = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        missingId = R.id.tvTitle;
        break missingId;
      }
      // The root cast happens only after every child is found, so a root that is not a
      // ConstraintLayout still fails, with ClassCastException, even when all children are present.
      return new LayoutGuestSideMenuBinding((ConstraintLayout) rootView, btnCreateAccount, llAboutUs,
          llAdvantages, llFees, llSupportCenter, scrollView, tvApiVersion, tvAppVersion,
          tvCreateAccountDescription, tvTitle);
    }
    // Resolving the name needs the ID to exist in the root's resources; for an unknown ID,
    // getResourceName throws Resources.NotFoundException instead.
    final String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

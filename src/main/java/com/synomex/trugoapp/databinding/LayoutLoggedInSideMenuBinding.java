/*
 * Binds the logged-in side menu layout to typed references for its fourteen child views plus the
 * root. Both inflate overloads build the view tree and hand it to bind. Callers can also pass an
 * already inflated tree to bind directly. bind looks up each child, and if one is absent it throws
 * a NullPointerException naming that ID instead of returning a partial object. All fields are
 * final and set once by the private constructor, so the static factories are the only way to get
 * an instance.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synomex.trugoapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import coroutines2.CoreUtils;

/**
 * View Binding object for the {@code layout/layout_logged_in_side_menu.xml} layout resource.
 */
public final class LayoutLoggedInSideMenuBinding implements ViewBinding {

  /**
   * Root of the bound tree, exposed only through getRoot so the ViewBinding interface stays the
   * single way to reach it.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivLogo;

  public final CircleImageView ivProfile;

  public final LinearLayout llFees;

  public final LinearLayout llFrequentlyAskedQuestions;

  public final LinearLayout llHowToUse;

  public final LinearLayout llLegalText;

  public final LinearLayout llNewStations;

  public final LinearLayout llNotifications;

  public final LinearLayout llProfile;

  public final LinearLayout llSignOut;

  public final LinearLayout llSupportCenter;

  public final ScrollView scrollView;

  public final TextView tvApiVersion;

  public final TextView tvAppVersion;

  /**
   * Private so that instances come only from bind, after every lookup has returned a view; it only
   * stores the references.
   */
  private LayoutLoggedInSideMenuBinding(ConstraintLayout rootView, ImageView ivLogo,
      CircleImageView ivProfile, LinearLayout llFees, LinearLayout llFrequentlyAskedQuestions,
      LinearLayout llHowToUse, LinearLayout llLegalText, LinearLayout llNewStations,
      LinearLayout llNotifications, LinearLayout llProfile, LinearLayout llSignOut,
      LinearLayout llSupportCenter, ScrollView scrollView, TextView tvApiVersion,
      TextView tvAppVersion) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivProfile = ivProfile;
    this.llFees = llFees;
    this.llFrequentlyAskedQuestions = llFrequentlyAskedQuestions;
    this.llHowToUse = llHowToUse;
    this.llLegalText = llLegalText;
    this.llNewStations = llNewStations;
    this.llNotifications = llNotifications;
    this.llProfile = llProfile;
    this.llSignOut = llSignOut;
    this.llSupportCenter = llSupportCenter;
    this.scrollView = scrollView;
    this.tvApiVersion = tvApiVersion;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutLoggedInSideMenuBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  public static LayoutLoggedInSideMenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater.inflate returns the parent instead
    // of the layout root when it attaches. Inflating detached keeps root pointing at the layout
    // itself, while passing parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.layout_logged_in_side_menu, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true the parent must be
    // non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in the order listed and stops at the first one not found. The given view
   * must be a ConstraintLayout, or the cast in the return statement throws ClassCastException.
   */
  public static LayoutLoggedInSideMenuBinding bind(View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block to the error path below, with id still
    // holding the ID just tried. For example, if ivLogo is found but ivProfile is not, id equals
    // R.id.ivProfile and the message names that resource.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = CoreUtils.findViewByIdRecursive(rootView, R.id.ivLogo);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      CircleImageView ivProfile = CoreUtils.findViewByIdRecursive(rootView, R.id.ivProfile);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.llFees;
      LinearLayout llFees = CoreUtils.findViewByIdRecursive(rootView, R.id.llFees);
      if (llFees == null) {
        break missingId;
      }

      id = R.id.llFrequentlyAskedQuestions;
      LinearLayout llFrequentlyAskedQuestions = CoreUtils.findViewByIdRecursive(rootView, R.id.llFrequentlyAskedQuestions);
      if (llFrequentlyAskedQuestions == null) {
        break missingId;
      }

      id = R.id.llHowToUse;
      LinearLayout llHowToUse = CoreUtils.findViewByIdRecursive(rootView, R.id.llHowToUse);
      if (llHowToUse == null) {
        break missingId;
      }

      id = R.id.llLegalText;
      LinearLayout llLegalText = CoreUtils.findViewByIdRecursive(rootView, R.id.llLegalText);
      if (llLegalText == null) {
        break missingId;
      }

      id = R.id.llNewStations;
      LinearLayout llNewStations = CoreUtils.findViewByIdRecursive(rootView, R.id.llNewStations);
      if (llNewStations == null) {
        break missingId;
      }

      id = R.id.llNotifications;
      LinearLayout llNotifications = CoreUtils.findViewByIdRecursive(rootView, R.id.llNotifications);
      if (llNotifications == null) {
        break missingId;
      }

      id = R.id.llProfile;
      LinearLayout llProfile = CoreUtils.findViewByIdRecursive(rootView, R.id.llProfile);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.llSignOut;
      LinearLayout llSignOut = CoreUtils.findViewByIdRecursive(rootView, R.id.llSignOut);
      if (llSignOut == null) {
        break missingId;
      }

      id = R.id.llSupportCenter;
      LinearLayout llSupportCenter = CoreUtils.findViewByIdRecursive(rootView, R.id.llSupportCenter);
      if (llSupportCenter == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = CoreUtils.findViewByIdRecursive(rootView, R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvApiVersion;
      TextView tvApiVersion = CoreUtils.findViewByIdRecursive(rootView, R.id.tvApiVersion);
      if (tvApiVersion == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = CoreUtils.findViewByIdRecursive(rootView, R.id.tvAppVersion);
      if (tvAppVersion == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view.
      return new LayoutLoggedInSideMenuBinding((ConstraintLayout) rootView, ivLogo, ivProfile,
          llFees, llFrequentlyAskedQuestions, llHowToUse, llLegalText, llNewStations,
          llNotifications, llProfile, llSignOut, llSupportCenter, scrollView, tvApiVersion,
          tvAppVersion);
    }
    // Turns the numeric ID into its full resource name for the message. getResourceName throws
    // Resources.NotFoundException instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

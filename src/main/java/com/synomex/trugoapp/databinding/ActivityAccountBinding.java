/*
 * Holds typed references to the twelve child views of the account layout and to its root. inflate
 * builds the view tree from the layout resource, attaches it to a parent if asked, and passes the
 * root to bind. bind looks up each required child by id in a fixed order and stops at the first
 * one it cannot find. It calls the private constructor only when every lookup succeeds, so each
 * child field of a returned binding is non-null.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.widget.DefaultRecyclerView;
import com.synomex.trugoapp.view.widget.button.SecondaryButton;

import de.hdodenhof.circleimageview.CircleImageView;

import coroutines2.CoreUtils;

import androidx.viewbinding.ViewBinding;

public final class ActivityAccountBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final SecondaryButton btnAddInvoice;

  public final SecondaryButton btnAddVehicle;

  public final Button btnDeleteAccount;

  public final FrameLayout flPhoto;

  public final CircleImageView ivProfile;

  public final DefaultRecyclerView rvInvoices;

  public final DefaultRecyclerView rvVehicles;

  /**
   * This field is typed AppCompatTextView, unlike the other text fields, so the view with this id
   * must be of that class or bind fails with ClassCastException.
   */
  public final AppCompatTextView tvEmail;

  public final TextView tvEmailTitle;

  public final TextView tvName;

  public final TextView tvTelephoneNumber;

  public final TextView tvTelephoneNumberTitle;

  private ActivityAccountBinding(
      LinearLayout rootView,
      SecondaryButton btnAddInvoice,
      SecondaryButton btnAddVehicle,
      Button btnDeleteAccount,
      FrameLayout flPhoto,
      CircleImageView ivProfile,
      DefaultRecyclerView rvInvoices,
      DefaultRecyclerView rvVehicles,
      AppCompatTextView tvEmail,
      TextView tvEmailTitle,
      TextView tvName,
      TextView tvTelephoneNumber,
      TextView tvTelephoneNumberTitle
  ) {
    this.rootView = rootView;
    this.btnAddInvoice = btnAddInvoice;
    this.btnAddVehicle = btnAddVehicle;
    this.btnDeleteAccount = btnDeleteAccount;
    this.flPhoto = flPhoto;
    this.ivProfile = ivProfile;
    this.rvInvoices = rvInvoices;
    this.rvVehicles = rvVehicles;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvName = tvName;
    this.tvTelephoneNumber = tvTelephoneNumber;
    this.tvTelephoneNumberTitle = tvTelephoneNumberTitle;
  }

  public static ActivityAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // the root's layout parameters. A null parent with attachToParent true fails at addView. bind
    // runs after attaching, so the returned root is already in the parent.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * rootView must itself be a LinearLayout, since it is cast to one when the binding is built. A
   * child with the right id but the wrong class throws ClassCastException rather than the
   * missing-view error.
   */
  public static ActivityAccountBinding bind(View rootView) {
    // On a missing view, breaks out with its id left in "id".
    int id;
    // Every path through this labelled block either returns or breaks, so the code after it runs
    // only for a missing view. If tvName were absent, id would hold R.id.tvName at the break and
    // the message would name it, even though the nine earlier lookups succeeded.
    missingId: {
      id = R.id.btnAddInvoice;
      SecondaryButton btnAddInvoice = (SecondaryButton) CoreUtils.findViewByIdRecursive(rootView, id);
      if (btnAddInvoice == null) {
        break missingId;
      }

      id = R.id.btnAddVehicle;
      SecondaryButton btnAddVehicle = (SecondaryButton) CoreUtils.findViewByIdRecursive(rootView, id);
      if (btnAddVehicle == null) {
        break missingId;
      }

      id = R.id.btnDeleteAccount;
      Button btnDeleteAccount = (Button) CoreUtils.findViewByIdRecursive(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.flPhoto;
      FrameLayout flPhoto = (FrameLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (flPhoto == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      CircleImageView ivProfile = (CircleImageView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.rvInvoices;
      DefaultRecyclerView rvInvoices = (DefaultRecyclerView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (rvInvoices == null) {
        break missingId;
      }

      id = R.id.rvVehicles;
      DefaultRecyclerView rvVehicles = (DefaultRecyclerView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (rvVehicles == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AppCompatTextView tvEmail = (AppCompatTextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailTitle;
      TextView tvEmailTitle = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTelephoneNumber;
      TextView tvTelephoneNumber = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvTelephoneNumber == null) {
        break missingId;
      }

      id = R.id.tvTelephoneNumberTitle;
      TextView tvTelephoneNumberTitle = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvTelephoneNumberTitle == null) {
        break missingId;
      }

      return new ActivityAccountBinding((LinearLayout) rootView, btnAddInvoice, btnAddVehicle,
          btnDeleteAccount, flPhoto, ivProfile, rvInvoices, rvVehicles, tvEmail, tvEmailTitle,
          tvName, tvTelephoneNumber, tvTelephoneNumberTitle);
    }
    // The String may share the label's name because Java keeps labels in a separate namespace.
    // getResourceName gives the id's "package:type/entry" name, so the message is readable instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}

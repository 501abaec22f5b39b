/*
 * Holds typed references to two Buttons and a TextView inside a FrameLayout-rooted layout. bind
 * looks them up in the order btnEditEmail, btnSendActivationLink, tvEmail and stops at the first
 * one missing. inflate builds R.layout.fragment_verification_failed and passes its root to bind.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.synomex.trugoapp.R;

import coroutines2.CoreUtils;

import androidx.viewbinding.ViewBinding;

public final class FragmentVerificationFailedBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Button btnEditEmail;

  public final Button btnSendActivationLink;

  public final TextView tvEmail;

  /**
   * Only bind calls this, after all three lookups are non-null, so the public fields are never
   * null.
   */
  private FragmentVerificationFailedBinding(FrameLayout rootView, Button btnEditEmail,
      Button btnSendActivationLink, TextView tvEmail) {
    this.rootView = rootView;
    this.btnEditEmail = btnEditEmail;
    this.btnSendActivationLink = btnSendActivationLink;
    this.tvEmail = tvEmail;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentVerificationFailedBinding bind(View rootView) {
    int id;
    // For example, if only tvEmail is absent, the two button lookups pass, id is R.id.tvEmail at
    // the break, and the message ends with that ID's resource name.
    missingId: {
      id = R.id.btnEditEmail;
      Button btnEditEmail = (Button) CoreUtils.findViewByIdRecursive(rootView, id);
      if (btnEditEmail == null) {
        break missingId;
      }

      id = R.id.btnSendActivationLink;
      Button btnSendActivationLink = (Button) CoreUtils.findViewByIdRecursive(rootView, id);
      if (btnSendActivationLink == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      return new FragmentVerificationFailedBinding((FrameLayout) rootView, btnEditEmail,
          btnSendActivationLink, tvEmail);
    }
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  public static FragmentVerificationFailedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentVerificationFailedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is added to parent before bind runs, so a missing view throws after the tree is
    // already attached.
    View root = inflater.inflate(R.layout.fragment_verification_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

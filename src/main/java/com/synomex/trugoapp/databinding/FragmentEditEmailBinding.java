/*
 * Binds fragment_edit_email, a LinearLayout root holding a send button, a DefaultToolbarLayout and
 * a DefaultInputLayout. The inflate overloads build the tree and call bind. bind resolves
 * btnSendUrl, defaultToolbarLayout and dilEmail in that order and throws a NullPointerException
 * naming the first missing one.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.layout.toolbar.DefaultToolbarLayout;
import com.synomex.trugoapp.view.widget.DefaultInputLayout;

import coroutines2.CoreUtils;

import androidx.viewbinding.ViewBinding;

public final class FragmentEditEmailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnSendUrl;

  public final DefaultToolbarLayout defaultToolbarLayout;

  /**
   * Held as the custom DefaultInputLayout view, not as a nested binding object the way
   * DialogFilterBinding holds its includes.
   */
  public final DefaultInputLayout dilEmail;

  private FragmentEditEmailBinding(LinearLayout rootView, Button btnSendUrl,
      DefaultToolbarLayout defaultToolbarLayout, DefaultInputLayout dilEmail) {
    this.rootView = rootView;
    this.btnSendUrl = btnSendUrl;
    this.defaultToolbarLayout = defaultToolbarLayout;
    this.dilEmail = dilEmail;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentEditEmailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEditEmailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here whatever the flag; only the addView below does, so the view
    // is added to parent at most once.
    View root = inflater.inflate(R.layout.fragment_edit_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEditEmailBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      Button btnSendUrl = (Button) CoreUtils.findViewByIdRecursive(rootView, R.id.btnSendUrl);
      if (btnSendUrl == null) {
        id = R.id.btnSendUrl;
        break missingId;
      }

      // Cast to the app's toolbar view class; a view of another type under this ID throws
      // ClassCastException.
      DefaultToolbarLayout defaultToolbarLayout = (DefaultToolbarLayout) CoreUtils.findViewByIdRecursive(rootView, R.id.defaultToolbarLayout);
      if (defaultToolbarLayout == null) {
        id = R.id.defaultToolbarLayout;
        break missingId;
      }

      // Checked last, so it is named only when the button and toolbar were both found.
      DefaultInputLayout dilEmail = (DefaultInputLayout) CoreUtils.findViewByIdRecursive(rootView, R.id.dilEmail);
      if (dilEmail == null) {
        id = R.id.dilEmail;
        break missingId;
      }

      // The root must be a LinearLayout for this cast, after all three children have been found.
      return new FragmentEditEmailBinding((LinearLayout) rootView, btnSendUrl, defaultToolbarLayout,
          dilEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

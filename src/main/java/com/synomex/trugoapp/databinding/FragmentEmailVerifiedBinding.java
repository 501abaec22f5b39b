/*
 * Builds a typed reference to the single continue button of the email verified layout, whose root
 * is a frame layout. Both inflate overloads inflate the layout without attaching, optionally add
 * it to the parent, and then pass it to bind. bind returns the binding or throws a
 * NullPointerException naming the button id when its lookup returns null.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.synomex.trugoapp.R;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

/** Binding for {@code fragment_email_verified.xml}. */
public final class FragmentEmailVerifiedBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Button btnContinue;

  private FragmentEmailVerifiedBinding(FrameLayout rootView,
      Button btnContinue) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentEmailVerifiedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentEmailVerifiedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view by hand gives the same tree whichever
    // flag is passed, with the parent only supplying layout params.
    View root = inflater.inflate(R.layout.fragment_email_verified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEmailVerifiedBinding bind(View rootView) {
    int id;
    // With one required view, a break here can only come from btnContinue, so id still holds that
    // id when the name is looked up below.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = (Button) CoreUtils.findViewByIdRecursive(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The root cast needs the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException instead of the missing-view message.
      return new FragmentEmailVerifiedBinding((FrameLayout) rootView, btnContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Builds a typed reference to the continue button of the phone number verified layout, whose root
 * is a frame layout. Both inflate overloads inflate the layout, optionally add it to the given
 * parent, and pass it to bind. bind returns the binding when the btnContinue lookup returns a view
 * and otherwise throws naming that id.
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

/** Binding for {@code fragment_phone_number_verified.xml}. */
public final class FragmentPhoneNumberVerifiedBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Must be a Button or subclass in the layout, or the cast in bind throws ClassCastException.
   */
  public final Button btnContinue;

  private FragmentPhoneNumberVerifiedBinding(FrameLayout rootView,
      Button btnContinue) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentPhoneNumberVerifiedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPhoneNumberVerifiedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so that attachToParent alone decides whether the view is added; a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_phone_number_verified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPhoneNumberVerifiedBinding bind(View rootView) {
    int id;
    // Only one lookup exists, so a failure always reports btnContinue.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = (Button) CoreUtils.findViewByIdRecursive(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new FragmentPhoneNumberVerifiedBinding((FrameLayout) rootView, btnContinue);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

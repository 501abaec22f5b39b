/*
 * Builds typed references to the seven required views of the one-time code layout under a linear
 * layout root: the code entry widget, an error text, a resend text and the countdown image, row
 * and texts. Either inflate overload inflates the layout, optionally attaches it, and passes it to
 * bind. bind resolves the views in a fixed order and throws at the first one whose lookup returns
 * null. It returns a binding only when all seven were found.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.widget.otp.OtpEditText;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

/** Binding for {@code fragment_otp.xml}. */
public final class FragmentOtpBinding implements ViewBinding {
  /**
   * Root of the tree; the layout's top element is a LinearLayout, unlike the email verification
   * layout, which shares the countdown ids but has a ScrollView root.
   */
  private final LinearLayout rootView;

  public final ImageView ivCountdown;

  public final LinearLayout llCountdown;

  /**
   * Must be an OtpEditText in the layout, or the cast in bind throws ClassCastException.
   */
  public final OtpEditText otpEditText;

  public final TextView tvCountdownSecond;

  public final TextView tvError;

  public final TextView tvRemainingTime;

  public final TextView tvSendAgain;

  /**
   * Private constructor; bind passes every view only after checking it is non-null.
   */
  private FragmentOtpBinding(LinearLayout rootView, ImageView ivCountdown,
      LinearLayout llCountdown, OtpEditText otpEditText,
      TextView tvCountdownSecond, TextView tvError,
      TextView tvRemainingTime, TextView tvSendAgain) {
    this.rootView = rootView;
    this.ivCountdown = ivCountdown;
    this.llCountdown = llCountdown;
    this.otpEditText = otpEditText;
    this.tvCountdownSecond = tvCountdownSecond;
    this.tvError = tvError;
    this.tvRemainingTime = tvRemainingTime;
    this.tvSendAgain = tvSendAgain;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentOtpBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static FragmentOtpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater use it for layout params. The
    // view is added only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOtpBinding bind(View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the first missing view in
    // this order. For example, a layout lacking tvError and tvSendAgain reports tvError.
    missingId: {
      id = R.id.ivCountdown;
      ImageView ivCountdown = (ImageView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (ivCountdown == null) {
        break missingId;
      }

      id = R.id.llCountdown;
      LinearLayout llCountdown = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llCountdown == null) {
        break missingId;
      }

      id = R.id.otpEditText;
      OtpEditText otpEditText = (OtpEditText) CoreUtils.findViewByIdRecursive(rootView, id);
      if (otpEditText == null) {
        break missingId;
      }

      id = R.id.tvCountdownSecond;
      TextView tvCountdownSecond = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvCountdownSecond == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvRemainingTime;
      TextView tvRemainingTime = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      id = R.id.tvSendAgain;
      TextView tvSendAgain = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvSendAgain == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views; the root must be a LinearLayout for
      // the cast.
      return new FragmentOtpBinding((LinearLayout) rootView, ivCountdown, llCountdown, otpEditText,
          tvCountdownSecond, tvError, tvRemainingTime, tvSendAgain);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

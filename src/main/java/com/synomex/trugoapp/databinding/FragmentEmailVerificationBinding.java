/*
 * Builds typed references to the views of the email verification layout: a scroll view root
 * holding a countdown image, a countdown row and two text views. Both inflate overloads end in
 * bind, and bind can also be called on a tree the caller already has. bind looks up each required
 * view by id in a fixed order. It then either returns a binding holding every one of them or
 * throws, naming the first id whose lookup returned null.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.synomex.trugoapp.R;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

/** Binding for {@code fragment_email_verification.xml}. */
public final class FragmentEmailVerificationBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the root it receives to ScrollView, so
   * a root of another type fails there with ClassCastException.
   */
  private final ScrollView rootView;

  public final ImageView ivCountdown;

  public final LinearLayout llCountdown;

  public final TextView tvCountdownSecond;

  public final TextView tvRemainingTime;

  private FragmentEmailVerificationBinding(ScrollView rootView,
      ImageView ivCountdown, LinearLayout llCountdown,
      TextView tvCountdownSecond, TextView tvRemainingTime) {
    this.rootView = rootView;
    this.ivCountdown = ivCountdown;
    this.llCountdown = llCountdown;
    this.tvCountdownSecond = tvCountdownSecond;
    this.tvRemainingTime = tvRemainingTime;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentEmailVerificationBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  public static FragmentEmailVerificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params for the
    // root from it. Attaching is done below only when the flag is set, so a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_email_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentEmailVerificationBinding bind(View rootView) {
    int id;
    // id always holds the id last tried, so a break out of this block lets the code below name the
    // first missing view in lookup order, for example tvCountdownSecond when the two views before
    // it were found.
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

      id = R.id.tvCountdownSecond;
      TextView tvCountdownSecond = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvCountdownSecond == null) {
        break missingId;
      }

      id = R.id.tvRemainingTime;
      TextView tvRemainingTime = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      return new FragmentEmailVerificationBinding((ScrollView) rootView, ivCountdown, llCountdown,
          tvCountdownSecond, tvRemainingTime);
    }
    // Turns the numeric id into its resource name so the exception message is readable rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

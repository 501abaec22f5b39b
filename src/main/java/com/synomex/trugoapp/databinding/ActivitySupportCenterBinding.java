/*
 * Binds the support center layout: a LinearLayout root holding a call button, a copy-email image
 * button and two text views. Both inflate overloads inflate the layout and pass its root to bind,
 * which finds all four children by resource ID before building the instance. A missing child stops
 * bind with an exception naming that ID, so every field of a built instance refers to a real view.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synomex.trugoapp.R;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class ActivitySupportCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final ImageButton ibCopyEmail;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  /**
   * Called only from bind once all four lookups succeeded.
   */
  private ActivitySupportCenterBinding(@NonNull LinearLayout rootView, @NonNull Button btnCall,
      @NonNull ImageButton ibCopyEmail, @NonNull TextView tvEmail, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.ibCopyEmail = ibCopyEmail;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; parent, if given, only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.activity_support_center, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportCenterBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one aborts with its resource name.
    int id;
    // Breaking out leaves id set to the failed lookup; the return inside the block means the lines
    // after it run only on failure.
    missingId: {
      id = R.id.btnCall;
      Button btnCall = (Button) CoreUtils.findViewByIdRecursive(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.ibCopyEmail;
      // The found view must be an ImageButton or the cast throws a ClassCastException before any
      // null check.
      ImageButton ibCopyEmail = (ImageButton) CoreUtils.findViewByIdRecursive(rootView, id);
      if (ibCopyEmail == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ActivitySupportCenterBinding((LinearLayout) rootView, btnCall, ibCopyEmail,
          tvEmail, tvPhone);
    }
    // The full resource name, such as one ending in id/tvPhone, makes the message identify the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

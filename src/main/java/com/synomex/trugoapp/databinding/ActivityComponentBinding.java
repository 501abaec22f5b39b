/*
 * Binds the component layout, whose root is a ScrollView, to three buttons, a CarouselImageLayout,
 * an OtpEditText and the input layouts xxx and yyy. bind finds them one by one and throws on the
 * first one absent. The two inflate overloads inflate R.layout.activity_component and delegate to
 * bind.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.layout.CarouselImageLayout;
import com.synomex.trugoapp.view.widget.DefaultInputLayout;
import com.synomex.trugoapp.view.widget.PasswordInputLayout;
import com.synomex.trugoapp.view.widget.otp.OtpEditText;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class ActivityComponentBinding implements ViewBinding {
  /**
   * Typed ScrollView to match the cast in bind. A layout whose root is some other type would fail
   * that cast.
   */
  private final ScrollView rootView;

  public final Button btnLogin;

  public final Button btnSetError;

  public final Button btnTest;

  public final CarouselImageLayout carouselImageLayout;

  public final OtpEditText otpView;

  public final DefaultInputLayout xxx;

  public final PasswordInputLayout yyy;

  private ActivityComponentBinding(ScrollView rootView, Button btnLogin, Button btnSetError,
      Button btnTest, CarouselImageLayout carouselImageLayout, OtpEditText otpView,
      DefaultInputLayout xxx, PasswordInputLayout yyy) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSetError = btnSetError;
    this.btnTest = btnTest;
    this.carouselImageLayout = carouselImageLayout;
    this.otpView = otpView;
    this.xxx = xxx;
    this.yyy = yyy;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Lookups follow alphabetical field order, so when more than one view is absent only the first
   * in that order is reported.
   */
  public static ActivityComponentBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = CoreUtils.findViewByIdRecursive(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }
      id = R.id.btnSetError;
      Button btnSetError = CoreUtils.findViewByIdRecursive(rootView, id);
      if (btnSetError == null) {
        break missingId;
      }
      id = R.id.btnTest;
      Button btnTest = CoreUtils.findViewByIdRecursive(rootView, id);
      if (btnTest == null) {
        break missingId;
      }
      id = R.id.carouselImageLayout;
      CarouselImageLayout carouselImageLayout = CoreUtils.findViewByIdRecursive(rootView, id);
      if (carouselImageLayout == null) {
        break missingId;
      }
      // This view's resource id is otp_view while the field is otpView. A missing-view message
      // therefore shows otp_view, not the field name.
      id = R.id.otp_view;
      OtpEditText otpView = CoreUtils.findViewByIdRecursive(rootView, id);
      if (otpView == null) {
        break missingId;
      }
      id = R.id.xxx;
      DefaultInputLayout xxx = CoreUtils.findViewByIdRecursive(rootView, id);
      if (xxx == null) {
        break missingId;
      }
      id = R.id.yyy;
      PasswordInputLayout yyy = CoreUtils.findViewByIdRecursive(rootView, id);
      if (yyy == null) {
        break missingId;
      }
      // Runs only after all seven lookups succeed. The ScrollView cast comes last, so a wrong root
      // type throws ClassCastException rather than the missing-view error.
      return new ActivityComponentBinding((ScrollView) rootView, btnLogin, btnSetError, btnTest, carouselImageLayout, otpView, xxx, yyy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityComponentBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so bind sees the ScrollView root, not the parent. It
   * attaches by hand when attachToParent is true, which needs a non-null parent.
   */
  public static ActivityComponentBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.activity_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Binds a layout that pairs an app toolbar, DefaultToolbarLayout, with a WebView under a
 * LinearLayout root. Both inflate overloads inflate the layout and pass its root to bind, which
 * finds the toolbar first and the web view second and builds the binding only when both exist. Its
 * fields, IDs and checks match ActivityWebViewBinding; only the layout resource differs.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.layout.toolbar.DefaultToolbarLayout;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class ActivityThreeDCallbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultToolbarLayout toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Private; bind is the only caller, after both views were found.
   */
  private ActivityThreeDCallbackBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultToolbarLayout toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThreeDCallbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThreeDCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_three_d_callback, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThreeDCallbackBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one aborts with its resource name.
    int id;
    // On a failed check, id still names the view that was missing when control leaves the block.
    missingId: {
      // The toolbar is checked first, so if both views are missing the message names the toolbar.
      id = R.id.toolbar;
      DefaultToolbarLayout toolbar = (DefaultToolbarLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityThreeDCallbackBinding((LinearLayout) rootView, toolbar, webView);
    }
    // Converts the numeric ID into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

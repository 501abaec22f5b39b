/*
 * Binds a web page layout, a LinearLayout root with a DefaultToolbarLayout and a WebView, exposing
 * both children as final fields. Both inflate overloads inflate the layout and pass its root to
 * bind, which checks the toolbar and then the web view before building the instance. A missing
 * child ends bind with a NullPointerException naming that ID.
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

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultToolbarLayout toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Private; reached only through bind after both lookups succeed.
   */
  private ActivityWebViewBinding(@NonNull LinearLayout rootView,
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
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; a non-null parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one aborts with its resource name.
    int id;
    // The labeled block leaves id at the missing view's ID when a check breaks out.
    missingId: {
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

      // Casting the root throws a ClassCastException if the layout root is not a LinearLayout.
      return new ActivityWebViewBinding((LinearLayout) rootView, toolbar, webView);
    }
    // getResourceName gives the full resource name, such as one ending in id/webView, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

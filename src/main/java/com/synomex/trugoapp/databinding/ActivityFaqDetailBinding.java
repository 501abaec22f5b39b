/*
 * Binds the FAQ detail layout to its LinearLayout root and one WebView. inflate loads
 * R.layout.activity_faq_detail and hands the root to bind, which throws if the WebView is absent
 * and otherwise builds the binding.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.synomex.trugoapp.R;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class ActivityFaqDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final WebView webView;

  private ActivityFaqDetailBinding(LinearLayout rootView, WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only webView is looked up. A null lookup skips the constructor, and the thrown message carries
   * that view's resource name.
   */
  public static ActivityFaqDetailBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.webView;
      WebView webView = CoreUtils.findViewByIdRecursive(rootView, id);
      if (webView == null) {
        break missingId;
      }
      return new ActivityFaqDetailBinding((LinearLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityFaqDetailBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only if attachToParent is true. bind
   * always receives the layout root, never the parent.
   */
  public static ActivityFaqDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.activity_faq_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

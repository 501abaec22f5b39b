/*
 * Binds the FAQ layout to its LinearLayout root and its single DefaultRecyclerView. inflate loads
 * R.layout.activity_faq and passes the root to bind, which throws if the list view is absent.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.widget.DefaultRecyclerView;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class ActivityFaqBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final DefaultRecyclerView recyclerView;

  private ActivityFaqBinding(LinearLayout rootView, DefaultRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With one lookup, id can only be R.id.recyclerView when the missing-view path runs.
   */
  public static ActivityFaqBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = R.id.recyclerView;
      DefaultRecyclerView recyclerView = CoreUtils.findViewByIdRecursive(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      return new ActivityFaqBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityFaqBinding inflate(LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflates with parent but without attaching, so layout params fit the parent while bind still
   * receives the layout root. It attaches afterwards when asked, which needs a non-null parent.
   */
  public static ActivityFaqBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToParent) {
    View root = layoutInflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

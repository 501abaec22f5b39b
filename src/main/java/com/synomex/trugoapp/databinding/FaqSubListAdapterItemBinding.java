/*
 * Binds faq_sub_list_adapter_item, a LinearLayout root with one TextView. Inflation feeds bind,
 * which reuses the root as llMain and looks up only tvFaqSubItem. If that view is absent, bind
 * throws a NullPointerException with its resource name.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synomex.trugoapp.R;

import coroutines2.CoreUtils;

import androidx.viewbinding.ViewBinding;

public final class FaqSubListAdapterItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Refers to the same object that getRoot returns.
   */
  public final LinearLayout llMain;

  public final TextView tvFaqSubItem;

  private FaqSubListAdapterItemBinding(LinearLayout rootView, LinearLayout llMain,
      TextView tvFaqSubItem) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvFaqSubItem = tvFaqSubItem;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FaqSubListAdapterItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FaqSubListAdapterItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.faq_sub_list_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FaqSubListAdapterItemBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // No lookup or null check here: the root itself is llMain, and a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout llMain = (LinearLayout) rootView;

      // The only view that can be missing, so any missing-view error from this method names
      // tvFaqSubItem.
      TextView tvFaqSubItem = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvFaqSubItem);
      if (tvFaqSubItem == null) {
        id = R.id.tvFaqSubItem;
        break missingId;
      }

      // rootView is passed twice, once as root and once as llMain.
      return new FaqSubListAdapterItemBinding((LinearLayout) rootView, llMain, tvFaqSubItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

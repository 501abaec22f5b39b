/*
 * Binds layout_faq_list_item: a LinearLayout root with a plus ImageView, an inner LinearLayout
 * under llCollapse, a nested DefaultRecyclerView and a title TextView. inflate creates the item
 * and passes it to bind. bind resolves the children in declaration order, reuses the root as
 * llMain, and fails fast with the resource name of the first absent view.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.widget.DefaultRecyclerView;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class LayoutFaqListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final LinearLayout llCollapse;

  /**
   * Alias of rootView: bind assigns the root directly, so llMain and getRoot() are one object.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final DefaultRecyclerView recyclerView;

  @NonNull
  public final TextView tvFaqTitle;

  private LayoutFaqListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlus,
      @NonNull LinearLayout llCollapse, @NonNull LinearLayout llMain,
      @NonNull DefaultRecyclerView recyclerView, @NonNull TextView tvFaqTitle) {
    this.rootView = rootView;
    this.ivPlus = ivPlus;
    this.llCollapse = llCollapse;
    this.llMain = llMain;
    this.recyclerView = recyclerView;
    this.tvFaqTitle = tvFaqTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFaqListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFaqListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the container as parent while attach is false means the root's layout attributes are
    // honoured and this item's root is returned, not the container.
    final View root = inflater.inflate(R.layout.layout_faq_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFaqListItemBinding bind(@NonNull View rootView) {
    // Resource ID of the first required view that is missing
    int missingId;
    // If the failure is at recyclerView, for example, ivPlus and llCollapse were found but no
    // binding is created. Only the first missing ID is reported.
    missingId: {
      ImageView ivPlus = (ImageView) CoreUtils.findViewByIdRecursive(rootView, R.id.ivPlus);
      if (ivPlus == null) {
        missingId = R.id.ivPlus;
        break missingId;
      }
      LinearLayout llCollapse = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, R.id.llCollapse);
      if (llCollapse == null) {
        missingId = R.id.llCollapse;
        break missingId;
      }
      // A root that is not a LinearLayout throws ClassCastException here, before recyclerView is
      // looked up.
      LinearLayout llMain = (LinearLayout) rootView;
      // The cast requires the view with this ID to be a DefaultRecyclerView.
      DefaultRecyclerView recyclerView = (DefaultRecyclerView) CoreUtils.findViewByIdRecursive(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        missingId = R.id.recyclerView;
        break missingId;
      }
      TextView tvFaqTitle = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvFaqTitle);
      if (tvFaqTitle == null) {
        missingId = R.id.tvFaqTitle;
        break missingId;
      }
      return new LayoutFaqListItemBinding((LinearLayout) rootView, ivPlus, llCollapse, llMain,
          recyclerView, tvFaqTitle);
    }
    final String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

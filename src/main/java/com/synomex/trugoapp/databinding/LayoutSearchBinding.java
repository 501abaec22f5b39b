/*
 * Binds the search panel layout: a favorites row, a DefaultRecyclerView for results, an empty-list
 * label and a background view, all inside a FrameLayout root. The inflate overloads build the
 * layout and hand its root to bind. bind finds the four children by ID in order and either returns
 * the binding or throws naming the first absent one.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.widget.DefaultRecyclerView;

import coroutines2.CoreUtils;

import androidx.viewbinding.ViewBinding;

public final class LayoutSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llShowFavorites;

  @NonNull
  public final DefaultRecyclerView recyclerView;

  @NonNull
  public final TextView tvEmptyList;

  @NonNull
  public final View vBackground;

  private LayoutSearchBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llShowFavorites, @NonNull DefaultRecyclerView recyclerView,
      @NonNull TextView tvEmptyList, @NonNull View vBackground) {
    this.rootView = rootView;
    this.llShowFavorites = llShowFavorites;
    this.recyclerView = recyclerView;
    this.tvEmptyList = tvEmptyList;
    this.vBackground = vBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the FrameLayout itself; when attachToParent is
    // true the parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llShowFavorites;
      LinearLayout llShowFavorites = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llShowFavorites == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      DefaultRecyclerView recyclerView = (DefaultRecyclerView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvEmptyList;
      TextView tvEmptyList = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      id = R.id.vBackground;
      // vBackground is kept as a plain View, so any view type carrying this ID is accepted without
      // a cast.
      View vBackground = CoreUtils.findViewByIdRecursive(rootView, id);
      if (vBackground == null) {
        break missingId;
      }

      // Reaching here means all four lookups were non-null; only the root cast to FrameLayout can
      // still fail.
      return new LayoutSearchBinding((FrameLayout) rootView, llShowFavorites, recyclerView,
          tvEmptyList, vBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

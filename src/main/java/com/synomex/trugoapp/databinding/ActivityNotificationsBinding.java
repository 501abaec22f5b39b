/*
 * Binds the activity_notifications layout and exposes four required child views plus its
 * LinearLayout root. inflate creates the tree and delegates to bind, which looks each view up by
 * id in turn. A binding is built only when every lookup succeeds; otherwise bind throws with the
 * name of the first missing id.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.layout.toolbar.DefaultToolbarLayout;
import com.synomex.trugoapp.view.widget.DefaultRecyclerView;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class ActivityNotificationsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llEmptyListMessage;

  public final LinearLayout llStartToUseButton;

  public final DefaultRecyclerView recyclerView;

  public final DefaultToolbarLayout toolbar;

  private ActivityNotificationsBinding(LinearLayout rootView, LinearLayout llEmptyListMessage,
      LinearLayout llStartToUseButton, DefaultRecyclerView recyclerView, DefaultToolbarLayout toolbar) {
    this.rootView = rootView;
    this.llEmptyListMessage = llEmptyListMessage;
    this.llStartToUseButton = llStartToUseButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityNotificationsBinding bind(View view) {
    // Updated before every lookup so that, after the nested checks fall through, it identifies the
    // view that was not found. If llEmptyListMessage is absent, for example, none of the later
    // three lookups run.
    int viewId;
    viewId = R.id.llEmptyListMessage;
    LinearLayout llEmptyListMessage = (LinearLayout) CoreUtils.findViewByIdRecursive(view, R.id.llEmptyListMessage);
    if (llEmptyListMessage != null) {
      viewId = R.id.llStartToUseButton;
      LinearLayout llStartToUseButton = (LinearLayout) CoreUtils.findViewByIdRecursive(view, R.id.llStartToUseButton);
      if (llStartToUseButton != null) {
        viewId = R.id.recyclerView;
        DefaultRecyclerView recyclerView = (DefaultRecyclerView) CoreUtils.findViewByIdRecursive(view, R.id.recyclerView);
        if (recyclerView != null) {
          viewId = R.id.toolbar;
          DefaultToolbarLayout toolbar = (DefaultToolbarLayout) CoreUtils.findViewByIdRecursive(view, R.id.toolbar);
          if (toolbar != null) {
            // Every lookup succeeded. The passed view becomes the root and is cast to
            // LinearLayout, which throws ClassCastException for any other root type.
            return new ActivityNotificationsBinding((LinearLayout) view, llEmptyListMessage,
                llStartToUseButton, recyclerView, toolbar);
          }
        }
      }
    }
    // Converts the failing id to its resource name for the message. An unnamed id throws
    // Resources.NotFoundException instead.
    String missingId = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityNotificationsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    int resource;
    resource = R.layout.activity_notifications;
    // Inflated with attachToRoot false, so parent only supplies layout params. The explicit
    // addView then attaches the view, and parent must be non-null when attachToParent is true.
    View view = inflater.inflate(resource, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}

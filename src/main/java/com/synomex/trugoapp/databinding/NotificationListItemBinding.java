/*
 * Binds the notification list item, exposing the approve and cancel reservation buttons, icon,
 * message, time, title and the unread marker. Inflating goes through bind, which looks up all
 * seven children in order under the FrameLayout root and stops at the first one missing. The root
 * is cast only at construction time, after every lookup succeeded.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synomex.trugoapp.R;

import coroutines2.CoreUtils;

public final class NotificationListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnApproveReservation;

  @NonNull
  public final Button btnCancelReservation;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept as a plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View vUnread;

  private NotificationListItemBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnApproveReservation, @NonNull Button btnCancelReservation,
      @NonNull ImageView ivIcon, @NonNull TextView tvMessage, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View vUnread) {
    this.rootView = rootView;
    this.btnApproveReservation = btnApproveReservation;
    this.btnCancelReservation = btnCancelReservation;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vUnread = vUnread;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens via addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id tracks the one being tried, so a break always reports
    // the first missing child.
    missingId: {
      id = R.id.btnApproveReservation;
      Button btnApproveReservation = (Button) CoreUtils.findViewByIdRecursive(rootView, id);
      if (btnApproveReservation == null) {
        break missingId;
      }

      id = R.id.btnCancelReservation;
      Button btnCancelReservation = (Button) CoreUtils.findViewByIdRecursive(rootView, id);
      if (btnCancelReservation == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vUnread;
      // No cast is applied, matching the plain View field.
      View vUnread = CoreUtils.findViewByIdRecursive(rootView, id);
      if (vUnread == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a wrong root type surfaces only once all seven
      // children were found.
      return new NotificationListItemBinding((FrameLayout) rootView, btnApproveReservation,
          btnCancelReservation, ivIcon, tvMessage, tvTime, tvTitle, vUnread);
    }
    // For example, if tvTime is missing, id equals R.id.tvTime here even though tvTitle and
    // vUnread were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_notification_settings layout: the inflate overloads create the view tree and
 * pass its root to bind. bind fetches five DefaultSwitchButton views and two TextView views by id
 * and keeps them in public final fields. The lookups run in a fixed order, and the first one that
 * comes back null aborts the binding with an exception naming that id. As a result, every instance
 * that is returned holds a complete, non-null set of views.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.widget.DefaultSwitchButton;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class ActivityNotificationSettingsBinding implements ViewBinding {
  /**
   * Root view of the layout, which must be a LinearLayout because bind casts it without checking.
   */
  private final LinearLayout rootView;

  public final DefaultSwitchButton dsbApp;

  public final DefaultSwitchButton dsbChargingOperations;

  public final DefaultSwitchButton dsbEmail;

  public final DefaultSwitchButton dsbNewStation;

  public final DefaultSwitchButton dsbSms;

  public final TextView tvChargingOperations;

  public final TextView tvNewStations;

  private ActivityNotificationSettingsBinding(LinearLayout rootView,
      DefaultSwitchButton dsbApp, DefaultSwitchButton dsbChargingOperations, DefaultSwitchButton dsbEmail,
      DefaultSwitchButton dsbNewStation, DefaultSwitchButton dsbSms, TextView tvChargingOperations,
      TextView tvNewStations) {
    this.rootView = rootView;
    this.dsbApp = dsbApp;
    this.dsbChargingOperations = dsbChargingOperations;
    this.dsbEmail = dsbEmail;
    this.dsbNewStation = dsbNewStation;
    this.dsbSms = dsbSms;
    this.tvChargingOperations = tvChargingOperations;
    this.tvNewStations = tvNewStations;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityNotificationSettingsBinding bind(View view) {
    // Holds the id of the lookup in progress, so the failure path after the nested checks can
    // report which view was absent. If, say, only dsbSms is missing, four lookups succeed, viewId
    // is left at R.id.dsbSms, and the tvChargingOperations and tvNewStations lookups are skipped.
    int viewId;
    viewId = R.id.dsbApp;
    DefaultSwitchButton dsbApp = (DefaultSwitchButton) CoreUtils.findViewByIdRecursive(view, R.id.dsbApp);
    if (dsbApp != null) {
      viewId = R.id.dsbChargingOperations;
      DefaultSwitchButton dsbChargingOperations = (DefaultSwitchButton) CoreUtils.findViewByIdRecursive(view, R.id.dsbChargingOperations);
      if (dsbChargingOperations != null) {
        viewId = R.id.dsbEmail;
        DefaultSwitchButton dsbEmail = (DefaultSwitchButton) CoreUtils.findViewByIdRecursive(view, R.id.dsbEmail);
        if (dsbEmail != null) {
          viewId = R.id.dsbNewStation;
          DefaultSwitchButton dsbNewStation = (DefaultSwitchButton) CoreUtils.findViewByIdRecursive(view, R.id.dsbNewStation);
          if (dsbNewStation != null) {
            viewId = R.id.dsbSms;
            DefaultSwitchButton dsbSms = (DefaultSwitchButton) CoreUtils.findViewByIdRecursive(view, R.id.dsbSms);
            if (dsbSms != null) {
              viewId = R.id.tvChargingOperations;
              TextView tvChargingOperations = (TextView) CoreUtils.findViewByIdRecursive(view, R.id.tvChargingOperations);
              if (tvChargingOperations != null) {
                viewId = R.id.tvNewStations;
                TextView tvNewStations = (TextView) CoreUtils.findViewByIdRecursive(view, R.id.tvNewStations);
                if (tvNewStations != null) {
                  // Only this innermost branch builds a binding; each null check above falls
                  // through to the shared throw at the end.
                  return new ActivityNotificationSettingsBinding((LinearLayout) view, dsbApp,
                      dsbChargingOperations, dsbEmail, dsbNewStation, dsbSms, tvChargingOperations,
                      tvNewStations);
                }
              }
            }
          }
        }
      }
    }
    // The numeric id is turned into its resource name so that the NullPointerException message is
    // readable. An id with no name raises Resources.NotFoundException here instead.
    String missingId = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActivityNotificationSettingsBinding inflate(LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityNotificationSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    int resource;
    resource = R.layout.activity_notification_settings;
    // The inflater is never told to attach. Passing parent only supplies layout params, and
    // attaching happens through the addView below, which needs a non-null parent when
    // attachToParent is true.
    View view = inflater.inflate(resource, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}

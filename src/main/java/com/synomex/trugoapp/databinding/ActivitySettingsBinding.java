/*
 * Wraps the inflated settings screen layout, which has a LinearLayout root, in an object whose
 * public final fields hold its seventeen child views: a save button, four ConstraintLayout
 * sections, four image views, two LinearLayout rows and six text views. Callers either use one of
 * the two inflate overloads, which both end in bind, or pass an already inflated root straight to
 * bind. bind resolves every child by resource ID and only then calls the private constructor, so
 * an instance exists only when all seventeen views were found. The fields keep the references
 * found at bind time and are never looked up again.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synomex.trugoapp.R;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the root through getRoot.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is typed LinearLayout because bind casts the
   * layout root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and is set once by the constructor, so it always points at the
   * view found when bind ran.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ConstraintLayout clNotificationSettings;

  @NonNull
  public final ConstraintLayout clPaymentType;

  @NonNull
  public final ConstraintLayout clUnpaidInvoices;

  @NonNull
  public final ImageView ivNotificationSettings;

  @NonNull
  public final ImageView ivPaymentType;

  @NonNull
  public final ImageView ivProductInformation;

  @NonNull
  public final ImageView ivUnpaidInvoices;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llTheme;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvNotificationSettings;

  @NonNull
  public final TextView tvPaymentType;

  @NonNull
  public final TextView tvProductInformation;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView tvUnpaidInvoices;

  /**
   * Only bind calls this constructor, and only after every lookup returned a non-null view, so no
   * argument is ever null here.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull ConstraintLayout clAccount, @NonNull ConstraintLayout clNotificationSettings,
      @NonNull ConstraintLayout clPaymentType, @NonNull ConstraintLayout clUnpaidInvoices,
      @NonNull ImageView ivNotificationSettings, @NonNull ImageView ivPaymentType,
      @NonNull ImageView ivProductInformation, @NonNull ImageView ivUnpaidInvoices,
      @NonNull LinearLayout llLanguage, @NonNull LinearLayout llTheme, @NonNull TextView tvLanguage,
      @NonNull TextView tvNotificationSettings, @NonNull TextView tvPaymentType,
      @NonNull TextView tvProductInformation, @NonNull TextView tvTheme,
      @NonNull TextView tvUnpaidInvoices) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clAccount = clAccount;
    this.clNotificationSettings = clNotificationSettings;
    this.clPaymentType = clPaymentType;
    this.clUnpaidInvoices = clUnpaidInvoices;
    this.ivNotificationSettings = ivNotificationSettings;
    this.ivPaymentType = ivPaymentType;
    this.ivProductInformation = ivProductInformation;
    this.ivUnpaidInvoices = ivUnpaidInvoices;
    this.llLanguage = llLanguage;
    this.llTheme = llTheme;
    this.tvLanguage = tvLanguage;
    this.tvNotificationSettings = tvNotificationSettings;
    this.tvPaymentType = tvPaymentType;
    this.tvProductInformation = tvProductInformation;
    this.tvTheme = tvTheme;
    this.tvUnpaidInvoices = tvUnpaidInvoices;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers get the concrete root
   * type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root is inflated without layout params from any container and
   * is not attached anywhere; the caller must add it, for example as an activity's content view.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because parent.addView would otherwise
   * throw a NullPointerException.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes LayoutInflater return the layout's own root rather than
    // parent, which is the view bind expects; parent still supplies layout params when it is
    // non-null.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Attaching is done by hand after inflating, so the returned root is the layout root in both
    // cases and bind receives the same view either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast in the constructor call throws a
   * ClassCastException; each child is also cast to its field's type as soon as it is found.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one aborts with its resource name.
    int id;
    // A failed check breaks out of this labeled block while id still holds the ID that was just
    // looked up, so the code after the block knows which view is missing; the success path returns
    // from inside the block.
    missingId: {
      // The order of these checks decides which ID is reported: if both btnSave and tvTheme are
      // missing, only btnSave appears in the message.
      id = R.id.btnSave;
      Button btnSave = (Button) CoreUtils.findViewByIdRecursive(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clAccount;
      // A view found under this ID but of another class fails the cast here with a
      // ClassCastException, not with the missing-view exception below.
      ConstraintLayout clAccount = (ConstraintLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (clAccount == null) {
        break missingId;
      }

      id = R.id.clNotificationSettings;
      ConstraintLayout clNotificationSettings = (ConstraintLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (clNotificationSettings == null) {
        break missingId;
      }

      id = R.id.clPaymentType;
      ConstraintLayout clPaymentType = (ConstraintLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (clPaymentType == null) {
        break missingId;
      }

      id = R.id.clUnpaidInvoices;
      ConstraintLayout clUnpaidInvoices = (ConstraintLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (clUnpaidInvoices == null) {
        break missingId;
      }

      id = R.id.ivNotificationSettings;
      ImageView ivNotificationSettings = (ImageView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (ivNotificationSettings == null) {
        break missingId;
      }

      id = R.id.ivPaymentType;
      ImageView ivPaymentType = (ImageView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (ivPaymentType == null) {
        break missingId;
      }

      id = R.id.ivProductInformation;
      ImageView ivProductInformation = (ImageView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (ivProductInformation == null) {
        break missingId;
      }

      id = R.id.ivUnpaidInvoices;
      ImageView ivUnpaidInvoices = (ImageView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (ivUnpaidInvoices == null) {
        break missingId;
      }

      id = R.id.llLanguage;
      LinearLayout llLanguage = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.llTheme;
      LinearLayout llTheme = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (llTheme == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvNotificationSettings;
      TextView tvNotificationSettings = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvNotificationSettings == null) {
        break missingId;
      }

      id = R.id.tvPaymentType;
      TextView tvPaymentType = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tvProductInformation;
      TextView tvProductInformation = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvProductInformation == null) {
        break missingId;
      }

      id = R.id.tvTheme;
      TextView tvTheme = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.tvUnpaidInvoices;
      TextView tvUnpaidInvoices = (TextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvUnpaidInvoices == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views.
      return new ActivitySettingsBinding((LinearLayout) rootView, btnSave, clAccount,
          clNotificationSettings, clPaymentType, clUnpaidInvoices, ivNotificationSettings,
          ivPaymentType, ivProductInformation, ivUnpaidInvoices, llLanguage, llTheme, tvLanguage,
          tvNotificationSettings, tvPaymentType, tvProductInformation, tvTheme, tvUnpaidInvoices);
    }
    // getResourceName turns the numeric ID into its full package, type and entry name, so the
    // message reads, for example, as ending in id/clAccount when that section is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message is the fixed prefix
    // joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

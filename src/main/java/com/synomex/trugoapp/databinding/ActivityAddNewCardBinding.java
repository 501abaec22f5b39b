/*
 * Binds the add-card layout: a toolbar, a save button, five input layouts of three different
 * classes and one text view, all under a LinearLayout root. The inflate overloads create the tree
 * and delegate to bind. bind finds the eight children by id in field order and either builds the
 * binding or throws, naming the first id it could not find.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.layout.toolbar.DefaultToolbarLayout;
import com.synomex.trugoapp.view.widget.DefaultInputLayout;
import com.synomex.trugoapp.view.widget.DefaultTextView;
import com.synomex.trugoapp.view.widget.card.DefaultCardInputLayout;
import com.synomex.trugoapp.view.widget.date.DefaultDateInputLayout;

import coroutines2.CoreUtils;

import androidx.viewbinding.ViewBinding;

public final class ActivityAddNewCardBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final Button btnApproveSave;

  public final DefaultToolbarLayout defaultToolbarLayout;

  public final DefaultInputLayout dilCVV;

  public final DefaultInputLayout dilCardName;

  /**
   * Three layout classes back the input fields, so replacing one of these views in the layout with
   * another input type needs this field and its cast in bind changed together.
   */
  public final DefaultCardInputLayout dilCardNo;

  public final DefaultDateInputLayout dilDate;

  public final DefaultInputLayout dilName;

  public final DefaultTextView tvPaycellIlluminationText;

  /**
   * This constructor is private, so instances come only from bind, after every view lookup has
   * returned non-null.
   */
  private ActivityAddNewCardBinding(
      LinearLayout rootView,
      Button btnApproveSave,
      DefaultToolbarLayout defaultToolbarLayout,
      DefaultInputLayout dilCVV,
      DefaultInputLayout dilCardName,
      DefaultCardInputLayout dilCardNo,
      DefaultDateInputLayout dilDate,
      DefaultInputLayout dilName,
      DefaultTextView tvPaycellIlluminationText
  ) {
    this.rootView = rootView;
    this.btnApproveSave = btnApproveSave;
    this.defaultToolbarLayout = defaultToolbarLayout;
    this.dilCVV = dilCVV;
    this.dilCardName = dilCardName;
    this.dilCardNo = dilCardNo;
    this.dilDate = dilDate;
    this.dilName = dilName;
    this.tvPaycellIlluminationText = tvPaycellIlluminationText;
  }

  public static ActivityAddNewCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind must receive. Any attaching is then done separately with addView.
    View root = inflater.inflate(R.layout.activity_add_new_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddNewCardBinding inflate(LayoutInflater inflater) {
    // The same as calling inflate(inflater, null, false): no parent supplies layout parameters and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  public static ActivityAddNewCardBinding bind(View rootView) {
    // On a missing view, breaks out with its id left in "id".
    int id;
    // Lookups run in the same order as the fields, and the exception names only the first missing
    // id. When several ids are missing, fixing one only reveals the next on the following run.
    missingId: {
      id = R.id.btnApproveSave;
      Button btnApproveSave = (Button) CoreUtils.findViewByIdRecursive(rootView, id);
      if (btnApproveSave == null) {
        break missingId;
      }

      id = R.id.defaultToolbarLayout;
      DefaultToolbarLayout defaultToolbarLayout = (DefaultToolbarLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (defaultToolbarLayout == null) {
        break missingId;
      }

      id = R.id.dilCVV;
      DefaultInputLayout dilCVV = (DefaultInputLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (dilCVV == null) {
        break missingId;
      }

      id = R.id.dilCardName;
      DefaultInputLayout dilCardName = (DefaultInputLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (dilCardName == null) {
        break missingId;
      }

      id = R.id.dilCardNo;
      DefaultCardInputLayout dilCardNo = (DefaultCardInputLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (dilCardNo == null) {
        break missingId;
      }

      id = R.id.dilDate;
      DefaultDateInputLayout dilDate = (DefaultDateInputLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (dilDate == null) {
        break missingId;
      }

      id = R.id.dilName;
      DefaultInputLayout dilName = (DefaultInputLayout) CoreUtils.findViewByIdRecursive(rootView, id);
      if (dilName == null) {
        break missingId;
      }

      id = R.id.tvPaycellIlluminationText;
      DefaultTextView tvPaycellIlluminationText = (DefaultTextView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (tvPaycellIlluminationText == null) {
        break missingId;
      }

      return new ActivityAddNewCardBinding((LinearLayout) rootView, btnApproveSave,
          defaultToolbarLayout, dilCVV, dilCardName, dilCardNo, dilDate, dilName,
          tvPaycellIlluminationText);
    }
    // Resolves the numeric id to its resource name, so the message shows, for example, the dilDate
    // entry instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}

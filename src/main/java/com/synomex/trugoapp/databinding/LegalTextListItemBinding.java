/*
 * Binds the legal text list item, whose root LinearLayout doubles as llMain and holds a single
 * text view. Inflating through either overload ends in bind, which casts the root and looks up
 * tvLegalText, throwing if it is absent. Since there is only one lookup, no labeled block is
 * needed to track the missing id.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.synomex.trugoapp.R;

import coroutines2.CoreUtils;

public final class LegalTextListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvLegalText;

  private LegalTextListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain,
      @NonNull TextView tvLegalText) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvLegalText = tvLegalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalTextListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalTextListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; adding to parent happens separately and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.legal_text_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalTextListItemBinding bind(@NonNull View rootView) {
    // llMain is the root itself, so a root of another type fails with a ClassCastException.
    LinearLayout llMain = (LinearLayout) rootView;

    TextView tvLegalText = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvLegalText);
    // A null lookup means the layout lacks tvLegalText; the exception names it by resource name,
    // such as package:id/tvLegalText.
    if (tvLegalText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvLegalText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LegalTextListItemBinding((LinearLayout) rootView, llMain, tvLegalText);
  }
}

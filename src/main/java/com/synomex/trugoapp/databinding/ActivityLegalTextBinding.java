/*
 * Binds the legal-text screen, R.layout.activity_legal_text, whose two entries are included
 * sub-layouts rather than plain views. bind finds each entry's root view and wraps it in its own
 * LegalTextListItemBinding, so callers reach the inner views through those nested bindings. Both
 * inflate overloads build the tree and delegate to bind. bind throws on the first missing entry.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.synomex.trugoapp.R;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class ActivityLegalTextBinding implements ViewBinding {
    /**
     * These fields are nested bindings, not views. Reach the entry's views through them.
     */
    public final LegalTextListItemBinding illuminationText;
    public final LegalTextListItemBinding membershipAgreement;
    private final LinearLayout rootView;

    /**
     * Private so that only bind creates instances, after both entries were found.
     */
    private ActivityLegalTextBinding(LinearLayout rootView, LegalTextListItemBinding illuminationText, LegalTextListItemBinding membershipAgreement) {
        this.rootView = rootView;
        this.illuminationText = illuminationText;
        this.membershipAgreement = membershipAgreement;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityLegalTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLegalTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_legal_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLegalTextBinding bind(View rootView) {
        int id = R.id.illuminationText;
        View illuminationText = CoreUtils.findViewByIdRecursive(rootView, R.id.illuminationText);
        if (illuminationText != null) {
            // The first entry is bound before the second is looked up, so any exception from this
            // nested bind surfaces before membershipAgreement is checked.
            LegalTextListItemBinding illuminationTextBinding = LegalTextListItemBinding.bind(illuminationText);
            int id2 = R.id.membershipAgreement;
            View membershipAgreement = CoreUtils.findViewByIdRecursive(rootView, R.id.membershipAgreement);
            if (membershipAgreement != null) {
                // The root cast assumes a LinearLayout top element. The second nested binding is
                // created inline only after its view was found.
                return new ActivityLegalTextBinding((LinearLayout) rootView, illuminationTextBinding, LegalTextListItemBinding.bind(membershipAgreement));
            }
            id = id2;
        }
        // Reached when either entry is absent. id names the first missing one, for example
        // R.id.membershipAgreement when only the second lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

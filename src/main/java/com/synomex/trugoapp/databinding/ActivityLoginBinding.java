/*
 * Binds the login screen layout, R.layout.activity_login, whose FrameLayout root holds a single
 * required FrameLayout container. Both inflate overloads build the tree and pass it to bind. bind
 * looks the container up and throws, naming it, when it cannot be found.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.synomex.trugoapp.R;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class ActivityLoginBinding implements ViewBinding {
    public final FrameLayout flFragmentContainer;
    private final FrameLayout rootView;

    /**
     * Private so that only bind creates instances, after the container lookup succeeded.
     */
    private ActivityLoginBinding(FrameLayout rootView, FrameLayout flFragmentContainer) {
        this.rootView = rootView;
        this.flFragmentContainer = flFragmentContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. The view is added to it only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginBinding bind(View rootView) {
        // With only one required view, id never changes. The error path below can only report this
        // container.
        int id = R.id.flFragmentContainer;
        FrameLayout flFragmentContainer = (FrameLayout) CoreUtils.findViewByIdRecursive(rootView, R.id.flFragmentContainer);
        if (flFragmentContainer != null) {
            // The root cast assumes the layout's top element is a FrameLayout, so a different root
            // throws ClassCastException here.
            return new ActivityLoginBinding((FrameLayout) rootView, flFragmentContainer);
        }
        // Reached only when the container lookup returned null. The numeric id becomes its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the invoice screen's layout by inflating R.layout.activity_invoice, or taking a tree that
 * is already inflated, and resolving its container frame, toolbar and tab bar into final fields
 * once, so callers reach them without repeated lookups. Both inflate overloads end in bind. bind
 * looks the views up in a fixed order and throws on the first one it cannot find, naming its
 * resource. getRoot returns the LinearLayout root for setContentView or for attaching elsewhere.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.layout.toolbar.DefaultToolbarLayout;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class ActivityInvoiceBinding implements ViewBinding {
    public final FrameLayout containerView;
    public final DefaultToolbarLayout defaultToolbarLayout;
    private final LinearLayout rootView;
    public final TabLayout tabLayout;

    /**
     * Private, so instances come only from bind, which reaches this call only after every child
     * lookup returned non-null.
     */
    private ActivityInvoiceBinding(LinearLayout rootView, FrameLayout containerView, DefaultToolbarLayout defaultToolbarLayout, TabLayout tabLayout) {
        this.rootView = rootView;
        this.containerView = containerView;
        this.defaultToolbarLayout = defaultToolbarLayout;
        this.tabLayout = tabLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityInvoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInvoiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the parent supply layout params without
        // attaching. The view is then added by hand only when asked, so with attachToParent true a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_invoice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityInvoiceBinding bind(View rootView) {
        // id always names the view currently being checked, so the exception below can report
        // which one is absent. Lookups stop at the first null.
        int id = R.id.containerView;
        FrameLayout containerView = (FrameLayout) CoreUtils.findViewByIdRecursive(rootView, R.id.containerView);
        if (containerView != null) {
            int id2 = R.id.defaultToolbarLayout;
            DefaultToolbarLayout defaultToolbarLayout = (DefaultToolbarLayout) CoreUtils.findViewByIdRecursive(rootView, R.id.defaultToolbarLayout);
            if (defaultToolbarLayout != null) {
                int id3 = R.id.tabLayout;
                TabLayout tabLayout = (TabLayout) CoreUtils.findViewByIdRecursive(rootView, R.id.tabLayout);
                if (tabLayout != null) {
                    // The cast assumes the layout's top element is a LinearLayout. Any other root
                    // throws ClassCastException here, not the missing-view error.
                    return new ActivityInvoiceBinding((LinearLayout) rootView, containerView, defaultToolbarLayout, tabLayout);
                }
                id = id3;
            } else {
                id = id2;
            }
        }
        // Reached only after a null lookup. For example, if containerView and defaultToolbarLayout
        // are found but tabLayout is not, id equals R.id.tabLayout and its full resource name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

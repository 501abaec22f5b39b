/*
 * Binds the legal text detail layout, R.layout.activity_legal_text_detail, resolving a toolbar and
 * a WebView into final fields. The inflate overloads build the tree and hand it to bind. bind
 * looks up the toolbar first, then the WebView, and throws naming whichever is absent first.
 * getRoot returns the LinearLayout root.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.layout.toolbar.DefaultToolbarLayout;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class ActivityLegalTextDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final DefaultToolbarLayout toolbar;
    public final WebView webView;

    /**
     * Private so that instances come only from bind, once both children were found.
     */
    private ActivityLegalTextDetailBinding(LinearLayout rootView, DefaultToolbarLayout toolbar, WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityLegalTextDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLegalTextDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params during inflation. It is attached to only when
        // attachToParent is true, so a null parent is fine only when that flag is false.
        View root = inflater.inflate(R.layout.activity_legal_text_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLegalTextDetailBinding bind(View rootView) {
        // id tracks the view being checked. It starts at the toolbar and moves to the WebView only
        // after the toolbar was found.
        int id = R.id.toolbar;
        DefaultToolbarLayout toolbar = (DefaultToolbarLayout) CoreUtils.findViewByIdRecursive(rootView, R.id.toolbar);
        if (toolbar != null) {
            int id2 = R.id.webView;
            WebView webView = (WebView) CoreUtils.findViewByIdRecursive(rootView, R.id.webView);
            if (webView != null) {
                // Both casts and the root cast rely on the layout's element types. A different
                // class throws ClassCastException rather than the missing-view exception.
                return new ActivityLegalTextDetailBinding((LinearLayout) rootView, toolbar, webView);
            }
            id = id2;
        }
        // Example: if the toolbar exists but the WebView does not, id is R.id.webView and its
        // resource name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

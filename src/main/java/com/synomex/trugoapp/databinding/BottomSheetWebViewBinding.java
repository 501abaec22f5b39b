/*
 * Binds the web view bottom sheet's title and WebView. Unlike the nested lookup style used in the
 * other bindings, bind performs both lookups up front and checks them together. inflate creates
 * the layout with its parent used only for layout params, optionally attaches it, and then binds
 * the inflated root. The root is cast to NestedScrollView, and getRoot returns it.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.synomex.trugoapp.R;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

/**
 * Wraps a title and a WebView inside a NestedScrollView root.
 */
public final class BottomSheetWebViewBinding implements ViewBinding {

    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final WebView webView;

    private BottomSheetWebViewBinding(@NonNull NestedScrollView nestedScrollView, @NonNull TextView tvTitle, @NonNull WebView webView) {
        this.rootView = nestedScrollView;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    @NonNull
    public static BottomSheetWebViewBinding bind(@NonNull View view) {
        // The first missing view's ID goes into the error.
        TextView tvTitle = (TextView) CoreUtils.findViewByIdRecursive(view, R.id.tvTitle);
        // The WebView lookup runs even when tvTitle is already null, because no early exit
        // separates the two lookups.
        WebView webView = (WebView) CoreUtils.findViewByIdRecursive(view, R.id.webView);
        if (tvTitle != null && webView != null) {
            // The root view passed in must be a NestedScrollView, or the cast throws a
            // ClassCastException.
            return new BottomSheetWebViewBinding((NestedScrollView) view, tvTitle, webView);
        }
        // When both lookups are null, the ternary still reports tvTitle because it tests that
        // field first.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(tvTitle == null ? R.id.tvTitle : R.id.webView)));
    }

    @NonNull
    public static BottomSheetWebViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BottomSheetWebViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so bind gets the inflated root and not the parent.
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_web_view, viewGroup, false);
        if (z) {
            // viewGroup must be non-null for this call when z is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}

/*
 * Binds the send-invoice success bottom sheet from bottom_sheet_send_invoice_success. It holds a
 * NestedScrollView root with a close image and a message text. inflate() builds the tree and
 * defers to bind(), which requires both children and then casts the root.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.synomex.trugoapp.R;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

/**
 * ViewBinding class for bottom_sheet_send_invoice_success.xml
 */
public final class BottomSheetSendInvoiceSuccessBinding implements ViewBinding {
    
    /**
     * Because this is typed NestedScrollView, a root of any other class makes bind() throw
     * ClassCastException.
     */
    private final NestedScrollView rootView;
    
    public final ImageView ivClose;
    public final TextView tvMessage;
    
    private BottomSheetSendInvoiceSuccessBinding(
            NestedScrollView rootView,
            ImageView ivClose,
            TextView tvMessage) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvMessage = tvMessage;
    }
    
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
    
    public static BottomSheetSendInvoiceSuccessBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the caller decides where the root is
        // placed.
        return inflate(inflater, null, false);
    }
    
    public static BottomSheetSendInvoiceSuccessBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attaching happens by addView, and parent must be
        // non-null for that path.
        View root = inflater.inflate(R.layout.bottom_sheet_send_invoice_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static BottomSheetSendInvoiceSuccessBinding bind(View rootView) {
        
        // Looked up first, so a layout missing both children reports only this ID.
        int ivCloseId = R.id.ivClose;
        ImageView ivClose = (ImageView) CoreUtils.findViewByIdRecursive(rootView, ivCloseId);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(ivCloseId));
        }
        
        int tvMessageId = R.id.tvMessage;
        // Must be a TextView or a subclass, or the cast throws ClassCastException.
        TextView tvMessage = (TextView) CoreUtils.findViewByIdRecursive(rootView, tvMessageId);
        if (tvMessage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(tvMessageId));
        }
        
        // The root is cast last, after both children have been resolved.
        return new BottomSheetSendInvoiceSuccessBinding(
                (NestedScrollView) rootView,
                ivClose,
                tvMessage);
    }
}

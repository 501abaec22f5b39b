/*
 * Binds the image-picker bottom sheet from bottom_sheet_image_picker, a LinearLayout root holding
 * three required buttons. inflate() builds the tree and always ends in bind(). bind() resolves the
 * camera, gallery and give-up buttons in that order and throws NullPointerException on the first
 * one that is missing. Only then is the root cast and the binding constructed.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.synomex.trugoapp.R;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

/**
 * ViewBinding class for bottom_sheet_image_picker.xml
 */
public final class BottomSheetImagePickerBinding implements ViewBinding {
    
    private final LinearLayout rootView;
    
    /**
     * All three buttons are final and non-null after bind(). The binding sets no listeners or text
     * on them.
     */
    public final Button btnFromCamera;
    public final Button btnFromGallery;
    public final Button btnGiveUp;
    
    private BottomSheetImagePickerBinding(
            LinearLayout rootView,
            Button btnFromCamera,
            Button btnFromGallery,
            Button btnGiveUp) {
        this.rootView = rootView;
        this.btnFromCamera = btnFromCamera;
        this.btnFromGallery = btnFromGallery;
        this.btnGiveUp = btnGiveUp;
    }
    
    /**
     * Returns the LinearLayout root directly, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    public static BottomSheetImagePickerBinding inflate(LayoutInflater inflater) {
        // With no parent, the returned view is unattached and its XML layout params are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }
    
    public static BottomSheetImagePickerBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root manually, so bind() always sees the
        // inflated LinearLayout itself.
        View root = inflater.inflate(R.layout.bottom_sheet_image_picker, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static BottomSheetImagePickerBinding bind(View rootView) {
        
        // Lookups run in field order, so a layout missing both gallery and give-up buttons reports
        // only the gallery one.
        int btnFromCameraId = R.id.btnFromCamera;
        Button btnFromCamera = (Button) CoreUtils.findViewByIdRecursive(rootView, btnFromCameraId);
        if (btnFromCamera == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(btnFromCameraId));
        }
        
        int btnFromGalleryId = R.id.btnFromGallery;
        Button btnFromGallery = (Button) CoreUtils.findViewByIdRecursive(rootView, btnFromGalleryId);
        if (btnFromGallery == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(btnFromGalleryId));
        }
        
        int btnGiveUpId = R.id.btnGiveUp;
        Button btnGiveUp = (Button) CoreUtils.findViewByIdRecursive(rootView, btnGiveUpId);
        if (btnGiveUp == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(btnGiveUpId));
        }
        
        // The root cast comes after the lookups, so a non-LinearLayout root fails with
        // ClassCastException only once all three buttons are found.
        return new BottomSheetImagePickerBinding(
                (LinearLayout) rootView,
                btnFromCamera,
                btnFromGallery,
                btnGiveUp);
    }
}

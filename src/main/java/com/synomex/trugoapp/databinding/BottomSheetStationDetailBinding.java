/*
 * Binds the station-detail bottom sheet from bottom_sheet_station_detail: a FrameLayout root
 * holding a collapsed and an expanded detail layout, a background view for each, and a progress
 * container. inflate() builds the tree and calls bind(), which resolves all five children in a
 * fixed order and throws on the first missing one before casting the root. Both detail layouts and
 * both backgrounds are held at the same time, and nothing here chooses between them or sets their
 * visibility.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.layout.stationdetail.StationDetailCollapsedLayout;
import com.synomex.trugoapp.view.layout.stationdetail.StationDetailExpandedLayout;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

/**
 * ViewBinding class for bottom_sheet_station_detail.xml
 */
public final class BottomSheetStationDetailBinding implements ViewBinding {
    
    private final FrameLayout rootView;
    
    /**
     * Both detail layouts are custom view classes from the stationdetail package. The XML must
     * declare those classes or subclasses under these IDs, or the casts in bind() fail.
     */
    public final StationDetailCollapsedLayout chargeDetailCollapsedLayout;
    public final StationDetailExpandedLayout chargeDetailExpandedLayout;
    /**
     * Typed FrameLayout, so callers can add or remove children of the progress container through
     * the FrameLayout API.
     */
    public final FrameLayout flProgress;
    /**
     * The two backgrounds are plain Views, so bind() applies no cast and accepts any view class
     * with these IDs.
     */
    public final View vBackgroundCollapsed;
    public final View vBackgroundExpanded;
    
    private BottomSheetStationDetailBinding(
            FrameLayout rootView,
            StationDetailCollapsedLayout chargeDetailCollapsedLayout,
            StationDetailExpandedLayout chargeDetailExpandedLayout,
            FrameLayout flProgress,
            View vBackgroundCollapsed,
            View vBackgroundExpanded) {
        this.rootView = rootView;
        this.chargeDetailCollapsedLayout = chargeDetailCollapsedLayout;
        this.chargeDetailExpandedLayout = chargeDetailExpandedLayout;
        this.flProgress = flProgress;
        this.vBackgroundCollapsed = vBackgroundCollapsed;
        this.vBackgroundExpanded = vBackgroundExpanded;
    }
    
    /**
     * Narrows the return type to FrameLayout, matching the cast applied to the root in bind().
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    
    public static BottomSheetStationDetailBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, leaving the view detached and its layout params unresolved
        // against any container.
        return inflate(inflater, null, false);
    }
    
    public static BottomSheetStationDetailBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never lets the inflater attach. If attachToParent is true, the root is added manually
        // and parent must be non-null.
        View root = inflater.inflate(R.layout.bottom_sheet_station_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads funnel into bind(), so any created binding has all five children
        // present.
        return bind(root);
    }
    
    public static BottomSheetStationDetailBinding bind(View rootView) {
        
        // The collapsed layout is checked first. If it is missing, the expanded layout and the
        // other views are never looked up.
        int chargeDetailCollapsedLayoutId = R.id.chargeDetailCollapsedLayout;
        StationDetailCollapsedLayout chargeDetailCollapsedLayout = (StationDetailCollapsedLayout) CoreUtils.findViewByIdRecursive(rootView, chargeDetailCollapsedLayoutId);
        if (chargeDetailCollapsedLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(chargeDetailCollapsedLayoutId));
        }
        
        int chargeDetailExpandedLayoutId = R.id.chargeDetailExpandedLayout;
        // A view with this ID that is not a StationDetailExpandedLayout throws ClassCastException
        // here rather than a missing-view error.
        StationDetailExpandedLayout chargeDetailExpandedLayout = (StationDetailExpandedLayout) CoreUtils.findViewByIdRecursive(rootView, chargeDetailExpandedLayoutId);
        if (chargeDetailExpandedLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(chargeDetailExpandedLayoutId));
        }
        
        int flProgressId = R.id.flProgress;
        // Cast to FrameLayout to match the field. Any other container class with this ID fails
        // here.
        FrameLayout flProgress = (FrameLayout) CoreUtils.findViewByIdRecursive(rootView, flProgressId);
        if (flProgress == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(flProgressId));
        }
        
        int vBackgroundCollapsedId = R.id.vBackgroundCollapsed;
        // No cast is applied, so the only requirement is that some view with this ID exists.
        View vBackgroundCollapsed = CoreUtils.findViewByIdRecursive(rootView, vBackgroundCollapsedId);
        if (vBackgroundCollapsed == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(vBackgroundCollapsedId));
        }
        
        int vBackgroundExpandedId = R.id.vBackgroundExpanded;
        // Last child check. Passing it means all five children have been found.
        View vBackgroundExpanded = CoreUtils.findViewByIdRecursive(rootView, vBackgroundExpandedId);
        if (vBackgroundExpanded == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(vBackgroundExpandedId));
        }
        
        // The FrameLayout cast on the root comes only after every child lookup has succeeded. The
        // constructor stores the references in the same order as its parameters.
        return new BottomSheetStationDetailBinding(
                (FrameLayout) rootView,
                chargeDetailCollapsedLayout,
                chargeDetailExpandedLayout,
                flProgress,
                vBackgroundCollapsed,
                vBackgroundExpanded);
    }
}

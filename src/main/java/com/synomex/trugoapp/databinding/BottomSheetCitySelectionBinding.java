/*
 * Binds the city-selection bottom sheet from bottom_sheet_city_selection. inflate() builds the
 * tree and passes its root to bind(), which resolves a plain content View and a
 * DefaultRecyclerView, fails fast if either is missing, and then casts the root to LinearLayout.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.widget.DefaultRecyclerView;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

/**
 * ViewBinding class for bottom_sheet_city_selection.xml
 */
public final class BottomSheetCitySelectionBinding implements ViewBinding {
    
    private final LinearLayout rootView;
    
    public final View contentArea;
    /**
     * Typed DefaultRecyclerView, so the XML must declare that class or a subclass under this ID.
     */
    public final DefaultRecyclerView recyclerView;
    
    private BottomSheetCitySelectionBinding(
            LinearLayout rootView,
            View contentArea,
            DefaultRecyclerView recyclerView) {
        this.rootView = rootView;
        this.contentArea = contentArea;
        this.recyclerView = recyclerView;
    }
    
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
    public static BottomSheetCitySelectionBinding inflate(LayoutInflater inflater) {
        // Null parent and false: the view comes back detached, and the addView branch never runs
        // against the null parent.
        return inflate(inflater, null, false);
    }
    
    public static BottomSheetCitySelectionBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params. Attaching is done by
        // addView, so bind() receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.bottom_sheet_city_selection, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static BottomSheetCitySelectionBinding bind(View rootView) {
        
        int contentAreaId = R.id.contentArea;
        // No cast is applied, so any view class carrying this ID is accepted.
        View contentArea = CoreUtils.findViewByIdRecursive(rootView, contentAreaId);
        if (contentArea == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(contentAreaId));
        }
        
        int recyclerViewId = R.id.recyclerView;
        // A view of another class with this ID passes the null check's precondition but throws
        // ClassCastException at this cast.
        DefaultRecyclerView recyclerView = (DefaultRecyclerView) CoreUtils.findViewByIdRecursive(rootView, recyclerViewId);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(recyclerViewId));
        }
        
        // The LinearLayout cast on the root runs last, after both children have been found.
        return new BottomSheetCitySelectionBinding(
                (LinearLayout) rootView,
                contentArea,
                recyclerView);
    }
}

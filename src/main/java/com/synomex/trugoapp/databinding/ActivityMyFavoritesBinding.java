/*
 * Binds the favorites screen layout, R.layout.activity_my_favorites, resolving an empty-state
 * section, a second LinearLayout and a DefaultRecyclerView into final fields. Both inflate
 * overloads build the tree and pass it to bind. bind checks the three views in declaration order
 * and throws with the resource name of the first one missing. getRoot returns the LinearLayout
 * root.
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

public final class ActivityMyFavoritesBinding implements ViewBinding {
    public final LinearLayout llEmptyFavorites;
    public final LinearLayout llViewStations;
    public final DefaultRecyclerView recyclerView;
    private final LinearLayout rootView;

    /**
     * Private so that bind is the only way to build an instance. bind calls this only after all
     * three lookups returned non-null.
     */
    private ActivityMyFavoritesBinding(LinearLayout rootView, LinearLayout llEmptyFavorites, LinearLayout llViewStations, DefaultRecyclerView recyclerView) {
        this.rootView = rootView;
        this.llEmptyFavorites = llEmptyFavorites;
        this.llViewStations = llViewStations;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMyFavoritesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMyFavoritesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation. Attaching happens afterwards and
        // only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_my_favorites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMyFavoritesBinding bind(View rootView) {
        // id always holds the view being checked. The else branches below store the failing step's
        // id, so the message names the first absence only.
        int id = R.id.llEmptyFavorites;
        LinearLayout llEmptyFavorites = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, R.id.llEmptyFavorites);
        if (llEmptyFavorites != null) {
            int id2 = R.id.llViewStations;
            LinearLayout llViewStations = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, R.id.llViewStations);
            if (llViewStations != null) {
                int id3 = R.id.recyclerView;
                DefaultRecyclerView recyclerView = (DefaultRecyclerView) CoreUtils.findViewByIdRecursive(rootView, R.id.recyclerView);
                if (recyclerView != null) {
                    // The casts here and above assume the layout's element types. A mismatch
                    // throws ClassCastException, not the missing-view exception.
                    return new ActivityMyFavoritesBinding((LinearLayout) rootView, llEmptyFavorites, llViewStations, recyclerView);
                }
                id = id3;
            } else {
                id = id2;
            }
        }
        // Example: with llEmptyFavorites and llViewStations present but no recyclerView, id is
        // R.id.recyclerView and that name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

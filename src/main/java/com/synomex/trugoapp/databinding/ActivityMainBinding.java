/*
 * Binds the main screen layout, R.layout.activity_main, whose root is a DrawerLayout holding the
 * toolbar, a search layout, two fragment containers, a navigation drawer and a bottom bar of three
 * icons. Both inflate overloads build the tree and delegate to bind. bind casts the root before
 * any lookup, then resolves nine required children in a fixed order and throws naming the first
 * one missing. The drawer is stored twice, as the root and as drawerLayout, so callers can reach
 * it either through getRoot or through the field.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.navigation.NavigationView;
import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.layout.SearchLayout;
import com.synomex.trugoapp.view.layout.toolbar.MainToolbarLayout;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Always the same object as rootView. bind passes the cast root for both parameters.
     */
    public final DrawerLayout drawerLayout;
    public final FrameLayout flFragmentContainer;
    public final FragmentContainerView fragmentContainerView;
    public final ImageView ivCharge;
    public final ImageView ivHistory;
    public final ImageView ivSettings;
    public final LinearLayout llBottomNavigation;
    public final MainToolbarLayout mainToolbarLayout;
    public final NavigationView navigationView;
    private final DrawerLayout rootView;
    public final SearchLayout searchLayout;

    /**
     * Private, so instances come only from bind, once all nine child lookups have succeeded.
     */
    private ActivityMainBinding(DrawerLayout rootView, DrawerLayout drawerLayout, FrameLayout flFragmentContainer, FragmentContainerView fragmentContainerView, ImageView ivCharge, ImageView ivHistory, ImageView ivSettings, LinearLayout llBottomNavigation, MainToolbarLayout mainToolbarLayout, NavigationView navigationView, SearchLayout searchLayout) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.flFragmentContainer = flFragmentContainer;
        this.fragmentContainerView = fragmentContainerView;
        this.ivCharge = ivCharge;
        this.ivHistory = ivHistory;
        this.ivSettings = ivSettings;
        this.llBottomNavigation = llBottomNavigation;
        this.mainToolbarLayout = mainToolbarLayout;
        this.navigationView = navigationView;
        this.searchLayout = searchLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout params.
        // Attaching is done by hand below, only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // The cast runs before any lookup, so a root that is not a DrawerLayout fails with
        // ClassCastException even if every child is present.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;
        // Each level sets the next idN before looking it up. The matching else copies it into id,
        // so the error reports the earliest missing view in this order: containers, icons, bottom
        // bar, toolbar, navigation, search.
        int id = R.id.flFragmentContainer;
        FrameLayout flFragmentContainer = (FrameLayout) CoreUtils.findViewByIdRecursive(rootView, R.id.flFragmentContainer);
        if (flFragmentContainer != null) {
            int id2 = R.id.fragmentContainerView;
            // The cast to FragmentContainerView trusts the layout. A view with this id of another
            // class throws ClassCastException, not the missing-view error.
            FragmentContainerView fragmentContainerView = (FragmentContainerView) CoreUtils.findViewByIdRecursive(rootView, R.id.fragmentContainerView);
            if (fragmentContainerView != null) {
                int id3 = R.id.ivCharge;
                ImageView ivCharge = (ImageView) CoreUtils.findViewByIdRecursive(rootView, R.id.ivCharge);
                if (ivCharge != null) {
                    int id4 = R.id.ivHistory;
                    ImageView ivHistory = (ImageView) CoreUtils.findViewByIdRecursive(rootView, R.id.ivHistory);
                    if (ivHistory != null) {
                        int id5 = R.id.ivSettings;
                        ImageView ivSettings = (ImageView) CoreUtils.findViewByIdRecursive(rootView, R.id.ivSettings);
                        if (ivSettings != null) {
                            int id6 = R.id.llBottomNavigation;
                            // Reached only after all three bottom icons were found. Their
                            // container is checked after them, following field order.
                            LinearLayout llBottomNavigation = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, R.id.llBottomNavigation);
                            if (llBottomNavigation != null) {
                                int id7 = R.id.mainToolbarLayout;
                                MainToolbarLayout mainToolbarLayout = (MainToolbarLayout) CoreUtils.findViewByIdRecursive(rootView, R.id.mainToolbarLayout);
                                if (mainToolbarLayout != null) {
                                    int id8 = R.id.navigationView;
                                    NavigationView navigationView = (NavigationView) CoreUtils.findViewByIdRecursive(rootView, R.id.navigationView);
                                    if (navigationView != null) {
                                        int id9 = R.id.searchLayout;
                                        SearchLayout searchLayout = (SearchLayout) CoreUtils.findViewByIdRecursive(rootView, R.id.searchLayout);
                                        if (searchLayout != null) {
                                            // drawerLayout is passed twice on purpose, filling
                                            // both rootView and the public drawerLayout field with
                                            // the same instance.
                                            return new ActivityMainBinding(drawerLayout, drawerLayout, flFragmentContainer, fragmentContainerView, ivCharge, ivHistory, ivSettings, llBottomNavigation, mainToolbarLayout, navigationView, searchLayout);
                                        }
                                        // On this path only searchLayout was absent, since each
                                        // earlier lookup had to succeed to get here.
                                        id = id9;
                                    } else {
                                        id = id8;
                                    }
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            // Example: if both containers and the two first icons are found but
                            // ivSettings is not, id becomes R.id.ivSettings and the remaining
                            // lookups are skipped.
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // The numeric id is turned into its full resource name. No partial binding is returned
        // when a view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

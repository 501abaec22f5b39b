/*
 * Binds one row of the city selection list: a divider, a selection icon, an inner layout and the
 * city label, all inside a RelativeLayout root. inflate creates the row and forwards its root to
 * bind, attaching it to the parent only when asked. bind looks up four IDs in order and throws a
 * NullPointerException naming the first one missing. rlMain is not looked up separately, because
 * it is the same RelativeLayout object as the root.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synomex.trugoapp.R;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class CitySelectionAdapterItemBinding implements ViewBinding {

    /**
     * Held as a plain View, so bind applies no cast to the divider lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivSelected;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Always the same object as rootView, because bind passes the root cast for both parameters.
     */
    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final TextView tvCity;

    private CitySelectionAdapterItemBinding(@NonNull RelativeLayout relativeLayout, @NonNull View view, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.divider = view;
        this.ivSelected = imageView;
        this.llItem = linearLayout;
        this.rlMain = relativeLayout2;
        this.tvCity = textView;
    }

    @NonNull
    public static CitySelectionAdapterItemBinding bind(@NonNull View view) {
        // i follows the lookup order divider, ivSelected, llItem, tvCity. For example, a row
        // missing only tvCity reports tvCity.
        int i = R.id.divider;
        View findViewByIdRecursive = CoreUtils.findViewByIdRecursive(view, R.id.divider);
        if (findViewByIdRecursive != null) {
            i = R.id.ivSelected;
            ImageView imageView = (ImageView) CoreUtils.findViewByIdRecursive(view, R.id.ivSelected);
            if (imageView != null) {
                i = R.id.llItem;
                LinearLayout linearLayout = (LinearLayout) CoreUtils.findViewByIdRecursive(view, R.id.llItem);
                if (linearLayout != null) {
                    // The root is cast before the tvCity lookup. A root that is not a
                    // RelativeLayout throws a ClassCastException here, even when tvCity is
                    // present.
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    i = R.id.tvCity;
                    TextView textView = (TextView) CoreUtils.findViewByIdRecursive(view, R.id.tvCity);
                    if (textView != null) {
                        // relativeLayout appears twice, filling both rootView and rlMain.
                        return new CitySelectionAdapterItemBinding(relativeLayout, findViewByIdRecursive, imageView, linearLayout, relativeLayout, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CitySelectionAdapterItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CitySelectionAdapterItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the returned view is the row root and not the parent.
        View inflate = layoutInflater.inflate(R.layout.city_selection_adapter_item, viewGroup, false);
        if (z) {
            // A non-null viewGroup is required here.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}

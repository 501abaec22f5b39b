/*
 * Binds one row of the country selection list: three text views and a bottom divider inside a
 * LinearLayout root. inflate creates the row, attaches it to the parent only when asked, and hands
 * the row root to bind. bind resolves the four IDs in order, throws a NullPointerException naming
 * the first that is missing, and otherwise casts the root to LinearLayout and wraps everything.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.synomex.trugoapp.R;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class CountrySelectionListItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCountry;

    @NonNull
    public final TextView tvCountryCode;

    @NonNull
    public final TextView tvCountryName;

    /**
     * Kept as a plain View, so its lookup result is stored without a cast.
     */
    @NonNull
    public final View vBottomDivider;

    private CountrySelectionListItemBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull View view) {
        this.rootView = linearLayout;
        this.tvCountry = textView;
        this.tvCountryCode = textView2;
        this.tvCountryName = textView3;
        this.vBottomDivider = view;
    }

    @NonNull
    public static CountrySelectionListItemBinding bind(@NonNull View view) {
        // i is updated before each lookup. For example, if tvCountry and tvCountryCode are found
        // but tvCountryName is null, the exception reports tvCountryName.
        int i = R.id.tvCountry;
        TextView textView = (TextView) CoreUtils.findViewByIdRecursive(view, R.id.tvCountry);
        if (textView != null) {
            i = R.id.tvCountryCode;
            TextView textView2 = (TextView) CoreUtils.findViewByIdRecursive(view, R.id.tvCountryCode);
            if (textView2 != null) {
                i = R.id.tvCountryName;
                TextView textView3 = (TextView) CoreUtils.findViewByIdRecursive(view, R.id.tvCountryName);
                if (textView3 != null) {
                    i = R.id.vBottomDivider;
                    View findViewByIdRecursive = CoreUtils.findViewByIdRecursive(view, R.id.vBottomDivider);
                    if (findViewByIdRecursive != null) {
                        // This cast requires the row's root to be a LinearLayout.
                        return new CountrySelectionListItemBinding((LinearLayout) view, textView, textView2, textView3, findViewByIdRecursive);
                    }
                }
            }
        }
        // Reached by every path in which a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CountrySelectionListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CountrySelectionListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false lets the parent provide layout params while bind still
        // gets the row root.
        View inflate = layoutInflater.inflate(R.layout.country_selection_list_item, viewGroup, false);
        if (z) {
            // viewGroup must be non-null when z is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Binds the date input widget's views for a layout that is inflated into an existing parent rather
 * than into a new root. inflate checks that the parent is non-null, inflates the layout into it,
 * and binds the parent, which therefore becomes rootView. bind fetches the date field, its
 * container, the error text and the title in that order. The first null lookup raises a
 * NullPointerException naming its ID.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.widget.date.DefaultDateEditText;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class DefaultDateInputLayoutBinding implements ViewBinding {

    @NonNull
    public final DefaultDateEditText etDateInput;

    @NonNull
    public final LinearLayout llDateInput;

    /**
     * This is the parent from inflate, or whatever view was passed to bind, and it is stored
     * without a cast.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvDateInputError;

    @NonNull
    public final TextView tvDateInputTitle;

    private DefaultDateInputLayoutBinding(@NonNull View view, @NonNull DefaultDateEditText defaultDateEditText, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = view;
        this.etDateInput = defaultDateEditText;
        this.llDateInput = linearLayout;
        this.tvDateInputError = textView;
        this.tvDateInputTitle = textView2;
    }

    @NonNull
    public static DefaultDateInputLayoutBinding bind(@NonNull View view) {
        // i is updated ahead of each lookup. For example, if only tvDateInputError is missing, the
        // error names it, and the title lookup is skipped.
        int i = R.id.etDateInput;
        DefaultDateEditText defaultDateEditText = (DefaultDateEditText) CoreUtils.findViewByIdRecursive(view, R.id.etDateInput);
        if (defaultDateEditText != null) {
            i = R.id.llDateInput;
            LinearLayout linearLayout = (LinearLayout) CoreUtils.findViewByIdRecursive(view, R.id.llDateInput);
            if (linearLayout != null) {
                i = R.id.tvDateInputError;
                TextView textView = (TextView) CoreUtils.findViewByIdRecursive(view, R.id.tvDateInputError);
                if (textView != null) {
                    i = R.id.tvDateInputTitle;
                    TextView textView2 = (TextView) CoreUtils.findViewByIdRecursive(view, R.id.tvDateInputTitle);
                    if (textView2 != null) {
                        // No cast is applied to the root view here.
                        return new DefaultDateInputLayoutBinding(view, defaultDateEditText, linearLayout, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DefaultDateInputLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent throws immediately with the message "parent".
        Objects.requireNonNull(viewGroup, "parent");
        // Attaching into viewGroup makes the parent the view that bind searches and keeps.
        layoutInflater.inflate(R.layout.default_date_input_layout, viewGroup);
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}

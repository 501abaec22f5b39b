/*
 * Binds the code entry widget's views for a layout that is inflated straight into an existing
 * parent. inflate requires that parent, inflates the layout into it, and then binds the parent,
 * which becomes rootView. bind looks up five IDs in order: the edit text, its container, the error
 * text, and the first and second code text views. If any lookup is null, it throws a
 * NullPointerException naming the first missing ID. Because there is no cast on the root, the
 * parent can be any View type.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.synomex.trugoapp.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class DefaultCodeInputLayoutBinding implements ViewBinding {

    @NonNull
    public final AppCompatEditText etCodeInput;

    @NonNull
    public final LinearLayout llCodeInput;

    /**
     * The parent given to inflate, because this layout does not produce a root of its own to keep.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvCodeInputError;

    @NonNull
    public final TextView tvFirstCodeInput;

    @NonNull
    public final TextView tvSecondCodeInput;

    /**
     * Reached only from bind, after all five lookups have succeeded.
     */
    private DefaultCodeInputLayoutBinding(@NonNull View view, @NonNull AppCompatEditText appCompatEditText, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = view;
        this.etCodeInput = appCompatEditText;
        this.llCodeInput = linearLayout;
        this.tvCodeInputError = textView;
        this.tvFirstCodeInput = textView2;
        this.tvSecondCodeInput = textView3;
    }

    @NonNull
    public static DefaultCodeInputLayoutBinding bind(@NonNull View view) {
        // i names the failing lookup. For example, if etCodeInput, llCodeInput and
        // tvCodeInputError exist but tvFirstCodeInput does not, the message names tvFirstCodeInput
        // and tvSecondCodeInput is never looked up.
        int i = R.id.etCodeInput;
        AppCompatEditText appCompatEditText = (AppCompatEditText) CoreUtils.findViewByIdRecursive(view, R.id.etCodeInput);
        if (appCompatEditText != null) {
            i = R.id.llCodeInput;
            LinearLayout linearLayout = (LinearLayout) CoreUtils.findViewByIdRecursive(view, R.id.llCodeInput);
            if (linearLayout != null) {
                i = R.id.tvCodeInputError;
                TextView textView = (TextView) CoreUtils.findViewByIdRecursive(view, R.id.tvCodeInputError);
                if (textView != null) {
                    i = R.id.tvFirstCodeInput;
                    TextView textView2 = (TextView) CoreUtils.findViewByIdRecursive(view, R.id.tvFirstCodeInput);
                    if (textView2 != null) {
                        i = R.id.tvSecondCodeInput;
                        TextView textView3 = (TextView) CoreUtils.findViewByIdRecursive(view, R.id.tvSecondCodeInput);
                        if (textView3 != null) {
                            // The view passed in is kept as the root without casting.
                            return new DefaultCodeInputLayoutBinding(view, appCompatEditText, linearLayout, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // Every branch that does not return falls through to this throw.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DefaultCodeInputLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Fails fast with the message "parent" if no parent is given, because the content has
        // nowhere to go without one.
        Objects.requireNonNull(viewGroup, "parent");
        // The content is attached directly to viewGroup, which is why the following bind receives
        // viewGroup.
        layoutInflater.inflate(R.layout.default_code_input_layout, viewGroup);
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}

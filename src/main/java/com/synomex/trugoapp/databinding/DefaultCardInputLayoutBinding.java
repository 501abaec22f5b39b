/*
 * Binds the card input widget's views for a layout that is inflated directly into an existing
 * parent. inflate requires a parent, adds the layout's children to it, and then binds the parent
 * itself. For that reason rootView is that parent, and it is typed as a plain View without a cast.
 * bind looks up the card field, its container, the error text and the title in order, and throws a
 * NullPointerException naming the first missing ID.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.widget.card.DefaultCreditCardEditText;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class DefaultCardInputLayoutBinding implements ViewBinding {

    @NonNull
    public final DefaultCreditCardEditText etCardInput;

    @NonNull
    public final LinearLayout llCardInput;

    /**
     * The parent that received the inflated content, not a root created by this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvCardInputError;

    @NonNull
    public final TextView tvCardInputTitle;

    private DefaultCardInputLayoutBinding(@NonNull View view, @NonNull DefaultCreditCardEditText defaultCreditCardEditText, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = view;
        this.etCardInput = defaultCreditCardEditText;
        this.llCardInput = linearLayout;
        this.tvCardInputError = textView;
        this.tvCardInputTitle = textView2;
    }

    @NonNull
    public static DefaultCardInputLayoutBinding bind(@NonNull View view) {
        // The lookup order is etCardInput, llCardInput, tvCardInputError, tvCardInputTitle, and i
        // names whichever lookup failed first. For example, a missing title reports
        // tvCardInputTitle.
        int i = R.id.etCardInput;
        DefaultCreditCardEditText defaultCreditCardEditText = (DefaultCreditCardEditText) CoreUtils.findViewByIdRecursive(view, R.id.etCardInput);
        if (defaultCreditCardEditText != null) {
            i = R.id.llCardInput;
            LinearLayout linearLayout = (LinearLayout) CoreUtils.findViewByIdRecursive(view, R.id.llCardInput);
            if (linearLayout != null) {
                i = R.id.tvCardInputError;
                TextView textView = (TextView) CoreUtils.findViewByIdRecursive(view, R.id.tvCardInputError);
                if (textView != null) {
                    i = R.id.tvCardInputTitle;
                    TextView textView2 = (TextView) CoreUtils.findViewByIdRecursive(view, R.id.tvCardInputTitle);
                    if (textView2 != null) {
                        // The passed view is stored uncast as the root.
                        return new DefaultCardInputLayoutBinding(view, defaultCreditCardEditText, linearLayout, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DefaultCardInputLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent throws a NullPointerException with the message "parent" before any
        // inflation happens.
        Objects.requireNonNull(viewGroup, "parent");
        // With a parent and no attach flag, the content is attached to viewGroup, so bind is given
        // the parent instead of a separate root.
        layoutInflater.inflate(R.layout.default_card_input_layout, viewGroup);
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}

/*
 * Binds the views of the unpaid-invoice payment bottom sheet so that callers get typed references
 * instead of looking each one up. Either inflate method creates the layout and hands its root to
 * bind. bind looks up nine child views in a fixed order and builds the immutable binding only if
 * every lookup returns non-null. Otherwise it throws a NullPointerException that names the first
 * ID that failed. The root must itself be a NestedScrollView, which getRoot later returns
 * unchanged.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.widget.button.SecondaryButton;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class BottomSheetUnpaidInvoicePayBinding implements ViewBinding {

    @NonNull
    public final SecondaryButton btnNewCard;

    @NonNull
    public final Button btnPayNow;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llCard;

    @NonNull
    public final LinearLayout llMain;

    /**
     * Same object that bind received and cast. It is kept private and exposed only through
     * getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView tvCard;

    @NonNull
    public final TextView tvCardLabel;

    @NonNull
    public final TextView tvDebt;

    @NonNull
    public final TextView tvNoPaymentOptionMessage;

    /**
     * Private, so bind is the only way to create an instance, which guarantees that every field
     * refers to a view that was actually found.
     */
    private BottomSheetUnpaidInvoicePayBinding(@NonNull NestedScrollView nestedScrollView, @NonNull SecondaryButton secondaryButton, @NonNull Button button, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = nestedScrollView;
        this.btnNewCard = secondaryButton;
        this.btnPayNow = button;
        this.ivClose = imageView;
        this.llCard = linearLayout;
        this.llMain = linearLayout2;
        this.tvCard = textView;
        this.tvCardLabel = textView2;
        this.tvDebt = textView3;
        this.tvNoPaymentOptionMessage = textView4;
    }

    @NonNull
    public static BottomSheetUnpaidInvoicePayBinding bind(@NonNull View view) {
        // i always holds the ID currently being looked up, so the exception at the end names the
        // first missing view. For example, if btnNewCard and btnPayNow are found but ivClose is
        // not, i is R.id.ivClose when control falls out of the nested ifs.
        int i = R.id.btnNewCard;
        SecondaryButton secondaryButton = (SecondaryButton) CoreUtils.findViewByIdRecursive(view, R.id.btnNewCard);
        if (secondaryButton != null) {
            i = R.id.btnPayNow;
            Button button = (Button) CoreUtils.findViewByIdRecursive(view, R.id.btnPayNow);
            if (button != null) {
                i = R.id.ivClose;
                ImageView imageView = (ImageView) CoreUtils.findViewByIdRecursive(view, R.id.ivClose);
                if (imageView != null) {
                    i = R.id.llCard;
                    LinearLayout linearLayout = (LinearLayout) CoreUtils.findViewByIdRecursive(view, R.id.llCard);
                    if (linearLayout != null) {
                        i = R.id.llMain;
                        LinearLayout linearLayout2 = (LinearLayout) CoreUtils.findViewByIdRecursive(view, R.id.llMain);
                        if (linearLayout2 != null) {
                            i = R.id.tvCard;
                            TextView textView = (TextView) CoreUtils.findViewByIdRecursive(view, R.id.tvCard);
                            if (textView != null) {
                                i = R.id.tvCardLabel;
                                TextView textView2 = (TextView) CoreUtils.findViewByIdRecursive(view, R.id.tvCardLabel);
                                if (textView2 != null) {
                                    i = R.id.tvDebt;
                                    TextView textView3 = (TextView) CoreUtils.findViewByIdRecursive(view, R.id.tvDebt);
                                    if (textView3 != null) {
                                        i = R.id.tvNoPaymentOptionMessage;
                                        TextView textView4 = (TextView) CoreUtils.findViewByIdRecursive(view, R.id.tvNoPaymentOptionMessage);
                                        if (textView4 != null) {
                                            // Reached only when all nine lookups are non-null. The
                                            // cast requires the passed view itself to be a
                                            // NestedScrollView, and any other root type fails here
                                            // with a ClassCastException.
                                            return new BottomSheetUnpaidInvoicePayBinding((NestedScrollView) view, secondaryButton, button, imageView, linearLayout, linearLayout2, textView, textView2, textView3, textView4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the int ID into its full resource name, so the message reads as
        // a readable ID rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static BottomSheetUnpaidInvoicePayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the inflated root gets no layout params derived from a parent and
        // is not attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BottomSheetUnpaidInvoicePayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, so the parent only supplies layout params. With true,
        // inflate would return the parent, and bind would then try to cast the wrong view.
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_unpaid_invoice_pay, viewGroup, false);
        if (z) {
            // Attaching needs a non-null viewGroup whenever z is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}

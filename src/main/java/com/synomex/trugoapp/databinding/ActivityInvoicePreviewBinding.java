/*
 * Binds the invoice preview layout, R.layout.activity_invoice_preview, turning its image, two
 * LinearLayout sections, toolbar and eleven text views into final fields resolved in one pass.
 * Inflation and binding are split: both inflate overloads build the view tree, and bind does the
 * lookups, so bind can also wrap a tree inflated elsewhere. bind checks fourteen views strictly in
 * declaration order, from ivInvoicePreview to tvType, and gives up at the first one missing. The
 * exception's message carries the resource name of that view, taken from the root's Resources.
 * getRoot exposes the LinearLayout root.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.layout.toolbar.DefaultToolbarLayout;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class ActivityInvoicePreviewBinding implements ViewBinding {
    public final ImageView ivInvoicePreview;
    public final LinearLayout llParkingDetail;
    public final LinearLayout llPaymentMethod;
    /**
     * Kept private and typed as LinearLayout. Callers get it only through getRoot, while the bound
     * children are public final fields.
     */
    private final LinearLayout rootView;
    public final DefaultToolbarLayout toolbar;
    public final TextView tvChargingPrice;
    public final TextView tvInvoiceDescription;
    public final TextView tvInvoiceTitle;
    public final TextView tvParkingFeeNotExist;
    public final TextView tvParkingPrice;
    public final TextView tvParkingTime;
    public final TextView tvPaymentMethod;
    public final TextView tvTotal;
    public final TextView tvTransferredEnergy;
    public final TextView tvType;

    /**
     * Private, so the only way to get an instance is bind. bind calls this only once all fourteen
     * children were found, so no field here is ever null.
     */
    private ActivityInvoicePreviewBinding(LinearLayout rootView, ImageView ivInvoicePreview, LinearLayout llParkingDetail, LinearLayout llPaymentMethod, DefaultToolbarLayout toolbar, TextView tvChargingPrice, TextView tvInvoiceDescription, TextView tvInvoiceTitle, TextView tvParkingFeeNotExist, TextView tvParkingPrice, TextView tvParkingTime, TextView tvPaymentMethod, TextView tvTotal, TextView tvTransferredEnergy, TextView tvType) {
        this.rootView = rootView;
        this.ivInvoicePreview = ivInvoicePreview;
        this.llParkingDetail = llParkingDetail;
        this.llPaymentMethod = llPaymentMethod;
        this.toolbar = toolbar;
        this.tvChargingPrice = tvChargingPrice;
        this.tvInvoiceDescription = tvInvoiceDescription;
        this.tvInvoiceTitle = tvInvoiceTitle;
        this.tvParkingFeeNotExist = tvParkingFeeNotExist;
        this.tvParkingPrice = tvParkingPrice;
        this.tvParkingTime = tvParkingTime;
        this.tvPaymentMethod = tvPaymentMethod;
        this.tvTotal = tvTotal;
        this.tvTransferredEnergy = tvTransferredEnergy;
        this.tvType = tvType;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityInvoicePreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInvoicePreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation. Attaching happens separately
        // and only when attachToParent is true, in which case parent must not be null.
        View root = inflater.inflate(R.layout.activity_invoice_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityInvoicePreviewBinding bind(View rootView) {
        // Each step sets the next idN before its lookup. The else branches then copy the failing
        // step's id into id, so only the first absent view is reported even if several are
        // missing.
        int id = R.id.ivInvoicePreview;
        // The cast trusts the layout's element type. A view with this id but another class throws
        // ClassCastException instead of the missing-view exception.
        ImageView ivInvoicePreview = (ImageView) CoreUtils.findViewByIdRecursive(rootView, R.id.ivInvoicePreview);
        if (ivInvoicePreview != null) {
            int id2 = R.id.llParkingDetail;
            LinearLayout llParkingDetail = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, R.id.llParkingDetail);
            if (llParkingDetail != null) {
                int id3 = R.id.llPaymentMethod;
                LinearLayout llPaymentMethod = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, R.id.llPaymentMethod);
                if (llPaymentMethod != null) {
                    int id4 = R.id.toolbar;
                    DefaultToolbarLayout toolbar = (DefaultToolbarLayout) CoreUtils.findViewByIdRecursive(rootView, R.id.toolbar);
                    if (toolbar != null) {
                        // The nesting depth equals the number of required views. Adding a view to
                        // the layout means adding a field, a constructor parameter, one more level
                        // here and its else branch.
                        int id5 = R.id.tvChargingPrice;
                        TextView tvChargingPrice = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvChargingPrice);
                        if (tvChargingPrice != null) {
                            int id6 = R.id.tvInvoiceDescription;
                            TextView tvInvoiceDescription = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvInvoiceDescription);
                            if (tvInvoiceDescription != null) {
                                int id7 = R.id.tvInvoiceTitle;
                                TextView tvInvoiceTitle = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvInvoiceTitle);
                                if (tvInvoiceTitle != null) {
                                    int id8 = R.id.tvParkingFeeNotExist;
                                    TextView tvParkingFeeNotExist = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvParkingFeeNotExist);
                                    if (tvParkingFeeNotExist != null) {
                                        int id9 = R.id.tvParkingPrice;
                                        TextView tvParkingPrice = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvParkingPrice);
                                        if (tvParkingPrice != null) {
                                            int id10 = R.id.tvParkingTime;
                                            TextView tvParkingTime = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvParkingTime);
                                            if (tvParkingTime != null) {
                                                int id11 = R.id.tvPaymentMethod;
                                                TextView tvPaymentMethod = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvPaymentMethod);
                                                if (tvPaymentMethod != null) {
                                                    int id12 = R.id.tvTotal;
                                                    TextView tvTotal = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvTotal);
                                                    if (tvTotal != null) {
                                                        int id13 = R.id.tvTransferredEnergy;
                                                        TextView tvTransferredEnergy = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvTransferredEnergy);
                                                        if (tvTransferredEnergy != null) {
                                                            int id14 = R.id.tvType;
                                                            TextView tvType = (TextView) CoreUtils.findViewByIdRecursive(rootView, R.id.tvType);
                                                            if (tvType != null) {
                                                                // All fourteen lookups succeeded. The root cast
                                                                // assumes the layout's top element is a
                                                                // LinearLayout, otherwise ClassCastException is
                                                                // thrown here.
                                                                return new ActivityInvoicePreviewBinding((LinearLayout) rootView, ivInvoicePreview, llParkingDetail, llPaymentMethod, toolbar, tvChargingPrice, tvInvoiceDescription, tvInvoiceTitle, tvParkingFeeNotExist, tvParkingPrice, tvParkingTime, tvPaymentMethod, tvTotal, tvTransferredEnergy, tvType);
                                                            }
                                                            // Only tvType was missing on this path, since every
                                                            // earlier lookup had to succeed to get here.
                                                            id = id14;
                                                        } else {
                                                            id = id13;
                                                        }
                                                    } else {
                                                        id = id12;
                                                    }
                                                } else {
                                                    id = id11;
                                                }
                                            } else {
                                                // For example, if the first nine views resolve but
                                                // tvParkingTime does not, this branch sets id to
                                                // R.id.tvParkingTime and later checks are skipped.
                                                id = id10;
                                            }
                                        } else {
                                            id = id9;
                                        }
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
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                // llParkingDetail was the first null lookup. Nothing after it, payment method or
                // text views, was looked up.
                id = id2;
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        // The exception is thrown instead of returning a partial binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

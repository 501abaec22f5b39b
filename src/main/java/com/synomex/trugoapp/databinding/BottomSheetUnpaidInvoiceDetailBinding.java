/*
 * Binds the unpaid-invoice detail bottom sheet from bottom_sheet_unpaid_invoice_detail. It covers
 * the same pay button, close image, station, date, time, charge, parking and total views as the
 * charging-operation sheet, without the resend, paid-amount, payment-type and remaining-debt
 * views. inflate() builds the tree and passes it to bind(). bind() resolves thirteen required
 * children in field order and throws NullPointerException on the first missing one. It then casts
 * the root to NestedScrollView and constructs the binding.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.synomex.trugoapp.R;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

/**
 * ViewBinding class for bottom_sheet_unpaid_invoice_detail.xml
 */
public final class BottomSheetUnpaidInvoiceDetailBinding implements ViewBinding {
    
    /**
     * Kept private and exposed only through getRoot(). bind() requires the passed root to be a
     * NestedScrollView or a subclass.
     */
    private final NestedScrollView rootView;
    
    /**
     * The thirteen public fields are final, set once by the constructor, and non-null, because
     * bind() throws before construction if any lookup returns null.
     */
    public final Button btnPayNow;
    public final ImageView ivClose;
    /**
     * Value and title TextViews come in pairs for charge price, parking fee and total. The date,
     * start and end time, and station views have no title partner.
     */
    public final TextView tvChargePrice;
    public final TextView tvChargePriceTitle;
    public final TextView tvDate;
    public final TextView tvEndTime;
    public final TextView tvParkingFee;
    public final TextView tvParkingFeeTitle;
    public final TextView tvStartTime;
    public final TextView tvStationAddress;
    public final TextView tvStationName;
    public final TextView tvTotal;
    public final TextView tvTotalTitle;
    
    /**
     * Private, so instances come only from bind(). It does no checking and relies on bind() having
     * rejected null views.
     */
    private BottomSheetUnpaidInvoiceDetailBinding(
            NestedScrollView rootView,
            Button btnPayNow,
            ImageView ivClose,
            TextView tvChargePrice,
            TextView tvChargePriceTitle,
            TextView tvDate,
            TextView tvEndTime,
            TextView tvParkingFee,
            TextView tvParkingFeeTitle,
            TextView tvStartTime,
            TextView tvStationAddress,
            TextView tvStationName,
            TextView tvTotal,
            TextView tvTotalTitle) {
        // Stores references only. Texts, listeners and visibility stay as the XML defines them
        // until a caller sets them.
        this.rootView = rootView;
        this.btnPayNow = btnPayNow;
        this.ivClose = ivClose;
        this.tvChargePrice = tvChargePrice;
        this.tvChargePriceTitle = tvChargePriceTitle;
        this.tvDate = tvDate;
        this.tvEndTime = tvEndTime;
        this.tvParkingFee = tvParkingFee;
        this.tvParkingFeeTitle = tvParkingFeeTitle;
        this.tvStartTime = tvStartTime;
        this.tvStationAddress = tvStationAddress;
        this.tvStationName = tvStationName;
        this.tvTotal = tvTotal;
        this.tvTotalTitle = tvTotalTitle;
    }
    
    /**
     * Returns the NestedScrollView root directly, so callers get the scroll container without a
     * cast.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
    
    public static BottomSheetUnpaidInvoiceDetailBinding inflate(LayoutInflater inflater) {
        // Uses a null parent with attachment off, so the addView branch cannot run against the
        // null parent and the view is returned detached.
        return inflate(inflater, null, false);
    }
    
    public static BottomSheetUnpaidInvoiceDetailBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive layout params for that parent's type.
        // attachToRoot stays false so the inflated root, not the parent, is what gets bound.
        View root = inflater.inflate(R.layout.bottom_sheet_unpaid_invoice_detail, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Lookups run in the fixed order below and stop at the first missing child. For example, a
     * layout without tvStartTime fails after eight lookups have succeeded, with a message of the
     * form "Missing required view with ID: <package>:id/tvStartTime".
     */
    public static BottomSheetUnpaidInvoiceDetailBinding bind(View rootView) {
        
        int btnPayNowId = R.id.btnPayNow;
        // Each cast must match the XML class under that ID. A matching ID with a different class
        // throws ClassCastException instead of the missing-view error.
        Button btnPayNow = (Button) CoreUtils.findViewByIdRecursive(rootView, btnPayNowId);
        if (btnPayNow == null) {
            // getResourceName gives the package:type/entry form of the ID, so the message names
            // the view rather than a raw integer.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(btnPayNowId));
        }
        
        int ivCloseId = R.id.ivClose;
        ImageView ivClose = (ImageView) CoreUtils.findViewByIdRecursive(rootView, ivCloseId);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(ivCloseId));
        }
        
        int tvChargePriceId = R.id.tvChargePrice;
        TextView tvChargePrice = (TextView) CoreUtils.findViewByIdRecursive(rootView, tvChargePriceId);
        if (tvChargePrice == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(tvChargePriceId));
        }
        
        int tvChargePriceTitleId = R.id.tvChargePriceTitle;
        TextView tvChargePriceTitle = (TextView) CoreUtils.findViewByIdRecursive(rootView, tvChargePriceTitleId);
        if (tvChargePriceTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(tvChargePriceTitleId));
        }
        
        int tvDateId = R.id.tvDate;
        TextView tvDate = (TextView) CoreUtils.findViewByIdRecursive(rootView, tvDateId);
        if (tvDate == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(tvDateId));
        }
        
        int tvEndTimeId = R.id.tvEndTime;
        TextView tvEndTime = (TextView) CoreUtils.findViewByIdRecursive(rootView, tvEndTimeId);
        if (tvEndTime == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(tvEndTimeId));
        }
        
        int tvParkingFeeId = R.id.tvParkingFee;
        TextView tvParkingFee = (TextView) CoreUtils.findViewByIdRecursive(rootView, tvParkingFeeId);
        if (tvParkingFee == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(tvParkingFeeId));
        }
        
        int tvParkingFeeTitleId = R.id.tvParkingFeeTitle;
        TextView tvParkingFeeTitle = (TextView) CoreUtils.findViewByIdRecursive(rootView, tvParkingFeeTitleId);
        if (tvParkingFeeTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(tvParkingFeeTitleId));
        }
        
        int tvStartTimeId = R.id.tvStartTime;
        TextView tvStartTime = (TextView) CoreUtils.findViewByIdRecursive(rootView, tvStartTimeId);
        if (tvStartTime == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(tvStartTimeId));
        }
        
        int tvStationAddressId = R.id.tvStationAddress;
        TextView tvStationAddress = (TextView) CoreUtils.findViewByIdRecursive(rootView, tvStationAddressId);
        if (tvStationAddress == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(tvStationAddressId));
        }
        
        int tvStationNameId = R.id.tvStationName;
        TextView tvStationName = (TextView) CoreUtils.findViewByIdRecursive(rootView, tvStationNameId);
        if (tvStationName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(tvStationNameId));
        }
        
        // The total value and its title are the last pair checked, so a layout missing only these
        // gets past all the station, time and fee checks first.
        int tvTotalId = R.id.tvTotal;
        TextView tvTotal = (TextView) CoreUtils.findViewByIdRecursive(rootView, tvTotalId);
        if (tvTotal == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(tvTotalId));
        }
        
        // Final lookup. Passing this check means all thirteen children were found.
        int tvTotalTitleId = R.id.tvTotalTitle;
        TextView tvTotalTitle = (TextView) CoreUtils.findViewByIdRecursive(rootView, tvTotalTitleId);
        if (tvTotalTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(tvTotalTitleId));
        }
        
        // The root cast runs last, after every child is found. Arguments must stay in constructor
        // order, because most of them share the TextView type and a swapped pair would still
        // compile.
        return new BottomSheetUnpaidInvoiceDetailBinding(
                (NestedScrollView) rootView,
                btnPayNow,
                ivClose,
                tvChargePrice,
                tvChargePriceTitle,
                tvDate,
                tvEndTime,
                tvParkingFee,
                tvParkingFeeTitle,
                tvStartTime,
                tvStationAddress,
                tvStationName,
                tvTotal,
                tvTotalTitle);
    }
}

/*
 * Binds the charging-operation detail bottom sheet from bottom_sheet_charging_operations_detail.
 * Both inflate overloads build the view tree and then hand the root to bind(). bind() resolves
 * nineteen required children into final fields, throws NullPointerException for the first missing
 * child, and only then casts the root and builds the binding. Callers read and write the views
 * through the public fields and get the scroll container from getRoot().
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.synomex.trugoapp.R;

import coroutines2.CoreUtils;

import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding class for bottom_sheet_charging_operations_detail.xml
 */
public final class BottomSheetChargingOperationsDetailBinding implements ViewBinding {
    
    /**
     * Kept private and exposed only through getRoot(). Because it is typed NestedScrollView,
     * bind() requires that the view passed to it is a NestedScrollView or a subclass.
     */
    private final NestedScrollView rootView;
    
    /**
     * The nineteen public fields are final and are set once by the private constructor. Each is
     * non-null, because bind() throws before construction if any lookup comes back null.
     */
    public final Button btnPayNow;
    /**
     * This field is typed LinearLayout rather than Button, so the XML element with this ID must be
     * a LinearLayout or a subclass. Any other view class with this ID makes bind() fail with
     * ClassCastException.
     */
    public final LinearLayout btnResendInvoice;
    public final ImageView ivClose;
    /**
     * Value and title TextViews come in pairs for charge price, paid amount, parking fee, payment
     * type and total. tvRemainingDebt and the date, time and station views have no title partner
     * in this binding.
     */
    public final TextView tvChargePrice;
    public final TextView tvChargePriceTitle;
    public final TextView tvDate;
    public final TextView tvEndTime;
    public final TextView tvPaidAmount;
    public final TextView tvPaidAmountTitle;
    public final TextView tvParkingFee;
    public final TextView tvParkingFeeTitle;
    public final TextView tvPaymentType;
    public final TextView tvPaymentTypeTitle;
    /**
     * Bound exactly like the other text fields. A layout without this ID fails in bind() even if
     * the remaining-debt figure is never shown.
     */
    public final TextView tvRemainingDebt;
    public final TextView tvStartTime;
    public final TextView tvStationAddress;
    public final TextView tvStationName;
    public final TextView tvTotal;
    public final TextView tvTotalTitle;
    
    /**
     * Private, so the only way to get an instance is through bind(), which supplies references it
     * has already checked for null. The constructor itself does no checks.
     */
    private BottomSheetChargingOperationsDetailBinding(
            NestedScrollView rootView,
            Button btnPayNow,
            LinearLayout btnResendInvoice,
            ImageView ivClose,
            TextView tvChargePrice,
            TextView tvChargePriceTitle,
            TextView tvDate,
            TextView tvEndTime,
            TextView tvPaidAmount,
            TextView tvPaidAmountTitle,
            TextView tvParkingFee,
            TextView tvParkingFeeTitle,
            TextView tvPaymentType,
            TextView tvPaymentTypeTitle,
            TextView tvRemainingDebt,
            TextView tvStartTime,
            TextView tvStationAddress,
            TextView tvStationName,
            TextView tvTotal,
            TextView tvTotalTitle) {
        // Only stores references. No text, visibility or listeners are set here, so every view
        // keeps the state its layout XML gives it until a caller changes it.
        this.rootView = rootView;
        this.btnPayNow = btnPayNow;
        this.btnResendInvoice = btnResendInvoice;
        this.ivClose = ivClose;
        this.tvChargePrice = tvChargePrice;
        this.tvChargePriceTitle = tvChargePriceTitle;
        this.tvDate = tvDate;
        this.tvEndTime = tvEndTime;
        this.tvPaidAmount = tvPaidAmount;
        this.tvPaidAmountTitle = tvPaidAmountTitle;
        this.tvParkingFee = tvParkingFee;
        this.tvParkingFeeTitle = tvParkingFeeTitle;
        this.tvPaymentType = tvPaymentType;
        this.tvPaymentTypeTitle = tvPaymentTypeTitle;
        this.tvRemainingDebt = tvRemainingDebt;
        this.tvStartTime = tvStartTime;
        this.tvStationAddress = tvStationAddress;
        this.tvStationName = tvStationName;
        this.tvTotal = tvTotal;
        this.tvTotalTitle = tvTotalTitle;
    }
    
    /**
     * Narrows the ViewBinding return type to NestedScrollView, so callers get the scroll container
     * without a cast.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
    
    public static BottomSheetChargingOperationsDetailBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false. The addView branch is therefore skipped, the null parent
        // is never dereferenced, and the returned root is left detached with no parent to resolve
        // its layout params against.
        return inflate(inflater, null, false);
    }
    
    public static BottomSheetChargingOperationsDetailBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches afterwards if asked. Passing parent
        // still lets the inflater build layout params for the parent's type. Attaching manually
        // keeps the value handed to bind() equal to the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.bottom_sheet_charging_operations_detail, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so every binding from this class passes the same
        // required-view checks.
        return bind(root);
    }
    
    /**
     * Looks up the children in a fixed order and throws on the first missing one, so later IDs are
     * never checked. For example, a layout lacking tvDate fails after five earlier lookups have
     * succeeded, with a message of the form "Missing required view with ID: <package>:id/tvDate".
     */
    public static BottomSheetChargingOperationsDetailBinding bind(View rootView) {
        
        int btnPayNowId = R.id.btnPayNow;
        // Each lookup result is cast to its field type. A view with the right ID but the wrong
        // class throws ClassCastException here instead of the NullPointerException below.
        Button btnPayNow = (Button) CoreUtils.findViewByIdRecursive(rootView, btnPayNowId);
        if (btnPayNow == null) {
            // getResourceName turns the numeric ID into its package:type/entry name, so the
            // failure message names the view instead of showing a raw integer.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(btnPayNowId));
        }
        
        int btnResendInvoiceId = R.id.btnResendInvoice;
        // Cast to LinearLayout to match the field, not to Button like the other action view.
        LinearLayout btnResendInvoice = (LinearLayout) CoreUtils.findViewByIdRecursive(rootView, btnResendInvoiceId);
        if (btnResendInvoice == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(btnResendInvoiceId));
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
        
        int tvPaidAmountId = R.id.tvPaidAmount;
        TextView tvPaidAmount = (TextView) CoreUtils.findViewByIdRecursive(rootView, tvPaidAmountId);
        if (tvPaidAmount == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(tvPaidAmountId));
        }
        
        int tvPaidAmountTitleId = R.id.tvPaidAmountTitle;
        TextView tvPaidAmountTitle = (TextView) CoreUtils.findViewByIdRecursive(rootView, tvPaidAmountTitleId);
        if (tvPaidAmountTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(tvPaidAmountTitleId));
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
        
        int tvPaymentTypeId = R.id.tvPaymentType;
        TextView tvPaymentType = (TextView) CoreUtils.findViewByIdRecursive(rootView, tvPaymentTypeId);
        if (tvPaymentType == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(tvPaymentTypeId));
        }
        
        int tvPaymentTypeTitleId = R.id.tvPaymentTypeTitle;
        TextView tvPaymentTypeTitle = (TextView) CoreUtils.findViewByIdRecursive(rootView, tvPaymentTypeTitleId);
        if (tvPaymentTypeTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(tvPaymentTypeTitleId));
        }
        
        int tvRemainingDebtId = R.id.tvRemainingDebt;
        TextView tvRemainingDebt = (TextView) CoreUtils.findViewByIdRecursive(rootView, tvRemainingDebtId);
        if (tvRemainingDebt == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(tvRemainingDebtId));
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
        
        int tvTotalId = R.id.tvTotal;
        TextView tvTotal = (TextView) CoreUtils.findViewByIdRecursive(rootView, tvTotalId);
        if (tvTotal == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(tvTotalId));
        }
        
        // This is the last required child. Passing this check means all nineteen views were found.
        int tvTotalTitleId = R.id.tvTotalTitle;
        TextView tvTotalTitle = (TextView) CoreUtils.findViewByIdRecursive(rootView, tvTotalTitleId);
        if (tvTotalTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(tvTotalTitleId));
        }
        
        // The root is cast only after every child lookup has passed, so a root that is not a
        // NestedScrollView fails with ClassCastException late. Arguments must follow the
        // constructor's parameter order exactly, because most of them share the TextView type and
        // a swap would still compile.
        return new BottomSheetChargingOperationsDetailBinding(
                (NestedScrollView) rootView,
                btnPayNow,
                btnResendInvoice,
                ivClose,
                tvChargePrice,
                tvChargePriceTitle,
                tvDate,
                tvEndTime,
                tvPaidAmount,
                tvPaidAmountTitle,
                tvParkingFee,
                tvParkingFeeTitle,
                tvPaymentType,
                tvPaymentTypeTitle,
                tvRemainingDebt,
                tvStartTime,
                tvStationAddress,
                tvStationName,
                tvTotal,
                tvTotalTitle);
    }
}

/*
 * Gives typed access to the views of the vehicle-detail bottom sheet. Both inflate overloads
 * inflate the layout and pass its root to bind. bind fetches six views by ID in a fixed order, and
 * the first null result stops the chain and raises a NullPointerException naming that ID. The root
 * view has to be a NestedScrollView because bind casts it to one and getRoot returns it.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.synomex.trugoapp.R;
import com.synomex.trugoapp.view.widget.DefaultInputLayout;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class BottomSheetVehicleDetailBinding implements ViewBinding {

    @NonNull
    public final Button btnAddVehicle;

    /**
     * A project widget typed as DefaultInputLayout. The cast in bind fails if the view behind
     * etPlate has another type.
     */
    @NonNull
    public final DefaultInputLayout etPlate;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView tvChargingSpeed;

    @NonNull
    public final TextView tvRange;

    @NonNull
    public final TextView tvVehicleName;

    /**
     * Only bind calls this, after every lookup has succeeded.
     */
    private BottomSheetVehicleDetailBinding(@NonNull NestedScrollView nestedScrollView, @NonNull Button button, @NonNull DefaultInputLayout defaultInputLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = nestedScrollView;
        this.btnAddVehicle = button;
        this.etPlate = defaultInputLayout;
        this.ivClose = imageView;
        this.tvChargingSpeed = textView;
        this.tvRange = textView2;
        this.tvVehicleName = textView3;
    }

    @NonNull
    public static BottomSheetVehicleDetailBinding bind(@NonNull View view) {
        // i tracks the ID of the lookup in progress. For example, if btnAddVehicle, etPlate and
        // ivClose are found but tvChargingSpeed is null, the exception names tvChargingSpeed.
        int i = R.id.btnAddVehicle;
        Button button = (Button) CoreUtils.findViewByIdRecursive(view, R.id.btnAddVehicle);
        if (button != null) {
            i = R.id.etPlate;
            DefaultInputLayout defaultInputLayout = (DefaultInputLayout) CoreUtils.findViewByIdRecursive(view, R.id.etPlate);
            if (defaultInputLayout != null) {
                i = R.id.ivClose;
                ImageView imageView = (ImageView) CoreUtils.findViewByIdRecursive(view, R.id.ivClose);
                if (imageView != null) {
                    i = R.id.tvChargingSpeed;
                    TextView textView = (TextView) CoreUtils.findViewByIdRecursive(view, R.id.tvChargingSpeed);
                    if (textView != null) {
                        i = R.id.tvRange;
                        TextView textView2 = (TextView) CoreUtils.findViewByIdRecursive(view, R.id.tvRange);
                        if (textView2 != null) {
                            i = R.id.tvVehicleName;
                            TextView textView3 = (TextView) CoreUtils.findViewByIdRecursive(view, R.id.tvVehicleName);
                            if (textView3 != null) {
                                // The root cast assumes the layout's top-level element is a
                                // NestedScrollView.
                                return new BottomSheetVehicleDetailBinding((NestedScrollView) view, button, defaultInputLayout, imageView, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup ends up here, because every branch that does not return falls through.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static BottomSheetVehicleDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BottomSheetVehicleDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is inflated unattached so that bind receives the layout's own root. Attaching,
        // if requested, happens on the next lines.
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_vehicle_detail, viewGroup, false);
        if (z) {
            // A non-null viewGroup is needed when z is true.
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

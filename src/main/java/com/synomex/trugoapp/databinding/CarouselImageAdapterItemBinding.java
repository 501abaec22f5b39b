/*
 * Gives typed references to the two images in a carousel item whose root is a CardView. inflate
 * creates the item, attaching it to the parent only on request, and passes its root to bind. bind
 * looks up the banner and expand images in order, builds the binding only if both exist, and
 * otherwise throws a NullPointerException with the missing ID.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.synomex.trugoapp.R;

import androidx.viewbinding.ViewBinding;

import coroutines2.CoreUtils;

public final class CarouselImageAdapterItemBinding implements ViewBinding {

    @NonNull
    public final ImageView ivBannerItem;

    @NonNull
    public final ImageView ivExpand;

    /**
     * The item's root CardView, returned by getRoot.
     */
    @NonNull
    private final CardView rootView;

    private CarouselImageAdapterItemBinding(@NonNull CardView cardView, @NonNull ImageView imageView, @NonNull ImageView imageView2) {
        this.rootView = cardView;
        this.ivBannerItem = imageView;
        this.ivExpand = imageView2;
    }

    @NonNull
    public static CarouselImageAdapterItemBinding bind(@NonNull View view) {
        // i starts at the first ID and moves to ivExpand only after ivBannerItem is found. If
        // ivBannerItem is missing, the error names ivBannerItem and ivExpand is never looked up.
        int i = R.id.ivBannerItem;
        ImageView imageView = (ImageView) CoreUtils.findViewByIdRecursive(view, R.id.ivBannerItem);
        if (imageView != null) {
            i = R.id.ivExpand;
            ImageView imageView2 = (ImageView) CoreUtils.findViewByIdRecursive(view, R.id.ivExpand);
            if (imageView2 != null) {
                // The passed view must be a CardView for this cast to succeed.
                return new CarouselImageAdapterItemBinding((CardView) view, imageView, imageView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CarouselImageAdapterItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CarouselImageAdapterItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated unattached so that the layout's own root reaches bind. The parent only supplies
        // layout params.
        View inflate = layoutInflater.inflate(R.layout.carousel_image_adapter_item, viewGroup, false);
        if (z) {
            // When z is true, viewGroup must not be null.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }
}

/*
 * Binds the barcode scanner layout, exposing its barcode surface and viewfinder views. Unlike the
 * list item bindings, inflate attaches the inflated content straight into a required parent, and
 * bind then treats that parent as the root and looks up both views beneath it.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.synomex.trugoapp.R;

import coroutines2.CoreUtils;

public final class LayoutZxingScannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BarcodeView zxingBarcodeSurface;

  @NonNull
  public final ViewfinderView zxingViewfinderView;

  private LayoutZxingScannerBinding(@NonNull View rootView,
      @NonNull BarcodeView zxingBarcodeSurface, @NonNull ViewfinderView zxingViewfinderView) {
    this.rootView = rootView;
    this.zxingBarcodeSurface = zxingBarcodeSurface;
    this.zxingViewfinderView = zxingViewfinderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZxingScannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the content to parent, so the
    // binding's root is parent itself, not a separate inflated view.
    inflater.inflate(R.layout.layout_zxing_scanner, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutZxingScannerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break reports which view was absent.
    missingId: {
      id = R.id.zxing_barcode_surface;
      BarcodeView zxingBarcodeSurface = (BarcodeView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (zxingBarcodeSurface == null) {
        break missingId;
      }

      id = R.id.zxing_viewfinder_view;
      ViewfinderView zxingViewfinderView =
          (ViewfinderView) CoreUtils.findViewByIdRecursive(rootView, id);
      if (zxingViewfinderView == null) {
        break missingId;
      }

      return new LayoutZxingScannerBinding(rootView, zxingBarcodeSurface, zxingViewfinderView);
    }
    // The resource name of whichever id was tried last goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the barcode scanner layout, whose only bound child is a DecoratedBarcodeView under a
 * FrameLayout root. inflate creates the layout and passes its root to bind. bind looks up the
 * scanner view and throws naming its ID if it is absent.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.synomex.trugoapp.R;

import coroutines2.CoreUtils;

import androidx.viewbinding.ViewBinding;

public final class LayoutQrCodeReaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeView;

  private LayoutQrCodeReaderBinding(@NonNull FrameLayout rootView,
      @NonNull DecoratedBarcodeView barcodeView) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQrCodeReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQrCodeReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the FrameLayout root; a non-null parent still
    // supplies layout params, and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_qr_code_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQrCodeReaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned inside the call's argument, so it already holds the scanner ID when the
      // null check breaks out to the message code.
      DecoratedBarcodeView barcodeView = (DecoratedBarcodeView) CoreUtils.findViewByIdRecursive(rootView, id = R.id.barcodeView);
      if (barcodeView == null) {
        break missingId;
      }

      return new LayoutQrCodeReaderBinding((FrameLayout) rootView, barcodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

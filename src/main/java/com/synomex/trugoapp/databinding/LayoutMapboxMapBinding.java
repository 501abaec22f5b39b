/*
 * Binds the Mapbox map layout, exposing its root FrameLayout and the single MapView inside it.
 * inflate builds the tree and calls bind. bind resolves the MapView and throws a
 * NullPointerException naming its ID if it is absent.
 */
package com.synomex.trugoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.mapbox.maps.MapView;
import com.synomex.trugoapp.R;

import coroutines2.CoreUtils;

/**
 * View Binding object for the {@code layout/layout_mapbox_map.xml} layout resource.
 */
public final class LayoutMapboxMapBinding implements ViewBinding {

  private final FrameLayout rootView;

  /**
   * The one required child; bind never constructs the binding without it.
   */
  public final MapView mapView;

  private LayoutMapboxMapBinding(FrameLayout rootView, MapView mapView) {
    this.rootView = rootView;
    this.mapView = mapView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutMapboxMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMapboxMapBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated layout, not the parent; attaching
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_mapbox_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMapboxMapBinding bind(View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mapView;
      // A failed lookup here breaks to the error path with id already holding R.id.mapView.
      MapView mapView = CoreUtils.findViewByIdRecursive(rootView, R.id.mapView);
      if (mapView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; any other root type throws ClassCastException.
      return new LayoutMapboxMapBinding((FrameLayout) rootView, mapView);
    }
    // Resolves R.id.mapView to its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

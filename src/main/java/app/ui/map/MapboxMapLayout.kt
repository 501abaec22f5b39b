/*
 * Implements the abstract map on a Mapbox MapView. onViewInflated stores the MapboxMap, which the
 * camera moves, bounds and position queries and style loading all use, so it must run before them.
 * setupViews adds a clustering point-annotation manager and the view-annotation manager on top of
 * the parent's location setup, and observeData then hooks annotation clicks to the callback.
 * setupListeners loads the day or night style, reports it through onData and flies the camera to a
 * fixed start point.
 */
package app.ui.map

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.AnnotationSourceOptions
import com.mapbox.maps.plugin.annotation.ClusterOptions
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationClickListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.viewannotation.ViewAnnotationManager
import com.mapbox.maps.viewannotation.ViewAnnotationUpdateMode
import com.synomex.trugoapp.databinding.LayoutMapboxMapBinding
import location.GeoPoint

@SuppressLint("MissingPermission")
class MapboxMapLayout(context: Context) :
    AbstractMapLayout<LayoutMapboxMapBinding>(context) {

    private lateinit var mMapboxMap: MapboxMap

    private var pointAnnotationManager: PointAnnotationManager? = null
    var viewAnnotationManager: ViewAnnotationManager? = null
    var selectedAnnotationView: View? = null

    /**
     * Jumps without animation; Point.fromLngLat takes longitude first, so the order is swapped
     * relative to GeoPoint's latitude-first fields.
     */
    override fun setCamera(coordinates: GeoPoint, zoom: Float) {
        mMapboxMap.setCamera(
            CameraOptions.Builder().zoom(zoom.toDouble())
                .center(
                    Point.fromLngLat(
                        coordinates.longitude, coordinates.latitude
                    )
                ).build()
        )
    }

    /**
     * Any new touch removes the currently selected view annotation before the parent's drag
     * tracking runs; selectedAnnotationView itself is not cleared here.
     */
    override fun dispatchTouchEvent(overriddenEvent: MotionEvent?): Boolean {
        when (overriddenEvent?.action) {
            MotionEvent.ACTION_DOWN -> {
                selectedAnnotationView?.let { viewAnnotationManager?.removeViewAnnotation(it) }
            }
        }

        return super.dispatchTouchEvent(overriddenEvent)
    }

    override fun setupViews() {
        // Called first so the location manager exists before this subclass adds its annotation
        // managers.
        super.setupViews()

        // Clustering uses a single colour level starting at point count 0, so every cluster is
        // drawn in the same colour.
        val annotationConfig = AnnotationConfig(
            annotationSourceOptions = AnnotationSourceOptions(
                clusterOptions = ClusterOptions(
                    circleRadius = 20.0,
                    textColor = Color.BLACK,
                    textSize = 20.0,
                    colorLevels = listOf(
                        Pair(0, Color.parseColor("#00C2E7"))
                    )
                )
            )
        )
        pointAnnotationManager = binding.mapView?.annotations?.createPointAnnotationManager(
            annotationConfig
        )

        viewAnnotationManager = binding.mapView?.viewAnnotationManager
    }

    /**
     * Returns two corners, northeast first and then southwest, converted from Mapbox points to
     * GeoPoint.
     */
    override fun getCameraBounds(): Array<GeoPoint> {
        val bounds = mMapboxMap.getBounds().bounds
        return arrayOf(
            bounds.northeast.let { GeoPoint(it.latitude(), it.longitude()) },
            bounds.southwest.let { GeoPoint(it.latitude(), it.longitude()) },
        )
    }

    override fun getCameraPosition() = mMapboxMap.cameraState.center.let {
        GeoPoint(it.latitude(), it.longitude())
    }

    override fun setupListeners() {
        if (activity.isNightModeOn()) {
            mMapboxMap.loadStyleUri("mapbox://styles/example-account/night-style", styleLoadedCallback)
        } else {
            mMapboxMap.loadStyleUri("mapbox://styles/example-account/light-style", styleLoadedCallback)
        }

        // Synchronized mode keeps view annotations moving in step with the map while it moves.
        viewAnnotationManager?.setViewAnnotationUpdateMode(ViewAnnotationUpdateMode.MAP_SYNCHRONIZED)

        moveCameraTo(
            coordinates = GeoPoint(
                41.00891, 28.974867
            ), zoom = 15f, animate = true
        )
    }

    /**
     * Switches style by index: 0 for light, 1 for night, and anything else, including null, leaves
     * the style unchanged. No load callback is passed, so onData does not fire for these loads.
     */
    override fun setMapStyle(mapStyle: Int?) {
        when (mapStyle) {
            0 -> {
                mMapboxMap.loadStyleUri("mapbox://styles/example-account/light-style")
            }

            1 -> {
                mMapboxMap.loadStyleUri("mapbox://styles/example-account/night-style")
            }
        }
    }

    /**
     * Passes the loaded Style object to the callback as generic data.
     */
    private val styleLoadedCallback = Style.OnStyleLoaded {
        mCallback?.onData(it)
    }

    override fun animateCamera(coordinates: GeoPoint, zoom: Float) {
        mMapboxMap.flyTo(
            CameraOptions.Builder().zoom(zoom.toDouble())
                .center(
                    Point.fromLngLat(
                        coordinates.longitude, coordinates.latitude
                    )
                ).build()
        )
    }

    fun getMapboxMap(): MapboxMap = mMapboxMap

    override fun onViewInflated() {
        mMapboxMap = binding.mapView.getMapboxMap()
    }

    override fun onDestroy() {
        binding.mapView.onDestroy()
    }

    override fun onPause() {
        binding.mapView.onStart()
    }

    override fun onStop() {
        binding.mapView.onStop()
    }

    override fun observeData() {
        pointAnnotationManager?.addClickListener(OnPointAnnotationClickListener(::onPointAnnotationClick))
    }

    /**
     * Returning true marks the click as consumed, so it does not pass on to other click handling.
     */
    private fun onPointAnnotationClick(annotation: PointAnnotation): Boolean {
        mCallback?.onAnnotationClick()
        return true
    }

}

// Stand-in for the Mapbox Maps SDK (not the real library), written from the app's calls: it draws nothing and keeps state.
package com.mapbox.maps

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import kotlin.math.hypot
import kotlin.math.pow

/**
 * The map behind a MapView: style, camera and click listeners. Screen and map coordinates are
 * joined by a linear projection: the camera center sits in the middle of the view and one degree
 * spans 512 * 2^zoom / 360 pixels on both axes.
 */
class MapboxMap internal constructor(private val mapView: MapView) {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var loadedStyle: Style? = null

    var cameraState = CameraState(Point.fromLngLat(0.0, 0.0), 0.0)
        private set

    /** Filled by addOnMapClickListener. */
    val mapClickListeners = ArrayList<OnMapClickListener>()

    /** Replaces the style with an empty one of that uri, then calls onStyleLoaded on the main looper. */
    fun loadStyleUri(styleUri: String, onStyleLoaded: Style.OnStyleLoaded? = null) {
        mainHandler.post {
            val style = Style(styleUri)
            loadedStyle = style
            onStyleLoaded?.onStyleLoaded(style)
        }
    }

    fun getStyle(): Style? = loadedStyle

    fun setCamera(cameraOptions: CameraOptions) {
        cameraState = CameraState(cameraOptions.center ?: cameraState.center, cameraOptions.zoom ?: cameraState.zoom)
    }

    fun getBounds() = CoordinateBoundsZoom(
        CoordinateBounds(
            coordinateForPixel(ScreenCoordinate(0.0, mapView.height.toDouble())),
            coordinateForPixel(ScreenCoordinate(mapView.width.toDouble(), 0.0))
        ),
        cameraState.zoom
    )

    private fun pixelsPerDegree() = 512.0 * 2.0.pow(cameraState.zoom) / 360.0

    fun pixelForCoordinate(coordinate: Point) = ScreenCoordinate(
        mapView.width / 2.0 + (coordinate.longitude() - cameraState.center.longitude()) * pixelsPerDegree(),
        mapView.height / 2.0 - (coordinate.latitude() - cameraState.center.latitude()) * pixelsPerDegree()
    )

    fun coordinateForPixel(pixel: ScreenCoordinate): Point = Point.fromLngLat(
        cameraState.center.longitude() + (pixel.x - mapView.width / 2.0) / pixelsPerDegree(),
        cameraState.center.latitude() - (pixel.y - mapView.height / 2.0) / pixelsPerDegree()
    )

    /** A click at that view point: the listeners get its coordinate, in order, until one returns true. */
    fun performClick(pixel: ScreenCoordinate): Boolean {
        val point = coordinateForPixel(pixel)
        return mapClickListeners.toList().any { it.onMapClick(point) }
    }

    /**
     * Answers, on the main looper, the features drawn at the queried point by the asked layers
     * (topmost layer first) that pass the options' filter.
     */
    fun queryRenderedFeatures(geometry: RenderedQueryGeometry, options: RenderedQueryOptions, callback: QueryFeaturesCallback) {
        val style = loadedStyle
        val found = ArrayList<QueriedFeature>()
        style?.layers?.asReversed()?.filterIsInstance<SymbolLayer>()
            ?.filter { options.layerIds == null || it.layerId in options.layerIds }
            ?.forEach { layer ->
                val source = style.sources[layer.sourceId] as? GeoJsonSource ?: return@forEach
                shownFeatures(source)
                    .filter { drawnAt(layer, it, style, geometry.screenCoordinate) }
                    .filter { options.filter == null || options.filter.evaluate(it.properties()) == true }
                    .forEach { found.add(QueriedFeature(it, source.sourceId)) }
            }
        mainHandler.post { callback.run(Expected<String, List<QueriedFeature>>(null, found)) }
    }

    /**
     * The source's features as shown at this camera: with clustering on, points closer than
     * clusterRadius pixels to a group's first point join that group, and a group of several
     * becomes one feature at that first point with a point_count property.
     */
    private fun shownFeatures(source: GeoJsonSource): List<Feature> {
        if (!source.cluster) return source.features
        val groups = ArrayList<MutableList<Feature>>()
        for (feature in source.features) {
            val pixel = (feature.geometry() as? Point)?.let { pixelForCoordinate(it) } ?: continue
            groups.firstOrNull {
                val first = pixelForCoordinate(it[0].geometry() as Point)
                hypot(first.x - pixel.x, first.y - pixel.y) <= source.clusterRadius
            }?.add(feature) ?: groups.add(mutableListOf(feature))
        }
        return groups.map { group ->
            if (group.size == 1) group[0]
            else Feature.fromGeometry(group[0].geometry(), JsonObject().apply {
                addProperty("cluster", true)
                addProperty("point_count", group.size)
            })
        }
    }

    /**
     * Whether the layer draws the feature over that view point: its filter passes and its icon
     * (an image the style holds, box anchored at the point) or its text (a textSize square) covers it.
     */
    private fun drawnAt(layer: SymbolLayer, feature: Feature, style: Style, pixel: ScreenCoordinate): Boolean {
        val point = feature.geometry() as? Point ?: return false
        val properties = feature.properties()
        if (layer.filter != null && layer.filter?.evaluate(properties) != true) return false
        val image = layer.iconImage?.evaluate(properties)?.let { style.images[it.toString()] }
        val text = layer.textField?.evaluate(properties)?.toString().orEmpty()
        val size = layer.textSize ?: 16.0
        val width = image?.width?.toDouble() ?: if (text.isNotEmpty()) size else return false
        val height = image?.height?.toDouble() ?: size
        val at = pixelForCoordinate(point)
        val top = if (image != null && layer.iconAnchor == IconAnchor.BOTTOM) at.y - height else at.y - height / 2
        return pixel.x >= at.x - width / 2 && pixel.x <= at.x + width / 2 && pixel.y >= top && pixel.y <= top + height
    }
}

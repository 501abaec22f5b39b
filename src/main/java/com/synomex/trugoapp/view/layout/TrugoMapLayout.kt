/*
 * Shows stations on a Mapbox map and keeps them in sync with the server and the user's filters.
 * After setupViews scales the marker sizes and creates the helpers, onData localizes the map
 * labels and requests station logos. If the logo list comes back empty, it adds the marker images
 * and layers and then requests nearby stations. If it has icons, the logos are loaded on an IO
 * coroutine and StationLogosAction is handed the results. A STATION_FAST response attaches logo
 * bitmaps to the stations, registers a fresh click handler and pushes the geodata into
 * "stations_source". Toolbar, search, marker, bottom-sheet and filter events either re-request
 * stations or add and remove selected-station view annotations, which are tracked in markerViews.
 */
package com.synomex.trugoapp.view.layout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.gson.GsonBuilder
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.extension.localization.localizeLabels
import com.mapbox.maps.extension.style.expressions.dsl.generated.format
import com.mapbox.maps.extension.style.expressions.dsl.generated.has
import com.mapbox.maps.extension.style.expressions.dsl.generated.literal
import com.mapbox.maps.extension.style.expressions.dsl.generated.switchCase
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.sources.getSource
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.removeOnMapClickListener
import com.synomex.trugoapp.R
import com.synomex.trugoapp.controller.dialog.StationDetailBottomSheet
import com.synomex.trugoapp.model.entity.FilterType
import com.synomex.trugoapp.model.entity.Station
import com.synomex.trugoapp.model.entity.StationLogo
import com.synomex.trugoapp.model.request.GetStationLogosRequest
import com.synomex.trugoapp.model.request.StationFastRequest
import com.synomex.trugoapp.model.response.GetStationLogosResponse
import com.synomex.trugoapp.model.response.StationFastResponse
import com.synomex.trugoapp.view.layout.toolbar.MainToolbarLayout
import api.ApiEndpoint
import app.core.FilterState
import app.core.StationLogoManager
import app.city.SettingsStore
import app.ui.map.MapContainerLayout
import app.ui.map.MapboxMapLayout
import app.view.items.MapClickHandler
import app.view.items.MapReadyAction
import app.view.items.StationLogosAction
import items.StationMarkerView
import app.view.items.StationSearchItemView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import location.GeoPoint
import location.LocationFeature
import markers.StationAnnotationView
import base.BaseResponse
import java.util.Locale

class TrugoMapLayout(context: Context, attrs: AttributeSet): MapContainerLayout(
    context,
    attrs
) {

    /**
     * Set in setupViews by casting mapLayout; onData reads the MapboxMap from it.
     */
    var mapboxMapLayout2: MapboxMapLayout? = null
    var locationHelper: LocationFeature? = null
    /**
     * Holds every view annotation added by lastBlueMarker until an EVENT_CLOSED for the same
     * station removes it. It stays null until setupViews runs.
     */
    var markerViews: ArrayList<StationAnnotationView>? = null

    var stationCache: StationLogoManager? = null
    /**
     * Assigned only in onData, so until then style work, label localization and click-listener
     * registration all do nothing.
     */
    var mapboxMap: MapboxMap? = null
    /**
     * Replaced on each successful STATION_FAST response.
     */
    var stations: List<Station>? = null
    // Station markers
    var stationLogos: List<StationLogo> = ArrayList()
    /**
     * Starts true and is cleared only by finishInitialLoad.
     */
    var initialLoad = true
    /**
     * These sizes are pixel values for a screen density of 2.75, and setupViews overwrites each
     * one with its density-scaled value.
     */
    var clusterSize = 120
    var circleMarkerSize = 100
    var markerPaddedSize = 135
    var brandMarkerSize = 180
    var restrictedMarkerSize = 50
    /**
     * Kept so that the previous listener can be removed before a new one is registered on each
     * station response.
     */
    private var mapClickHandler: MapClickHandler? = null

    companion object {
        /**
         * Position of the Station object in the params of the station events.
         */
        const val DEFAULT_INDEX = 0

        // Ends the initial load and runs the map-ready action after a short delay
        @JvmStatic
        fun finishInitialLoad(layout: TrugoMapLayout) {
            // The flag is cleared right away, but MapReadyAction runs only when the 500 ms post
            // fires.
            layout.initialLoad = false
            layout.postDisposableDelayed(MapReadyAction(layout), 500L)
        }
    }

    /**
     * Marks a station as selected: adds a view annotation at its position, records it in
     * markerViews, moves the camera to zoom 15 and, if asked, opens the detail sheet. latLng,
     * latitude and longitude must all be non-null, or the !! casts throw. Every caller in this
     * class passes moveToStation = false.
     */
    fun lastBlueMarker(station: Station, moveToStation: Boolean, showDetailSheet: Boolean) {
        val annotation = StationAnnotationView(context)
        annotation.station = station
        val mapView = mapLayout as MapboxMapLayout
        val stationLatLng = station.latLng!!
        // Set before the annotation is added, so the EVENT_CLOSED handling below can recognise it
        // and clear the selection.
        mapView.selectedAnnotationView = annotation

        val manager = mapView.viewAnnotationManager
        // Without an annotation manager nothing is drawn, yet the annotation is still selected and
        // stored in markerViews.
        if (manager != null) {
            val optionsBuilder = ViewAnnotationOptions.Builder()
                .geometry(Point.fromLngLat(stationLatLng.longitude, stationLatLng.latitude))
                .allowOverlap(true)
            // Point.fromLngLat takes longitude first, so the order here is reversed from latLng.
            manager.addViewAnnotation(annotation, optionsBuilder.build())
        }

        markerViews?.add(annotation)

        val mapRef = GeoPoint(station.latitude!!, station.longitude!!)
        // The camera uses the separate latitude and longitude fields rather than latLng.
        mapboxMapLayout?.moveCameraTo(mapRef, 15f, moveToStation)

        // EVENT_CLOSED handling below later removes every annotation whose station equals the one
        // passed with that event.
        if(showDetailSheet) {
            StationDetailBottomSheet().setStation(
                station = station,
            ).show(activity)
        }
    }

    /**
     * Builds a station request from the current location and the FilterState singleton, and sends
     * it. Because receiver is this layout, the result comes back through onApiResponseReceive as
     * STATION_FAST.
     */
    fun makeNearbyRequest() {
        // If no location is available, coordinates is null and both user fields are sent as null.
        val coordinates = locationHelper?.getLocationCoordinates(true)
        val request = StationFastRequest().apply {
            user_lat = coordinates?.latitude
            user_lon = coordinates?.longitude
            receiver = this@TrugoMapLayout
            wc = FilterState.getInstance().containsFilter(FilterType.TOILETS)
            cafe = FilterState.getInstance().containsFilter(FilterType.COFFEE_SHOP)
            playground = FilterState.getInstance().containsFilter(FilterType.PLAYGROUND)
            pharmacy = FilterState.getInstance().containsFilter(FilterType.PHARMACY)
            restaurant = FilterState.getInstance().containsFilter(FilterType.FOOD)
            mall = FilterState.getInstance().containsFilter(FilterType.GROCERY)
            // Charger filters are joined with commas: ["A","B"] becomes "A,B", and an empty
            // selection becomes "".
            connector_type = FilterState.getInstance().chargers.joinToString(",")
            active_only = FilterState.getInstance().isEnabled
        }
        activity.sendRequest(request, true)
    }

    /**
     * Picks up the map, localizes its labels, then requests logos, whose response drives the rest
     * of the loading.
     */
    override fun onData(data: Any) {
        mapboxMap = mapboxMapLayout2?.getMapboxMap()

        val context = this.context
        // The settings store is created and stored as the singleton the first time it is needed.
        val instance = SettingsStore.instance ?: SettingsStore(context).also { SettingsStore.instance = it }
        val selectedLanguage = instance.getSelectedLanguage()
        // The run branch also runs when a language is set but there is no style yet. Its own
        // getStyle is then null too, so no labels are changed.
        selectedLanguage.locale?.let { locale ->
            mapboxMap?.getStyle()?.let { style ->
                val invariantLocale = Locale(locale)
                style.localizeLabels(invariantLocale)
            }
        } ?: run {
            mapboxMap?.getStyle()?.localizeLabels(Locale.getDefault())
        }

        val request = GetStationLogosRequest()
        activity.sendRequest(request, false)
    }

    /**
     * Must run before any request or event handling, since the helpers and markerViews are null
     * until it does.
     */
    override fun setupViews() {
        mapboxMapLayout2 = mapLayout as MapboxMapLayout
        locationHelper = LocationFeature()
        stationCache = StationLogoManager.getInstance()
        GsonBuilder().disableHtmlEscaping().create()
        markerViews = ArrayList()

        // Marker sizes are given for a screen density of 2.75
        clusterSize = (clusterSize * context.resources.displayMetrics.density / 2.75).toInt()
        circleMarkerSize =(circleMarkerSize * context.resources.displayMetrics.density / 2.75).toInt()
        markerPaddedSize = (markerPaddedSize * context.resources.displayMetrics.density / 2.75).toInt()
        brandMarkerSize = (brandMarkerSize * context.resources.displayMetrics.density / 2.75).toInt()
        restrictedMarkerSize = (restrictedMarkerSize * context.resources.displayMetrics.density / 2.75).toInt()
    }

    @Suppress("SYNTHETIC_PROPERTY_WITHOUT_JAVA_ORIGIN")
    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        // The base class handles the response first, then this class handles its two endpoints.
        super.onApiResponseReceive(endpoint, baseResponse, success)
        when {
            endpoint === ApiEndpoint.GET_STATION_LOGOS -> {
                if (success) {
                    val stationLogosResponse = baseResponse as GetStationLogosResponse
                    // A null or empty icon list skips logo loading and builds layers and requests
                    // stations at once. With icons, those steps are not started here;
                    // StationLogosAction receives the manager's icons when loadLogos invokes the
                    // callback.
                    if (!stationLogosResponse.icons.isNullOrEmpty()) {
                        val manager = stationCache
                        if (manager != null) {
                            val icons = stationLogosResponse.icons!!
                            val onLogosLoaded = {
                                StationLogosAction(this)(manager.icons)
                            }
                            // Cleared first so that logos from an earlier response don't mix with
                            // the new set.
                            manager.icons.clear()
                            // Load the logo bitmaps in the background
                            CoroutineScope(Dispatchers.IO).launch {
                                manager.loadLogos(icons, onLogosLoaded)
                            }
                        }
                    } else {
                        addMapImagesAndLayers()
                        makeNearbyRequest()
                    }
                } else {
                    // On failure the dialog is hidden and no station request follows.
                    activity.hideProgressDialog()
                }
            }

            endpoint === ApiEndpoint.STATION_FAST -> {
                if (success) {
                    val stationFast = baseResponse as StationFastResponse
                    stations = stationFast.stations

                    // Create station logo map
                    val logoMap = stationLogos.associateBy { it.brand }

                    // Assign logos to stations
                    stations?.forEach { station ->
                        logoMap[station.brand]?.let { station.logo = it.getMarkerBitmap() }
                    }
                    // Removing the old handler first keeps a single click listener across repeated
                    // responses. If mapboxMap is null, the handler is created but never
                    // registered.
                    mapClickHandler?.let { mapboxMap?.removeOnMapClickListener(it) }
                    mapClickHandler = MapClickHandler(this).also { mapboxMap?.addOnMapClickListener(it) }
                    // The geodata is applied only if addMapImagesAndLayers has already created the
                    // source; otherwise it is dropped.
                    stationFast.station_geodata?.let { geoData ->
                        val stationSource = mapboxMap?.getStyle()?.getSource("stations_source")
                        if (stationSource != null) {
                            (stationSource as GeoJsonSource).data(geoData)
                        }
                    }
                }
                // Runs on both success and failure of the station request.
                activity.hideProgressDialog()
            }
        }
    }

    override fun onEventReceive(eventId: Int, vararg params: Any?) {
        super.onEventReceive(eventId, *params)
        when (eventId) {
            MainToolbarLayout.EVENT_MOVE_TO_MY_LOCATION -> {
                mapboxMapLayout?.moveToMyLocation(true, false)
            }
            StationSearchItemView.clickActionId -> {
                // The 500 ms delay defers selection of a station picked from search; params is
                // read only when the post fires.
                postDisposableDelayed({
                    // The cast throws if the first param is not a Station.
                    val station = params[DEFAULT_INDEX] as Station
                    lastBlueMarker(station, false, true)
                }, 500L)
            }
            StationMarkerView.EVENT_STATION_SELECTED -> {
                val station = params[DEFAULT_INDEX] as Station
                lastBlueMarker(station, false, true)
            }
            StationDetailBottomSheet.EVENT_CLOSED -> {
                val station = params[DEFAULT_INDEX] as Station
                // filter builds a separate list, so removing entries from markerViews inside the
                // loop doesn't change the list being iterated. Matching uses Station equality.
                val toRemove = markerViews
                    ?.filter { it.station == station }
                    ?.toList()

                toRemove?.forEach { annotation ->
                    val mapView = mapLayout as MapboxMapLayout
                    mapView.viewAnnotationManager?.removeViewAnnotation(annotation)
                    // Clears the selection only when the removed annotation is the selected one.
                    if (annotation == mapView.selectedAnnotationView) {
                        mapView.selectedAnnotationView = null
                    }
                    markerViews?.remove(annotation)
                }
            }
            // A filter change and a refresh both reload stations with the current filters.
            FilterState.FILTER_CHANGED -> {
                makeNearbyRequest()
            }
            MainToolbarLayout.EVENT_REFRESH -> {
                makeNearbyRequest()
            }
        }
    }

    /**
     * Registers the marker images, the clustered "stations_source" and the symbol layers exactly
     * once per style. When the style is null, the comparison is null == false, so nothing happens;
     * when the source already exists, it is skipped as well.
     */
    fun addMapImagesAndLayers() {
        val style = mapboxMap?.getStyle()

        if (style?.styleSourceExists("stations_source") == false) {
            // Create marker bitmaps
            val brandBg = ContextCompat.getDrawable(context, R.drawable.brand_marker_bg)!!.toBitmap()
            // The false filter argument gives nearest-neighbour scaling instead of bilinear.
            val brandBgScaled = Bitmap.createScaledBitmap(brandBg, brandMarkerSize, brandMarkerSize, false)

            val restrictedMarker = ContextCompat.getDrawable(context, R.drawable.restricted_marker)!!.toBitmap()
            val restrictedMarkerScaled = Bitmap.createScaledBitmap(restrictedMarker, restrictedMarkerSize, restrictedMarkerSize, false )

            val redMarker = ContextCompat.getDrawable(context, R.drawable.circle_marker_red)!!.toBitmap()
            val redMarkerScaled = Bitmap.createScaledBitmap(redMarker, circleMarkerSize, circleMarkerSize, false)

            val yellowMarker = ContextCompat.getDrawable(context, R.drawable.circle_marker_yellow)!!.toBitmap()
            val yellowMarkerScaled = Bitmap.createScaledBitmap(yellowMarker, circleMarkerSize, circleMarkerSize, false)

            val greenMarker = ContextCompat.getDrawable(context, R.drawable.circle_marker_green)!!.toBitmap()
            val greenMarkerScaled = Bitmap.createScaledBitmap(greenMarker, circleMarkerSize, circleMarkerSize, false)

            // decodeResource returns null for resources it cannot decode, which the !! turns into
            // an exception.
            val clusterMarker = BitmapFactory.decodeResource(context.resources, R.drawable.cluster)!!
            val clusterMarkerScaled = Bitmap.createScaledBitmap(clusterMarker, clusterSize, clusterSize, false)

            // Add images to style
            style?.addImage("brand_marker_bg", brandBgScaled)
            style?.addImage("restricted_marker", restrictedMarkerScaled)
            style?.addImage("red_marker", redMarkerScaled)
            style?.addImage("yellow_marker", yellowMarkerScaled)
            style?.addImage("green_marker", greenMarkerScaled)
            style?.addImage("cluster", clusterMarkerScaled)

            // Add logo images
            stationLogos.forEach { logo ->
                if ((logo.isDark && activity.isNightModeOn()) || (logo.isLight && !activity.isNightModeOn())) {
                    // Logos without a marker bitmap are skipped.
                    logo.getMarkerBitmap()?.let { bitmap ->
                        val paddedBitmap = Bitmap.createScaledBitmap(
                            bitmap,
                            markerPaddedSize,
                            markerPaddedSize,
                            false
                        )
                        // Draws the scaled logo at 0,0 onto a new bitmap of the same size, giving
                        // a separate copy that is registered under the logo's name.
                        val paddedBitmapNew = Bitmap.createBitmap(
                            markerPaddedSize, // Same width as input
                            markerPaddedSize, // Same height as input
                            paddedBitmap.config
                        )
                        Canvas(paddedBitmapNew).drawBitmap(paddedBitmap, 0f, 0f, null)

                        style?.addImage(logo.name, paddedBitmapNew)
                    }
                }
            }

            // Create station source
            style?.addSource(
                geoJsonSource("stations_source") {
                    // Clustering merges points within 10 pixels, and clustered features carry
                    // point_count, which the "clusters" layer filters on.
                    cluster(true)
                    clusterRadius(10)
                }
            )

            // Add layers
            style?.addLayer(symbolLayer("circle_layer", "stations_source") {
                // Layers are added without a position, so each one draws above the previous one,
                // with "count" on top.
                iconImage(switchCase(StationColorMarkerSwitch))
                iconAllowOverlap(true)
                iconAnchor(IconAnchor.CENTER)
            })

            style?.addLayer(symbolLayer("brand_layer", "stations_source") {
                iconImage(switchCase(BrandMarkerSwitch))
                iconAllowOverlap(true)
                iconAnchor(IconAnchor.BOTTOM)
            })

            style?.addLayer(symbolLayer("restricted_layer", "stations_source") {
                iconImage(switchCase(RestrictedMarkerSwitch))
                iconAllowOverlap(true)
                iconAnchor(IconAnchor.BOTTOM)
            })

            // Add cluster layer
            style?.addLayer(
                symbolLayer("clusters", "stations_source") {
                    iconImage(literal("cluster"))
                    iconAllowOverlap(true)
                    iconAnchor(IconAnchor.CENTER)
                    // Limits the cluster icon to clustered features; single stations are drawn by
                    // the three layers above.
                    filter(has("point_count"))
                }
            )

            // This layer has no filter, so the content of its text for each feature depends
            // entirely on ClusterLabelFormat.
            style?.addLayer(
                symbolLayer("count", "stations_source") {
                    textField(format(ClusterLabelFormat))
                    textSize(15.0)
                    textColor(Color.WHITE)
                    textIgnorePlacement(true)
                    textAllowOverlap(true)
                    textFont(listOf("DIN Offc Pro Medium"))
                }
            )
        }
    }

    /**
     * Only shows the progress dialog. Within this class, it is hidden again only after a logos
     * failure or a STATION_FAST response.
     */
    override fun onDestroy() {
        activity.showProgressDialog()
    }
}

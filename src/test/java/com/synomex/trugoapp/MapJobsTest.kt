/*
 * Signs in with location permissions granted and a simulated GPS fix in place, then checks the
 * station map and the screens reached from it. The checks cover the order of stations in the map's
 * GeoJSON source, the style's layers and images, the permission prompts, and the station detail
 * sheet with its photo slider. They also cover the filter, search, favourites, new stations and
 * fees screens. Which stations are drawn, and in what order, is read through the style's
 * stations_source, whose features carry an id property. A tap on a station is sent to the Mapbox
 * map at the pixel of that station's point, and later assertions wait for the sheet's views, since
 * these fill in after the tap.
 */
package com.synomex.trugoapp

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.FilterState
import app.core.StationLogoManager
import backend.BackendStandIn
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.synomex.trugoapp.controller.activity.FeesActivity
import com.synomex.trugoapp.controller.activity.ImageSliderActivity
import com.synomex.trugoapp.controller.activity.MainActivity
import com.synomex.trugoapp.controller.activity.MyFavoritesActivity
import com.synomex.trugoapp.controller.activity.NewStationActivity
import com.synomex.trugoapp.controller.dialog.StationDetailBottomSheet
import com.synomex.trugoapp.model.entity.FilterType
import com.synomex.trugoapp.view.layout.SearchLayout
import com.synomex.trugoapp.view.layout.TrugoMapLayout
import markers.StationAnnotationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The station map and what hangs off it, against the backend and Mapbox stand-ins; the user stands in Levent. */
@RunWith(RobolectricTestRunner::class)
class MapJobsTest {
    /**
     * Both this and map are set in signIn before every test.
     */
    private lateinit var driver: AppDriver
    private lateinit var map: TrugoMapLayout

    @Before
    fun signIn() {
        val app = RuntimeEnvironment.getApplication()
        // Permissions and a location fix are set up before the driver starts, so the app finds
        // them already in place when the map screen asks.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 41.08
            longitude = 29.01
            time = System.currentTimeMillis()
        })
        driver = AppDriver()
        // map is the map layout on the screen that signIn returns.
        map = driver.signIn().findViewById(R.id.trugoMapLayout)
        // Waits until the station source holds at least one feature, so every test starts with
        // stations drawn.
        driver.until { shown().isNotEmpty() }
    }

    @After
    fun stop() = driver.stop()

    /** Station ids of the features the map's station source holds. */
    private fun shown() = (map.mapboxMap?.getStyle()?.sources?.get("stations_source") as? GeoJsonSource)?.features.orEmpty()
        .map { it.getNumberProperty("id").toInt() }

    /**
     * Defaults to the current screen's decor view; passing a row or layout limits the lookup to
     * that view.
     */
    private fun text(id: Int, root: View = driver.current.window.decorView) = root.findViewById<TextView>(id).text.toString()

    /**
     * Returns the group's child views, which for a RecyclerView means only the rows currently laid
     * out.
     */
    private fun rows(group: ViewGroup) = (0 until group.childCount).map { group.getChildAt(it) }

    /** A tap on the map where the station is drawn. */
    private fun tap(station: Int): StationDetailBottomSheet {
        val mapboxMap = map.mapboxMap!!
        val feature = (mapboxMap.getStyle()!!.sources["stations_source"] as GeoJsonSource).features.first { it.getNumberProperty("id").toInt() == station }
        // The click is sent to the map at the pixel where the feature's point projects, just as a
        // finger tap would land.
        mapboxMap.performClick(mapboxMap.pixelForCoordinate(feature.geometry() as Point))
        // Waits until the collapsed part of the sheet is shown, because the sheet and its binding
        // may not exist yet when the tap returns.
        driver.until { driver.fragment<StationDetailBottomSheet>()?.binding?.chargeDetailCollapsedLayout?.isShown == true }
        // The type argument of fragment() is inferred from the declared return type.
        return driver.fragment()!!
    }

    @Test
    fun mapLoadsLogosThenStationsNearestTheUser() {
        // The logos must be loaded, in this order, by the time stations are shown.
        assertEquals(listOf("voltline", "kivilcim", "akim"), StationLogoManager.instance.icons.map { it.name })
        // All five stations are present, in the order the source holds them.
        assertEquals(listOf(4, 3, 1, 2, 5), shown())
        val style = map.mapboxMap!!.getStyle()!!
        // Layer order in the style, first to last; the check fails if a layer is added, missing or
        // moved.
        assertEquals(listOf("circle_layer", "brand_layer", "restricted_layer", "clusters", "count"), style.layers.map { it.layerId })
        assertTrue(style.images.keys.containsAll(listOf("red_marker", "yellow_marker", "green_marker", "restricted_marker", "cluster", "voltline", "kivilcim", "akim")))
        // The location answer (granted here) is followed by the notification prompt.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(driver.current).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun deniedLocationIsFollowedByTheNotificationPrompt() {
        // Denying overrides the grant made in signIn; restart brings the app up again so that it
        // asks anew.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        driver.restart()
        val main = driver.screen<MainActivity>()
        driver.until { shadowOf(main).lastRequestedPermission != null }
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), asked.requestedPermissions.toList())
        // The denial is delivered by calling onRequestPermissionsResult directly with the recorded
        // request code and its two permissions; the app must then ask for POST_NOTIFICATIONS.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_DENIED })
        driver.idle()
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun tappedStationShowsItsDevicesPricesHoursAndAmenities() {
        val sheet = tap(1)
        // Tapping the station adds exactly one view annotation, and it is tied to the tapped
        // station.
        val annotation = map.mapboxMapLayout!!.viewAnnotationManager!!.annotations.keys.single() as StationAnnotationView
        assertEquals(1, annotation.station!!.id)
        val detail = sheet.binding.chargeDetailExpandedLayout
        // Device rows are added after the sheet opens; once two are present, their prices are read
        // in row order.
        driver.until { detail.binding.llDeviceListContainer.childCount == 2 }
        assertEquals("Sultanahmet Otopark", text(R.id.tvAddressTitle, sheet.binding.chargeDetailCollapsedLayout))
        assertEquals(listOf("7.5 TRY", "11.9 TRY"), rows(detail.binding.llDeviceListContainer).map { text(R.id.tvPrice, it) })
        assertEquals("7/24", detail.binding.viewOperationHours.tvWorkingHoursInMidWeek.text.toString())
        assertEquals(2, detail.binding.viewServices.glAmenities.childCount)
        assertEquals(2, detail.binding.viewServices.llServicesExpanded.childCount)
    }

    @Test
    fun stationPhotoOpensTheImageSlider() {
        val sheet = tap(1)
        // Expanding design_bottom_sheet through its behaviour is what brings ivExpand on screen;
        // the test waits for that before clicking it.
        BottomSheetBehavior.from(sheet.dialog!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)).state =
            BottomSheetBehavior.STATE_EXPANDED
        driver.until { sheet.dialog!!.findViewById<View>(R.id.ivExpand)?.isShown == true }
        sheet.dialog!!.findViewById<View>(R.id.ivExpand).performClick()
        val slider = driver.screen<ImageSliderActivity>()
        driver.until { slider.binding.tvTotalCount.text.toString() == "1 / 1" }
    }

    @Test
    fun filterDialogNarrowsTheMapStations() {
        driver.click(R.id.flFilterButton)
        // Choosing the playground amenity and saving leaves only station 4 drawn.
        driver.dialogView<View>(R.id.llPlayground).performClick()
        driver.dialogView<View>(R.id.btnSave).performClick()
        driver.until { shown() == listOf(4) }
        // FilterState is read through getInstance, so this checks the choice stored outside the
        // dialog.
        assertEquals(listOf(FilterType.PLAYGROUND), FilterState.getInstance().filters)
    }

    @Test
    fun searchListsStationsAndAResultMovesTheMapThere() {
        driver.click(R.id.editText)
        driver.type(R.id.editText, "levent")
        val results = driver.view<SearchLayout>(R.id.searchLayout).binding.recyclerView
        // Typing levent leaves exactly one result row.
        driver.until { rows(results).map { text(R.id.tvAddressName, it) } == listOf("Levent Is Merkezi") }
        rows(results)[0].findViewById<View>(R.id.llMain).performClick()
        // Advancing 600 ms lets the camera move run before the test waits for the detail sheet.
        driver.advance(600)
        driver.until { driver.fragment<StationDetailBottomSheet>() != null }
        val center = map.mapboxMap!!.cameraState.center
        // The camera centre is compared within 1e-6 degrees.
        assertEquals(41.0819, center.latitude(), 1e-6)
        assertEquals(29.0106, center.longitude(), 1e-6)
        // Leaving search cleared the word: search opens again on every station.
        driver.click(R.id.editText)
        // After reopening, the list holds more than one item, which shows the search word was
        // cleared.
        driver.until { results.adapter!!.itemCount > 1 }
        assertEquals("", driver.view<TextView>(R.id.editText).text.toString())
    }

    @Test
    fun searchWithoutMatchShowsTheEmptyList() {
        driver.click(R.id.editText)
        driver.type(R.id.editText, "no such station")
        val search = driver.view<SearchLayout>(R.id.searchLayout).binding
        // With no match the empty view appears and the adapter holds no items.
        driver.until { search.tvEmptyList.visibility == View.VISIBLE }
        assertEquals(0, search.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun favouriteFromDetailIsListedAndRemovedFromTheList() {
        tap(1).binding.chargeDetailCollapsedLayout.binding.llFavorite.performClick()
        // The backend keeps favourites as a JSON array of station ids, so [1] means only station 1
        // is stored.
        driver.until { driver.backend.userState(BackendStandIn.SEED_PHONE)!!.getAsJsonArray("favourites").toString() == "[1]" }
        driver.fragment<StationDetailBottomSheet>()!!.dismiss()
        driver.click(R.id.editText)
        driver.click(R.id.llShowFavorites)
        val favourites = driver.screen<MyFavoritesActivity>().binding.recyclerView
        driver.until { rows(favourites).map { text(R.id.tvAddressName, it) } == listOf("Sultanahmet Otopark") }
        // Tapping ivFavorite on the listed row removes the favourite, which the test confirms by
        // waiting for an empty array in the backend.
        rows(favourites)[0].findViewById<View>(R.id.ivFavorite).performClick()
        driver.until { driver.backend.userState(BackendStandIn.SEED_PHONE)!!.getAsJsonArray("favourites").size() == 0 }
    }

    @Test
    fun newStationsAreListedNearestFirst() {
        driver.click(R.id.llNewStations)
        val list = driver.screen<NewStationActivity>().binding.recyclerView
        // Two new stations are listed, and their order is part of the check.
        driver.until { rows(list).map { text(R.id.tvStationName, it) } == listOf("Levent Is Merkezi", "Kadikoy Carsi AVM") }
    }

    @Test
    fun feesShowTheOccupationFee() {
        driver.click(R.id.llFees)
        val fees = driver.screen<FeesActivity>()
        // The fee text fills in after the screen opens, so the test waits for it.
        driver.until { fees.binding.tvOccupationFeePrice.text.toString() == "3 TRY" }
    }
}

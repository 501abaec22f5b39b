/*
 * Fills an expanded station-detail panel from a StationDetailResponse and handles taps on it. A
 * caller sets response and station, then calls updateViews, directly or through refreshLayout, to
 * write the title, hours, amenity icons, socket badges, device rows and amenity working-hour rows
 * into the bound views. onClick handles the close, favourite, route and services-header taps. The
 * favourite toggle changes the response in place, sends an add or delete request, and then
 * re-renders with updateViews. updateViews also rebuilds filteredAmenities, and the services
 * header click reads that list to decide whether it may expand.
 */
package com.synomex.trugoapp.view.layout.stationdetail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.base.BaseLayout
import app.base2.EventBus
import app.core.LoginManager
import app.core.StationLogoManager
import app.ui.BaseActivity
import app.ui.util.loadImage
import app.ui.util.setClickListener
import com.synomex.trugoapp.R
import com.synomex.trugoapp.databinding.LayoutStationDetailExpandedBinding
import com.synomex.trugoapp.model.constant.ChargingType
import com.synomex.trugoapp.model.entity.Amenity
import com.synomex.trugoapp.model.entity.Station
import com.synomex.trugoapp.model.request.AddFavoriteRequest
import com.synomex.trugoapp.model.request.DeleteFavoriteRequest
import com.synomex.trugoapp.model.response.StationDetailResponse
import dialog.MessageDialog
import station.detail.ClearAppCache as CreateAccountAction
import station.detail.WorkingHourItem
import station.detail.StationDeviceItem

class StationDetailExpandedLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutStationDetailExpandedBinding>(context, attrs),
    View.OnClickListener {
    /**
     * Source of every text and list that updateViews shows. updateViews does nothing while it is
     * null, and the favourite toggle changes its fields directly.
     */
    var response: StationDetailResponse? = null
    /**
     * Only its id goes into favourite requests, and it is passed to StationLogoManager for the
     * logo. updateViews dereferences it with !!, so it must be set before updateViews runs with a
     * non-null response.
     */
    var station: Station? = null
    override fun onClick(v: View?) {
        when (v) {
            binding.ivClose -> sendEvent(CLOSE_ACTION_ID, EventBus.ReceiveType.IMMEDIATELY)
            binding.llFavorite -> LoginManager.instance.runWhenLoggedIn {
                response?.let {
                    // Flips is_favourite. A null value stays null, so the delete branch below runs
                    // and the count, if known, drops by one.
                    it.is_favourite = it.is_favourite?.let { fav -> !fav }
                    if (it.is_favourite == true) {
                        // Example: a count of 4 becomes 5. A null count stays null and later
                        // renders as the text null.
                        it.favourite_count = it.favourite_count?.let { favCount -> favCount + 1 }
                        sendRequest(AddFavoriteRequest().apply {
                            id = station?.id
                        }, false)
                    } else {
                        it.favourite_count = it.favourite_count?.let { favCount -> favCount - 1 }
                        sendRequest(DeleteFavoriteRequest().apply {
                            id = station?.id
                        }, false)
                    }
                    // Re-renders the whole panel so the new icon and count show, which also
                    // rebuilds the device and amenity rows.
                    updateViews()
                }
            }
            binding.btnCreateRoute -> {
                if (LoginManager.instance.isLoggedIn) {
                    // The geo:0,0?q=lat,lng URI asks a map app to search for the station's point.
                    // A null coordinate is written into it as the text null.
                    getActivity().startActivity(Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "geo:0,0?q=${response?.latitude}," +
                                    "${response?.longitude}"
                        )
                    ).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    })
                } else {
                    // Logged-out users see a dialog instead of a map, and its positive button is
                    // bound to CreateAccountAction.
                    val dialog = MessageDialog()
                    dialog.setMessage(getString(R.string.station_detail_expanded_layout_not_logged_in_dialog_message))
                    dialog.setPositiveButton(
                        getString(R.string.station_detail_expanded_layout_not_logged_in_dialog_create_account_button),
                        CreateAccountAction
                    )
                    dialog.setNegativeButton(getString(R.string.give_up_button), null)
                    dialog.show(getActivity())
                }
            }
            binding.viewServices.llServicesCollapsed -> {
                // The header toggles only when the last updateViews found at least one amenity
                // with operating hours; otherwise taps are ignored.
                if (!filteredAmenities.isNullOrEmpty()) {
                    servicesExpanded = !servicesExpanded
                    binding.viewServices.llServicesExpanded.isVisible = servicesExpanded
                    // The arrow turns 180 degrees while the section is expanded and back to 0 when
                    // it is collapsed.
                    binding.viewServices.ivServicesArrow.rotation =
                        if (servicesExpanded) 180f else 0f
                }
            }
        }
    }

    /**
     * Holds the services section state across taps. updateViews does not reset it, although it
     * clears the expanded list's children.
     */
    private var servicesExpanded = false

    /**
     * Only clears the working-hour rows in the services view; the click listeners are attached in
     * observeData.
     */
    override fun setupListeners() {
        binding.viewServices.llServicesWorkingHours.removeAllViews()
    }

    /**
     * Registers this layout as the click handler for the four views that onClick matches on. The
     * services header uses plain setOnClickListener, and the others use the setClickListener
     * helper.
     */
    override fun observeData() {
        binding.llFavorite.setClickListener(this)
        binding.ivClose.setClickListener(this)
        binding.btnCreateRoute.setClickListener(this)
        binding.viewServices.llServicesCollapsed.setOnClickListener(this)
    }

    /**
     * Returns null when response is null and Unit otherwise. Every container it fills is emptied
     * first, so repeated calls, such as after a favourite toggle, replace rows instead of
     * appending them.
     */
    fun updateViews(): Unit? = with(binding) {
        response?.let { nnResponse ->
            tvTitle.text = nnResponse.station_name
            tvDescription.text = nnResponse.address
            tvFavoriteCount.text = "${nnResponse.favourite_count}"
            tvDistance.text = nnResponse.formattedDistance
            // Shows no text when location_type or its text resource is null.
            tvLocationType.text = nnResponse.location_type?.textResource?.let {
                context.getString(it)
            }
            ivStationType.loadImage(nnResponse.stationTypeIcon)
            ivLogo.setImageBitmap(
                StationLogoManager.instance.findLogo(
                    station!!
                )
            )
            // Tips are written only for restricted stations; otherwise tvTips keeps whatever text
            // it had before.
            flRestricted.isVisible = nnResponse.isRestricted
            if (nnResponse.isRestricted) {
                tvTips.text = nnResponse.tips
            }
            // A dash appears only when both fHour and sHour are null. If only one is set, for
            // example fHour 08:00 with a null sHour, the formatted string receives null for the
            // other.
            if (nnResponse.midWeekOperationHour?.fHour == null
                && nnResponse.midWeekOperationHour?.sHour == null
            ) {
                viewOperationHours.tvWorkingHoursInMidWeek.text = "-"
            } else {
                // The exact text 7/24 is shown as is, without formatting the hours.
                if (nnResponse.midWeekOperationHour?.text == "7/24") {
                    viewOperationHours.tvWorkingHoursInMidWeek.text = "7/24"
                } else {
                    viewOperationHours.tvWorkingHoursInMidWeek.text = getFormattedString(
                        R.string.station_detail_operation_hour, nnResponse.midWeekOperationHour?.fHour,
                        nnResponse.midWeekOperationHour?.sHour
                    )
                }
            }
            // Applies the same rules as the midweek block to the weekend hours.
            if (nnResponse.weekendOperationHour?.fHour == null
                && nnResponse.weekendOperationHour?.sHour == null
            ) {
                viewOperationHours.tvWorkingHoursInWeekend.text = "-"
            } else {
                if (nnResponse.weekendOperationHour?.text == "7/24") {
                    viewOperationHours.tvWorkingHoursInWeekend.text = "7/24"
                } else {
                    viewOperationHours.tvWorkingHoursInWeekend.text = getFormattedString(
                        R.string.station_detail_operation_hour, nnResponse.weekendOperationHour?.fHour,
                        nnResponse.weekendOperationHour?.sHour
                    )
                }
            }

            ivFavorite.setImageResource(nnResponse.getFavoriteOrUnFavoriteResource())
            carouselImageLayout.setImageList(nnResponse.stationPhotosStringList)
            viewServices.glAmenities.removeAllViews()
            // Adds one ImageView per drawable id, in list order.
            nnResponse.amenitiesImageList?.forEach { resId ->
                viewServices.glAmenities.addView(ImageView(context).apply {
                    setImageDrawable(ContextCompat.getDrawable(context, resId))
                })
            }

            // AC or DC highlights one badge and dims the other. Any other value, including null,
            // highlights both.
            when (response?.station_socket_type) {
                ChargingType.AC -> {
                    tvAC.background = ContextCompat.getDrawable(context, R.drawable.charge_detail_type_bg)
                    tvDC.background = ContextCompat.getDrawable(context, R.drawable.charge_detail_type_disable_bg)
                }
                ChargingType.DC -> {
                    tvDC.background = ContextCompat.getDrawable(context, R.drawable.charge_detail_type_bg)
                    tvAC.background = ContextCompat.getDrawable(context, R.drawable.charge_detail_type_disable_bg)
                }
                else -> {
                    tvDC.background = ContextCompat.getDrawable(context, R.drawable.charge_detail_type_bg)
                    tvAC.background = ContextCompat.getDrawable(context, R.drawable.charge_detail_type_bg)
                }
            }
            llDeviceListContainer.removeAllViews()
            // AC device rows are created expanded and DC rows collapsed, and the AC rows come
            // first in the container.
            val acDevices = response?.AC
            val dcDevices = response?.DC
            acDevices?.forEach {
                StationDeviceItem(context).apply {
                    // -1 and -2 are the platform's MATCH_PARENT width and WRAP_CONTENT height.
                    layoutParams = FrameLayout.LayoutParams(-1, -2)
                    device = it
                    expanded = true
                    // Deferred with post so setData runs after the item has been added to the
                    // container below.
                    post { setData() }
                }.let { item -> llDeviceListContainer.addView(item) }
            }
            dcDevices?.forEach {
                StationDeviceItem(context).apply {
                    layoutParams = FrameLayout.LayoutParams(-1, -2)
                    device = it
                    expanded = false
                    post { setData() }
                }.let { item -> llDeviceListContainer.addView(item) }
            }

            //add amenities to working hours list
            viewServices.llServicesExpanded.removeAllViews()
            // Rebuilt on every call from amenities whose operating_hours is non-null and
            // non-empty. The services header click depends on this list.
            filteredAmenities = arrayListOf()
            nnResponse.amenitiesList.forEach {
                val operatingHours = it.operating_hours
                if (!operatingHours.isNullOrEmpty()) {
                    filteredAmenities?.add(it)
                }
            }
            // The arrow is hidden when no amenity has hours, which matches the header click being
            // ignored in that case.
            if (filteredAmenities.isNullOrEmpty()) {
                binding.viewServices.ivServicesArrow.isGone = true
            } else {
                binding.viewServices.ivServicesArrow.isGone = false
                filteredAmenities?.forEach {
                    WorkingHourItem(context).apply {
                        layoutParams = FrameLayout.LayoutParams(-1, -2)
                        amenity = it
                        // Compared with ==, so any amenity equal to the last one is also flagged
                        // as the last item.
                        isLastItem = it == filteredAmenities?.last()
                        post { setData() }
                    }.let { item -> viewServices.llServicesExpanded.addView(item) }
                }
            }
        }
    }

    /**
     * Stays null until the first updateViews call with a response, and onClick treats null the
     * same as empty.
     */
    private var filteredAmenities: ArrayList<Amenity>? = null

    companion object {
        /**
         * Taken once from BaseActivity.nextEventId when the companion initialises, and sent with
         * IMMEDIATELY delivery when the close icon is tapped.
         */
        val CLOSE_ACTION_ID = BaseActivity.nextEventId()

        @JvmStatic
        fun refreshLayout(stationDetailExpandedLayout: StationDetailExpandedLayout) {
            stationDetailExpandedLayout.updateViews()
        }
    }
}

/*
 * Shows the collapsed summary of a charging station from a StationDetailResponse and handles its
 * favorite and route buttons. Assigning the response posts updateViews, which fills names, counts,
 * the logo, a restriction overlay and the AC/DC badges. observeData routes both button rows to
 * onClick. Favorite updates the local response first, then sends an add or delete request and
 * redraws. Route opens a map app for logged-in users and otherwise offers account creation.
 */
package com.synomex.trugoapp.view.layout.stationdetail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseLayout
import app.core.LoginManager
import app.core.StationLogoManager
import app.ui.util.setClickListener
import com.synomex.trugoapp.R
import com.synomex.trugoapp.databinding.LayoutStationDetailCollapsedBinding
import com.synomex.trugoapp.model.constant.ChargingType
import com.synomex.trugoapp.model.entity.Station
import com.synomex.trugoapp.model.request.AddFavoriteRequest
import com.synomex.trugoapp.model.request.DeleteFavoriteRequest
import com.synomex.trugoapp.model.response.StationDetailResponse
import dialog.MessageDialog

class StationDetailCollapsedLayout : BaseLayout<LayoutStationDetailCollapsedBinding>, View.OnClickListener {
    /*****************************************************************
     * Constructors
     *
     */
    constructor(context: Context, attrs: AttributeSet)
    : super(context, attrs)

    /*****************************************************************
     * Variables
     *
     */
    var stationDetailResponse: StationDetailResponse? = null
        set(value) {
            // Because updateViews is posted instead of called directly, a station assigned right
            // after this response is already set when it runs.
            field = value
            // Refresh the views once a new response is set
            post { updateViews() }
        }
    /**
     * updateViews needs this when a response is present, because the logo lookup dereferences it
     * with !!. It also supplies the id for favorite requests.
     */
    var station: Station? = null

    /*****************************************************************
     * Implements View.OnClickListener
     *
     */
    override fun onClick(view: View): Unit = with(binding) {
        when (view) {
            llFavorite -> {
                LoginManager.factory.get().runWhenLoggedIn {
                    stationDetailResponse?.run {
                        // Flips the flag. A null flag stays null, which takes the delete branch
                        // below.
                        is_favourite = is_favourite?.let { !it }
                        if (is_favourite == true) {
                            // Updates the count before the server answers, so 4 becomes 5. A null
                            // count stays null.
                            favourite_count = favourite_count?.let { it + 1 }
                            // Sent without a loading indicator, so the toggle never blocks the
                            // panel.
                            sendRequest(AddFavoriteRequest().also { it.id = station?.id }, showLoading = false)
                        } else {
                            favourite_count = favourite_count?.let { it - 1 }
                            sendRequest(DeleteFavoriteRequest().also { it.id = station?.id }, showLoading = false)
                        }
                        // Redraws so the icon and count match the changed local state.
                        updateViews()
                    }
                }
            }
            llRoute -> {
                if (LoginManager.factory.get().isLoggedIn) {
                    val start_latitude = stationDetailResponse?.latitude
                    val start_longitude = stationDetailResponse?.longitude
                    // A geo URI with a q query asks the map app to search the coordinates. For
                    // example, 41.0 and 29.0 give geo:0,0?q=41.0,29.0.
                    val uri = "geo:0,0?q=$start_latitude,$start_longitude"
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).apply {
                        // Sets NEW_TASK, so the map app starts in its own task.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    })
                } else {
                    // Guests get a dialog instead. Its positive button runs CreateAccountAction,
                    // and its negative button only closes it.
                    MessageDialog().apply {
                        message = getStringRes(R.string.station_detail_expanded_layout_not_logged_in_dialog_message)
                        setPositiveAction(getStringRes(R.string.station_detail_expanded_layout_not_logged_in_dialog_create_account_button), CreateAccountAction)
                        setNegativeAction(getStringRes(R.string.give_up_button), null)
                        show(this@StationDetailCollapsedLayout.activity)
                    }
                }
            }
        }
    }

    /*****************************************************************
     * Inner classes & Object declarations
     *
     */
    object CreateAccountAction : () -> Unit {
        /**
         * A stateless singleton, so the dialog can hold it as a plain callback and it opens the
         * login screen on demand.
         */
        override fun invoke() {
            LoginManager.factory.get().startLoginActivity()
        }
    }

    /*****************************************************************
     * Utilities
     *
     */
    fun updateViews() = with(binding) {

        stationDetailResponse?.let {
            tvAddressTitle.setText(it.station_name)
            tvAddressDescription.setText(it.address)
            tvAvailableSockets.setText(it.totalSocketCount.toString())
            tvFavoriteCount.setText(it.favourite_count.toString())
            ivFavorite.setImageResource(it.favoriteOrUnFavoriteResource)
            // Throws if station is still null when a response is shown.
            ivLogo.setImageBitmap(StationLogoManager.factory.get().findLogo(station!!))
        }

        stationDetailResponse?.run {

            // Tips are written only while the overlay is visible, so a hidden overlay keeps its
            // earlier text.
            val isRestricted = this.isRestricted
            flRestricted.visibility = if (isRestricted) View.VISIBLE else View.GONE
            if (isRestricted) {
                tvTips.setText(this.tips)
            }

            // AC highlights AC and dims DC, and DC does the reverse. Any other value, including
            // null, highlights both.
            when (this.station_socket_type) {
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

        }

    }


    /**
     * Both rows share this listener, and onClick tells them apart by view identity.
     */
    override fun observeData() = with(binding) {
        setClickListener(llRoute, this@StationDetailCollapsedLayout)
        setClickListener(llFavorite, this@StationDetailCollapsedLayout)
    }

}

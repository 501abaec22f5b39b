/*
 * List row for a station search result. setData stores the station and posts bindAddress to fill
 * the row. A click toggles the favourite and sends an add or delete request, opens a map app at
 * the station, or publishes the station as an event.
 */
package app.view.items

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseLayout
import app.base2.EventBus
import app.ui.BaseActivity
import app.ui.util.setClickListener
import app.ui.util.setGone
import app.ui.util.setVisible
import com.synomex.trugoapp.R
import com.synomex.trugoapp.databinding.LayoutSearchItemBinding
import com.synomex.trugoapp.model.entity.Station
import com.synomex.trugoapp.model.request.AddFavoriteRequest
import com.synomex.trugoapp.model.request.DeleteFavoriteRequest

class StationSearchItemView(context: Context) : BaseLayout<LayoutSearchItemBinding>(context), View.OnClickListener {

    companion object {
        /**
         * Allocated once from BaseActivity.nextEventId, so every row shares this event id for its
         * click events.
         */
        @JvmField
        val clickActionId = BaseActivity.nextEventId()
    }

    fun setData(searchItem: Station) {
        this.station = searchItem
        post({ bindAddress() })
    }

    var station: Station? = null

    override fun onClick(v: View?) {
        if (v == binding.ivFavorite) {
            // The flag is flipped first and the icon is redrawn from it after sending; a null flag
            // stays null and takes the delete branch. Example: false becomes true, so an
            // AddFavoriteRequest carrying the station id is sent.
            station?.is_favourite = station?.is_favourite?.not()

            if (station?.is_favourite == true) {
                sendRequest(AddFavoriteRequest().apply { id = station?.id }, false)
            } else {
                sendRequest(DeleteFavoriteRequest().apply { id = station?.id }, false)

            }

            updateFavoriteIcon()
        } else if (v == binding.ivRoute) {
            // Opens an app that handles geo URIs, searching for the station's latitude and
            // longitude.
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("geo:0,0?q=${station?.latitude},${station?.longitude}")
                ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK })
        } else {
            if (v == binding.llMain || v == binding.tvDistance) {
                // Both the row and the distance text publish the station immediately, so station
                // must be set before either is tapped.
                sendEvent(clickActionId, EventBus.ReceiveType.IMMEDIATELY, station!!)
            }
        }
    }

    override fun setupListeners() {
        run {
            bindAddress()
        }


    }

    fun bindAddress() {
        binding.apply {
            station?.let { station ->
                updateFavoriteIcon()
                tvAddressName.text = station.station_name
                tvDistance.text = station.formattedDistance
                // A null or blank address removes the address view with setGone instead of showing
                // empty text.
                if (!station.address.isNullOrBlank()) {
                    tvAddress.setVisible()
                    tvAddress.text = station.address
                } else {
                    tvAddress.setGone()
                }
            }
        }
    }

    override fun observeData() {
        binding.ivFavorite.setClickListener(this)
        binding.ivRoute.setClickListener(this)
        binding.llMain.setClickListener(this)
        binding.tvDistance.setClickListener(this)
    }

    fun updateFavoriteIcon() {
        binding.apply {
            if (station?.is_favourite == true) {
                ivFavorite.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.favorite_icon_checked))
            } else {
                ivFavorite.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.favorite_icon_unchecked))
            }
        }
    }

}

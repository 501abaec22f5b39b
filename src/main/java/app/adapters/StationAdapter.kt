/*
 * Fills a row of the new stations list straight from a Station's fields. It shares
 * StationItemAdapter's diff callback, so rows match by id and a row is rebound only when the list
 * holds a different Station object.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.synomex.trugoapp.databinding.LayoutNewStationListItemBinding
import com.synomex.trugoapp.model.entity.Station

/**
 * Rows of the new stations list: name, address, distance, favourite count and AC/DC sockets.
 */
class StationAdapter : ListAdapter<Station, StationAdapter.StationViewHolder>(StationItemAdapter.StationDiffCallback()) {

    class StationViewHolder(val binding: LayoutNewStationListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StationViewHolder(
        LayoutNewStationListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: StationViewHolder, position: Int) = with(holder.binding) {
        val station = getItem(position)
        tvStationName.text = station.station_name
        tvStationAddress.text = station.address
        tvRemainingDistance.text = station.formattedDistance
        /**
         * A null favourite_count shows as 0.
         */
        tvFavoriteCount.text = "${station.favourite_count ?: 0}"
        /**
         * Shown as available over total: availableAcSocketCount 2 with ac_sockets_count 4 reads
         * 2/4, and a null count reads 2/0.
         */
        tvAcPlug.text = "${station.availableAcSocketCount}/${station.ac_sockets_count ?: 0}"
        tvDcPlug.text = "${station.availableDcSocketCount}/${station.dc_sockets_count ?: 0}"
    }
}

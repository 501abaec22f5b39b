/*
 * Lists Station items as StationSearchItemView rows built in code, each sized to the list's width,
 * and hands each Station to the row's setData.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.view.items.StationSearchItemView
import com.synomex.trugoapp.model.entity.Station

/**
 * Station rows of the search results and the favourites, one StationSearchItemView each.
 */
class StationItemAdapter : ListAdapter<Station, StationItemAdapter.StationViewHolder>(StationDiffCallback()) {

    class StationDiffCallback : DiffUtil.ItemCallback<Station>() {
        override fun areItemsTheSame(oldItem: Station, newItem: Station) = oldItem.id == newItem.id

        /**
         * This compares identity, not equals: a new Station instance with the same id is always
         * rebound, while the same instance edited in place is not.
         */
        override fun areContentsTheSame(oldItem: Station, newItem: Station) = oldItem === newItem
    }

    class StationViewHolder(val view: StationSearchItemView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StationViewHolder(
        StationSearchItemView(parent.context).apply {
            /**
             * Rows built in code get the full width and their own height here.
             */
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    )

    override fun onBindViewHolder(holder: StationViewHolder, position: Int) {
        holder.view.setData(getItem(position))
    }
}

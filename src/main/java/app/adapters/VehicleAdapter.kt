/*
 * Lists Vehicle items as SavedVehicleItemView rows built in code and passes each one to the row's
 * setData. ListAdapter diffs every submitted list by alias and rebinds only vehicles whose data no
 * longer equals the old entry.
 */
package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.view.items.SavedVehicleItemView
import com.synomex.trugoapp.model.entity.Vehicle

/**
 * The user's saved vehicles; a row opens the vehicle's detail sheet for removal.
 */
class VehicleAdapter : ListAdapter<Vehicle, RecyclerView.ViewHolder>(VehicleDiffCallback()) {

    class VehicleViewHolder(val view: SavedVehicleItemView) : RecyclerView.ViewHolder(view)

    class VehicleDiffCallback : DiffUtil.ItemCallback<Vehicle>() {
        // A saved vehicle is identified by its alias (the plate).
        override fun areItemsTheSame(oldItem: Vehicle, newItem: Vehicle): Boolean {
            return oldItem.alias == newItem.alias
        }

        /**
         * A vehicle that keeps its alias but changes other fields is updated in place rather than
         * removed and inserted.
         */
        override fun areContentsTheSame(oldItem: Vehicle, newItem: Vehicle): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VehicleViewHolder(SavedVehicleItemView(parent.context))
    }

    /**
     * The cast holds because every row comes from onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VehicleViewHolder).view.setData(getItem(position))
    }
}

/*
 * Lists FleetItem entries as FleetBalanceItemView rows built in code. ListAdapter diffs each
 * submitted list, treating items with the same fleet_id as one row and rebinding it when equals
 * reports a change.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.synomex.trugoapp.model.entity.FleetItem
import payment.FleetBalanceItemView

class FleetBalanceAdapter : ListAdapter<FleetItem, RecyclerView.ViewHolder>(FleetItemDiffCallback()) {

    class FleetBalanceViewHolder(val view: FleetBalanceItemView) : RecyclerView.ViewHolder(view)

    class FleetItemDiffCallback : DiffUtil.ItemCallback<FleetItem>() {
        /**
         * Two entries with the same fleet_id but other fields changed count as one row updated in
         * place, not as a removal and an insert.
         */
        override fun areItemsTheSame(oldItem: FleetItem, newItem: FleetItem): Boolean {
            return oldItem.fleet_id == newItem.fleet_id
        }

        override fun areContentsTheSame(oldItem: FleetItem, newItem: FleetItem): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FleetBalanceViewHolder(FleetBalanceItemView(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FleetBalanceViewHolder).view.setData(getItem(position))
    }
}

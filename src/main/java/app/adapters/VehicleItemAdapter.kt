package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.view.items.VehicleItemView
import com.synomex.trugoapp.model.entity.Vehicle

/**
 * Vehicle search results. The list given to setItems is shown as it is, so the owner changes it in
 * place and notifies the adapter.
 */
class VehicleItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mItems: ArrayList<Vehicle> = arrayListOf()

    class VehicleItemViewHolder(val view: VehicleItemView) : RecyclerView.ViewHolder(view)

    fun setItems(items: ArrayList<Vehicle>) {
        mItems = items
    }

    override fun getItemCount(): Int = mItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VehicleItemViewHolder(VehicleItemView(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VehicleItemViewHolder).view.setData(mItems[position])
    }
}

/*
 * List row showing a vehicle's make and model, battery capacity and combined range; tapping it
 * opens the vehicle detail sheet with the flag false. setData posts bindVehicle, and
 * setupListeners also calls it.
 */
package app.view.items

import android.content.Context
import android.view.View
import app.base.BaseLayout
import app.ui.util.setClickListener
import com.synomex.trugoapp.R
import com.synomex.trugoapp.controller.dialog.VehicleDetailBottomSheet
import com.synomex.trugoapp.databinding.LayoutVehicleListItemBinding
import com.synomex.trugoapp.model.entity.Vehicle

class VehicleItemView(context: Context) : BaseLayout<LayoutVehicleListItemBinding>(context), View.OnClickListener {
    var vehicle: Vehicle? = null

    fun setData(vehicle: Vehicle?) {
        this.vehicle = vehicle
        post({ bindVehicle() })
    }

    fun bindVehicle() {
        binding.apply {
            vehicle?.let { vehicle ->
                tvName.text = "${vehicle.make} ${vehicle.model}"

                // Battery and range are filled from format string resources using max_battery_kwh
                // and combined_km; a null vehicle leaves all three texts unchanged.
                tvBattery.text = getFormattedString(R.string.add_vehicle_activity_battery, vehicle.max_battery_kwh)
                tvRange.text = getFormattedString(R.string.add_vehicle_activity_distance, vehicle.combined_km)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.llRoot -> {
                // Assumes vehicle was set; the non-null assertion throws on a tap before setData.
                VehicleDetailBottomSheet().setData(vehicle!!, false).show(activity)
            }
        }
    }

    override fun setupListeners() {
        bindVehicle()
    }

    override fun observeData() {
        binding.llRoot.setClickListener(this)
    }

}

/*
 * List row that shows a saved vehicle's plate number; tapping the row opens the vehicle detail
 * sheet with the flag true.
 */
package app.view.items

import android.content.Context
import android.view.View
import app.base.BaseLayout
import app.ui.util.setClickListener
import com.synomex.trugoapp.controller.dialog.VehicleDetailBottomSheet
import com.synomex.trugoapp.databinding.LayoutSavedVehicleListItemBinding
import com.synomex.trugoapp.model.entity.Vehicle

class SavedVehicleItemView(context: Context) : BaseLayout<LayoutSavedVehicleListItemBinding>(context), View.OnClickListener {
    var vehicle: Vehicle? = null

    /**
     * Binding is posted to the view's queue, not run inline, so the text is set later on the UI
     * thread; a null vehicle leaves the text unchanged.
     */
    fun setData(vehicle: Vehicle?) {
        this.vehicle = vehicle
        post({ runSetData() })
    }

    private fun runSetData() {
        vehicle?.let { vehicle ->
            binding.tvName.text = vehicle.license_plate_number
        }
    }


    /**
     * Requires vehicle to be set: the non-null assertion throws if the row is tapped first.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.llRoot -> {
                VehicleDetailBottomSheet().setData(vehicle!!, true).show(activity)
            }
        }
    }

    override fun setupListeners() {
        run {
            vehicle?.let { vehicle ->
                binding.tvName.text = vehicle.license_plate_number
            }
        }
    }

    override fun observeData() {
        binding.llRoot.setClickListener(this)
    }

}

/*
 * Fills a station-detail device row from the device and expanded fields, which must be set before
 * setData() is called. When expanded is true it uses the AC title, icon, label and info string;
 * false or null uses the DC ones. Price and socket count are filled the same way in both cases.
 */
package station.detail

import android.annotation.SuppressLint
import android.content.Context
import app.base.BaseLayout
import com.synomex.trugoapp.R
import com.synomex.trugoapp.databinding.LayoutStationDetailDeviceBinding
import com.synomex.trugoapp.model.entity.Device
import app.ui.util.formatCurrency

class StationDeviceItem(
    context: Context?
) : BaseLayout<LayoutStationDetailDeviceBinding>(context) {

    var device: Device? = null
    var expanded: Boolean? = null

    @SuppressLint("SetTextI18n")
    fun setData() {
        if (expanded == true) {
            binding.tvTitle.text = getStringRes(R.string.station_detail_expanded_layout_ac_label)
            binding.ivDevice.setImageResource(R.drawable.station_detail_ac_icon)
            binding.tvDevice.text = "AC CCS"
            // power_type is converted with toString(), so a null device or power_type passes null
            // as the format argument.
            binding.tvPower.text =
                getFormattedString(R.string.station_detail_expanded_layout_ac_info,
                    device?.power_type?.toString())
        } else {
            binding.tvTitle.text = getStringRes(R.string.station_detail_expanded_layout_dc_label)
            binding.ivDevice.setImageResource(R.drawable.station_detail_dc_icon)
            binding.tvDevice.text = "DC CCS"
            binding.tvPower.text =
                getFormattedString(R.string.station_detail_expanded_layout_dc_info,
                    device?.power_type?.toString())
        }
        binding.tvPrice.text = formatCurrency(context, device?.price, device?.currency)
        // A null device or socket count sets null text.
        binding.tvSocket.text = device?.available_sockets?.toString()
    }
}

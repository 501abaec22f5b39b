package markers

import android.content.Context
import app.base.BaseLayout
import com.synomex.trugoapp.databinding.ViewMarkerPopupBinding
import com.synomex.trugoapp.model.entity.Station

/**
 * The popup shown on the map over the selected station: its free AC and DC sockets.
 */
class StationAnnotationView(context: Context) : BaseLayout<ViewMarkerPopupBinding>(context) {

    var station: Station? = null

    override fun setupViews() {
        station?.let {
            binding.tvAc.text = "AC ${it.availableAcSocketCount}/${it.ac_sockets_count ?: 0}"
            binding.tvDc.text = "DC ${it.availableDcSocketCount}/${it.dc_sockets_count ?: 0}"
        }
    }
}

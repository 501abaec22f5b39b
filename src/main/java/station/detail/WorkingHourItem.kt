/*
 * Fills one working-hours row from amenity and isLastItem when setData() is called.
 */
package station.detail

import android.content.Context
import androidx.core.view.isVisible
import app.base.BaseLayout
import com.synomex.trugoapp.databinding.LayoutStationDetailWorkingHourListItemBinding
import com.synomex.trugoapp.model.entity.Amenity

class WorkingHourItem(
    context: Context?
) : BaseLayout<LayoutStationDetailWorkingHourListItemBinding>(context) {

    var amenity: Amenity? = null
    var isLastItem: Boolean? = null

    fun setData() {
        // A missing amenity or type falls back to resource id 0.
        binding.tvName.text = getStringRes(amenity?.amenityType?.displayName ?: 0)
        binding.tvTime.text = amenity?.getTimeText(context)
        // The divider shows only when isLastItem is false, so null hides it as true does.
        binding.vBottomDivider.isVisible = isLastItem == false
    }
}

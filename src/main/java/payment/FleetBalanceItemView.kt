/*
 * Renders one fleet entry in the payment options list. setData stores the entry and posts a bind
 * step that shows the fleet name and a currency-formatted balance, choosing which balance from
 * isIndividual.
 */
package payment

import android.content.Context
import android.view.View
import app.base.BaseLayout
import app.ui.util.formatCurrency
import com.synomex.trugoapp.databinding.LayoutPaymentOptionsForFleetBalanceListItemBinding
import com.synomex.trugoapp.model.entity.FleetItem

class FleetBalanceItemView(context: Context) :
		BaseLayout<LayoutPaymentOptionsForFleetBalanceListItemBinding>(context) {

	private var fleetItem: FleetItem? = null

	fun setData(entry: FleetItem?){
		this.fleetItem = entry
		post { applySetData(this) }
	}

	companion object{

		@JvmStatic
		private fun applySetData(view: FleetBalanceItemView){
			view.apply {
				fleetItem?.let {
					binding.tvFleetName.text = it.name
					// For an individual entry the balance row is visible and shows member_balance;
					// otherwise the row is hidden and the fleet-wide balance is written instead.
					binding.llBalance.visibility = when(it.isIndividual) {
						true -> View.VISIBLE
						false -> View.GONE
					}

					if (it.isIndividual) {
						binding.tvTotalBalance.text = context.formatCurrency(it.member_balance, it.currency)
					} else {
						binding.tvTotalBalance.text = context.formatCurrency(it.balance, it.currency)
					}
				}
			}
		}
	}

}

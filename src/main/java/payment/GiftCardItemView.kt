/*
 * Renders one gift card in the payment options list. setData stores the entry and posts a bind
 * step that shows the campaign name, type and code, and a balance line whose format depends on the
 * card type.
 */
package payment

import android.content.Context
import app.base.BaseLayout
import com.synomex.trugoapp.R
import com.synomex.trugoapp.databinding.LayoutPaymentOptionsForGiftCardListItemBinding
import com.synomex.trugoapp.model.entity.CardsData

class GiftCardItemView(context: Context) :
		BaseLayout<LayoutPaymentOptionsForGiftCardListItemBinding>(context) {

	private var cardsData: CardsData? = null

	fun setData(entry: CardsData?){
		cardsData = entry
		post { applySetData(this) }
	}

	companion object{

		@JvmStatic
		private fun applySetData(view: GiftCardItemView){
			view.apply {
				cardsData?.let {
					binding.tvCardName.text = it.campaign_name
					binding.tvCardType.text = it.type
					binding.tvCardCode.text = it.code

					// Only the exact type "volume" shows payable with the price format; any other
					// type, including null, shows power with the kWh format.
					if (it.type == "volume"){
						binding.tvBalance.text = getFormattedString(R.string.payment_options_for_gift_card_list_item_balance_price, it.payable)
					} else {
						binding.tvBalance.text = getFormattedString(R.string.payment_options_for_gift_card_list_item_balance_kwh, it.power)
					}
				}
			}

		}

	}

}

/*
 * Renders one saved card in the payment options list and lets the user delete it. setData stores
 * the card and posts a bind step that fills in the alias and masked number. The delete icon opens
 * a confirmation dialog whose delete button sends a DeleteCardRequest with the card id and the
 * profile phone number. A successful DELETE_CARD response then raises deleteCardMessageCode
 * through showMessage.
 */
package payment

import android.content.Context
import android.view.View
import api.ApiEndpoint
import app.base.BaseLayout
import app.core.ProfileSync
import app.ui.BaseActivity
import app.ui.util.setClickListener
import com.synomex.trugoapp.R
import com.synomex.trugoapp.databinding.LayoutPaymentOptionsForCardListItemBinding
import com.synomex.trugoapp.model.entity.Card
import com.synomex.trugoapp.model.request.DeleteCardRequest
import dialog.MessageDialog
import base.BaseResponse

class CardPaymentItemView(context: Context) :
		BaseLayout<LayoutPaymentOptionsForCardListItemBinding>(context), View.OnClickListener
{
	var card: Card? = null

	override fun onApiResponseReceive(endpoint: ApiEndpoint, response: BaseResponse, success: Boolean) {
		super.onApiResponseReceive(endpoint, response, success)
		// Other endpoints and failed deletes are left to the base class handling only.
		if(endpoint == ApiEndpoint.DELETE_CARD && success){
			showMessage(deleteCardMessageCode)
		}
	}

	override fun onClick(v: View?) {
		if(v == binding.ivDelete){
			// The dialog's delete button only builds and sends the request, so nothing is deleted
			// if the user picks the give-up button.
			val dialog = MessageDialog().apply {
				title = getStringRes(R.string.payment_options_for_card_delete_dialog_title)
				message = getStringRes(R.string.payment_options_for_card_delete_dialog_message)
				setPositiveButton(getStringRes(R.string.payment_options_for_card_delete_dialog_delete_card_button)) {
					val request = DeleteCardRequest().apply {
						card_id = card?.card_id
						msisdn = ProfileSync.getInstance().getPhoneNumber()
					}
					sendRequest(request, true)
				}
				setNegativeButton(getStringRes(R.string.give_up_button), null)
			}
			dialog.show(getActivity())
		}
	}

	override fun observeData() {
		binding.ivDelete.setClickListener(this)
	}

	fun setData(card: Card?){
		this.card = card
		// Binding is deferred to the view's message queue, so the text is only written when the
		// posted runnable runs, not inside setData.
		post { applySetData(this) }
	}

	companion object{
		/**
		 * Assigned once when the companion is initialised, so every item view shares the same
		 * event id.
		 */
		val deleteCardMessageCode = BaseActivity.nextEventId()

		@JvmStatic
		private fun applySetData(view: CardPaymentItemView){
			view.apply {
				// A null card leaves whatever text the row already showed.
				card?.let {
					binding.tvCardName.text = it.alias
					binding.tvCardNumber.text = it.masked_card_no
				}
			}
		}
	}
}

/*
 * Sends a delete request with the owner's invoice alias, null if no invoice is set.
 */
package invoice

import com.synomex.trugoapp.model.request.DeleteInvoiceRequest

class DeleteInvoiceAction(private val owner: InvoiceView) : () -> Unit {
    override fun invoke() {
        with (DeleteInvoiceRequest()) {
            alias = owner.invoice?.alias
            owner.sendRequest2(this, true)
        }
    }
}

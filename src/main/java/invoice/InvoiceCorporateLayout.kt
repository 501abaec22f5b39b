/*
 * Edits and submits a corporate invoice profile. setUpdatingInvoice fills the fields from an
 * existing invoice, the city comes from a bottom sheet, and onClick validates the form before
 * sending either an update or a save request. onApiResponseReceive finishes that round trip. The
 * fields invoice, selectedCity and dirty are shared: invoice picks update over save, selectedCity
 * supplies the province code, and dirty records unsaved edits until a request succeeds.
 */
package invoice

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import api.ApiEndpoint
import app.base.BaseLayout
import app.city.City
import app.city.CityData
import app.core.ProfileSync
import app.ui.util.removeWhitespace
import app.ui.util.setClickListener
import base.BaseResponse
import com.synomex.trugoapp.R
import com.synomex.trugoapp.controller.dialog.CitySelectionBottomSheet
import com.synomex.trugoapp.databinding.LayoutInvoiceCorporateBinding
import com.synomex.trugoapp.model.entity.Invoice
import com.synomex.trugoapp.model.request.SaveInvoiceProfileRequest
import com.synomex.trugoapp.model.request.UpdateInvoiceProfileRequest
import java.util.regex.Pattern

/**
 * Holds the corporate invoice profile form, the sibling of InvoiceIndividualView: company title,
 * tax office and tax number in place of the person's name, ID number and date of birth. It reports
 * success with the same event ids, so the screens that wait for a saved profile handle both.
 */
class InvoiceCorporateLayout(context: Context) : BaseLayout<LayoutInvoiceCorporateBinding>(context), View.OnClickListener {

    /**
     * When set, Save sends an update instead of a new profile, and initViews skips the email
     * prefill.
     */
    var invoice: Invoice? = null
    /**
     * Its cityCode is sent as the province. It is set only from the bottom sheet or by matching
     * the invoice's province; the city field itself is disabled for typing.
     */
    var selectedCity: City? = null
    /**
     * Set true by any watched text change or a city pick, and reset only after a successful save
     * or update.
     */
    var dirty = false

    val watcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            dirty = true
        }
    }

    /**
     * The getter builds a fresh list on each read. It includes dilAddress2, which the
     * required-field check in onClick leaves out.
     */
    private val inputs get() = binding.run {
        listOf(dilAlias, dilCompanyTitle, dilTaxAdministration, dilTaxNumber, dilEmail, dilCity, dilDistrict, dilAddress1, dilAddress2, plateNumberLayout)
    }

    /**
     * Responses for other endpoints get only the base handling.
     */
    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        if (endpoint == ApiEndpoint.SAVE_INVOICE_PROFILE || endpoint == ApiEndpoint.UPDATE_INVOICE_PROFILE) {
            if (success) {
                // Only on success is the form marked clean and loading turned off. The message
                // text comes from InvoiceIndividualView, so both forms show the same wording.
                dirty = false
                setLoading(false)
                showMessage(if (endpoint == ApiEndpoint.SAVE_INVOICE_PROFILE) InvoiceIndividualView.saveSuccessMessage else InvoiceIndividualView.updateSuccessMessage)
            } else {
                activity.showResponseMessageAlert(baseResponse.getErrorMessage(context), false)
            }
        }
    }

    override fun onClick(view: View?) {
        if (view != binding.btnSave) return
        // Clearing focus first lets the checks below move focus to the last invalid field.
        inputs.forEach { it.clearFocus() }
        // Every check runs, so all invalid fields get marked; the last failing one keeps focus.
        var valid = true
        for (input in listOf(binding.dilAlias, binding.dilCompanyTitle, binding.dilTaxAdministration, binding.dilTaxNumber, binding.dilEmail,
                binding.plateNumberLayout, binding.dilCity, binding.dilDistrict, binding.dilAddress1)) {
            // A blank email is flagged here, so the format check below runs only on non-blank
            // text.
            if (input.getText().isBlank()) {
                input.requestFocus()
                input.setError(null, false)
                valid = false
            }
        }
        // For example, a 51-character alias fails here. This check runs after the blank loop, so
        // it takes focus over any blank field.
        if (binding.dilAlias.getText().length > 50) {
            binding.dilAlias.requestFocus()
            binding.dilAlias.setError(getStringRes(R.string.invoice_individual_layout_alias_max_character_message), true)
            valid = false
        }
        if (binding.dilEmail.getText().isNotBlank() && !Pattern.compile("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$").matcher(binding.dilEmail.getText()).matches()) {
            binding.dilEmail.requestFocus()
            binding.dilEmail.setError(getStringRes(R.string.invoice_activity_email_character_validation_message), true)
            valid = false
        }
        if (!valid) return
        // An existing invoice is updated; otherwise a new profile is saved
        if (invoice != null) {
            sendRequest2(UpdateInvoiceProfileRequest().apply {
                // Errors are shown by onApiResponseReceive's alert, so the automatic server
                // message is turned off.
                showAutoServerErrorMessageAllowed = false
                alias = binding.dilAlias.getText()
                // "ORG" is the type this corporate form sends; both request bodies are otherwise
                // filled from the same fields.
                invoiceType = "ORG"
                businessName = binding.dilCompanyTitle.getText()
                taxOffice = binding.dilTaxAdministration.getText()
                taxIDNumber = binding.dilTaxNumber.getText()
                email = binding.dilEmail.getText()
                province = selectedCity?.cityCode
                district = binding.dilDistrict.getText()
                street1 = binding.dilAddress1.getText()
                street2 = binding.dilAddress2.getText()
                // Spaces are stripped, so "34 ABC 123" is sent as "34ABC123".
                licensePlateNumber = binding.plateNumberLayout.getText().removeWhitespace()
            }, true)
        } else {
            sendRequest2(SaveInvoiceProfileRequest().apply {
                showAutoServerErrorMessageAllowed = false
                alias = binding.dilAlias.getText()
                invoiceType = "ORG"
                businessName = binding.dilCompanyTitle.getText()
                taxOffice = binding.dilTaxAdministration.getText()
                taxIDNumber = binding.dilTaxNumber.getText()
                email = binding.dilEmail.getText()
                province = selectedCity?.cityCode
                district = binding.dilDistrict.getText()
                street1 = binding.dilAddress1.getText()
                street2 = binding.dilAddress2.getText()
                licensePlateNumber = binding.plateNumberLayout.getText().removeWhitespace()
            }, true)
        }
    }

    override fun initViews() {
        // Disabled so the city can change only through the bottom sheet opened by clickAction.
        binding.dilCity.isEnabled = false
        // Profile data prefills only a new invoice profile.
        if (invoice == null) binding.dilEmail.text = ProfileSync.getInstance().userProfile?.email
    }

    fun setUpdatingInvoice(invoice: Invoice?) {
        this.invoice = invoice
        // Applied once the layout is inflated, with the watchers off so filling in is not an edit.
        post {
            // The watcher is detached while fields are filled, so loading an invoice does not set
            // dirty. It is reattached below.
            inputs.forEach { it.removeTextWatcher(watcher) }
            invoice?.let {
                // If no city code matches the province, selectedCity becomes null. The city field
                // is then cleared, and the required-field check will fail until a city is picked.
                selectedCity = CityData.cities.firstOrNull { city -> it.province == city.cityCode }
                binding.dilAlias.text = it.alias
                // The alias cannot be edited for an existing profile.
                binding.dilAlias.setEnabled(false)
                binding.dilCompanyTitle.text = it.businessName
                binding.dilTaxAdministration.text = it.taxOffice
                binding.dilTaxNumber.text = it.taxIDNumber
                binding.dilEmail.text = it.email
                binding.dilCity.text = selectedCity?.cityName
                binding.dilDistrict.text = it.district
                binding.dilAddress1.text = it.street1
                binding.dilAddress2.text = it.street2
                binding.plateNumberLayout.text = it.licensePlateNumber
            }
            inputs.forEach { it.addTextWatcher(watcher) }
        }
    }

    override fun observeData() {
        binding.btnSave.setClickListener(this)
        binding.dilCity.clickAction = {
            CitySelectionBottomSheet().setSelectedItem(selectedCity).setCallback { city ->
                dirty = true
                selectedCity = city
                binding.dilCity.text = city.cityName
            }.show(activity)
        }
    }

    override fun attachListeners() {
        // Watches every field in inputs, including the optional second address line.
        inputs.forEach { it.addTextWatcher(watcher) }
    }
}

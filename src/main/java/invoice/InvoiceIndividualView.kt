/*
 * Collects and validates an individual invoice profile form, then sends an update request when an
 * invoice is set or a save request otherwise. One shared TextWatcher, the city callback and the
 * citizen radio buttons set the dirty flag, and a successful save or update response clears it.
 * The turkishCitizen flag decides whether the ID number and date of birth fields are shown,
 * validated and sent. Editing an existing invoice goes through setUpdatingInvoice, which defers
 * applyUpdatingInvoice; that detaches the watchers, fills the fields from the invoice and
 * reattaches them, so the fill does not count as an edit.
 */
package invoice

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.base.BaseLayout
import app.city.City
import app.city.CityData
import app.core.ProfileSync
import app.ui.BaseActivity
import app.ui.util.removeWhitespace
import app.ui.util.setClickListener
import app.ui.util.setGone
import app.ui.util.setVisible
import api.ApiEndpoint
import com.synomex.trugoapp.R
import com.synomex.trugoapp.controller.dialog.CitySelectionBottomSheet
import com.synomex.trugoapp.databinding.LayoutInvoiceIndividualBinding
import com.synomex.trugoapp.model.entity.Invoice
import com.synomex.trugoapp.model.request.SaveInvoiceProfileRequest
import com.synomex.trugoapp.model.request.UpdateInvoiceProfileRequest
import com.synomex.trugoapp.model.response.SaveOrUpdateInvoiceProfileResponse
import base.BaseResponse
import java.util.regex.Pattern

class InvoiceIndividualView(context: Context) : BaseLayout<LayoutInvoiceIndividualBinding>(context), View.OnClickListener {

    /**
     * When non-null the form is in update mode: the save button sends an update request, the alias
     * field is locked and profile prefill in initViews is skipped.
     */
    var invoice: Invoice? = null
    /**
     * Source of the province code sent on save; set by CitySelectedCallback or looked up from the
     * invoice's province. It stays null if no city matches.
     */
    var selectedCity: City? = null
    /**
     * Set by any text change, city pick or citizenship switch; reset to false only after a
     * successful save or update response.
     */
    var dirty = false
    /**
     * Defaults to true, so the ID number and date fields start visible and required.
     */
    var turkishCitizen = true

    /**
     * One shared instance, so applyUpdatingInvoice can remove exactly the listener that
     * addWatchers added.
     */
    val watcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            dirty = true
        }
    }

    /**
     * Attaches the shared watcher to all eleven inputs; the date field is reached through its
     * editText, which is skipped if null.
     */
    fun addWatchers() {
        binding.dilAlias.addTextWatcher(watcher)
        binding.dilEmail.addTextWatcher(watcher)
        binding.dilName.addTextWatcher(watcher)
        binding.dilSurname.addTextWatcher(watcher)
        binding.dilTckn.addTextWatcher(watcher)
        binding.defaultDateInputLayout.editText?.addTextChangedListener(watcher)
        binding.dilCity.addTextWatcher(watcher)
        binding.dilDistrict.addTextWatcher(watcher)
        binding.plateNumberLayout.addTextWatcher(watcher)
        binding.dilAddress1.addTextWatcher(watcher)
        binding.dilAddress2.addTextWatcher(watcher)
    }

    // Reorders the day/month/year input into year/month/day
    fun formatDateOfBirth(): String {
        // Expects day/month/year text of exactly 10 characters, e.g. "05/03/1990" gives
        // "1990/03/05"; only the length is checked, and the characters at positions 2 and 5 are
        // dropped whatever they are. Any other length returns an empty string.
        val dateOfBirth = binding.defaultDateInputLayout.text
        if (dateOfBirth.length == 10) {
            val day = dateOfBirth.substring(0, 2)
            val month = dateOfBirth.substring(3, 5)
            val year = dateOfBirth.substring(6, 10)
            return "$year/$month/$day"
        }
        return ""
    }

    /**
     * Stops the loading state first in both branches. For error code E0001 it shows the ID error
     * text in the info banner and calls setError(null, false) on the name, surname and ID fields
     * instead of showing an alert; any other code shows the response's error message.
     */
    fun handleSaveError(response: SaveOrUpdateInvoiceProfileResponse) {
        setLoading(false)
        if (response.error_code == "E0001") {
            binding.infoLayout.setText(getStringRes(R.string.invoice_individual_layout_tckn_error))
            binding.infoLayout.visibility = View.VISIBLE
            binding.dilName.setError(null, false)
            binding.dilSurname.setError(null, false)
            binding.dilTckn.setError(null, false)
            return
        }
        activity.showResponseMessageAlert(response.getErrorMessage(context), false)
    }

    /**
     * The parent handler runs first; this override only reacts to the save and update endpoints
     * and ignores all others.
     */
    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)
        if (endpoint == ApiEndpoint.SAVE_INVOICE_PROFILE) {
            if (success) {
                dirty = false
                showMessage(saveSuccessMessage)
                setLoading(false)
            } else {
                // A failed save response must be a SaveOrUpdateInvoiceProfileResponse, or this
                // cast throws ClassCastException.
                handleSaveError(baseResponse as SaveOrUpdateInvoiceProfileResponse)
            }
        }  else if (endpoint == ApiEndpoint.UPDATE_INVOICE_PROFILE) {
            if (success) {
                dirty = false
                setLoading(false)
                showMessage(updateSuccessMessage)
            } else {
                handleSaveError(baseResponse as SaveOrUpdateInvoiceProfileResponse)
            }
        }
    }

    override fun onClick(view: View?) {
        // Each radio button only acts when it changes the current state, so tapping the already
        // selected option neither marks the form dirty nor clears the ID and date fields.
        if (view == binding.rbCitizenTC) {
            if (!turkishCitizen) {
                dirty = true
                turkishCitizen = true
                updateCitizenFields()
            }
        } else if (view == binding.rbCitizenAnother) {
            if (turkishCitizen) {
                dirty = true
                turkishCitizen = false
                updateCitizenFields()
            }
        } else if (view == binding.btnSave) {
            // The info banner is hidden and focus cleared from the inputs before validation, so
            // the requestFocus calls below decide where focus ends.
            binding.infoLayout.visibility = View.GONE
            binding.dilAlias.clearFocus()
            binding.dilCity.clearFocus()
            binding.dilDistrict.clearFocus()
            binding.dilAddress1.clearFocus()
            binding.dilAddress2.clearFocus()
            binding.dilName.clearFocus()
            binding.dilSurname.clearFocus()
            binding.dilTckn.clearFocus()
            binding.defaultDateInputLayout.clearFocus()
            // Every check runs even after one fails, so all invalid fields are flagged at once;
            // because each failure calls requestFocus, focus ends on the last failing field in
            // check order.
            var valid = true
            if (binding.dilAlias.getText().isBlank()) {
                binding.dilAlias.requestFocus()
                binding.dilAlias.setError(null, false)
                valid = false
            } else if (binding.dilAlias.getText().length <= 50) {
            } else {
                binding.dilAlias.requestFocus()
                binding.dilAlias.setError(getStringRes(R.string.invoice_individual_layout_alias_max_character_message), true)
                valid = false
            }
            if (binding.dilEmail.getText().isBlank()) {
                binding.dilEmail.requestFocus()
                binding.dilEmail.setError(null, false)
                valid = false
            } else if (!Pattern.compile("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$").matcher(binding.dilEmail.getText()).matches()) {
                binding.dilEmail.requestFocus()
                binding.dilEmail.setError(getStringRes(R.string.invoice_activity_email_character_validation_message), true)
                valid = false
            }
            if (binding.plateNumberLayout.getText().isBlank()) {
                binding.plateNumberLayout.requestFocus()
                binding.plateNumberLayout.setError(null, false)
                valid = false
            }
            if (binding.dilName.getText().isBlank()) {
                binding.dilName.requestFocus()
                binding.dilName.setError(null, false)
                valid = false
            } else if (binding.dilName.getText().length < 2) {
                binding.dilName.requestFocus()
                binding.dilName.setError(getStringRes(R.string.invoice_individual_layout_name_min_character_message), true)
                valid = false
            }
            if (binding.dilSurname.getText().isBlank()) {
                binding.dilSurname.requestFocus()
                binding.dilSurname.setError(null, false)
                valid = false
            } else if (binding.dilSurname.getText().length < 2) {
                binding.dilSurname.requestFocus()
                binding.dilSurname.setError(getStringRes(R.string.invoice_individual_layout_surname_min_character_message), true)
                valid = false
            }
            // ID number and date of birth are only required for citizens; for others both checks
            // are skipped.
            if (turkishCitizen) {
                val tckn = binding.dilTckn.getText()
                // The ID number must be 11 digits with a non-zero first digit and an even last
                // digit; e.g. "12345678902" passes, while "02345678902" and "12345678901" fail.
                if (tckn.isNullOrBlank() || !Pattern.compile("^[1-9]{1}[0-9]{9}[02468]{1}$").matcher(tckn).matches()) {
                    binding.dilTckn.requestFocus()
                    binding.dilTckn.setError(null, false)
                    valid = false
                }
            }
            // Only the length is checked here, matching what formatDateOfBirth needs to reorder
            // the date.
            if ((turkishCitizen && binding.defaultDateInputLayout.getText().length != 10)) {
                binding.defaultDateInputLayout.requestFocus()
                binding.defaultDateInputLayout.setError(null, false)
                valid = false
            }
            if (binding.dilCity.getText().isBlank()) {
                binding.dilCity.requestFocus()
                binding.dilCity.setError(null, false)
                valid = false
            }
            if (binding.dilDistrict.getText().isBlank()) {
                binding.dilDistrict.requestFocus()
                binding.dilDistrict.setError(null, false)
                valid = false
            }
            if (binding.dilAddress1.getText().isBlank()) {
                binding.dilAddress1.requestFocus()
                binding.dilAddress1.setError(null, false)
                valid = false
            }
            if (valid) {
                // An existing invoice is updated; otherwise a new profile is saved
                val updated = if (invoice != null) {
                    with (UpdateInvoiceProfileRequest()) {
                        showAutoServerErrorMessageAllowed = false
                        alias = binding.dilAlias.getText()
                        invoiceType = "IND"
                        province = selectedCity?.cityCode
                        district = binding.dilDistrict.getText()
                        licensePlateNumber = binding.plateNumberLayout.getText().removeWhitespace()
                        street1 = binding.dilAddress1.getText()
                        street2 = binding.dilAddress2.getText()
                        email = binding.dilEmail.getText()
                        isTurkishCitizen = turkishCitizen
                        firstName = binding.dilName.getText()
                        lastName = binding.dilSurname.getText()
                        if (turkishCitizen) {
                            turkishIDNumber = binding.dilTckn.getText()
                            dateOfBirth = formatDateOfBirth()
                        }
                        sendRequest2(this, true)
                    }
                    // Unit marks that the update was sent; the else branch yields null, which
                    // routes to the save request below.
                    Unit
                } else null
                // Reached only when no invoice is set, so a form is never sent as both save and
                // update.
                if (updated == null) {
                    sendRequest2(SaveInvoiceProfileRequest().run {
                        showAutoServerErrorMessageAllowed = false
                        alias = binding.dilAlias.getText()
                        invoiceType = "IND"
                        province = selectedCity?.cityCode
                        district = binding.dilDistrict.getText()
                        street1 = binding.dilAddress1.getText()
                        street2 = binding.dilAddress2.getText()
                        email = binding.dilEmail.getText()
                        licensePlateNumber = binding.plateNumberLayout.getText().removeWhitespace()
                        firstName = binding.dilName.getText()
                        lastName = binding.dilSurname.getText()
                        // Here the flag is read from the radio button rather than from
                        // turkishCitizen, which the update request uses.
                        isTurkishCitizen = binding.rbCitizenTC.isChecked
                        if (turkishCitizen) {
                            turkishIDNumber = binding.dilTckn.getText()
                            dateOfBirth = formatDateOfBirth()
                        }
                        this
                    }, true)
                }
            }
        }
    }

    override fun initViews() {
        // The city field is not typed into; it is filled through the bottom sheet set up in
        // observeData.
        binding.dilCity.isEnabled = false
        // Only a new profile is prefilled from the signed-in user's email, name and family name;
        // an existing invoice is filled by applyUpdatingInvoice instead.
        if (invoice == null) {
            binding.dilEmail.text = ProfileSync.getInstance().userProfile?.email
            binding.dilName.text = ProfileSync.getInstance().userProfile?.name
            binding.dilSurname.text = ProfileSync.getInstance().userProfile?.family_name
        }
        updateCitizenFields()
    }

    fun setUpdatingInvoice(invoice: Invoice?) {
        this.invoice = invoice
        // The fill is posted to run later from the view's message queue rather than immediately.
        post { applyUpdatingInvoice(this) }
    }

    /**
     * Keeps both radio buttons in step with turkishCitizen and shows or hides the ID and date
     * fields to match.
     */
    fun updateCitizenFields() {
        binding.rbCitizenTC.isChecked = turkishCitizen
        binding.rbCitizenAnother.isChecked = !turkishCitizen
        if (turkishCitizen) {
            binding.dilTckn.setVisible()
            binding.defaultDateInputLayout.setVisible()
            return
        }
        binding.dilTckn.setGone()
        binding.defaultDateInputLayout.setGone()
        // Inputs are emptied when hidden, so switching back to citizen shows blank ID and date
        // fields.
        binding.dilTckn.clearInput()
        binding.defaultDateInputLayout.reset()
    }

    override fun observeData() {
        binding.rbCitizenTC.setClickListener(this)
        binding.rbCitizenAnother.setClickListener(this)
        binding.btnSave.setClickListener(this)
        // Each tap opens a new selection sheet preselected with the current city; the pick is
        // handled by CitySelectedCallback.
        binding.dilCity.clickAction = { CitySelectionBottomSheet().setSelectedItem(selectedCity).setCallback(CitySelectedCallback(this)).show(activity) }
    }

    override fun attachListeners() {
        addWatchers()
    }

    companion object {
        /**
         * Message ids passed to showMessage for the save and update success messages, taken from
         * BaseActivity.nextEventId when the companion is first loaded.
         */
        val saveSuccessMessage = BaseActivity.nextEventId()
        val updateSuccessMessage = BaseActivity.nextEventId()

        /**
         * Must run after invoice is set; with a null invoice it only removes and reattaches the
         * watchers.
         */
        fun applyUpdatingInvoice(view: InvoiceIndividualView) {
            with (view) {
                // Watchers are detached so that filling in the invoice does not mark the form as dirty
                binding.dilAlias.removeTextWatcher(watcher)
                binding.dilEmail.removeTextWatcher(watcher)
                binding.dilName.removeTextWatcher(watcher)
                binding.dilSurname.removeTextWatcher(watcher)
                binding.dilTckn.removeTextWatcher(watcher)
                binding.defaultDateInputLayout.editText?.removeTextChangedListener(watcher)
                binding.dilCity.removeTextWatcher(watcher)
                binding.dilDistrict.removeTextWatcher(watcher)
                binding.plateNumberLayout.removeTextWatcher(watcher)
                binding.dilAddress1.removeTextWatcher(watcher)
                binding.dilAddress2.removeTextWatcher(watcher)
                invoice?.let {
                    // Finds the city whose code equals the stored province; with no match the city
                    // text is set to null and a later save sends a null province.
                    selectedCity = CityData.cities.firstOrNull{p -> (it.province == p.cityCode)}
                    binding.dilAlias.text = it.alias
                    // The alias cannot be edited once the profile exists.
                    binding.dilAlias.setEnabled(false)
                    binding.dilEmail.text = it.email
                    binding.dilCity.text = selectedCity?.cityName
                    binding.plateNumberLayout.text = it.licensePlateNumber
                    binding.dilDistrict.text = it.district
                    binding.dilAddress1.text = it.street1
                    binding.dilAddress2.text = it.street2
                    binding.dilName.text = it.firstName
                    binding.dilSurname.text = it.lastName
                    turkishCitizen = it.isTurkishCitizen
                    if (turkishCitizen) {
                        binding.dilTckn.text = it.turkishIDNumber
                        // Reorders the stored year-first date into day/month/year
                        binding.defaultDateInputLayout.text = invoice?.dateOfBirth?.let {
                            // For example, "1990/03/05" becomes "05/03/1990", the reverse of
                            // formatDateOfBirth; any other length leaves the field empty.
                            if (it.length == 10) {
                                val year = it.substring(0, 4)
                                val month = it.substring(5, 7)
                                val day = it.substring(8, 10)
                                "${day}/${month}/${year}"
                            } else ""
                        } ?: ""
                    }
                    // Runs after turkishCitizen is copied from the invoice, so a non-citizen
                    // invoice hides and clears the ID and date fields.
                    updateCitizenFields()
                }
                // Watchers come back only after all fields are filled, so later user edits mark
                // the form dirty again.
                addWatchers()
            }
        }
    }
}

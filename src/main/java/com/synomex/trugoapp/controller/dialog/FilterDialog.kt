/*
 * Lets the user edit the global FilterState in a wide dialog: services, charger types (AC/DC) and
 * an "only available sockets" switch. assignObjects snapshots the current state and makes working
 * copies. Every click toggles a working list and restyles its view, then refreshSaveButtonUI
 * compares the working values with the snapshot. Save writes the working values into FilterState
 * and notifies observers. Clear wipes the state directly and closes the dialog without going
 * through Save.
 */
package com.synomex.trugoapp.controller.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core.FilterState
import app.core.FilterState.ChargerType
import app.ui.ChargingBaseFragment
import app.ui.WideDialogFragment
import com.synomex.trugoapp.R
import com.synomex.trugoapp.databinding.DialogFilterBinding
import com.synomex.trugoapp.model.entity.FilterType

class FilterDialog : WideDialogFragment<DialogFilterBinding>(), View.OnClickListener {

    /**
     * Snapshot of the state when the dialog opened; refreshSaveButtonUI compares against it to
     * decide whether Save is enabled.
     */
    private lateinit var mInitialSelectedServices: ArrayList<FilterType>
    private lateinit var mInitialSelectedDeviceTypes: ArrayList<ChargerType>
    private var mInitialIsShowOnlyAvailableSockets: Boolean = false
    /**
     * Working selections that click handlers edit; only Save writes them back to FilterState.
     */
    private lateinit var mSelectedServices: ArrayList<FilterType>
    private lateinit var mSelectedDeviceTypes: ArrayList<ChargerType>
    private var mIsShowOnlyAvailableSockets: Boolean = false

    companion object {

        fun show(activity: ChargingBaseFragment<*>) {
            val dialog = FilterDialog()
            dialog.show(activity)
        }
    }

    /**
     * The lists are copied into new ArrayLists so toggling in the dialog does not change
     * FilterState's lists before Save. These lateinit fields must be set before onLayoutReady
     * reaches refreshSaveButtonUI, or Kotlin throws on access.
     */
    override fun assignObjects() {
        super.assignObjects()
        mInitialSelectedServices = FilterState.getInstance().filters
        mInitialSelectedDeviceTypes = FilterState.getInstance().chargers
        mInitialIsShowOnlyAvailableSockets = FilterState.getInstance().isEnabled
        mSelectedServices = ArrayList(mInitialSelectedServices)
        mSelectedDeviceTypes = ArrayList(mInitialSelectedDeviceTypes)
        mIsShowOnlyAvailableSockets = mInitialIsShowOnlyAvailableSockets
    }

    override fun onClick(view: View?) {
        if (view == binding.ivClose) {
            dismiss()
        }
        else if (view == binding.btnSave) {
            // The working lists themselves are handed to FilterState, then FILTER_CHANGED is sent
            // so observers re-read the filters.
            FilterState.getInstance().also {
                it.filters = mSelectedServices
                it.chargers = mSelectedDeviceTypes
                it.isEnabled = mIsShowOnlyAvailableSockets
                it.notifyObservers(FilterState.FILTER_CHANGED)
            }
            dismiss()
        }
        else if (view == binding.btnClear) {
            // clear() changes FilterState and dismisses right away; Save is not needed.
            clear()
        }
        else if (view == binding.lytServices.llPharmacy) {
            onServiceTypeClick(binding.lytServices.ivPharmacy, FilterType.PHARMACY)
        }
        else if (view == binding.lytServices.llCoffeeShop) {
            onServiceTypeClick(binding.lytServices.ivCoffeeShop, FilterType.COFFEE_SHOP)
        }
        else if (view == binding.lytServices.llPlayground) {
            onServiceTypeClick(binding.lytServices.ivPlayground, FilterType.PLAYGROUND)
        }
        else if (view == binding.lytServices.llToilets) {
            onServiceTypeClick(binding.lytServices.ivToilets, FilterType.TOILETS)
        }
        else if (view == binding.lytServices.llFood) {
            onServiceTypeClick(binding.lytServices.ivFood, FilterType.FOOD)
        }
        else if (view == binding.lytServices.llGrocery) {
            onServiceTypeClick(binding.lytServices.ivGrocery, FilterType.GROCERY)
        }
        else if (view == binding.lytDeviceTypes.llAc) {
            onDeviceTypeClick(binding.lytDeviceTypes.tvAc, ChargerType.AC)
        }
        else if (view == binding.lytDeviceTypes.llDc) {
            onDeviceTypeClick(binding.lytDeviceTypes.tvDc, ChargerType.DC)
        }
        else if (view == binding.switchButton) {
            // The switch has already toggled itself by the time the click arrives, so isChecked is
            // the new value.
            mIsShowOnlyAvailableSockets = binding.switchButton.isChecked
            refreshSaveButtonUI()
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()
        initFilter()
        refreshSaveButtonUI()
    }

    override fun setListeners() {
        super.setListeners()
        binding.ivClose.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)
        binding.btnClear.setOnClickListener(this)
        binding.lytServices.llPharmacy.setOnClickListener(this)
        binding.lytServices.llCoffeeShop.setOnClickListener(this)
        binding.lytServices.llPlayground.setOnClickListener(this)
        binding.lytServices.llToilets.setOnClickListener(this)
        binding.lytServices.llFood.setOnClickListener(this)
        binding.lytServices.llGrocery.setOnClickListener(this)
        binding.lytDeviceTypes.llAc.setOnClickListener(this)
        binding.lytDeviceTypes.llDc.setOnClickListener(this)
        binding.switchButton.setOnClickListener(this)
    }

    /**
     * Toggles one service: if present it is removed and shown with the unselected icon and
     * background; otherwise it is added and shown as selected. Save availability is then
     * recomputed.
     */
    private fun onServiceTypeClick(view: ImageView, type: FilterType) {
        if (mSelectedServices.contains(type)) {
            mSelectedServices.remove(type)
            view.setImageResource(type.unselectedIconId)
            view.background = ContextCompat.getDrawable(getChargingActivity(), R.drawable.filter_unselected_bg)
        } else {
            mSelectedServices.add(type)
            view.setImageResource(type.selectedIconId)
            view.background = ContextCompat.getDrawable(getChargingActivity(), R.drawable.filter_selected_bg)
        }
        refreshSaveButtonUI()
    }

    /**
     * Same toggle as onServiceTypeClick, but a charger type is shown by text colour and background
     * instead of an icon.
     */
    private fun onDeviceTypeClick(view: TextView, type: ChargerType) {
        if (mSelectedDeviceTypes.contains(type)) {
            mSelectedDeviceTypes.remove(type)
            view.setTextColor(ContextCompat.getColor(requireContext(), R.color.filter_dialog_unselected_text))
            view.background = ContextCompat.getDrawable(getChargingActivity(), R.drawable.filter_unselected_bg)
        } else {
            mSelectedDeviceTypes.add(type)
            view.setTextColor(ContextCompat.getColor(requireContext(), R.color.filter_dialog_selected_text))
            view.background = ContextCompat.getDrawable(getChargingActivity(), R.drawable.filter_selected_bg)
        }
        refreshSaveButtonUI()
    }

    private fun refreshSaveButtonUI() {
        // Compared as sets by checking containsAll in both directions, so order does not matter.
        // Example: initial [FOOD] and working [FOOD, TOILETS] gives false because the initial list
        // lacks TOILETS. Removing TOILETS again gives true.
        val isServicesSame = mSelectedServices.containsAll(mInitialSelectedServices) && mInitialSelectedServices.containsAll(mSelectedServices)
        val isDeviceTypesSame = mSelectedDeviceTypes.containsAll(mInitialSelectedDeviceTypes) && mInitialSelectedDeviceTypes.containsAll(mSelectedDeviceTypes)
        val isShowOnlyAvailableSocketsSame = mIsShowOnlyAvailableSockets == mInitialIsShowOnlyAvailableSockets

        // Save is enabled only when at least one of the three values differs from the snapshot, so
        // returning every choice to its opening value disables it again.
        binding.btnSave.isEnabled = !(isServicesSame && isDeviceTypesSame && isShowOnlyAvailableSocketsSame)
    }

    /**
     * Only applies the selected look to entries in the current state. Unselected entries keep
     * whatever look the layout gives them.
     */
    private fun initFilter() {
        // Reads FilterState directly rather than the snapshot. Any type without its own view falls
        // to the empty else branch and is not shown.
        for (type in FilterState.getInstance().filters) {
            when (type) {
                FilterType.PHARMACY -> {
                    binding.lytServices.ivPharmacy.setImageResource(type.selectedIconId)
                    binding.lytServices.ivPharmacy.background = ContextCompat.getDrawable(getChargingActivity(), R.drawable.filter_selected_bg)
                }

                FilterType.COFFEE_SHOP -> {
                    binding.lytServices.ivCoffeeShop.setImageResource(type.selectedIconId)
                    binding.lytServices.ivCoffeeShop.background = ContextCompat.getDrawable(getChargingActivity(), R.drawable.filter_selected_bg)
                }

                FilterType.PLAYGROUND -> {
                    binding.lytServices.ivPlayground.setImageResource(type.selectedIconId)
                    binding.lytServices.ivPlayground.background = ContextCompat.getDrawable(getChargingActivity(), R.drawable.filter_selected_bg)
                }

                FilterType.TOILETS -> {
                    binding.lytServices.ivToilets.setImageResource(type.selectedIconId)
                    binding.lytServices.ivToilets.background = ContextCompat.getDrawable(getChargingActivity(), R.drawable.filter_selected_bg)
                }

                FilterType.FOOD -> {
                    binding.lytServices.ivFood.setImageResource(type.selectedIconId)
                    binding.lytServices.ivFood.background = ContextCompat.getDrawable(getChargingActivity(), R.drawable.filter_selected_bg)
                }

                FilterType.GROCERY -> {
                    binding.lytServices.ivGrocery.setImageResource(type.selectedIconId)
                    binding.lytServices.ivGrocery.background = ContextCompat.getDrawable(getChargingActivity(), R.drawable.filter_selected_bg)
                }

                else -> {}
            }
        }

        for (type in FilterState.getInstance().chargers) {
            when (type) {
                ChargerType.AC -> {
                    binding.lytDeviceTypes.tvAc.setTextColor(ContextCompat.getColor(requireContext(), R.color.filter_dialog_selected_text))
                    binding.lytDeviceTypes.tvAc.background = ContextCompat.getDrawable(getChargingActivity(), R.drawable.filter_selected_bg)
                }

                ChargerType.DC -> {
                    binding.lytDeviceTypes.tvDc.setTextColor(ContextCompat.getColor(requireContext(), R.color.filter_dialog_selected_text))
                    binding.lytDeviceTypes.tvDc.background = ContextCompat.getDrawable(getChargingActivity(), R.drawable.filter_selected_bg)
                }

                else -> {}
            }
        }

        // Set from the working flag, which still equals the snapshot when the layout first becomes
        // ready.
        binding.switchButton.isChecked = mIsShowOnlyAvailableSockets
    }

    /**
     * Empties FilterState's own lists in place and turns off the available-sockets flag. Observers
     * are notified before the dialog closes.
     */
    private fun clear() {
        FilterState.getInstance().also {
            it.filters.clear()
            it.chargers.clear()
            it.isEnabled = false
            it.notifyObservers(FilterState.FILTER_CHANGED)
        }

        dismiss()
    }
}

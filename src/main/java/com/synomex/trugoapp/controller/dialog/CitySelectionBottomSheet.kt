/*
 * Lists the cities from CityData in a bottom sheet, puts the preselected city first and flags it,
 * and passes the tapped city to a callback before closing. Callers set the callback and the
 * selected city before showing the sheet. assignObjects builds the list and the adapter, and
 * prepareUI marks the selection and submits the list.
 */
package com.synomex.trugoapp.controller.dialog

import app.adapters.CitySelectionAdapter
import app.city.City
import app.city.CityData
import app.ui.BottomSheetFragment
import com.synomex.trugoapp.databinding.BottomSheetCitySelectionBinding

class CitySelectionBottomSheet : BottomSheetFragment<BottomSheetCitySelectionBinding>() {
    private lateinit var mAdapter: CitySelectionAdapter
    private lateinit var mCityList: ArrayList<City>
    private var mSelectedItem: City? = null

    private var mCallback: ((City) -> Unit)? = null

    private fun onCityClick(city: City) {
        mCallback?.invoke(city)

        dismiss()
    }

    override fun assignObjects() {
        super.assignObjects()

        // This copies only the list. The City objects stay shared with CityData, so the isSelected
        // flags set below change those same objects.
        mCityList = ArrayList(CityData.cities)
        mAdapter = CitySelectionAdapter().apply {
            onCityClick = { this@CitySelectionBottomSheet.onCityClick(it) }
        }
    }

    override fun prepareUI() {
        super.prepareUI()

        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.itemAnimator = null

        // Cities match on cityCode. With no selection, every flag is cleared.
        mCityList.forEach { it.isSelected = mSelectedItem != null && it.cityCode == mSelectedItem?.cityCode }

        // The sort is stable, so the selected city moves up and the rest keep their order: [A, B*,
        // C] becomes [B, A, C].
        mAdapter.submitList(mCityList.sortedByDescending { it.isSelected })
    }

    fun setCallback(callback: (City) -> Unit): CitySelectionBottomSheet {
        this.mCallback = callback

        return this
    }

    fun setSelectedItem(selectedItem: City?): CitySelectionBottomSheet {
        mSelectedItem = selectedItem

        return this
    }
}

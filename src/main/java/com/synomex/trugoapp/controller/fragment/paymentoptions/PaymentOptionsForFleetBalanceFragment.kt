/*
 * Shows the fleet balance entries handed in at creation as a list, with no empty-state view.
 * getInstance saves the list in the arguments; assignObjects restores it into mFleetList and
 * builds the adapter, which prepareUI then attaches and fills. Since mAdapter is lateinit,
 * assignObjects must run before prepareUI.
 */
package com.synomex.trugoapp.controller.fragment.paymentoptions

import android.os.Build
import android.os.Bundle
import app.ui.BaseFragment
import app.ui.SimpleCustomFragment
import com.synomex.trugoapp.databinding.FragmentPaymentOptionsForFleetBalanceBinding
import com.synomex.trugoapp.model.entity.FleetItem
import adapter.FleetBalanceAdapter
import java.io.Serializable
import java.util.ArrayList

class PaymentOptionsForFleetBalanceFragment : SimpleCustomFragment<FragmentPaymentOptionsForFleetBalanceBinding>() {

    companion object {

        private val EXTRA_PAYMENT_AGGREGATOR_RESPONSE = BaseFragment.generateKey()

        fun getInstance(fleetList: ArrayList<FleetItem>?): PaymentOptionsForFleetBalanceFragment {
            val fragment = PaymentOptionsForFleetBalanceFragment()

            val bundle = Bundle()
            bundle.putSerializable(EXTRA_PAYMENT_AGGREGATOR_RESPONSE, fleetList)
            fragment.arguments = bundle

            return fragment
        }

    } // companion object

    private var mFleetList: ArrayList<FleetItem>? = null

    private lateinit var mAdapter: FleetBalanceAdapter

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun assignObjects() {
        super.assignObjects()

        val key = EXTRA_PAYMENT_AGGREGATOR_RESPONSE
        var serializable: Serializable? = null
        // A missing key or a stored null leaves mFleetList null. From API 33 the typed getter is
        // used; older versions use the deprecated getter with a safe cast, so a non-ArrayList
        // value gives null.
        if (arguments?.containsKey(key) == true) {
            val bundle = arguments
            if (bundle != null) {
                serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable(key, ArrayList::class.java)
                } else {
                    bundle.getSerializable(key) as? ArrayList<*>
                }
            }
        }
        mFleetList = serializable as ArrayList<FleetItem>?

        mAdapter = FleetBalanceAdapter()
    }

    override fun prepareUI() {
        super.prepareUI()

        // A null item animator turns off RecyclerView's default change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = mAdapter

        // There is no null or empty check here, so whatever was restored, including null, goes
        // straight to the adapter.
        mAdapter.submitList(mFleetList)
    }

} // class PaymentOptionsForFleetBalanceFragment : SimpleCustomFragment<FragmentPaymentOptionsForFleetBalanceBinding>()

/*
 * Shows the gift cards handed in at creation, or an empty-state message when there are none, and
 * opens the add-gift-card screen from a button. getInstance puts the list into the arguments;
 * assignObjects restores it into mGiftCardList and creates the adapter; prepareUI attaches the
 * adapter and calls refreshUI to pick the visible view. mAdapter is lateinit, so assignObjects has
 * to run before prepareUI.
 */
package com.synomex.trugoapp.controller.fragment.paymentoptions

import android.os.Build
import android.os.Bundle
import android.view.View
import app.ui.BaseFragment
import app.ui.SimpleCustomFragment
import app.ui.util.setClickListener
import app.ui.util.setGone
import app.ui.util.setVisible
import com.synomex.trugoapp.controller.activity.AddNewGiftCardActivity
import com.synomex.trugoapp.databinding.FragmentPaymentOptionsForGiftCardBinding
import com.synomex.trugoapp.model.entity.CardsData
import adapter.GiftCardAdapter
import java.io.Serializable
import java.util.ArrayList

class PaymentOptionsForGiftCardFragment : SimpleCustomFragment<FragmentPaymentOptionsForGiftCardBinding>(), View.OnClickListener {

    companion object {

        private val EXTRA_PAYMENT_AGGREGATOR_RESPONSE = BaseFragment.generateKey()

        fun getInstance(giftCardList: ArrayList<CardsData>?): PaymentOptionsForGiftCardFragment {
            val fragment = PaymentOptionsForGiftCardFragment()

            val bundle = Bundle()
            // Passing null still stores the key, so the later containsKey check passes and the
            // restored list is null.
            bundle.putSerializable(EXTRA_PAYMENT_AGGREGATOR_RESPONSE, giftCardList)
            fragment.arguments = bundle

            return fragment
        }

    } // companion object

    private var mGiftCardList: ArrayList<CardsData>? = null

    private lateinit var mAdapter: GiftCardAdapter

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun assignObjects() {
        super.assignObjects()

        val key = EXTRA_PAYMENT_AGGREGATOR_RESPONSE
        var serializable: Serializable? = null
        // From API 33 the typed getter is used; below it, the deprecated getter with a safe cast,
        // which turns a non-ArrayList value into null rather than an exception.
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
        // The unchecked cast sets only the declared element type; CardsData is not verified per
        // item.
        mGiftCardList = serializable as ArrayList<CardsData>?

        mAdapter = GiftCardAdapter()
    }

    override fun onClick(view: View) {
        when (view) {
            // Matched by view identity; clicks from any other view do nothing.
            binding.btnNewGiftCard -> AddNewGiftCardActivity.start(activity)
        } // when
    }

    override fun prepareUI() {
        super.prepareUI()

        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = mAdapter

        refreshUI()
    }

    override fun setListeners() {
        super.setListeners()

        setClickListener(binding.btnNewGiftCard, this)
    }

    private fun refreshUI() {
        // Both a null list and one with zero items show tvEmpty and hide the list; with three gift
        // cards, the list is submitted and shown instead.
        if (mGiftCardList.isNullOrEmpty()) {
            binding.recyclerView.setGone()
            binding.tvEmpty.setVisible()
        } else {
            mAdapter.submitList(mGiftCardList)
            binding.recyclerView.setVisible()
            binding.tvEmpty.setGone()
        }
    }

} // class PaymentOptionsForGiftCardFragment : SimpleCustomFragment<FragmentPaymentOptionsForGiftCardBinding>(), View.OnClickListener

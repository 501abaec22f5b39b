/*
 * Shows the saved cards handed in at creation, or an empty-state message when there are none, and
 * opens the add-card screen from a button. getInstance stores the list in the fragment's
 * arguments; assignObjects reads it back into mCardList and creates the adapter; prepareUI
 * attaches the adapter and calls refreshUI to choose which view is visible. Because mAdapter is
 * lateinit, assignObjects must run before prepareUI.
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
import com.synomex.trugoapp.controller.activity.AddNewCardActivity
import com.synomex.trugoapp.databinding.FragmentPaymentOptionsForCardBinding
import com.synomex.trugoapp.model.entity.Card
import adapter.CardAdapter
import java.io.Serializable
import java.util.ArrayList

class PaymentOptionsForCardFragment : SimpleCustomFragment<FragmentPaymentOptionsForCardBinding>(), View.OnClickListener {

    companion object {

        private val EXTRA_PAYMENT_AGGREGATOR_RESPONSE = BaseFragment.generateKey()

        fun getInstance(cardList: ArrayList<Card>?): PaymentOptionsForCardFragment {
            val fragment = PaymentOptionsForCardFragment()

            val bundle = Bundle()
            // A null list is still stored under the key, so containsKey is true later but the
            // restored list is null.
            bundle.putSerializable(EXTRA_PAYMENT_AGGREGATOR_RESPONSE, cardList)
            fragment.arguments = bundle

            return fragment
        }

    } // companion object

    private var mCardList: ArrayList<Card>? = null

    private lateinit var mAdapter: CardAdapter

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun assignObjects() {
        super.assignObjects()

        val key = EXTRA_PAYMENT_AGGREGATOR_RESPONSE
        var serializable: Serializable? = null
        // From API 33 the typed getter is used; below it, the deprecated getter plus a safe cast,
        // so a stored value that is not an ArrayList becomes null instead of throwing.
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
        // Only the declared type is fixed here; the elements are not checked to be Card.
        mCardList = serializable as ArrayList<Card>?

        mAdapter = CardAdapter()
    }

    override fun onClick(view: View) {
        when (view) {
            // Views are compared by identity; any view other than the add-card button is ignored.
            binding.btnNewCard -> AddNewCardActivity.start(requireActivity())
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

        setClickListener(binding.btnNewCard, this)
    }

    private fun refreshUI() {
        // Null and zero-item lists both show tvEmpty and hide the list, e.g. a list of two cards
        // goes to the adapter and shows the list instead.
        if (mCardList.isNullOrEmpty()) {
            binding.recyclerView.setGone()
            binding.tvEmpty.setVisible()
        } else {
            mAdapter.submitList(mCardList)
            binding.recyclerView.setVisible()
            binding.tvEmpty.setGone()
        }
    }

} // class PaymentOptionsForCardFragment : SimpleCustomFragment<FragmentPaymentOptionsForCardBinding>(), View.OnClickListener

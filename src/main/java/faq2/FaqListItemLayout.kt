/*
 * Shows one FAQ group as a collapsible row, with a plus/minus icon and a question list that opens
 * below it; tapping a question opens the detail screen. Tapping the row flips the group's
 * isSelected flag, redraws, and sends toggleEvent carrying itself. Every other instance that
 * receives it collapses if it is expanded, so opening one group closes the others. Taps do nothing
 * until setData supplies a group.
 */
package faq2

import android.content.Context
import faq.FaqQuestionAdapter
import app.base.BaseLayout
import app.base2.EventBus
import app.ui.BaseActivity
import app.ui.util.setClickAction
import app.ui.util.setGone
import app.ui.util.setVisible
import com.synomex.trugoapp.R
import com.synomex.trugoapp.controller.activity.FaqDetailActivity
import com.synomex.trugoapp.databinding.LayoutFaqListItemBinding
import com.synomex.trugoapp.model.entity.FaqGroup
import com.synomex.trugoapp.model.entity.FaqQuestion

class FaqListItemLayout(context: Context) : BaseLayout<LayoutFaqListItemBinding>(context) {

    companion object {
        @JvmField
        val toggleEvent = BaseActivity.nextEventId()
    }

    private lateinit var mAdapter: FaqQuestionAdapter
    private var group: FaqGroup? = null

    override fun setupViews() {
        mAdapter = FaqQuestionAdapter().apply {
            onItemClick = { question: FaqQuestion ->
                FaqDetailActivity.start(activity, question)
            }
        }
    }

    override fun onEventReceive(event: Int, vararg data: Any?) {
        super.onEventReceive(event, *data)
        if (event == toggleEvent) {
            // Another item was toggled: collapse this one if it is expanded
            val other = data[0] as FaqListItemLayout
            // The identity check leaves the row that sent the event unchanged.
            if (other != this && group?.isSelected == true) {
                group?.isSelected = false
                updateExpansion()
            }
        }
    }

    override fun onDestroy() {
        if (group?.isSelected == true) {
            sendEvent(toggleEvent, EventBus.ReceiveType.IMMEDIATELY, this)
        }
    }

    override fun setupListeners() {
        binding.recyclerView.adapter = mAdapter
        // With no item animator, submitList changes show without animation.
        binding.recyclerView.itemAnimator = null
    }

    fun setData(data: FaqGroup?) {
        group = data
        // The posted block reads group when it runs, so when calls come quickly both use the most
        // recent data.
        post {
            binding.tvFaqTitle.text = group?.title
            updateExpansion()
        }
    }

    fun updateExpansion() {
        if (group?.isSelected == true) {
            binding.ivPlus.setImageResource(R.drawable.minus_icon)
            binding.recyclerView.setVisible()
            mAdapter.submitList(group?.questions)
        } else {
            binding.ivPlus.setImageResource(R.drawable.plus_icon)
            binding.recyclerView.setGone()
        }
    }

    override fun observeData() {
        binding.llMain.setClickAction {
            group?.let {
                it.isSelected = !it.isSelected
                updateExpansion()
                sendEvent(toggleEvent, EventBus.ReceiveType.IMMEDIATELY, this)
            }
        }
    }
}

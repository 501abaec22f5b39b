/*
 * Shows FAQ groups in a RecyclerView, creating one FaqListItemLayout per row and handing it the
 * group at that position. List updates go through ListAdapter, which diffs the old and new lists
 * with the callback below.
 */
package faq

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.synomex.trugoapp.model.entity.FaqGroup
import faq2.FaqListItemLayout

class FaqGroupAdapter : ListAdapter<FaqGroup, FaqGroupAdapter.FaqGroupViewHolder>(GroupDiffCallback()) {

    override fun onBindViewHolder(holder: FaqGroupViewHolder, position: Int) {
        holder.view.setData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqGroupViewHolder =
        FaqGroupViewHolder(FaqListItemLayout(parent.context))

    inner class FaqGroupViewHolder(val view: FaqListItemLayout) : RecyclerView.ViewHolder(view)

    class GroupDiffCallback : DiffUtil.ItemCallback<FaqGroup>() {
        override fun areContentsTheSame(oldItem: FaqGroup, newItem: FaqGroup): Boolean = oldItem == newItem

        // Selection counts toward identity, so toggling isSelected makes DiffUtil treat the group
        // as removed and inserted rather than changed.
        override fun areItemsTheSame(oldItem: FaqGroup, newItem: FaqGroup): Boolean =
            oldItem.title == newItem.title && oldItem.isSelected == newItem.isSelected
    }
}

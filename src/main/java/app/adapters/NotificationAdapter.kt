/*
 * Inflates a notification row for each item and fills in the title, the message and a time text
 * that the item works out from the row's context. Diffing matches rows by id and rebinds a row
 * when equals reports a change.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setGone
import com.synomex.trugoapp.databinding.NotificationListItemBinding
import com.synomex.trugoapp.model.entity.Notification

/**
 * The notification inbox: title, message and how long ago each arrived.
 */
class NotificationAdapter : ListAdapter<Notification, RecyclerView.ViewHolder>(NotificationDiffCallback()) {

    class NotificationViewHolder(val binding: NotificationListItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Items with the same id are one notification even if their text changed; that change then
     * shows through areContentsTheSame.
     */
    class NotificationDiffCallback : DiffUtil.ItemCallback<Notification>() {
        override fun areItemsTheSame(oldItem: Notification, newItem: Notification): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Notification, newItem: Notification): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NotificationViewHolder(
            NotificationListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * The cast holds because onCreateViewHolder returns only NotificationViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as NotificationViewHolder).binding
        val item = getItem(position)
        binding.tvTitle.text = item.title
        binding.tvMessage.text = item.message
        // This is computed at bind time, so the age shown stays as it was until the row is bound
        // again.
        binding.tvTime.text = item.getTimeText(binding.root.context)
        // Inbox rows carry no read state and no reservation to answer.
        binding.vUnread.setGone()
        binding.btnApproveReservation.setGone()
        binding.btnCancelReservation.setGone()
    }
}

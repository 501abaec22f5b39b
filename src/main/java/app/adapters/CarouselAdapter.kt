/*
 * Shows a list of strings as an endless carousel, passing each string to loadImage. When the list
 * is not empty, the adapter reports a very large item count and maps each adapter position back
 * onto the list by remainder. Taps on a row's expand view are reported through onItemClick with
 * the list index.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.ClickActionListener
import app.ui.util.loadImage
import com.synomex.trugoapp.databinding.CarouselImageAdapterItemBinding

class CarouselAdapter : ListAdapter<String, RecyclerView.ViewHolder>(CarouselDiffCallback()) {
    /**
     * Receives the index into currentList (0 until its size), not the adapter position. While it
     * is null, taps do nothing.
     */
    var onItemClick: ((Int) -> Unit)? = null

    /**
     * Both checks use plain string equality, so two equal strings in the list count as the same
     * item for diffing.
     */
    class CarouselDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    class CarouselViewHolder(val binding: CarouselImageAdapterItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CarouselViewHolder(
            CarouselImageAdapterItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    // Endless carousel: positions wrap around the list
    override fun getItemCount(): Int {
        // Returning 0 for an empty list also keeps onBindViewHolder from computing position % 0.
        return if (currentList.isEmpty()) 0 else Integer.MAX_VALUE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val carouselViewHolder = holder as CarouselViewHolder
        // Folds any adapter position onto the list: with 3 strings, positions 1, 4 and 7 all give
        // index 1.
        val dataIndex = position % currentList.size
        carouselViewHolder.binding.ivBannerItem.loadImage(currentList.get(dataIndex))
        // A new listener is set on every bind, so a recycled holder reports its current dataIndex
        // instead of the index it was first bound with.
        carouselViewHolder.binding.ivExpand.setOnClickListener(ClickActionListener {
            onItemClick?.invoke(dataIndex)
        })
    }
}

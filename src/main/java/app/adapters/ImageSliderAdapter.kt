/*
 * Shows one page per string in the submitted list and loads it into the page's ImageView on each
 * bind. Diffing is delegated to CarouselAdapter.CarouselDiffCallback.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.loadImage
import com.synomex.trugoapp.databinding.ImageSliderAdapterItemBinding

/**
 * Full-screen pages of the image slider, one image URL each.
 */
class ImageSliderAdapter : ListAdapter<String, ImageSliderAdapter.ImageViewHolder>(CarouselAdapter.CarouselDiffCallback()) {

    class ImageViewHolder(val binding: ImageSliderAdapterItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ImageViewHolder(
        ImageSliderAdapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * Every bind, including that of a recycled page, calls loadImage again with the page's string.
     */
    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.binding.imageView.loadImage(getItem(position))
    }
}

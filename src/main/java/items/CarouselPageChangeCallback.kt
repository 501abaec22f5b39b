package items

import androidx.viewpager2.widget.ViewPager2
import com.synomex.trugoapp.view.layout.CarouselImageLayout

/**
 * Keeps the carousel's indicator on the shown photo.
 */
class CarouselPageChangeCallback(private val layout: CarouselImageLayout) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        layout.binding.indicatorView.setCurrentPage(position)
    }
}

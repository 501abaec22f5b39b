package app.view.items

import com.synomex.trugoapp.databinding.LayoutSearchBinding
import com.synomex.trugoapp.view.layout.SearchLayout

/**
 * Slides the search results below the screen, in durationMillis, once the favourites button has
 * faded out.
 */
class FavoritesAnimator(
    private val binding: LayoutSearchBinding,
    private val durationMillis: Long,
    private val layout: SearchLayout
) : Runnable {
    override fun run() {
        binding.recyclerView.animate()
            .setDuration(durationMillis)
            .translationY(layout.screenHeight)
            .start()
    }
}

package listener

import android.animation.ValueAnimator
import com.synomex.trugoapp.databinding.LayoutMainToolbarBinding

/**
 * Gives the toolbar's search input the animated width, while it widens or narrows.
 */
class InputExpandListener(
    private val binding: LayoutMainToolbarBinding,
    private val animator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        binding.clInput.layoutParams = binding.clInput.layoutParams.apply { width = animator.animatedValue as Int }
    }
}

typealias InputCollapseListener = InputExpandListener

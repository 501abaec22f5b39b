/*
 * Runnable that jumps the country list to a fixed position; it assumes a LinearLayoutManager, and
 * the cast fails otherwise.
 */
package app.ui.phone

import androidx.recyclerview.widget.LinearLayoutManager
import com.synomex.trugoapp.view.widget.phone.CountrySelectionLayout

internal class ScrollToPositionRunnable(
    private val layout: CountrySelectionLayout,
    private val position: Int
) : Runnable {

    override fun run() {
        (layout.binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPosition(position)
    }

}

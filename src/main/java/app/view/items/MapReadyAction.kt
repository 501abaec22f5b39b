/*
 * Marks the map layout's initial load as done when invoked as a no-argument callback.
 */
package app.view.items

import com.synomex.trugoapp.view.layout.TrugoMapLayout

internal class MapReadyAction(
    private val mapLayout: TrugoMapLayout
) : () -> Unit {
    override fun `invoke`() {
        mapLayout.initialLoad = true
    }
}

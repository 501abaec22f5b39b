/*
 * Function object that calls destroy on each BaseScreen passed to it.
 */
package app

import app.base2.BaseScreen

object ShutdownAction : (BaseScreen) -> Unit {
    override fun invoke(baseManager: BaseScreen) {
        baseManager.destroy()
    }
}

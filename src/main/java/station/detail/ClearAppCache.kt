/*
 * When invoked, it only asks LoginManager's instance to start the login activity.
 */
package station.detail

import app.core.LoginManager

object ClearAppCache : (() -> Unit) {
    override fun invoke() {
        LoginManager.instance.startLoginActivity()
    }
}

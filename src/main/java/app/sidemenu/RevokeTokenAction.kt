/*
 * Revokes the stored refresh token through LoginManager with automatic server error messages
 * suppressed; as a function object it serves as the sign-out dialog's callback.
 */
package app.sidemenu

import com.synomex.trugoapp.model.request.RevokeTokenRequest
import app.core.LoginManager

internal object RevokeTokenAction : () -> Unit {
    override fun invoke() {
        val loginManager = LoginManager.getInstance()

        // call revoke token API
        val request = RevokeTokenRequest()
        request.showAutoServerErrorMessageAllowed = false
        request.refreshToken = loginManager.authenticationResult!!.refreshToken
        loginManager.revokeToken(request, true)
    }
}

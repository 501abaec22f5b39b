/*
 * Holds the signed-in user's authentication result and user sub, restores both from SettingsStore
 * at construction and pushes the token into ApiManager's authorization. It watches API responses.
 * An auth failure on an ordinary endpoint queues the request and triggers a refresh-token call. A
 * successful refresh stores the new access token and resends the queued requests. A failed refresh
 * shows a relogin dialog that logs out and relaunches the app. runWhenLoggedIn opens LoginActivity
 * and keeps a callback that runs when OtpFragment's login-done event arrives. A single instance
 * lives in the companion's current field; Factory creates it lazily and onDestroyed clears it.
 */
package app.core

import android.app.Activity
import android.content.Intent
import app.MainApplication
import app.base2.BaseScreen
import app.base2.EventBus
import app.city.SettingsStore
import dialog.MessageDialog
import app.ui.BaseActivity
import api.ApiEndpoint
import api.ApiError
import api.StatusCode
import com.synomex.trugoapp.R
import com.synomex.trugoapp.controller.activity.LoginActivity
import com.synomex.trugoapp.controller.fragment.OtpFragment
import com.synomex.trugoapp.model.entity.AuthenticationResult
import com.synomex.trugoapp.model.request.RefreshTokenRequest
import com.synomex.trugoapp.model.request.RevokeTokenRequest
import com.synomex.trugoapp.model.response.RefreshTokenResponse
import core.manager.api.ApiManager
import network.ApiRequest as BaseRequest
import base.BaseResponse

class LoginManager : BaseScreen() {

    /**
     * Requests that failed with AUTH_FAILURE and wait for a token refresh; replayed and emptied
     * once the refresh succeeds.
     */
    private val pendingRequests = arrayListOf<BaseRequest>()
    /**
     * Null means logged out; isLoggedIn is derived only from this field.
     */
    var authenticationResult: AuthenticationResult? = null
        private set
    /**
     * Non-null while the relogin dialog is showing, so repeated refresh failures do not stack
     * several dialogs.
     */
    private var reloginDialog: MessageDialog? = null
    /**
     * Set by runWhenLoggedIn and cleared when LoginActivity returns its result for
     * loginRequestCode.
     */
    private var onLoginSuccess: (() -> Unit)? = null
    private var onLoginCancel: (() -> Unit)? = null
    var userSub: String? = null
        private set

    /**
     * Restores the saved user sub and authentication result and applies the token to ApiManager,
     * so requests made after an app restart carry the stored authorization; the SettingsStore and
     * ApiManager singletons are created here if absent.
     */
    init {
        if (SettingsStore.instance == null) {
            SettingsStore.instance = SettingsStore(MainApplication.getContext())
        }
        userSub = SettingsStore.instance!!.getString("USER_SUB")
        if (SettingsStore.instance == null) {
            SettingsStore.instance = SettingsStore(MainApplication.getContext())
        }
        authenticationResult = SettingsStore.instance!!.getObject("AUTHENTICATION_RESULT", AuthenticationResult::class.java)
        if (ApiManager.instance == null) {
            ApiManager.instance = ApiManager(getContext())
        }
        ApiManager.instance!!.setAuthorization(authenticationResult?.tokenType, authenticationResult?.accessToken)
    }

    override fun onEventReceive(id: Int, vararg args: Any?) {
        super.onEventReceive(id, *args)

        // A finished login runs the deferred action from runWhenLoggedIn, then broadcasts
        // loginDoneCode.
        if (id == OtpFragment.EVENT_LOGIN_OPERATION_DONE) {
            onLoginSuccess?.invoke()
            sendEvent(loginDoneCode)
        }
    }

    /**
     * Only the login request code is handled. A non-OK result runs the cancel callback and sends
     * retryRequestCode immediately. Both callbacks are cleared whatever the result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == loginRequestCode) {
            if (resultCode != Activity.RESULT_OK) {
                onLoginCancel?.invoke()
                sendEvent(retryRequestCode, EventBus.ReceiveType.IMMEDIATELY)
            }
            onLoginSuccess = null
            onLoginCancel = null
        }
    }

    override fun onDestroyed() {
        // Dropping the singleton makes the next Factory access build a fresh manager that re-reads
        // the stored credentials.
        current = null
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onApiResponseReceive(endpoint, baseResponse, success)

        // A TooManyRequests status on a login, register or verification endpoint only shows an
        // alert. The same endpoints are excluded from the refresh branch below, so their failures
        // never trigger a token refresh.
        if ((endpoint == ApiEndpoint.LOGIN || endpoint == ApiEndpoint.REGISTER || endpoint == ApiEndpoint.VERIFY_PHONE || endpoint == ApiEndpoint.VERIFY_OTP || endpoint == ApiEndpoint.CONFIRM_REGISTER) && baseResponse.statusCode == StatusCode.TooManyRequests) {
            val messageDialog = MessageDialog()
            messageDialog.setMessage(getString2(R.string.api_error_alert_too_many_request))
            messageDialog.setPositiveButton(getString2(R.string.ok_button), null)
            messageDialog.show(getActivity()!!)
        }
        else if (baseResponse.apiErrorType == ApiError.AUTH_FAILURE && (endpoint != ApiEndpoint.LOGIN && endpoint != ApiEndpoint.REGISTER && endpoint != ApiEndpoint.REFRESH_TOKEN && endpoint != ApiEndpoint.REVOKE_TOKEN
            && endpoint != ApiEndpoint.VERIFY_PHONE && endpoint != ApiEndpoint.VERIFY_OTP && endpoint != ApiEndpoint.CONFIRM_REGISTER)) {
            // The failed request is kept for replay. REFRESH_TOKEN and REVOKE_TOKEN are excluded,
            // so a failing refresh cannot queue itself and loop.
            pendingRequests += baseResponse.request as BaseRequest

            // Yalnızca bir refresh alınmasına izin vermek için lock mekanizması
            if (getActivity()!!.activeRequestCount == 0) {
                // The refresh goes out with the automatic server error message turned off, because
                // a failed refresh is reported by the relogin dialog in the REFRESH_TOKEN branch
                // instead.
                sendRequest(RefreshTokenRequest().apply {
                    this.userSub = this@LoginManager.userSub
                    this.refreshToken = authenticationResult?.refreshToken
                    this.showAutoServerErrorMessageAllowed = false
                }, true)
            }
        }
        else if (endpoint == ApiEndpoint.REFRESH_TOKEN) {
            if (success) {
                val response2 = baseResponse as RefreshTokenResponse
                // With no stored result the whole new result is taken. Otherwise only the access
                // token is copied onto the existing object, so its refresh token and token type
                // stay as they were.
                if (authenticationResult == null)
                    saveAuthenticationResult(response2.authenticationResult)
                else {
                    authenticationResult?.accessToken = response2.authenticationResult?.accessToken
                    saveAuthenticationResult(authenticationResult)
                }

                // Başarılı işlemden sonra kalmış olan istekler tekrarlanır
                ArrayList(pendingRequests).let {
                    // The list is copied before clearing, so requests that fail again during the
                    // replay are queued afresh for a later refresh and do not alter the loop.
                    pendingRequests.clear()

                    it.forEach {
                        sendRequest(it, true)
                    }
                }
            }
            else {
                // Başarısız işlemden sonra kullanıcıya logine yonlendirme icin kullanıcı bilgilendirmesi yapılır. Kullanıcı OK butonuna basınca login'e yönlendirilir
                if (reloginDialog == null) {
                    // Built only when no relogin dialog exists yet.
                    reloginDialog = MessageDialog().apply {
                        this.setMessage(this@LoginManager.getString2(R.string.login_manager_relogin_alert_message))
                        this.setPositiveButton(this@LoginManager.getString2(R.string.ok_button)) {
                            // Reset first so a later refresh failure can show the dialog again.
                            reloginDialog = null
                            // logout(false) clears every stored credential and opens
                            // LoginActivity; the launch intent below then restarts the task from
                            // the launcher activity.
                            logout(false)
                            // Uygulamayı yeniden başlat
                            var activity = this@LoginManager.getActivity()!!
                            var mStartActivity = activity.packageManager.getLaunchIntentForPackage(
                                activity.packageName
                            )
                            if (mStartActivity != null) {
                                mStartActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK;
                                activity.startActivity(mStartActivity)
                            }
                        }
                    }
                    reloginDialog!!.show(getActivity()!!)
                }
            }
        }
        else if (endpoint == ApiEndpoint.REVOKE_TOKEN) {
            // Any REVOKE_TOKEN response, whether it succeeded or failed, ends the session and
            // opens the login screen.
            logout(false)
        }
    }

    /**
     * Clears the credentials in memory, in ApiManager and in SettingsStore, broadcasts
     * logoutRequestCode, then relaunches the app or opens LoginActivity. If the package has no
     * launch intent, restartApp=true leaves the user where they are.
     */
    fun logout(restartApp: Boolean) {
        authenticationResult = null
        userSub = null
        if (ApiManager.instance == null) {
            ApiManager.instance = ApiManager(getContext())
        }
        ApiManager.instance!!.setAuthorization(null, null)
        if (SettingsStore.instance == null) {
            SettingsStore.instance = SettingsStore(getContext())
        }
        SettingsStore.instance!!.putObject("AUTHENTICATION_RESULT", null)
        if (SettingsStore.instance == null) {
            SettingsStore.instance = SettingsStore(getContext())
        }
        SettingsStore.instance!!.putString("USER_SUB", null)
        sendEvent(logoutRequestCode)
        if (restartApp) { // Uygulamayı yeniden başlat
            var activity = getActivity()!!
            var mStartActivity = activity.packageManager.getLaunchIntentForPackage(
                activity.packageName
            )
            if (mStartActivity != null) {
                // CLEAR_TASK together with NEW_TASK discards the current activity stack, so the
                // launcher activity becomes the only root.
                mStartActivity.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK;
                activity.startActivity(mStartActivity)
            }
        }
        else {
            startLoginActivity()
        }
    }

    /**
     * Keeps memory, the ApiManager authorization and the persisted copy in step; passing null
     * clears all three.
     */
    fun saveAuthenticationResult(authenticationResult: AuthenticationResult?) {
        this.authenticationResult = authenticationResult
        if (ApiManager.instance == null) {
            ApiManager.instance = ApiManager(getContext())
        }
        ApiManager.instance!!.setAuthorization(authenticationResult?.tokenType, authenticationResult?.accessToken)
        if (SettingsStore.instance == null) {
            SettingsStore.instance = SettingsStore(getContext())
        }
        SettingsStore.instance!!.putObject("AUTHENTICATION_RESULT", authenticationResult)
    }

    /**
     * Updates the in-memory value and the persisted USER_SUB together; the refresh request reads
     * the in-memory one.
     */
    fun setUserSub(sub: String?) {
        userSub = sub
        if (SettingsStore.instance == null) {
            SettingsStore.instance = SettingsStore(MainApplication.getContext())
        }
        SettingsStore.instance!!.putString("USER_SUB", sub)
    }

    val isLoggedIn: Boolean
        /**
         * The getter is renamed on the JVM because its default name would clash with the
         * isLoggedIn() function below.
         */
        @JvmName("loggedIn") get() = authenticationResult != null

    fun isLoggedIn(): Boolean = isLoggedIn

    fun startLoginActivity() {
        LoginActivity.startFromLoginManager(getActivity()!!, loginRequestCode)
    }

    class Factory {
        /**
         * Lazily creates the single LoginManager and stores it in the companion's current field,
         * which every accessor shares.
         */
        val instance: LoginManager
            get() {
                if (LoginManager.current == null) {
                    LoginManager.current = LoginManager()
                }
                return LoginManager.current!!
            }

        fun get(): LoginManager = instance
    }

    companion object {

        val factory = Factory()
        /**
         * These request and event ids are taken once from BaseActivity's counters when the
         * companion initializes.
         */
        val loginRequestCode = BaseActivity.nextRequestCode()
        val loginDoneCode = BaseActivity.nextEventId()
        val retryRequestCode = BaseActivity.nextEventId()
        val logoutRequestCode = BaseActivity.nextEventId()

        private var current: LoginManager? = null

        val instance: LoginManager
            @JvmName("instance") get() = factory.instance

        fun getInstance(): LoginManager = factory.instance
    }

    /**
     * Runs the action at once when logged in. Otherwise it stores the action, clears any old
     * cancel callback and opens LoginActivity; the action runs later on
     * EVENT_LOGIN_OPERATION_DONE.
     */
    fun runWhenLoggedIn(action: () -> Unit) {
        if (isLoggedIn) {
            action()
        }
        else {
            onLoginSuccess = action
            onLoginCancel = null
            startLoginActivity()
        }
    }

    /**
     * Asks the server to revoke the refresh token; any answer logs out (see onApiResponseReceive).
     */
    fun revokeToken(request: RevokeTokenRequest, showProgress: Boolean) {
        sendRequest(request, showProgress)
    }
}

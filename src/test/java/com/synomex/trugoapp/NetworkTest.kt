package com.synomex.trugoapp

import api.ApiEndpoint
import api.ApiError
import api.ApiListener
import app.core.LoginManager
import app.ui.ChargingBaseFragment
import backend.BackendStandIn.SEED_PHONE
import base.BaseResponse
import com.synomex.trugoapp.model.request.GetUserProfileRequest
import com.synomex.trugoapp.model.request.LoginRequest
import com.synomex.trugoapp.model.request.VerifyOtpRequest
import com.synomex.trugoapp.model.response.GetUserProfileResponse
import com.synomex.trugoapp.model.response.LoginResponse
import com.synomex.trugoapp.model.response.VerifyOtpResponse
import network.ApiRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Requests through the app's own ApiManager / VolleyRequest chain to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private val driver = AppDriver()
    private val received = ArrayList<Pair<BaseResponse, Boolean>>()
    private val listener = object : ApiListener {
        override fun onApiResponseReceive(endpoint: ApiEndpoint, response: BaseResponse, success: Boolean) {
            received += response to success
        }
        override fun onApiResponseReceiveRegardlessOfReceiver(endpoint: ApiEndpoint, response: BaseResponse, success: Boolean) = Unit
        override fun onApiRequestSend(endpoint: ApiEndpoint, request: ApiRequest) = Unit
    }

    @After
    fun stop() = driver.stop()

    /** Sends [request] from the current screen and returns the first answer to it, with its success flag. */
    private fun send(request: ApiRequest): Pair<BaseResponse, Boolean> {
        (driver.current as ChargingBaseFragment<*>).apply { addApiListener(listener) }.sendRequest(request)
        driver.until { received.any { it.first.request === request } }
        return received.first { it.first.request === request }
    }

    @Test
    fun loginOtpAndAuthorizedCalls() {
        driver.launch()
        val login = send(LoginRequest().apply { phoneNumber = SEED_PHONE }).first as LoginResponse
        val otp = send(VerifyOtpRequest().apply {
            otp = driver.backend.lastOtp(SEED_PHONE)
            phoneNumber = SEED_PHONE
            session = login.session
        }).first as VerifyOtpResponse
        val tokens = otp.authenticationResult!!
        val firstToken = tokens.accessToken
        LoginManager.instance.saveAuthenticationResult(tokens)
        LoginManager.instance.setUserSub(login.userSub)

        val profile = send(GetUserProfileRequest()).first as GetUserProfileResponse
        assertEquals(SEED_PHONE, profile.user_profile!!.phone_number)

        // A token the server no longer takes: AUTH_FAILURE, then the refreshed token and the replayed request.
        driver.backend.expireAccessTokens()
        val refused = send(GetUserProfileRequest())
        assertEquals(ApiError.AUTH_FAILURE, refused.first.apiErrorType)
        driver.until { received.any { it.first is GetUserProfileResponse && it.second && it.first !== profile } }
        assertNotEquals(firstToken, LoginManager.instance.authenticationResult!!.accessToken)
    }

    @Test
    fun errorBodyReachesListenerAsFailure() {
        driver.launch()
        val (response, success) = send(LoginRequest().apply { phoneNumber = "+905550000000" })
        assertFalse(success)
        assertEquals("E0001", (response as LoginResponse).error_code)
        assertNotNull(response.apiErrorType)
    }
}

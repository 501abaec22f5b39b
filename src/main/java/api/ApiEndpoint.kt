/*
 * Lists every backend call the client can make. Each constant binds a relative path, the request
 * class that builds the call, the response class its answer is read into, and a Volley
 * Request.Method code, so code holding a constant can look up all four from it alone. ApiCache
 * puts the constant, through its name, into the cache key, so two constants sharing a path still
 * get separate cache slots. Brace segments such as {id} are placeholders inside the path text.
 * Each constant also carries a timeout and a retry count copied from ApiConfig when the enum
 * initializes.
 */
package api

import com.android.volley.Request
import com.synomex.trugoapp.model.request.AddFavoriteRequest
import com.synomex.trugoapp.model.request.AddVehicleRequest
import com.synomex.trugoapp.model.request.CardRedeemableRedeemRequest
import com.synomex.trugoapp.model.request.ChargingHistoryRequest
import com.synomex.trugoapp.model.request.ChargingStatusListRequest
import com.synomex.trugoapp.model.request.ChargingStatusRequest
import com.synomex.trugoapp.model.request.ChargingVersionRequest
import com.synomex.trugoapp.model.request.CheckConnectorRequest
import com.synomex.trugoapp.model.request.ConfirmRegisterRequest
import com.synomex.trugoapp.model.request.ContentBySlugRequest
import com.synomex.trugoapp.model.request.ContentSlugGroupsRequest
import com.synomex.trugoapp.model.request.DeleteAccountRequest
import com.synomex.trugoapp.model.request.DeleteCardRequest
import com.synomex.trugoapp.model.request.DeleteFavoriteRequest
import com.synomex.trugoapp.model.request.DeleteInvoiceRequest
import com.synomex.trugoapp.model.request.FavoriteListRequest
import com.synomex.trugoapp.model.request.FeesRequest
import com.synomex.trugoapp.model.request.ForceUpdateRequest
import com.synomex.trugoapp.model.request.GetCardTokenRequest
import com.synomex.trugoapp.model.request.GetNotificationSettingsRequest
import com.synomex.trugoapp.model.request.GetNotificationsRequest
import com.synomex.trugoapp.model.request.GetSavedVehicleDetailRequest
import com.synomex.trugoapp.model.request.GetSavedVehiclesRequest
import com.synomex.trugoapp.model.request.GetStationLogosRequest
import com.synomex.trugoapp.model.request.GetTermOfServiceContentRequest
import com.synomex.trugoapp.model.request.GetThreeDCardSessionRegisterRequest
import com.synomex.trugoapp.model.request.GetThreeDCardSessionResultRequest
import com.synomex.trugoapp.model.request.GetThreeDPaymentSessionResultRequest
import com.synomex.trugoapp.model.request.GetThreeDSessionPaymentRequest
import com.synomex.trugoapp.model.request.GetUserProfileRequest
import com.synomex.trugoapp.model.request.InvoiceListRequest
import com.synomex.trugoapp.model.request.IsThreeDRequiredRequest
import com.synomex.trugoapp.model.request.LoginRequest
import com.synomex.trugoapp.model.request.NewStationListRequest
import com.synomex.trugoapp.model.request.PaymentAggregatorRequest
import com.synomex.trugoapp.model.request.PostNotificationSettingsRequest
import com.synomex.trugoapp.model.request.ProvisionAllRequest
import com.synomex.trugoapp.model.request.ProvisionAllThreeDRequest
import com.synomex.trugoapp.model.request.ProvisionInitRequest
import com.synomex.trugoapp.model.request.RefreshTokenRequest
import com.synomex.trugoapp.model.request.RegisterCardRequest
import com.synomex.trugoapp.model.request.RegisterDeviceTokenRequest
import com.synomex.trugoapp.model.request.RegisterRequest
import com.synomex.trugoapp.model.request.RemoveVehicleRequest
import com.synomex.trugoapp.model.request.RetryInvoiceRequest
import com.synomex.trugoapp.model.request.RevokeTokenRequest
import com.synomex.trugoapp.model.request.SaveInvoiceProfileRequest
import com.synomex.trugoapp.model.request.SearchVehicleRequest
import com.synomex.trugoapp.model.request.SendEmailVerificationRequest
import com.synomex.trugoapp.model.request.StartChargingRequest
import com.synomex.trugoapp.model.request.StationBriefRequest
import com.synomex.trugoapp.model.request.StationDetailRequest
import com.synomex.trugoapp.model.request.StationFastRequest
import com.synomex.trugoapp.model.request.StationListRequest
import com.synomex.trugoapp.model.request.StopChargingRequest
import com.synomex.trugoapp.model.request.TransactionCalculationRequest
import com.synomex.trugoapp.model.request.UnpaidInvoicesRequest
import com.synomex.trugoapp.model.request.UpdateInvoiceProfileRequest
import com.synomex.trugoapp.model.request.UpdateLanguageRequest
import com.synomex.trugoapp.model.request.UpdateThemeRequest
import com.synomex.trugoapp.model.request.UpdateTransactionCreditCardRequest
import com.synomex.trugoapp.model.request.UpdateUserProfilePictureRequest
import com.synomex.trugoapp.model.request.VerifyOtpRequest
import com.synomex.trugoapp.model.request.VerifyPhoneRequest
import com.synomex.trugoapp.model.response.AddOrDeleteFavoriteResponse
import com.synomex.trugoapp.model.response.CardRedeemableRedeemResponse
import com.synomex.trugoapp.model.response.ChargingHistoryResponse
import com.synomex.trugoapp.model.response.ChargingStatusListResponse
import com.synomex.trugoapp.model.response.ChargingStatusResponse
import com.synomex.trugoapp.model.response.ChargingVersionResponse
import com.synomex.trugoapp.model.response.CheckConnectorResponse
import com.synomex.trugoapp.model.response.ConfirmRegisterResponse
import com.synomex.trugoapp.model.response.ContentBySlugResponse
import com.synomex.trugoapp.model.response.ContentSlugGroupsResponse
import com.synomex.trugoapp.model.response.DeleteAccountResponse
import com.synomex.trugoapp.model.response.DeleteCardResponse
import com.synomex.trugoapp.model.response.DeleteInvoiceResponse
import com.synomex.trugoapp.model.response.FavoriteListResponse
import com.synomex.trugoapp.model.response.FeesResponse
import com.synomex.trugoapp.model.response.ForceUpdateResponse
import com.synomex.trugoapp.model.response.GetCardTokenResponse
import com.synomex.trugoapp.model.response.GetNotificationSettingsResponse
import com.synomex.trugoapp.model.response.GetNotificationsResponse
import com.synomex.trugoapp.model.response.GetSavedVehicleDetailResponse
import com.synomex.trugoapp.model.response.GetSavedVehiclesResponse
import com.synomex.trugoapp.model.response.GetStationLogosResponse
import com.synomex.trugoapp.model.response.GetTermOfServiceContentResponse
import com.synomex.trugoapp.model.response.GetThreeDCardSessionRegisterResponse
import com.synomex.trugoapp.model.response.GetThreeDCardSessionResultResponse
import com.synomex.trugoapp.model.response.GetThreeDPaymentSessionResultResponse
import com.synomex.trugoapp.model.response.GetThreeDSessionPaymentResponse
import com.synomex.trugoapp.model.response.GetUserProfileResponse
import com.synomex.trugoapp.model.response.InvoiceListResponse
import com.synomex.trugoapp.model.response.IsThreeDRequiredResponse
import com.synomex.trugoapp.model.response.LoginResponse
import com.synomex.trugoapp.model.response.NewStationListResponse
import com.synomex.trugoapp.model.response.PaymentAggregatorResponse
import com.synomex.trugoapp.model.response.ProvisionAllResponse
import com.synomex.trugoapp.model.response.ProvisionAllThreeDResponse
import com.synomex.trugoapp.model.response.ProvisionInitResponse
import com.synomex.trugoapp.model.response.RefreshTokenResponse
import com.synomex.trugoapp.model.response.RegisterCardResponse
import com.synomex.trugoapp.model.response.RegisterDeviceTokenResponse
import com.synomex.trugoapp.model.response.RegisterResponse
import com.synomex.trugoapp.model.response.RevokeTokenResponse
import com.synomex.trugoapp.model.response.SaveOrUpdateInvoiceProfileResponse
import com.synomex.trugoapp.model.response.SearchVehicleResponse
import com.synomex.trugoapp.model.response.StartChargingResponse
import com.synomex.trugoapp.model.response.StationBriefResponse
import com.synomex.trugoapp.model.response.StationDetailResponse
import com.synomex.trugoapp.model.response.StationFastResponse
import com.synomex.trugoapp.model.response.StationListResponse
import com.synomex.trugoapp.model.response.StopChargingResponse
import com.synomex.trugoapp.model.response.TransactionCalculationResponse
import com.synomex.trugoapp.model.response.UnpaidInvoicesResponse
import com.synomex.trugoapp.model.response.VerifyOtpResponse
import com.synomex.trugoapp.model.response.VerifyPhoneResponse
import config.ApiConfig
import network.ApiRequest
import base.BaseResponse

/**
 * All four constructor values are vars, so assigning one on a constant changes it for the rest of
 * the process, and every user of that constant sees the change, since an enum constant is one
 * shared instance.
 */
enum class ApiEndpoint(
    var path: String,
    var requestType: Class<out ApiRequest>,
    var responseType: Class<out BaseResponse>,
    var method: Int
) {
    /**
     * Account calls from here to REVOKE_TOKEN sit under account/ and use POST, except
     * CONFIRM_REGISTER, which is a GET.
     */
    REGISTER("account/register", RegisterRequest::class.java, RegisterResponse::class.java, Request.Method.POST),
    LOGIN("account/login", LoginRequest::class.java, LoginResponse::class.java, Request.Method.POST),
    VERIFY_PHONE("account/verify-phone", VerifyPhoneRequest::class.java, VerifyPhoneResponse::class.java, Request.Method.POST),
    VERIFY_OTP("account/verify-otp", VerifyOtpRequest::class.java, VerifyOtpResponse::class.java, Request.Method.POST),
    CONFIRM_REGISTER("account/confirm-signup", ConfirmRegisterRequest::class.java, ConfirmRegisterResponse::class.java, Request.Method.GET),
    REFRESH_TOKEN("account/refresh-token", RefreshTokenRequest::class.java, RefreshTokenResponse::class.java, Request.Method.POST),
    REVOKE_TOKEN("account/revoke-token", RevokeTokenRequest::class.java, RevokeTokenResponse::class.java, Request.Method.POST),
    /**
     * A single-segment path with no trailing slash, read with GET.
     */
    FORCE_UPDATE("force-update", ForceUpdateRequest::class.java, ForceUpdateResponse::class.java, Request.Method.GET),
    /**
     * FAVORITE_LIST, STATION_LIST and NEW_STATION_LIST share the csms/stations/list/ prefix and
     * differ only by the segment after it: favourite/, nothing, or new/.
     */
    FAVORITE_LIST("csms/stations/list/favourite/", FavoriteListRequest::class.java, FavoriteListResponse::class.java, Request.Method.GET),
    STATION_LIST("csms/stations/list/", StationListRequest::class.java, StationListResponse::class.java, Request.Method.GET),
    STATION_FAST("csms/stations/fast/", StationFastRequest::class.java, StationFastResponse::class.java, Request.Method.GET),
    /**
     * {id} marks where the station id goes in the text; this v2 detail call is a GET, while
     * STATION_BRIEF below uses v3 and POST.
     */
    STATION_DETAIL("csms/stations/v2/{id}/", StationDetailRequest::class.java, StationDetailResponse::class.java, Request.Method.GET),
    /**
     * ADD_FAVORITE and DELETE_FAVORITE share one path and one response class; only the method,
     * POST or DELETE, and the request class tell them apart.
     */
    ADD_FAVORITE("csms/msp/station/{id}/favourite/", AddFavoriteRequest::class.java, AddOrDeleteFavoriteResponse::class.java, Request.Method.POST),
    DELETE_FAVORITE("csms/msp/station/{id}/favourite/", DeleteFavoriteRequest::class.java, AddOrDeleteFavoriteResponse::class.java, Request.Method.DELETE),
    /**
     * Starting and stopping a charge are POST; the status reads below are GET.
     */
    START_CHARGING("charging/start/", StartChargingRequest::class.java, StartChargingResponse::class.java, Request.Method.POST),
    /**
     * {transaction_id} is the one placeholder here, and unlike the start, list and stop paths this
     * one has no trailing slash.
     */
    CHARGING_STATUS("charging/status/transaction/{transaction_id}", ChargingStatusRequest::class.java, ChargingStatusResponse::class.java, Request.Method.GET),
    CHARGING_STATUS_LIST("charging/status/list/", ChargingStatusListRequest::class.java, ChargingStatusListResponse::class.java, Request.Method.GET),
    STOP_CHARGING("charging/stop/", StopChargingRequest::class.java, StopChargingResponse::class.java, Request.Method.POST),
    /**
     * invoice/profile backs four constants: POST saves, PUT updates, GET lists and DELETE_INVOICE
     * deletes; save and update share SaveOrUpdateInvoiceProfileResponse.
     */
    SAVE_INVOICE_PROFILE("invoice/profile", SaveInvoiceProfileRequest::class.java, SaveOrUpdateInvoiceProfileResponse::class.java, Request.Method.POST),
    UPDATE_INVOICE_PROFILE("invoice/profile", UpdateInvoiceProfileRequest::class.java, SaveOrUpdateInvoiceProfileResponse::class.java, Request.Method.PUT),
    INVOICE_LIST("invoice/profile", InvoiceListRequest::class.java, InvoiceListResponse::class.java, Request.Method.GET),
    /**
     * account/ev without a slash lists vehicles, while account/ev/ with a slash serves detail
     * (GET), add (POST) and remove (DELETE); the slash is the only text difference between the
     * list and detail paths.
     */
    GET_SAVED_VEHICLES("account/ev", GetSavedVehiclesRequest::class.java, GetSavedVehiclesResponse::class.java, Request.Method.GET),
    GET_SAVED_VEHICLE_DETAIL("account/ev/", GetSavedVehicleDetailRequest::class.java, GetSavedVehicleDetailResponse::class.java, Request.Method.GET),
    /**
     * Vehicle search goes to csms/ev, not to the account/ev paths around it.
     */
    SEARCH_VEHICLE("csms/ev", SearchVehicleRequest::class.java, SearchVehicleResponse::class.java, Request.Method.GET),
    /**
     * No dedicated response class here: the answer is registered as plain BaseResponse, as for
     * REMOVE_VEHICLE, RETRY_INVOICE, UPDATE_USER_PROFILE_PICTURE, SEND_EMAIL_VERIFICATION,
     * UPDATE_TRANSACTION_CREDIT_CARD, UPDATE_LANGUAGE and UPDATE_THEME.
     */
    ADD_VEHICLE("account/ev/", AddVehicleRequest::class.java, BaseResponse::class.java, Request.Method.POST),
    REMOVE_VEHICLE("account/ev/", RemoveVehicleRequest::class.java, BaseResponse::class.java, Request.Method.DELETE),
    /**
     * Completes the invoice/profile set with DELETE, and has its own response class.
     */
    DELETE_INVOICE("invoice/profile", DeleteInvoiceRequest::class.java, DeleteInvoiceResponse::class.java, Request.Method.DELETE),
    RETRY_INVOICE("transaction/invoice/retry", RetryInvoiceRequest::class.java, BaseResponse::class.java, Request.Method.GET),
    /**
     * user/profile is read with GET here and written with PUT by UPDATE_USER_PROFILE_PICTURE.
     */
    GET_USER_PROFILE("user/profile", GetUserProfileRequest::class.java, GetUserProfileResponse::class.java, Request.Method.GET),
    UPDATE_USER_PROFILE_PICTURE("user/profile", UpdateUserProfilePictureRequest::class.java, BaseResponse::class.java, Request.Method.PUT),
    SEND_EMAIL_VERIFICATION("account/verify-email-send", SendEmailVerificationRequest::class.java, BaseResponse::class.java, Request.Method.POST),
    NEW_STATION_LIST("csms/stations/list/new/", NewStationListRequest::class.java, NewStationListResponse::class.java, Request.Method.GET),
    /**
     * Tariff prices come from a GET with no trailing slash.
     */
    FEES("csms/tariff/prices", FeesRequest::class.java, FeesResponse::class.java, Request.Method.GET),
    CHARGING_VERSION("charging/version", ChargingVersionRequest::class.java, ChargingVersionResponse::class.java, Request.Method.GET),
    /**
     * transaction/username is the prefix that UNPAID_INVOICES extends with /unpaid; both are GET.
     */
    CHARGING_HISTORY("transaction/username", ChargingHistoryRequest::class.java, ChargingHistoryResponse::class.java, Request.Method.GET),
    /**
     * Every constant whose path has the card/ segment under payment/ uses POST, even those named
     * get: this one, both three-D card session calls, REGISTER_CARD, GET_TERM_OF_SERVICE_CONTENT
     * and DELETE_CARD.
     */
    GET_CARD_TOKEN("payment/paycell/card/get-card-token-secure", GetCardTokenRequest::class.java, GetCardTokenResponse::class.java, Request.Method.POST),
    GET_THREE_D_CARD_SESSION_REGISTER(
        "payment/paycell/card/get-threed-session-register",
        GetThreeDCardSessionRegisterRequest::class.java,
        GetThreeDCardSessionRegisterResponse::class.java,
        Request.Method.POST
    ),
    /**
     * This entry and GET_THREE_D_PAYMENT_SESSION_RESULT both end in get-threed-session-result.
     * Only the card/ or payment/ segment before it differs, as in their names.
     */
    GET_THREE_D_CARD_SESSION_RESULT(
        "payment/paycell/card/get-threed-session-result",
        GetThreeDCardSessionResultRequest::class.java,
        GetThreeDCardSessionResultResponse::class.java,
        Request.Method.POST
    ),
    REGISTER_CARD("payment/paycell/card/register-card", RegisterCardRequest::class.java, RegisterCardResponse::class.java, Request.Method.POST),
    /**
     * Sits among the card calls but is an account/ path.
     */
    REGISTER_DEVICE_TOKEN("account/register-device-token", RegisterDeviceTokenRequest::class.java, RegisterDeviceTokenResponse::class.java, Request.Method.POST),
    GET_TERM_OF_SERVICE_CONTENT(
        "payment/paycell/card/get-terms-of-service-content",
        GetTermOfServiceContentRequest::class.java,
        GetTermOfServiceContentResponse::class.java,
        Request.Method.POST
    ),
    /**
     * Removing the account is the only account/ call sent with DELETE.
     */
    DELETE_ACCOUNT(
        "account/delete",
        DeleteAccountRequest::class.java,
        DeleteAccountResponse::class.java,
        Request.Method.DELETE
    ),
    UNPAID_INVOICES(
        "transaction/username/unpaid",
        UnpaidInvoicesRequest::class.java,
        UnpaidInvoicesResponse::class.java,
        Request.Method.GET
    ),
    /**
     * A single-segment path read with GET.
     */
    PAYMENT_AGGREGATOR(
        "payment-aggregator",
        PaymentAggregatorRequest::class.java,
        PaymentAggregatorResponse::class.java,
        Request.Method.GET
    ),
    /**
     * Unlike DELETE_ACCOUNT, removing a card is sent as POST to a delete-card path.
     */
    DELETE_CARD("payment/paycell/card/delete-card", DeleteCardRequest::class.java, DeleteCardResponse::class.java, Request.Method.POST),
    /**
     * POST to transaction/creditcard, answered as plain BaseResponse.
     */
    UPDATE_TRANSACTION_CREDIT_CARD(
        "transaction/creditcard",
        UpdateTransactionCreditCardRequest::class.java,
        BaseResponse::class.java,
        Request.Method.POST
    ),
    /**
     * The payment/ group with the payment/ segment, from here to PROVISION_ALL_THREE_D, is all
     * POST: init, the three-D check, three-D session, provision-all, session result and three-D
     * provision.
     */
    PROVISION_INIT(
        "payment/paycell/payment/provision-init",
        ProvisionInitRequest::class.java,
        ProvisionInitResponse::class.java,
        Request.Method.POST
    ),
    IS_THREE_D_REQUIRED(
        "payment/paycell/payment/is-threed-required",
        IsThreeDRequiredRequest::class.java,
        IsThreeDRequiredResponse::class.java,
        Request.Method.POST
    ),
    GET_THREE_D_SESSION_PAYMENT(
        "payment/paycell/payment/get-threed-session-payment",
        GetThreeDSessionPaymentRequest::class.java,
        GetThreeDSessionPaymentResponse::class.java,
        Request.Method.POST
    ),
    PROVISION_ALL("payment/paycell/payment/provision-all", ProvisionAllRequest::class.java, ProvisionAllResponse::class.java, Request.Method.POST),
    GET_THREE_D_PAYMENT_SESSION_RESULT(
        "payment/paycell/payment/get-threed-session-result",
        GetThreeDPaymentSessionResultRequest::class.java,
        GetThreeDPaymentSessionResultResponse::class.java,
        Request.Method.POST
    ),
    PROVISION_ALL_THREE_D(
        "payment/paycell/payment/provision-all-threed",
        ProvisionAllThreeDRequest::class.java,
        ProvisionAllThreeDResponse::class.java,
        Request.Method.POST
    ),
    /**
     * Brief station data uses the v3 path and POST, unlike the GET v2 detail call.
     */
    STATION_BRIEF("csms/stations/v3/brief/", StationBriefRequest::class.java, StationBriefResponse::class.java, Request.Method.POST),
    /**
     * Also POST, with no trailing slash.
     */
    CHECK_CONNECTOR("csms/stations/check/connector", CheckConnectorRequest::class.java, CheckConnectorResponse::class.java, Request.Method.POST),
    GET_STATION_LOGOS(
        "csms/stations/icons",
        GetStationLogosRequest::class.java,
        GetStationLogosResponse::class.java,
        Request.Method.GET
    ),
    /**
     * A GET under transaction/, beside the history and unpaid paths.
     */
    TRANSACTION_CALCULATION("transaction/calculation", TransactionCalculationRequest::class.java, TransactionCalculationResponse::class.java, Request.Method.GET),
    CONTENT_SLUG_GROUPS(
        "csms/content/slug/groups",
        ContentSlugGroupsRequest::class.java,
        ContentSlugGroupsResponse::class.java,
        Request.Method.GET
    ),
    /**
     * Carries two placeholders in order, {content_slug} then {sub_content_slug}, and ends in a
     * slash.
     */
    CONTENT_BY_SLUG(
        "csms/content/contents/{content_slug}/{sub_content_slug}/",
        ContentBySlugRequest::class.java,
        ContentBySlugResponse::class.java,
        Request.Method.GET
    ),
    /**
     * notifications/charging/stop extends the notifications path used by the next two constants.
     */
    GET_NOTIFICATIONS(
        "notifications/charging/stop",
        GetNotificationsRequest::class.java,
        GetNotificationsResponse::class.java,
        Request.Method.GET
    ),
    /**
     * GET reads settings and POST_NOTIFICATION_SETTINGS writes them on the same path.
     */
    GET_NOTIFICATION_SETTINGS(
        "notifications",
        GetNotificationSettingsRequest::class.java,
        GetNotificationSettingsResponse::class.java,
        Request.Method.GET
    ),
    /**
     * Reuses GetNotificationSettingsResponse, so the answer to a write is read in the same shape
     * as a read.
     */
    POST_NOTIFICATION_SETTINGS(
        "notifications",
        PostNotificationSettingsRequest::class.java,
        GetNotificationSettingsResponse::class.java,
        Request.Method.POST
    ),
    /**
     * A card/ path at the root, apart from the card calls under payment/.
     */
    CARD_REDEEMABLE_REDEEM(
        "card/redeemable/redeem",
        CardRedeemableRedeemRequest::class.java,
        CardRedeemableRedeemResponse::class.java,
        Request.Method.POST
    ),
    /**
     * Language and theme updates share the user/account/ prefix, use POST and return plain
     * BaseResponse.
     */
    UPDATE_LANGUAGE("user/account/update-user-language", UpdateLanguageRequest::class.java, BaseResponse::class.java, Request.Method.POST),
    UPDATE_THEME("user/account/update-user-theme", UpdateThemeRequest::class.java, BaseResponse::class.java, Request.Method.POST);

    /**
     * Copied from ApiConfig once, when the enum initializes; later changes to
     * ApiConfig.defaultTimeout do not reach it, but assigning this var on one constant changes it
     * for every use of that constant.
     */
    var timeout: Int = ApiConfig.defaultTimeout
    /**
     * Copied the same way from ApiConfig.defaultRetries, and shared the same way by every use of
     * the constant.
     */
    var retries: Int = ApiConfig.defaultRetries

    companion object
}

/*
 * Shared base for charging screens: it places a fixed-height overlay container on the window's
 * decor view, slides info banners into it, and turns failed API responses into alert dialogs. The
 * container field is lateinit and is assigned only in createViews, so reading infoLayoutContainer
 * before that throws. For the four charging endpoints the body is parsed for an error_code that
 * maps to a localized string. Unmapped codes and unparseable bodies fall back to the response's
 * own error message. Auth failures, missing connection and too-many-requests responses get no
 * dialog from this class.
 */
package app.ui

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.AppStatics
import api.ApiEndpoint
import api.ApiError
import api.StatusCode
import com.synomex.trugoapp.R
import com.synomex.trugoapp.controller.activity.LoginActivity
import com.synomex.trugoapp.view.layout.InfoLayout
import org.json.JSONObject
import androidx.viewbinding.ViewBinding as BaseModel
import dialog.MessageDialog
import base.BaseResponse
import kotlin.math.roundToInt

abstract class ChargingBaseFragment<T : BaseModel> : FragmentStackActivity<T>() {

    /**
     * Assigned only in createViews; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var flInfoLayoutContainer : FrameLayout
    /**
     * Exposed as a plain ViewGroup so callers only add or remove children and never depend on the
     * FrameLayout type.
     */
    val infoLayoutContainer: ViewGroup get() = flInfoLayoutContainer

    override fun createViews() {
        super.createViews()

        // Add root layout for info layout
        val container = FrameLayout(activity)

        // Full width, with the height converted from 200dp to pixels: at density 2.0 that is 400
        // px, at density 1.5 it is 300 px.
        container.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (200 * activity.resources.displayMetrics.density).roundToInt()
        )

        (activity.window.decorView as ViewGroup).addView(container)
        // The container is added as the decor view's last child, so banners added to it draw over
        // the rest of the window's content.
        flInfoLayoutContainer = container
    }

    override fun onShowAutoMessageForResponse(response: BaseResponse, message: String, backOnDismiss: Boolean) {
        // Any of these three conditions makes this override show nothing at all.
        if(response.apiErrorType != ApiError.AUTH_FAILURE && response.apiErrorType != ApiError.NO_CONNECTION && response.statusCode != StatusCode.TooManyRequests) {

            when (response.endpoint) {

                // Only these charging endpoints return a parseable error_code; all other endpoints
                // use the generic message.
                ApiEndpoint.START_CHARGING,
                ApiEndpoint.STOP_CHARGING,
                ApiEndpoint.CHARGING_STATUS,
                ApiEndpoint.CHARGING_STATUS_LIST -> {

                    try {
                        val jsonResponse = JSONObject(response.responseString)
                        // The code may be nested or top level: {"data":{"error_code":"E10"}} and
                        // {"error_code":"E10"} both yield "E10".
                        val jsonData = if (jsonResponse.has("data")) jsonResponse.getJSONObject("data") else jsonResponse
                        // getString throws when the key is missing, which sends control to the
                        // catch block below.
                        val responseCode = jsonData.getString("error_code")
                        val errorMessage = getErrorCodeMessage(responseCode)
                        if (errorMessage != null) {
                            // The code is kept in front of the text, so the user sees it as "E10:
                            // " followed by the localized string.
                            showResponseMessageAlert("${responseCode}: ${errorMessage}", backOnDismiss)
                        }
                        else {
                            showResponseMessageAlert(response.getErrorMessage(context), backOnDismiss)
                        }
                    }
                    catch (e: Exception) {
                        // Reached for a non-JSON body, a "data" value that is not an object, or a
                        // missing error_code.
                        showResponseMessageAlert(response.getErrorMessage(context), backOnDismiss)
                    }
                }

                else -> {
                    showResponseMessageAlert(response.getErrorMessage(context), backOnDismiss)
                }
            }
        }
    }

    /**
     * Exact, case-sensitive match on the string, so "e10" or "E010" return null and the caller
     * falls back to the generic message.
     */
    private fun getErrorCodeMessage(responseCode: String): String? {
        return when(responseCode) {

            "E99" -> context.getString(R.string.charging_error_e99)
            "E51" -> context.getString(R.string.charging_error_e51)

            "E10" -> context.getString(R.string.charging_error_e10)
            "E11" -> context.getString(R.string.charging_error_e11)
            "E20" -> context.getString(R.string.charging_error_e20)
            "E21" -> context.getString(R.string.charging_error_e21)
            "E22" -> context.getString(R.string.charging_error_e22)
            "E23" -> context.getString(R.string.charging_error_e23)
            "E24" -> context.getString(R.string.charging_error_e24)
            "E30" -> context.getString(R.string.charging_error_e30)
            "E31" -> context.getString(R.string.charging_error_e31)
            "E32" -> context.getString(R.string.charging_error_e32)
            "E33" -> context.getString(R.string.charging_error_e33)
            "E34" -> context.getString(R.string.charging_error_e34)
            "E35" -> context.getString(R.string.charging_error_e35)
            "E36" -> context.getString(R.string.charging_error_e36)
            "E37" -> context.getString(R.string.charging_error_e37)
            "E38" -> context.getString(R.string.charging_error_e38)
            "E39" -> context.getString(R.string.charging_error_e39)

            "E0001" -> context.getString(R.string.charging_error_e0001)
            "E0002" -> context.getString(R.string.charging_error_e0002)
            "E0003" -> context.getString(R.string.charging_error_e0003)
            "E0004" -> context.getString(R.string.charging_error_e0004)
            "E0005" -> context.getString(R.string.charging_error_e0005)
            "E0006" -> context.getString(R.string.charging_error_e0006)
            "E0007" -> context.getString(R.string.charging_error_e0007)
            "E0008" -> context.getString(R.string.charging_error_e0008)
            "E0009" -> context.getString(R.string.charging_error_e0009)
            "E0010" -> context.getString(R.string.charging_error_e0010)
            "E0011" -> context.getString(R.string.charging_error_e0011)
            "E0012" -> context.getString(R.string.charging_error_e0012)
            "E0013" -> context.getString(R.string.charging_error_e0013)
            "E0014" -> context.getString(R.string.charging_error_e0014)
            "E0015" -> context.getString(R.string.charging_error_e0015)
            "E0016" -> context.getString(R.string.charging_error_e0016)
            "E0017" -> context.getString(R.string.charging_error_e0017)
            "E0018" -> context.getString(R.string.charging_error_e0018)
            "E0019" -> context.getString(R.string.charging_error_e0019)
            "E0020" -> context.getString(R.string.charging_error_e0020)
            "E0021" -> context.getString(R.string.charging_error_e0021)
            "E0022" -> context.getString(R.string.charging_error_e0022)
            "E0023" -> context.getString(R.string.charging_error_e0023)
            "E0024" -> context.getString(R.string.charging_error_e0024)
            "E0025" -> context.getString(R.string.charging_error_e0025)
            "E0026" -> context.getString(R.string.charging_error_e0026)
            "E0027" -> context.getString(R.string.charging_error_e0027)

            else -> null
        }
    }

    /**
     * The duration is in milliseconds, and the default -1 leaves the banner up. The layout is
     * returned so the caller can remove it later.
     */
    fun showInfoLayout(message: String, infoType: Int, duration: Long = -1) : InfoLayout {

        val infoLayout = InfoLayout(activity)
        infoLayout.setText(message)
        infoLayout.setType(infoType)

        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.leftMargin = AppStatics.mediumPadding
        params.rightMargin = AppStatics.mediumPadding
        // When the banner's activity is a LoginActivity the top margin is 132dp, for example 396
        // px at density 3. Otherwise the shared very-large padding is used.
        params.topMargin = if(infoLayout.activity is LoginActivity) (132 * infoLayout.context.resources.displayMetrics.density).roundToInt() else AppStatics.veryLargePadding

        infoLayout.layoutParams = params

        infoLayout.activity.infoLayoutContainer.addView(infoLayout)
        // The first call moves the banner 200dp up (the container's height) with zero duration.
        // The next call then slides it down to its resting place over 250 ms.
        infoLayout.animate().setDuration(0).translationY((-200 * infoLayout.activity.resources.displayMetrics.density).roundToInt().toFloat()).start()
        infoLayout.animate().setDuration(250).translationY(0F).start()

        // A duration of -1 keeps the layout shown until it is dismissed elsewhere
        if (duration != -1L) {
            // After the duration it slides back up out of view, and only when that animation ends
            // is it removed, so dismissed banners do not pile up in the container.
            infoLayout.postDisposableDelayed({
                infoLayout.animate().setDuration(250).translationY((-200 * infoLayout.activity.resources.displayMetrics.density).roundToInt().toFloat()).withEndAction {
                    infoLayout.activity.infoLayoutContainer.removeView(infoLayout)
                }.start()
            }, duration)
        }

        return infoLayout
    }

    /**
     * With backOnDismiss true, tapping OK also triggers a back press with false. Otherwise the
     * dialog just closes.
     */
    fun showResponseMessageAlert(message: String, backOnDismiss: Boolean = false) {
        MessageDialog().apply {
            this.setMessage(message)
            // Inside apply, this refers to the dialog, so the labelled this is needed to reach the
            // fragment's getString, back press and activity.
            this.setPositiveButton(this@ChargingBaseFragment.getString(R.string.ok_button), onClickListener = {
                if (backOnDismiss) {
                    this@ChargingBaseFragment.triggerBackPress(false)
                }
            })
            this.show(this@ChargingBaseFragment.activity)
        }
    }

    /**
     * The order of these four resources matters: enter, exit, pop-enter, pop-exit.
     */
    override fun getFragmentTransitionAnims(): Array<Int> {
        return arrayOf(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
    }
}

/*
 * Builds the side menu shown to a signed-out user, wiring its rows to open fees, support, web
 * pages or the login flow. The app version label is filled in setupListeners, and click handling
 * is attached in observeData, both overrides of BaseLayout. Every click closes the menu through an
 * event sent to the main screen, except the support row, which leaves it open.
 */
package app.sidemenu

import android.content.Context
import android.view.View
import com.synomex.trugoapp.App
import com.synomex.trugoapp.R
import com.synomex.trugoapp.controller.activity.FeesActivity
import com.synomex.trugoapp.controller.activity.MainActivity
import com.synomex.trugoapp.controller.activity.SupportCenterActivity
import com.synomex.trugoapp.controller.activity.WebViewActivity
import com.synomex.trugoapp.databinding.LayoutGuestSideMenuBinding
import api.ApiEndpoint
import app.base.BaseLayout
import app.core.LoginManager
import app.core.ProfileSync
import app.ui.util.setClickListener
import config.ApiConfig
import base.BaseResponse

class GuestSideMenu(
    context: Context,
) : BaseLayout<LayoutGuestSideMenuBinding>(context), View.OnClickListener {

    //region Overrides
    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        isResponseValid: Boolean,
    ) {
        // Calling super first keeps BaseLayout's shared response handling in place for every
        // endpoint before this class adds its own branch.
        super.onApiResponseReceive(endpoint, baseResponse, isResponseValid)
        when {
            endpoint == ApiEndpoint.CHARGING_VERSION && isResponseValid -> {
                ApiConfig
            }
        }
    }

    override fun onClick(v: View?) {
        // A null or unmatched view falls through the when and still reaches the close event below.
        when (v) {
            binding.llFees -> FeesActivity.start(activity)
            binding.llSupportCenter -> {
                SupportCenterActivity.start(activity)
                // side menu stays open
                return
            }
            binding.llAboutUs -> {
                // The about and advantages rows both open an in-app web view titled with that
                // row's label string.
                WebViewActivity.start(
                    activity,
                    getStringRes(R.string.guest_side_menu_layout_about_us_label),
                    "https://brand.example/about"
                )
            }
            binding.llAdvantages -> {
                WebViewActivity.start(
                    activity,
                    getStringRes(R.string.guest_side_menu_layout_advantages_label),
                    "https://brand.example/app"
                )
            }
            binding.btnCreateAccount -> {
                LoginManager.getInstance().startLoginActivity()
            }
        }

        // close side menu
        sendEvent(MainActivity.EVENT_CLOSE_SIDE_MENU)
    }

    override fun onDestroy() {
        ProfileSync.getInstance()
        ApiConfig
    }
    //endregion

    //region Setup
    override fun setupListeners() {
        // display app version
        val appVersion: String = try {
            val context = App.instance.applicationContext
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        val versionName =
            """release-$appVersion"""
        binding.tvAppVersion.text = getFormattedString(
            R.string.logged_in_side_menu_layout_app_version_label,
            versionName
        )
    }

    override fun observeData() {
        // Every row routes to this object's onClick, which tells rows apart by comparing the
        // clicked view with the binding's views.
        binding.llFees.setClickListener(this)
        binding.llSupportCenter.setClickListener(this)
        binding.llAboutUs.setClickListener(this)
        binding.llAdvantages.setClickListener(this)
        binding.btnCreateAccount.setClickListener(this)
    }
    //endregion
}

/*
 * Builds the side menu for a signed-in user: a profile picture, rows that open account, fees,
 * support, FAQ, station, legal text and notification screens, and a sign-out confirmation. The
 * picture is loaded from the synced user profile during setup and reloaded whenever a valid user
 * profile response arrives. Events replace it when the photo changes and hide it on logout. Clicks
 * go through one onClick that closes the menu afterwards, except for the support row.
 */
package app.sidemenu

import android.content.Context
import android.net.Uri
import android.view.View
import com.synomex.trugoapp.App
import com.synomex.trugoapp.R
import com.synomex.trugoapp.controller.activity.AccountActivity
import com.synomex.trugoapp.controller.activity.FaqActivity
import com.synomex.trugoapp.controller.activity.FeesActivity
import com.synomex.trugoapp.controller.activity.MainActivity
import com.synomex.trugoapp.controller.activity.NewStationActivity
import com.synomex.trugoapp.controller.activity.NotificationsActivity
import com.synomex.trugoapp.controller.activity.SupportCenterActivity
import com.synomex.trugoapp.controller.activity.legaltext.LegalTextActivity
import com.synomex.trugoapp.databinding.LayoutLoggedInSideMenuBinding
import api.ApiEndpoint
import app.base.BaseLayout
import app.core.LoginManager
import app.core.ProfileSync
import app.ui.util.setClickListener
import config.ApiConfig
import dialog.MessageDialog
import base.BaseResponse

class LoggedInSideMenu(
    context: Context,
) : BaseLayout<LayoutLoggedInSideMenuBinding>(context), View.OnClickListener {

    //region Overrides
    override fun onApiResponseReceive(
        endpoint: ApiEndpoint,
        baseResponse: BaseResponse,
        isResponseValid: Boolean,
    ) {
        super.onApiResponseReceive(endpoint, baseResponse, isResponseValid)
        when {
            endpoint == ApiEndpoint.CHARGING_VERSION && isResponseValid -> {
                ApiConfig
            }
            // A valid profile response triggers a reload of the image from ProfileSync, keeping
            // the picture in step with the synced profile.
            endpoint == ApiEndpoint.GET_USER_PROFILE && isResponseValid -> {
                loadProfilePicture()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.ivProfile -> AccountActivity.start(activity)
            binding.llFees -> FeesActivity.start(activity)
            binding.llSupportCenter -> {
                SupportCenterActivity.start(activity)
                // side menu stays open
                return
            }
            // The how-to-use row opens nothing, but because the branch does not return, the menu
            // still closes.
            binding.llHowToUse -> {}
            binding.llFrequentlyAskedQuestions -> FaqActivity.start(activity)
            binding.llNewStations -> NewStationActivity.start(activity)
            binding.llLegalText -> LegalTextActivity.start(activity)
            binding.llNotifications -> NotificationsActivity.start(activity)
            binding.llSignOut -> {
                // Sign-out first asks for confirmation; only the positive button runs
                // RevokeTokenAction, and the cancel button is given no action. The menu closes
                // right after the dialog is shown, without waiting for the answer.
                val dialog = MessageDialog()
                dialog.setMessage(getStringRes(R.string.logged_in_side_menu_layout_sign_out_alert_message))
                dialog.setPositiveButton(
                    getStringRes(R.string.logged_in_side_menu_layout_sign_out_alert_positive_button),
                    RevokeTokenAction,
                )
                dialog.setNegativeButton(getStringRes(R.string.cancel_button), null)
                dialog.show(activity)
            }
        }

        // close side menu
        sendEvent(MainActivity.EVENT_CLOSE_SIDE_MENU)
    }

    override fun onEventReceive(eventType: Int, vararg args: Any?) {
        super.onEventReceive(eventType, *args)
        when {
            eventType == AccountActivity.EVENT_PHOTO_UPDATED -> {
                // assign new value
                val photoUri = args[0] as Uri
                binding.ivProfile.setImageURI(photoUri)

                // make profile visible
                binding.ivProfile.visibility = View.VISIBLE
            }
            eventType == LoginManager.logoutRequestCode -> {
                // make profile gone
                binding.ivProfile.visibility = View.GONE
            }
        }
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
            // A failed package lookup leaves an empty version, so the label reads "release-" with
            // nothing after it.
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

        // load profile picture
        loadProfilePicture()
    }

    override fun observeData() {
        // Click handling is attached here, while setupListeners fills in the version label and the
        // picture.
        binding.ivProfile.setClickListener(this)
        binding.llFees.setClickListener(this)
        binding.llSupportCenter.setClickListener(this)
        binding.llHowToUse.setClickListener(this)
        binding.llFrequentlyAskedQuestions.setClickListener(this)
        binding.llNewStations.setClickListener(this)
        binding.llLegalText.setClickListener(this)
        binding.llNotifications.setClickListener(this)
        binding.llSignOut.setClickListener(this)
    }

    fun loadProfilePicture() = with(binding) {
        // With no user profile, the safe call yields null, and setImageBitmap(null) leaves the
        // view showing no image.
        val profilePicture = ProfileSync.getInstance().userProfile?.getPicture(activity)

        // assign profile picture
        ivProfile.setImageBitmap(profilePicture)
    }
    //endregion
}

/*
 * Requests a fixed set of runtime permissions and reports the outcome through Callback.
 * requestPermissions calls back at once when every permission is granted; otherwise it asks the
 * system for the missing ones under this instance's requestCode. When either result hook receives
 * that code, checkPermissions posts EventBus events for each newly granted pending permission and
 * then reports granted or dismissed. On the first check after a request, a full permanent denial
 * with a message set shows a dialog that opens the app's settings; returning from there runs the
 * check again. Because it is built without a layout, it works against the current activity.
 */
package app.base2

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ui.BaseActivity
import com.synomex.trugoapp.R
import dialog.MessageDialog

class PermissionManager(
    var callback: Callback?, var rationaleMessage: String?, vararg permissions: String
) : BaseScreen() {
    interface Callback {
        fun onPermissionsDismissed(permanentlyDenied: Boolean)

        fun onPermissionsGranted()
    }

    /**
     * Unique to this instance, so the result hooks ignore results that belong to other requests.
     */
    var requestCode = BaseActivity.nextRequestCode()
    /**
     * The permissions that were missing when requestPermissions ran; while this is null,
     * checkPermissions posts no events.
     */
    var pendingPermissions: Array<String>? = null
    /**
     * The full set checked by hasAllPermissions and by the permanent-denial test.
     */
    var permissions: MutableList<String>? = permissions.toList() as MutableList<String>
    /**
     * Allows the settings dialog only on the first check after each requestPermissions; later
     * checks report dismissal directly.
     */
    var isFirstCheck = true
    var rationaleEnabled = true

    companion object {
        /**
         * Event types posted through EventBus: requestCodePermission carries the permission name,
         * and the per-kind events carry no arguments.
         */
        val requestCodePermission = BaseActivity.nextEventId()
        val requestCodeLocation = BaseActivity.nextEventId()
        val requestCodeCamera = BaseActivity.nextEventId()
        val requestCodeStorage = BaseActivity.nextEventId()
        val requestCodeAudio = BaseActivity.nextEventId()
        val requestCodeSms = BaseActivity.nextEventId()
        val requestCodeCall = BaseActivity.nextEventId()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == this.requestCode) {
            checkPermissions()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        if (requestCode == this.requestCode) {
            checkPermissions()
        }
    }

    public fun checkPermissions() {

        // Announces only pending permissions that are now granted, so a permission that was
        // granted before the request posts no event.
        pendingPermissions?.forEach {
            if (ContextCompat.checkSelfPermission(getActivity()!!, it) == PackageManager.PERMISSION_GRANTED) {
                val receiveType = EventBus.ReceiveType.IMMEDIATELY
                sendEvent(
                    requestCodePermission, receiveType, it
                )
                // These six permissions also get a per-kind event after the generic one; any other
                // permission gets only the generic event.
                when (it) {
                    Manifest.permission.CAMERA -> sendEvent(
                        requestCodeCamera, receiveType
                    )
                    Manifest.permission.ACCESS_FINE_LOCATION -> sendEvent(
                        requestCodeLocation, receiveType
                    )
                    Manifest.permission.READ_EXTERNAL_STORAGE -> sendEvent(
                        requestCodeStorage, receiveType
                    )
                    Manifest.permission.RECORD_AUDIO -> sendEvent(
                        requestCodeAudio, receiveType
                    )
                    Manifest.permission.SEND_SMS -> sendEvent(
                        requestCodeSms, receiveType
                    )
                    Manifest.permission.CALL_PHONE -> sendEvent(
                        requestCodeCall, receiveType
                    )
                }
            }
        }
        // Tests the full list, not only the pending ones.
        if (hasAllPermissions()) {
            callback?.onPermissionsGranted()
        } else {
            // True when the system would show a rationale for none of the permissions
            val permanentlyDenied = permissions?.all {
                !ActivityCompat.shouldShowRequestPermissionRationale(getActivity()!!, it)
            } ?: true

            if (isFirstCheck) {
                isFirstCheck = false
                // Example: with a message set and rationale enabled, if the system would still
                // show a rationale for one permission, permanentlyDenied is false and dismissal is
                // reported with no dialog.
                if (rationaleMessage == null || !permanentlyDenied || !rationaleEnabled) {
                    callback?.onPermissionsDismissed(permanentlyDenied)
                } else {
                    // With no activity, this branch shows nothing and reports nothing.
                    getActivity()?.let { act ->
                        rationaleMessage?.let { message ->
                            MessageDialog().apply {
                                setPositiveButton(getString2(R.string.permission_manager_alert_positive_button)) {
                                    // Open the app's system settings page so the user can grant the permissions there
                                    val activity = this@PermissionManager.getActivity()!!
                                    try {
                                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                        intent.data = Uri.fromParts("package", activity.packageName, null)
                                        // Reuses this requestCode, so onActivityResult reruns
                                        // checkPermissions on return; isFirstCheck is false by
                                        // then, so that pass reports the result without a dialog.
                                        activity.startActivityForResult(intent, requestCode)
                                    } catch (e: Exception) {
                                        // If settings cannot be opened, no callback fires.
                                        e.printStackTrace()
                                    }
                                }
                                setNegativeButton(getString2(R.string.permission_manager_alert_negative_button)) {
                                    callback?.onPermissionsDismissed(true)
                                }
                                this.message = message
                            }.show(act)
                        }
                    }
                }
            } else {
                // Repeat checks, such as the one after returning from settings, report dismissal
                // directly.
                callback?.onPermissionsDismissed(permanentlyDenied)
            }
        }
    }

    public fun requestPermissions(rationaleEnabled: Boolean) {
        if (hasAllPermissions()) {
            callback?.onPermissionsGranted()
        } else {
            // Resets the per-request state so the next checkPermissions may show the dialog again.
            this.rationaleEnabled = rationaleEnabled
            isFirstCheck = true
            val permissions = ArrayList<String>()
            this.permissions?.forEach {
                if (ContextCompat.checkSelfPermission(
                        getActivity()!!, it
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    permissions.add(it)
                }
            }
            pendingPermissions = permissions.toTypedArray()
            // With nothing missing, no system request is made and no callback fires from here.
            if (pendingPermissions!!.isNotEmpty()) {
                ActivityCompat.requestPermissions(
                    getActivity()!!, pendingPermissions!!, requestCode
                )
            }
        }
    }

    public fun hasAllPermissions(): Boolean {
        // A null or empty list counts as fully granted.
        return permissions?.all {
            ContextCompat.checkSelfPermission(
                getActivity()!!, it
            ) == PackageManager.PERMISSION_GRANTED
        } ?: true
    }
}

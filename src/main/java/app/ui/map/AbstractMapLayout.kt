/*
 * Base for map views that turns raw touch events into drag callbacks and moves the camera toward
 * the device location. Subclasses supply the camera and style primitives, and this class decides
 * when to call them. setupViews creates the LocationFeature and attaches a MapLocationCallback.
 * That callback reads the public flags here (a pending move request, follow mode, whether a finger
 * is down) to decide whether each new fix moves the camera. setupViews must run before
 * moveToMyLocation or onInitialized, since both read the lateinit location manager.
 */
package app.ui.map

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import app.base.BaseLayout
import androidx.viewbinding.ViewBinding as BaseModel
import location.GeoPoint
import location.LocationFeature

@SuppressLint("MissingPermission")
abstract class AbstractMapLayout<T : BaseModel>(context: Context) : BaseLayout<T>(context) {

    /**
     * Set when a move to the device location is asked for before any fix exists;
     * MapLocationCallback clears it and moves the camera on the next fix.
     */
    var mIsMoveToMyLocationRequested: Boolean = false
    var mIsMoveToMyLocationAtInitializeEnabled: Boolean = true
    var mIsCheckPermissionAtInitializeEnabled: Boolean = true
    var mIsFollowMyLocationEnabled: Boolean = false
    /**
     * True from a down or move event until triggerTouchUp runs; follow mode skips camera moves
     * while it holds.
     */
    var mIsTouchingToMap: Boolean = false
    var mIsDragStartTriggered: Boolean = false
    var mCallback: MapCallback? = null

    protected lateinit var mLocationManager: LocationFeature

    /**
     * For a drag, DOWN marks the touch and the first MOVE fires onDragStart then onMove. Later
     * MOVEs fire only onMove, and UP or CANCEL schedules triggerTouchUp, which fires onTouchUp
     * once. A plain tap never sets the drag flag, so it ends without onTouchUp.
     */
    override fun dispatchTouchEvent(overriddenEvent: MotionEvent?): Boolean {
        when (overriddenEvent?.action) {
            MotionEvent.ACTION_DOWN -> {
                addDisposable { triggerTouchUp() }
                mIsTouchingToMap = true
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // The touch is treated as finished only after a short delay
                postDisposableDelayed(
                    { triggerTouchUp() }, 2000
                )
            }

            MotionEvent.ACTION_MOVE -> {
                addDisposable { triggerTouchUp() }
                if (!mIsDragStartTriggered) {
                    mIsDragStartTriggered = true
                    mCallback?.onDragStart()
                }
                mCallback?.onMove()
                return super.dispatchTouchEvent(overriddenEvent)
            }
        }

        return super.dispatchTouchEvent(overriddenEvent)
    }

    private fun triggerTouchUp() {
        mIsTouchingToMap = false
        if (mIsDragStartTriggered) {
            mIsDragStartTriggered = false
            mCallback?.onTouchUp()
        }
    }

    fun moveCameraTo(coordinates: GeoPoint, zoom: Float, animate: Boolean) {
        if (animate) {
            animateCamera(coordinates, zoom)
        } else {
            setCamera(coordinates, zoom)
        }
    }

    fun moveToMyLocation(checkPermissionsIfNotGranted: Boolean, animate: Boolean) {
        // A null result means no fix is known yet, so the move is deferred until one arrives.
        val coordinates = mLocationManager.getLocationCoordinates(false)
        if (coordinates == null) {
            mIsMoveToMyLocationRequested = true
            // Ask for a location once; request permissions only if allowed and not asked before
            val locationClient = mLocationManager.locationClient
            if (locationClient != null) {
                if (locationClient.permissionHelper.hasAllPermissions()) {
                    locationClient.startLocationUpdates()
                } else if (checkPermissionsIfNotGranted && !locationClient.isPermissionRequested) {
                    locationClient.isPermissionRequested = true
                    locationClient.permissionHelper.requestPermissions(true)
                }
            }
        } else {
            moveCameraTo(coordinates, 15f, animate = animate)
        }
    }

    fun setCallback(callback: MapCallback) {
        mCallback = callback
    }

    fun setCheckPermissionAtInitializeEnabled(isEnabled: Boolean) {
        mIsCheckPermissionAtInitializeEnabled = isEnabled
    }

    fun setMoveToMyLocationAtInitializeEnabled(isEnabled: Boolean) {
        mIsMoveToMyLocationAtInitializeEnabled = isEnabled
    }

    abstract fun setCamera(coordinates: GeoPoint, zoom: Float)

    abstract fun animateCamera(coordinates: GeoPoint, zoom: Float)

    abstract fun getCameraPosition(): GeoPoint?

    abstract fun getCameraBounds(): Array<GeoPoint>?

    abstract fun setMapStyle(style: Int?)

    override fun setupViews() {
        mLocationManager = LocationFeature(this)
        mLocationManager.listener = MapLocationCallback(this)
    }

    /**
     * Final so subclasses cannot skip the start-up permission prompt; isPermissionRequested limits
     * it to one request per location client, and moveToMyLocation shares that flag.
     */
    final override fun onInitialized() {
        if (mIsCheckPermissionAtInitializeEnabled) {
            val locationClient = mLocationManager.locationClient
            if (locationClient != null && !locationClient.isPermissionRequested) {
                locationClient.isPermissionRequested = true
                locationClient.permissionHelper.requestPermissions(true)
            }
        }
    }

    interface MapCallback {
        fun onTouchUp()
        fun onMove()
        fun onLocationChanged(coordinates: GeoPoint)
        fun onData(data: Any)
        fun onDragStart()
        fun onAnnotationClick()
    }
}

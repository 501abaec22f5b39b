package location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import app.base.BaseLayout
import app.base2.BaseScreen
import app.base2.PermissionManager
import app.ui.BaseActivity

/**
 * The user's location, from Android's LocationManager. Built for a map layout it lives as long as
 * the layout and hands each new fix to listener; built bare it only reads the location.
 */
@SuppressLint("MissingPermission")
class LocationFeature : BaseScreen {

    constructor() : super()

    constructor(layout: BaseLayout<*>) : super(layout)

    abstract class Callback {
        abstract fun onCoordinatesReceived(coordinates: GeoPoint)
    }

    var listener: Callback? = null

    private var lastFix: GeoPoint? = null

    private val locationManager: LocationManager?
        get() = getContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager?

    /**
     * Made on first use; null when the device has no location service.
     */
    private val client = lazy { locationManager?.let { LocationClient(it) } }
    val locationClient: LocationClient? get() = client.value

    /**
     * The last fix this feature received, else (with useLastKnown) the newest fix the system
     * keeps. Null without the location permission.
     */
    fun getLocationCoordinates(useLastKnown: Boolean): GeoPoint? {
        lastFix?.let { return it }
        val manager = locationManager
        if (!useLastKnown || manager == null || !isGranted()) return null
        return manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }?.let { GeoPoint(it.latitude, it.longitude) }
    }

    private fun isGranted() = PERMISSIONS.any {
        ContextCompat.checkSelfPermission(getContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    override fun onDestroyed() {
        if (client.isInitialized()) client.value?.let {
            locationManager?.removeUpdates(it)
            it.permissionHelper.destroy()
        }
    }

    /**
     * Asks for the location permission and, once it is granted, for location updates. Both
     * answers of the permission prompt are announced on the EventBus.
     */
    inner class LocationClient(private val manager: LocationManager) : PermissionManager.Callback, LocationListener {
        val permissionHelper = PermissionManager(this, null, *PERMISSIONS)
        var isPermissionRequested = false

        fun startLocationUpdates() {
            if (!isGranted()) return
            manager.getProviders(true).forEach {
                manager.requestLocationUpdates(it, 5000L, 10f, this, Looper.getMainLooper())
            }
        }

        override fun onPermissionsGranted() {
            startLocationUpdates()
            sendEvent(PERMISSION_GRANTED_MSG)
        }

        override fun onPermissionsDismissed(permanentlyDenied: Boolean) {
            sendEvent(PERMISSION_DISMISSED_MSG)
        }

        override fun onLocationChanged(location: Location) {
            val fix = GeoPoint(location.latitude, location.longitude)
            lastFix = fix
            listener?.onCoordinatesReceived(fix)
        }
    }

    companion object {
        private val PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val PERMISSION_GRANTED_MSG = BaseActivity.nextEventId()
        val PERMISSION_DISMISSED_MSG = BaseActivity.nextEventId()
    }
}

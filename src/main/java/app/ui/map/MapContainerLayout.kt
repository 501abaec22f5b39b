/*
 * Hosts a MapboxMapLayout and forwards settings and camera queries to it. The child is created and
 * added only when this instance passes a runtime subclass check. Otherwise it stays null, and
 * every forwarder does nothing or returns null. observeData registers this container as the
 * child's callback, whose handlers are empty here, with only onData left open for subclasses to
 * override.
 */
package app.ui.map

import android.content.Context
import android.util.AttributeSet
import com.synomex.trugoapp.databinding.LayoutMapBinding
import com.synomex.trugoapp.view.layout.TrugoMapLayout
import app.base.BaseLayout
import location.GeoPoint

open class MapContainerLayout(context: Context, attrs: AttributeSet) :
    BaseLayout<LayoutMapBinding>(context, attrs),
    AbstractMapLayout.MapCallback {

    var mapboxMapLayout: MapboxMapLayout? = null

    final override fun onViewInflated() {
        if (this is TrugoMapLayout) {
            mapboxMapLayout = MapboxMapLayout(context = context)
        }

        mapboxMapLayout?.let { addView(it) }
    }

    final override fun observeData() {
        mapboxMapLayout?.let {
            it.setCallback(this)
        }
    }

    fun setCheckPermissionAtInitializeEnabled(isEnabled: Boolean) {
        mapboxMapLayout?.let {
            it.setCheckPermissionAtInitializeEnabled(isEnabled)
        }
    }

    fun setMoveToMyLocationAtInitializeEnabled(isEnabled: Boolean) {
        mapboxMapLayout?.let {
            it.setMoveToMyLocationAtInitializeEnabled(isEnabled)
        }
    }
    fun getCameraPosition() = mapboxMapLayout?.getCameraPosition()
    fun getCameraBounds() = mapboxMapLayout?.getCameraBounds()
    /**
     * Exposes the child without its concrete type; null when none was created.
     */
    val mapLayout: Any? get() = mapboxMapLayout

    fun setMapStyle(mapStyle: Int) {
        mapboxMapLayout?.setMapStyle(mapStyle)
    }

    final override fun onTouchUp() {}

    final override fun onMove() {}

    final override fun onLocationChanged(coordinates: GeoPoint) {}

    override fun onData(data: Any) {}

    final override fun onDragStart() {}

    final override fun onAnnotationClick() {}

}

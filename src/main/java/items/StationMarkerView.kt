package items

import app.ui.BaseActivity

/**
 * A station marker on the map; choosing one is announced with EVENT_STATION_SELECTED (the station
 * as the first argument).
 */
object StationMarkerView {
    val EVENT_STATION_SELECTED = BaseActivity.nextEventId()
}

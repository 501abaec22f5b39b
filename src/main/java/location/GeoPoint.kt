package location

/**
 * A position on the map, latitude first.
 */
data class GeoPoint(val latitude: Double, val longitude: Double)

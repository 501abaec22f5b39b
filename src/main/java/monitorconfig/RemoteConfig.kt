package monitorconfig

/**
 * Monitoring settings: where reports go and how the monitor behaves.
 */
class RemoteConfig(val key: String, val reportingUrl: String) {
    /** Hours after which the unique id is renewed; 0 clears it and a negative value keeps it. */
    var uniqueIdRefreshHours = 24L
    var beaconHandler: Any? = null
    var beaconFilter: Any? = null
    var instrumentationEnabled = true
    var setupTimeoutMs = 5000L
}

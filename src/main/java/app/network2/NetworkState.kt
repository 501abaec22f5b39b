/*
 * Holds the context, listener and config passed in, and fetches the connectivity and telephony
 * system services once, at construction.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.telephony.TelephonyManager
import app.config.NetworkListener
import app.config.RemoteConfig

class NetworkState(
    private val context: Context,
    private val listener: NetworkListener,
    private val monitor: RemoteConfig
) {
    /**
     * Keeps networks in insertion order and ignores duplicates.
     */
    private val networks: LinkedHashSet<Network> = LinkedHashSet()
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

}

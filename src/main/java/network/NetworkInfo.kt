/*
 * Holds the context and app configuration, copies the remote configuration key at construction,
 * and fetches the connectivity and telephony system services once, when the object is created.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import config.AppConfig
import config.RemoteConfig

class NetworkInfo(
	private val context: Context,
	private val config: AppConfig,
	remoteConfig: RemoteConfig
) {

	private val key = remoteConfig.key

	private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

	private val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
}

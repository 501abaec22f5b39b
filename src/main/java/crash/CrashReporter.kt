/*
 * Turns a crash into a beacon holding the throwable, a dump of every thread's stack, and network,
 * app, device, user and session data. The constructor puts a CrashHandler in front of the existing
 * default handler, and that handler calls reportCrash. When remote config is disabled, reportCrash
 * unhooks that handler and returns without reporting. Otherwise it fills a type-3 Beacon and
 * passes it to beaconBlock under the sink's lock, blocking until that returns. It then starts a
 * flush on the IO dispatcher.
 */
package crash

import android.app.Application
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.util.Log
import beacons.BeaconSink
import beacons.RemoteConfig
import beacons.beaconBlock
import beacons.flushBeacons
import config.AppConfig
import app.crop.CropUtils
import java.io.PrintWriter
import java.io.StringWriter
import java.util.concurrent.LinkedBlockingDeque
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import model.Beacon
import model.NetworkProfile
import app.network.NetworkUtils
import util.ColorUtil

class CrashReporter(
    val application: Application,
    val beaconSink: BeaconSink,
    remoteConfig: RemoteConfig,
    connectivityManager: ConnectivityManager,
    telephonyManager: TelephonyManager
) {
    val appKey: String
    val config: RemoteConfig
    val connectivityManager: ConnectivityManager
    val telephonyManager: TelephonyManager
    var pendingBeacons: LinkedBlockingDeque<Beacon> = LinkedBlockingDeque<Beacon>()
    var crashHandler: CrashHandler? = null

    init {
        this.config = remoteConfig
        this.appKey = remoteConfig.appKey
        this.connectivityManager = connectivityManager
        this.telephonyManager = telephonyManager

        // With no default handler in place, nothing is installed and crashHandler stays null.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        if (handler != null) {
            val crashHandler = CrashHandler(this, handler)
            this.crashHandler = crashHandler

            // When a CrashHandler is already the default, this one is not installed, so handlers
            // are not stacked. The new one is then kept only in the field.
            if (Thread.getDefaultUncaughtExceptionHandler() !is CrashHandler) {
                Thread.setDefaultUncaughtExceptionHandler(crashHandler)
            }
        }
    }

    fun reportCrash(t: Thread?, e: Throwable?) {
        if (!config.enabled) {
            // Restores the handler this reporter wrapped, but only while some CrashHandler is
            // still the default.
            if (crashHandler != null && Thread.getDefaultUncaughtExceptionHandler() is CrashHandler) {
                Thread.setDefaultUncaughtExceptionHandler(crashHandler!!.previousHandler)
            }
            return
        }

        val stackTrace = Log.getStackTraceString(e)
        // Snapshot of every live thread's stack. The crashing thread is added if it is missing.
        // When there is a throwable, that thread's entry is replaced by the throwable's trace, so
        // the dump shows where it was created rather than the handler's frames.
        val allThreads: MutableMap<Thread?, Array<StackTraceElement?>?> =
            Thread.getAllStackTraces()

        if (!allThreads.containsKey(t)) {
            val stackTraceElements = t?.stackTrace
            allThreads.put(t, stackTraceElements)
        }
        if (e != null) {
            allThreads.put(t, e.stackTrace)
        }

        val allThreadDetails = StringWriter()
        val threadPrintWriter = PrintWriter(allThreadDetails)

        for ((thread, value) in allThreads) {
            // Each thread block has a header line such as "main" #1 prio=5 RUNNABLE, then one
            // indented frame per line, then a blank line.
            threadPrintWriter.append('"').append(thread!!.getName()).append('"')
            threadPrintWriter.append(" #").append(thread.getId().toString())
            if (thread.isDaemon()) threadPrintWriter.append(" daemon")
            threadPrintWriter.append(" prio=").append(thread.getPriority().toString())

            val state = thread.getState().name
            threadPrintWriter.append(' ').append(state)

            threadPrintWriter.println()
            for (element in value!!) {
                threadPrintWriter.append("    ")
                    .append(element!!.getClassName())
                    .append(".")
                    .append(element.getMethodName())
                    .append(" (")
                    .append(element.getFileName())
                // A line number of 0 or less adds no colon, so a native frame prints as Foo.bar
                // (Foo.kt/Native Method) while a normal one prints as Foo.bar (Foo.kt:12).
                if (element.getLineNumber() > 0) threadPrintWriter.append(":")
                    .append(element.getLineNumber().toString())

                if (element.isNativeMethod()) threadPrintWriter.append("/Native Method")
                threadPrintWriter.println(")")
            }
            threadPrintWriter.println()
        }
        threadPrintWriter.flush()
        val stackTraces = allThreadDetails.toString()

        val errorType: String? = if (e == null) null else e.javaClass.getName()

        val extraParams = AppConfig.instance.extraParams

        val networkUtils: NetworkUtils = NetworkUtils.instance

        val networkProfile = NetworkProfile(
            networkUtils.getOperatorName(this.application, connectivityManager, telephonyManager),
            networkUtils.getNetworkType(this.application, connectivityManager),
            networkUtils.getNetworkGeneration(this.application, connectivityManager, telephonyManager)
        )

        // For example, IllegalStateException("boom") yields java.lang.IllegalStateException
        // (boom), while a message of only spaces yields just the class name.
        val showAsErrorCode = e != null && e.message != null && !e.message!!.isBlank()

        // if throwable has a message, the error code becomes: "exceptionType (errorMessage)", otherwise just exceptionType
        val errorCode = if (showAsErrorCode) e!!.javaClass.getName() + " (" + e.message + ")"
        else if (e == null) null
        else e.javaClass.getName()

        val appProfile = AppConfig.instance.appProfile
        val deviceProfile = AppConfig.instance.deviceProfile
        val userProfile = AppConfig.instance.userProfile
        val sessionId = AppConfig.instance.sessionId ?: ""
        val sessionPage = AppConfig.instance.currentPage()
        val timestamp = System.currentTimeMillis()

        val pendingParams = extraParams.snapshot()
        val beacon = Beacon(
            3,
            timestamp,
            appKey, sessionId, 0, appProfile,
            deviceProfile, networkProfile, userProfile )

        if (sessionPage != null) beacon.pageUrl = sessionPage

        for ((key, previousData) in pendingParams) {
            beacon.addParam(key, previousData)
        }
        if (errorCode != null) beacon.errorMessage = errorCode
        // Each field is capped by truncate at its own limit: 1024 for the type, 16384 for the
        // throwable's trace, and 5 × 1024 × 1024 for the all-thread dump.
        if (errorType != null) beacon.params["et"] = beacon.truncate(errorType, 1024, "Error Type")
        beacon.params["st"] = beacon.truncate(stackTrace, 16384, "StackTrace")
        beacon.params["ast"] = beacon.truncate(stackTraces, 5242880, "AllStackTraces")

        // Holding the sink's lock makes concurrent crash reports queue one at a time. A null or
        // blank beaconId only logs an error, and the beacon is not passed on.
        synchronized(beaconSink) {
            val beaconId: String? = beacon.getBeaconId()
            ColorUtil.log("Blocking Queue beacon with: `beaconId` $beaconId")

            if (beaconId == null || beaconId.isBlank()) {
                ColorUtil.logError("Tried to queue beacon with no beaconId: $beacon")
            } else{
                // runBlocking holds the crashing thread here until beaconBlock finishes, because
                // the previous handler runs as soon as reportCrash returns.
                runBlocking(EmptyCoroutineContext) {
                    beaconBlock(
                        beaconSink,
                        beaconId,
                        beacon,
                    )
                }
                // The flush is not awaited, so reportCrash returns without its result.
                CropUtils.createScope(Dispatchers.IO).async { flushBeacons(beaconSink) }
            }
        }
        // Cleared on every enabled path, including when the beacon was skipped for lacking an id.
        pendingBeacons.clear()
    }
}

package crash

import android.os.Handler
import android.os.Looper

class CrashHandler(
    val service: CrashReporter,
    val previousHandler: Thread.UncaughtExceptionHandler,
        ) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Reports inline on the main thread. Other threads only post the report to the main looper
        // and do not wait for it.
        if (Looper.getMainLooper().getThread() === Thread.currentThread()) {
            service.reportCrash(thread, throwable)
        } else {
            Handler(Looper.getMainLooper()).post(
                ReportCrashTask(this, thread, throwable)
            )
        }

        // The crash is always forwarded, whether the report already ran or was only posted.
        previousHandler.uncaughtException(thread, throwable)
    }
}

package crash

class CrashHandler(
    val service: CrashReporter,
    val previousHandler: Thread.UncaughtExceptionHandler,
        ) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Reports inline on every thread: the previous handler below ends the process, so a
        // report posted to the main looper would never run.
        service.reportCrash(thread, throwable)

        // The crash is always forwarded, after the report has run.
        previousHandler.uncaughtException(thread, throwable)
    }
}

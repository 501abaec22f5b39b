// Library leftovers moved verbatim out of CoreUtils.kt (nothing in the app calls them). This file
// stays out of the build; CoreUtils.kt keeps the members the app uses.
package coroutines2

import android.os.Build
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import applog.AppLog
import buffer.BufferSource
import com.google.gson.Gson
import com.huawei.location.lite.common.exception.LocationServiceException
import com.huawei.location.lite.common.report.ReportBuilder
import com.huawei.wisesecurity.ucs.common.exception.UcsException
import com.huawei.wisesecurity.ucs.common.log.LogUcs
import com.synomex.trugoapp.R
import dispatch.ScheduledContinuation
import dispatch.SystemProps
import engine.ResourceHandle
import errors.ErrorCodes
import flags.FlagRegistryHolder
import flags.FlagSupplier
import geometry.GridPoint
import grid.BitGrid
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import load.TranscodeOptions
import logging.LogEntry
import logging.LogFlags
import logging.LogSettings
import logging.LogWriter
import measurement.FeatureFlags
import report.ReportEvent
import reporting.EventReporter
import sdk.SdkStatus
import tracking.Tracker
import transcode.Transcoder

/**
 * Collects helpers in a companion object that the CoreUtils instance methods do not depend on. It
 * has debug logging through LogWriter and a byte log buffer that is reported and emptied when
 * full. It parses decimal system properties with range checks, and scans a BitGrid row by row to
 * find a start and a stop run pattern. It also has Bundle helpers, argument checks that throw, and
 * small char, byte and map-size utilities. logBuffer and logBufferPos are shared state guarded by
 * bufferLock. The two overrides return the current feature-flag value and return the resource
 * unchanged.
 */
class CoreUtils : Transcoder, FlagSupplier {

    companion object {
        /**
         * Capacity of logBuffer; appendLogBytes reports and empties the buffer before an append
         * that would not leave one spare byte.
         */
        const val logBufferSize: Int = 2048

        /**
         * Next write index into logBuffer, and so the count of bytes it holds; it is reset to 0
         * after each report and is only changed under bufferLock.
         */
        var logBufferPos: Int = 0

        /**
         * Attribute ids read as a group, for example by obtainStyledAttributes, where each
         * position here is also the index into the returned TypedArray.
         */
        val borderAttrs: IntArray = intArrayOf(
            R.attr.civ_border_color,
            R.attr.civ_border_overlay,
            R.attr.civ_border_width,
            R.attr.civ_circle_background_color
        )

        /**
         * A shared instance; defaultInstance below is a separate object.
         */
        val instance = CoreUtils()

        /**
         * Zero-length array used only as the monitor for logBuffer and logBufferPos.
         */
        val bufferLock = ByteArray(0)

        /**
         * A var because appendLogBytes swaps in a fresh array after each report.
         */
        var logBuffer = ByteArray(logBufferSize)

        /**
         * Base used by parseSystemLong and checked by getSystemLongInRange.
         */
        private const val RADIX = 10


        /**
         * Scores how well observed run widths fit a pattern of relative widths: k is the pixels
         * per pattern unit, and each run's gap from its scaled width adds to the sum. Example:
         * pattern 8,1,1,1,1,1,1,3 (17 units) against 18,2,2,2,2,2,2,6 (36 pixels) gives k≈2.118,
         * limit≈1.694, gaps 1.059, six of 0.118 and 0.353, so 2.118/36≈0.059. Lower is better, and
         * infinity means no match.
         */
        fun calcVariance(visr: IntArray, templ: IntArray): Float {
            val numChunks = visr.size
            var total = 0
            var t = 0

            // Both arrays are read up to visr.size, so templ must be at least as long.
            for (i in 0 until numChunks) {
                total += visr[i]
                t += templ[i]
            }
            // Fewer pixels than pattern units means under one pixel per unit, which is too small
            // to measure.
            if (total < t) {
                return Float.POSITIVE_INFINITY
            }
            val k = total.toFloat() / t.toFloat()
            val limit = 0.8f * k

            var variance = 0f
            for (i in 0 until numChunks) {
                val m = visr[i]
                val n = templ[i].toFloat() * k
                val d = if (m.toFloat() > n) m.toFloat() - n else n - m.toFloat()
                // One run that is off by more than 0.8 units rejects the whole window, however
                // good the others are.
                if (d > limit) {
                    return Float.POSITIVE_INFINITY
                }
                variance += d
            }
            // Dividing by the pixel total makes the score independent of the scale, so one
            // threshold fits any run size.
            return variance / total.toFloat()
        }

        /**
         * Slots of the 8-point result that findQrPatterns fills from the start-pattern corners, in
         * the order top start, top end, bottom start, bottom end.
         */
        val leftOrder = intArrayOf(0, 4, 1, 5)

        /**
         * Slots for the same four corners of the stop pattern.
         */
        val rightOrder = intArrayOf(6, 2, 7, 3)

        /**
         * Relative widths of alternating runs, starting with a run of set pixels, since
         * findGuardPattern counts set pixels first; the widths add up to 17 units.
         */
        val startPattern = intArrayOf(
            8, 1, 1, 1, 1, 1, 1, 3
        )

        /**
         * Nine alternating runs that add up to 18 units.
         */
        val stopPattern = intArrayOf(
            7, 1, 1, 3, 1, 1, 1, 2, 1
        )

        val sharedCursor = BufferSource.Cursor()

        val defaultInstance = CoreUtils()

        /**
         * Returns everything in the builder, including any text it held before; a null message
         * adds the text "null".
         */
        fun Exception.toMessageString(builder: StringBuilder): String {
            builder.append(this.message)
            return builder.toString()
        }

        /**
         * Keeps only the first entry in the map's iteration order; an empty map throws
         * NoSuchElementException from next().
         */
        fun <K, V> singleEntryMap(toLogMapping: Map<K, V>): Map<K, V> {
            val entry = toLogMapping.entries.iterator().next()
            return Collections.singletonMap(entry.key, entry.value)
        }

        /**
         * Writes only while LogFlags.isDebug is set, with the tag prefixed by process and thread
         * id; logInfo and logWarning differ only in the level letter.
         */
        fun logError(tag: String, msg: String) {
            if (LogFlags.isDebug) {
                val pid: Int = Process.myPid()
                val tid: Int = Process.myTid()
                LogWriter.instance.write(LogEntry("E", formatLogTag(tag, pid, tid), msg))
            }
        }

        fun logInfo(tag: String, msg: String) {
            if (LogFlags.isDebug) {
                val pid: Int = Process.myPid()
                val tid: Int = Process.myTid()
                LogWriter.instance.write(LogEntry("I", formatLogTag(tag, pid, tid), msg))
            }
        }

        fun logWarning(tag: String, msg: String) {
            if (LogFlags.isDebug) {
                val pid: Int = Process.myPid()
                val tid: Int = Process.myTid()
                LogWriter.instance.write(LogEntry("W", formatLogTag(tag, pid, tid), msg))
            }
        }

        /**
         * Builds "time|tag|content" ending in CRLF, with the time in the default locale and time
         * zone; a null tag or content appears as "null", and an encoding failure gives an empty
         * array.
         */
        fun formatLogLine(tag: String?, content: String?): ByteArray {
            val timeStr = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(Date())
            val line = "$timeStr|$tag|$content\r\n"
            var bytes = ByteArray(0)
            try {
                bytes = line.toByteArray(charset("UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                AppLog.warn("LogCache", "putStr() UnsupportedEncodingException")
            }
            return bytes
        }

        /**
         * For pid 1234, tid 1240 and tag "Net" this gives "(1234|1240)Net"; the result is never
         * null.
         */
        fun formatLogTag(tag: String?, pid: Int, tid: Int): String? {
            return "($pid|$tid)$tag"
        }

        /**
         * A null config or an empty logPath changes nothing; under LogWriter.lock only the first
         * call with a path copies the settings, so later configs are ignored once initialized is
         * set.
         */
        fun initLogger(loggerConfig: LogSettings?) {
            if (loggerConfig == null) {
                return
            }
            val logger = LogWriter.instance
            synchronized(LogWriter.lock) {
                if (!logger.initialized && !TextUtils.isEmpty(loggerConfig.logPath)) {
                    logger.logPath = loggerConfig.logPath
                    logger.logFileName = loggerConfig.logFileName
                    logger.maxFileSize = loggerConfig.maxFileSize
                    logger.maxFileCount = loggerConfig.maxFileCount
                    logger.logFlags = LogFlags()
                    try {
                        // The writer thread can be started only once, because Thread.start throws
                        // on a second call.
                        if (!logger.threadStarted) {
                            logger.threadStarted = true
                            logger.writeThread.setName("LogWriteThread")
                            logger.writeThread.start()
                        }
                    } catch (e: Exception) {
                        logger.threadStarted = false
                        logger.initialized = false
                    }
                    logger.initialized = true
                }
            }
        }

        /**
         * Lowercases with Locale.ENGLISH so that the device locale, such as Turkish dotted and
         * dotless i, cannot change the comparison with the two manufacturer names.
         */
        fun isSpecialVendor(): Boolean { // Lg Samsung
            return (Build.MANUFACTURER.lowercase(Locale.ENGLISH) == "lge"
                    || Build.MANUFACTURER.lowercase(Locale.ENGLISH) == "samsung")
        }

        /**
         * 2..36 is the range that Character.digit accepts; the radix is returned unchanged.
         */
        fun checkRadix(radix: Int): Int {
            if (radix !in IntRange(2, 36)) {
                throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
            }
            return radix
        }

        /**
         * Parses a signed decimal long and returns null, never throwing, for empty text, a lone
         * sign, a bad first character, any non-digit or overflow. "-12" builds -1 then -12 and is
         * returned as is, and "+7" builds -7 and is returned as 7.
         */
        private fun parseSystemLong(str: String): Long? {
            val length = str.length
            if (length == 0) return null
            val firstChar = str.get(0)
            val start: Int
            val isNegative: Boolean
            val limit: Long
            // '+' and '-' both sort below '0', so this branch catches them, and any other
            // character below '0' ends in null.
            if (firstChar < '0') { // Possible leading sign
                if (length == 1) return null // lone sign, abort
                when (firstChar) {
                    '-' -> {
                        // Using MIN_VALUE as the bound lets "-9223372036854775808" parse, because
                        // a negative long has one more value than a positive one.
                        isNegative = true
                        limit = Long.MIN_VALUE
                    }

                    '+' -> {
                        isNegative = false
                        limit = -Long.MAX_VALUE
                    }

                    else -> return null
                }
                start = 1
            } else {
                start = 0
                isNegative = false
                limit = -Long.MAX_VALUE
            }
            // Starts with the limit for the largest radix and narrows it to this radix when first exceeded
            val limitForMaxRadix: Long = -Long.MAX_VALUE / 36
            var multmin: Long = limitForMaxRadix
            var result: Long = 0
            var i = start
            while (i < length) { // Accumulating negatively avoids surprises near MAX_VALUE
                val ch = str.get(i)
                val dch = Character.digit(ch.code, RADIX)
                if (dch < 0) return null
                // The first time result drops below the wide bound it is replaced by limit/10; if
                // result is still below that, multiplying by 10 would pass the limit.
                if (result < multmin) {
                    if (multmin != limitForMaxRadix) return null
                    multmin = limit / RADIX
                    if (result < multmin) return null
                }
                result *= RADIX
                // Comparing with limit + dch instead of subtracting first keeps the check itself
                // from overflowing.
                if (result < limit + dch) return null
                result -= dch
                i++
            }
            // The value was built as a negative number, so a positive value is negated back.
            return if (isNegative) result else -result
        }

        /**
         * A missing property returns the default without a range check; text that does not parse
         * or is out of min..max throws IllegalStateException naming the property.
         */
        fun getSystemLongInRange(propName: String, default: Long, min: Long, max: Long): Long {
            val str = getSystemProperty(propName) ?: return default
            checkRadix(RADIX)
            val result = parseSystemLong(str) ?: error("System property '$propName' has unrecognized value '$str'")
            check(result in min..max) { "System property '$propName' should be in range $min..$max, but is '$result'" }
            return result
        }

        /**
         * Gives null when the property is unset or a SecurityException blocks the read.
         */
        fun getSystemProperty(property: String): String? {
            // Reading this field loads the system properties holder first.
            val cachedValue = SystemProps.cachedValue
            return try {
                System.getProperty(property)
            } catch (e: SecurityException) {
                null
            }
        }

        /**
         * Only "true", in any case, gives true; "1" or "yes" give false.
         */
        fun getSystemBooleanProperty(propName: String, default: Boolean): Boolean {
            val s = getSystemProperty(propName) ?: return default
            return s.toBoolean()
        }

        /**
         * The default min of 1 rejects 0 and negatives unless the caller lowers it; max stays
         * within Int, so toInt cannot truncate.
         */
        fun getSystemIntProperty(propName: String, default: Int, min: Int = 1, max: Int = Int.MAX_VALUE): Int {
            return getSystemLongInRange(propName, default.toLong(), min.toLong(), max.toLong()).toInt()
        }

        /**
         * Accepts only values of 1 and above.
         */
        fun getSystemLongProperty(propName: String, default: Long): Long {
            return getSystemLongInRange(propName, default, 1L, Long.MAX_VALUE)
        }

        /**
         * Scans row y from x to the right, counting the widths of alternating set and unset runs
         * into counters, which must hold at least pattern.size entries. Each full window is scored
         * with calcVariance, and the first score under 0.42 returns the start and end x; otherwise
         * the window slides by two runs.
         */
        fun findGuardPattern(img: BitGrid, x: Int, y: Int, width: Int, pattern: IntArray, counters: IntArray): IntArray? {
            Arrays.fill(counters, 0, counters.size, 0)
            val patternLength = pattern.size
            var isWhite = false
            var counterPosition = 0
            var patternStart = x

            // First, start finding a white quiet zone
            var whiteCount = 0
            // Steps left by at most three pixels while they are set, so a run that starts just
            // before x is measured whole.
            while (img.get(patternStart, y) && patternStart > 0 && whiteCount++ < 3) {
                patternStart--
            }
            var x = patternStart
            while (x < width) {
                // While isWhite is false, a set pixel extends the current run; a pixel of the
                // other color closes it.
                if (img.get(x, y) != isWhite) {
                    counters[counterPosition]++
                } else {
                    if (counterPosition == patternLength - 1) {
                        val variance = calcVariance(counters, pattern)
                        if (variance < 0.42f) {
                            return intArrayOf(patternStart, x)
                        }
                        // Drops the first two runs so the next window again starts on a set run,
                        // and moves counters 2.. down to 0..
                        patternStart += counters[0] + counters[1]
                        System.arraycopy(counters, 2, counters, 0, counterPosition - 1)
                        counters.set(counterPosition - 1, 0)
                        counters.set(counterPosition, 0)
                        counterPosition--
                    } else {
                        counterPosition++
                    }
                    // The pixel that changed color opens the next run with width 1.
                    counters.set(counterPosition, 1)
                    isWhite = !isWhite
                }
                x++
            }
            // Scores the last window when the row ends inside its final run, which ends at x-1,
            // the last column.
            if (counterPosition == patternLength - 1) {
                val variance = calcVariance(counters, pattern)
                if (variance < 0.42f) {
                    return intArrayOf(patternStart, x - 1)
                }
            }
            return null
        }

        /**
         * 找到2条四角形边线上的点坐标。
         */
        fun findPatternCorners(
            image: BitGrid,
            height: Int,
            width: Int,
            startY: Int,
            startBackX: Int,
            pattern: IntArray
        ): Array<GridPoint?> {
            // Holds, in order, the top row's start and end x and the bottom row's start and end x
            // of the pattern band; all four are null when no band at least 10 rows tall is found.
            val result = arrayOfNulls<GridPoint>(4)

            val counters = IntArray(pattern.size)

            var y = startY
            var got = false

            // Probes every fifth row from startY, and after the first hit climbs up one row at a
            // time while the pattern is still found, to reach the band's top edge.
            while (y < height) {
                var guard = findGuardPattern(image, startBackX, y, width, pattern, counters)
                if (guard != null) {
                    while (y > 0) {
                        y--
                        val before = findGuardPattern(image, startBackX, y, width, pattern, counters)
                        if (before == null) {
                            // Goes back to the last row that still matched.
                            y++
                            break
                        }
                        guard = before
                    }
                    result[0] = GridPoint(guard!![0].toFloat(), y.toFloat())
                    result[1] = GridPoint(guard[1].toFloat(), y.toFloat())
                    got = true
                    break
                }
                y += 5
            }
            val patternRow = y
            y = y + 1

            // Follows the band down one row at a time, accepting a match only if both ends are
            // within 4 pixels of the last match, and stops at the 27th miss in a row.
            if (got) {
                var x_dev = 0
                val step = 1
                var guard = intArrayOf(result[0]!!.x.toInt(), result[1]!!.x.toInt())
                while (y < height) {
                    val start = findGuardPattern(image, guard[0], y, width, pattern, counters)
                    if (start != null && Math.abs(guard[0] - start[0]) < 5 && Math.abs(guard[1] - start[1]) < 5) {
                        guard = start
                        x_dev = 0
                    } else {
                        if (x_dev > 25) {
                            break
                        }
                        x_dev++
                    }
                    y += step
                }
                // Steps back past the misses to the last matched row, whether the loop broke early
                // or ran off the bottom.
                y = y - x_dev - 1
                result[2] = GridPoint(guard[0].toFloat(), y.toFloat())
                result[3] = GridPoint(guard[1].toFloat(), y.toFloat())
            }
            // A band under 10 rows tall counts as noise; when nothing was found this also holds,
            // and the result stays all null.
            if (y - patternRow < 10) {
                Arrays.fill(result, null)
            }
            return result
        }

        /**
         * Returns at most one 8-point array: the start pattern's corners from the left and the
         * stop pattern's corners found to their right.
         */
        fun findQrPatterns(image: BitGrid): List<Array<GridPoint?>> {
            val result = ArrayList<Array<GridPoint?>>()

            val height = image.height
            if (height > 0) {
                val width = image.width

                val patternLocs = arrayOfNulls<GridPoint>(8)
                val locs = findPatternCorners(image, height, width, 0, 0, startPattern)
                for (k in 0 until 4) {
                    patternLocs[leftOrder[k]] = locs[k]
                }
                // Slot 4 holds the start pattern's top-row end, so the stop search begins at that
                // x and row, or at 0,0 when it is missing.
                val left = patternLocs[4]
                var stop_start = 0
                var found_stop_start = 0
                if (left != null) {
                    stop_start = left.x.toInt()
                    found_stop_start = left.y.toInt()
                }
                val locs2 = findPatternCorners(image, height, width, found_stop_start, stop_start, stopPattern)
                for (k in 0 until 4) {
                    patternLocs[rightOrder[k]] = locs2[k]
                }
                // Kept when the start pattern's top-left corner or the stop pattern's bottom-right
                // corner was found.
                if (patternLocs[0] != null || patternLocs[3] != null) {
                    result.add(patternLocs)
                }
            }
            return result
        }


        /**
         * Before an append that would leave no spare byte, the buffered bytes are decoded as UTF-8
         * and reported under the tag, through EventReporter when SdkStatus.getStatus() is 200 and
         * through Tracker otherwise, and the buffer is then replaced. With 2000 bytes held, a
         * 60-byte append gives 2061 > 2048, so the report comes first and the 60 bytes are written
         * from index 0. The nested synchronized blocks on the same monitor are reentrant.
         */
        fun appendLogBytes(tag: String, bytesAppended: ByteArray) {
            synchronized(bufferLock) {
            if (bytesAppended.size + logBufferPos + 1 > logBufferSize) {
                val reportBuilder = ReportBuilder()
                reportBuilder.setTag(tag)
                var cont = ""
                if (logBufferPos > 0) {
                    try {
                        cont = String(logBuffer, 0, if (logBufferPos > logBufferSize) logBufferSize else logBufferPos, charset("UTF-8"))
                    } catch (e: UnsupportedEncodingException) {
                        AppLog.warn("LogCache", "toString() UnsupportedEncodingException")
                    }
                }
                reportBuilder.setErrorMessage(cont)
                if (SdkStatus.getStatus() == 200) {
                    val event = ReportEvent()
                    event.payload = Gson().toJson(reportBuilder)
                    val bundle = Bundle()
                    bundle.putString("report_type", "event")
                    event.extras = bundle
                    EventReporter.Holder.INSTANCE.report(event)
                } else {
                    Tracker.getInstance().onEvent(1, "Location_errorLogReport", reportBuilder.build())
                }
                synchronized(bufferLock) {
                    logBuffer = ByteArray(logBufferSize)
                    logBufferPos = 0
                }
            }
            synchronized(bufferLock) {
                for (byt in bytesAppended) {
                    // Bytes past the capacity are dropped, so one append longer than 2048 bytes
                    // keeps only its first 2048.
                    if (logBufferPos >= 0 && logBufferPos < logBufferSize) {
                        logBuffer[logBufferPos++] = byt
                    }
                }
            }
            }
        }

        /**
         * A missing key or null value gives defaultValue; a value of another type throws
         * IllegalStateException, and subclasses of expectedType are accepted.
         */
        fun getBundleValue(
            bundle: Bundle,
            key: String,
            expectedType: Class<*>,
            defaultValue: Any?
        ): Any? {
            val value = bundle.get(key) ?: return defaultValue
            if (!expectedType.isAssignableFrom(value.javaClass)) {
                throw IllegalStateException(java.lang.String.format(
                    "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                    key,
                    expectedType.canonicalName,
                    value.javaClass.canonicalName))
            }
            return value
        }

        /**
         * Always writes under the key "value"; Double and Long keep their type, and anything else
         * is stored as its toString.
         */
        fun putBundleValue(bundle: Bundle, value: Any) {
            when (value) {
                is Double -> bundle.putDouble("value", value)
                is Long -> bundle.putLong("value", value)
                else -> bundle.putString("value", value.toString())
            }
        }

        /**
         * Gives "toString@identity-hash"; if toString throws, the class name is used instead.
         */
        fun toDebugString(continuation: Continuation<*>): String {
            return if (continuation is ScheduledContinuation) {
                continuation.toString()
            } else {
                runCatching { "$continuation@${hexAddress(continuation)}" }
                    .getOrElse { continuation.javaClass.name + "@" + hexAddress(continuation) }
            }
        }

        /**
         * Swaps the byte order, so 0x11223344 becomes 0x44332211.
         */
        fun reverseBytes(i: Int): Int {
            return (i and 0xff shl 24) or
                    ((i and 0xffffff.inv() ushr 24) or (i and 0xff0000 ushr 8) or (i and 0xff00 shl 8))
        }

        /**
         * Decodes percent escapes and '+' as UTF-8; on any exception, null input included, the
         * input is returned unchanged.
         */
        fun decodeUrl(value: String?): String? {
            var result = value
            try {
                result = URLDecoder.decode(value, "UTF-8")
            } catch (e: Exception) {
            }
            return result
        }

        /**
         * Logs the formatted message and returns the exception for the caller to throw.
         */
        fun logAndCreateUcsException(
            tag: String?,
            format: String?,
            args: Array<Any?>,
            code: Long,
            message: String?
        ): UcsException {
            LogUcs.e(tag, format, *args)
            return UcsException(code, message)
        }

        /**
         * Null streams are allowed, and an IOException on close is ignored.
         */
        fun closeQuietly(stream: InputStream?) {
            if (stream != null) {
                try {
                    stream.close()
                } catch (e: IOException) {
                }
            }
        }

        /**
         * No bounds check is done, so both ranges must fit their arrays; a byteCount of 0 gives
         * true.
         */
        fun arrayRangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
            for (i in 0 until byteCount) {
                if (a[i + aOffset] != b[i + bOffset]) {
                    return false
                }
            }
            return true
        }

        /**
         * Throws LocationServiceException with code 10100 for a null or empty value.
         */
        fun checkString(tag: String?, value: String?) {
            if (TextUtils.isEmpty(value)) {
                AppLog.error(tag, "checkString, string is empty")
                throw LocationServiceException(10100, ErrorCodes.getMessage(10100) + ":for String")
            }
        }

        /**
         * Throws with code 10108 only when obj is null.
         */
        fun checkMatchedIntent(tag: String?, obj: Any?, code: Int, name: String?) {
            if (obj == null) {
                AppLog.error(tag, "checkNullObject, NO_MATCHED_INTENT")
                throw LocationServiceException(10108, "NO_MATCHED_INTENT")
            }
        }

        /**
         * Same code 10100 as checkString, with the class in the message.
         */
        fun checkNullObject(tag: String?, obj: Any?, clazz: Class<*>?) {
            if (obj == null) {
                AppLog.error(tag, "checkNullObject, Object is null:for object name is $clazz")
                throw LocationServiceException(10100, ErrorCodes.getMessage(10100) + ":for object name is " + clazz)
            }
        }

        /**
         * ORing the two values is negative if either is; checking size - offset instead of offset
         * + byteCount avoids overflow. For size 10, offset 4 and count 7, 6 < 7 throws.
         */
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        /**
         * Also compares the lowercase of the uppercase forms, since some characters' case mappings
         * are not one-to-one.
         */
        fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val upperFirst = Character.toUpperCase(first)
            val upperSecond = Character.toUpperCase(second)
            return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond)
        }

        fun simpleClassName(obj: Any): String {
            return obj.javaClass.simpleName
        }

        /**
         * Identity hash code in hex, not a memory address.
         */
        fun hexAddress(obj: Any): String {
            return Integer.toHexString(System.identityHashCode(obj))
        }

        /**
         * isSpaceChar adds Unicode spaces such as the no-break space U+00A0, which isWhitespace
         * rejects.
         */
        fun isWhitespaceChar(ch: Char): Boolean {
            return Character.isWhitespace(ch) || Character.isSpaceChar(ch)
        }

        /**
         * HashMap capacity that holds expectedSize entries under a 0.75 load factor: 12 gives 17,
         * 0..2 add one, 2^30 and above give Int.MAX_VALUE, and negatives are returned unchanged.
         */
        fun mapCapacity(expectedSize: Int): Int {
            var size = expectedSize
            if (size >= 0) {
                if (size < 3) {
                    size++
                } else if (size < 1073741824) {
                    size = (size / 0.75f + 1.0f).toInt()
                } else {
                    size = Int.MAX_VALUE
                }
            }
            return size
        }
    }

    /**
     * Gives the current value of the flag held by FeatureFlags.supplier.
     */
    override fun get(): Any? {
        // Reading this field loads the registry holder before the flag is read.
        val registry = FlagRegistryHolder.registry
        return FeatureFlags.supplier.get().value()
    }

    /**
     * Returns the same resource and ignores the options.
     */
    override fun transcode(resource: ResourceHandle, options: TranscodeOptions): ResourceHandle {
        return resource
    }
}

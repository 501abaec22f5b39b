package buffer

import java.io.EOFException
import tk.d_2
import tk.r_2
import tk.v_2

internal val HEX_DIGIT_BYTES = "0123456789abcdef".toByteArray()

/**
 * Returns the string up to but not including the line break at `newline`, also leaving out a
 * '\r' that immediately precedes it, and skips the line break.
 */
@Throws(EOFException::class)
internal fun d_2.readUtf8Line(newline: Long): String {
    return when {
        // newline > 0 avoids reading index -1 when the line break is the first byte. For "ab\r\n",
        // newline is 3: read 2 bytes, then skip 2.
        newline > 0 && m(newline - 1) == '\r'.code.toByte() -> {
            // Read everything until '\r\n', then skip the '\r\n'.
            val result = f0(newline - 1)
            i(2L)
            result
        }
        else -> {
            // Read everything until '\n', then skip the '\n'.
            val result = f0(newline)
            i(1L)
            result
        }
    }
}

/**
 * Returns the index of the option in `options` that the buffered bytes match, or -1 when no
 * option matches.
 *
 * @param selectTruncated should return -2 after exhausting the source buffer if the highest priority
 * option is not a match. Other values in the trie may be matched. This is necessary if there is more
 * data in the source that could yield a new match.
 */
internal fun d_2.select(options: r_2, selectTruncated: Boolean): Int {

    // With no head segment, nothing can match; return -2 instead when more data could still
    // arrive.
    val head: v_2 = a ?: return if (selectTruncated) -2 else -1
    var s: v_2? = head
    var data = head.a
    var pos = head.b
    var limit = head.c

    val trie = options.b
    var result = -1
    var triePos = 0

    unavailable@ while (true) {
        // Each trie node starts with two ints: a scan or select count, then the option index that
        // ends here, or -1 for none.
        val scanOrSelect = trie[triePos++]
        val possibleResult = trie[triePos++]
        if (possibleResult != -1) {
            result = possibleResult
        }

        // The option is recorded before checking for data, so an option that ends exactly at the
        // end of the buffer still counts.
        if (s == null) break@unavailable

        val nextStep: Int
        if (scanOrSelect < 0) {
            // Scan: take multiple bytes from the buffer and the trie, looking for any mismatch.
            val scanByteCount = -scanOrSelect
            val trieLimit = triePos + scanByteCount
            while (true) {
                val b = data[pos++].toInt() and 0xff
                if (b != trie[triePos++]) return result // Fail 'cuz we didn't match the trie.

                val scanComplete = triePos == trieLimit

                // Segments are linked in a ring, so coming back to head means the buffer is used
                // up.
                if (pos == limit) {
                    s = s!!.f!!
                    pos = s.b
                    data = s.a
                    limit = s.c
                    if (s === head) {
                        if (!scanComplete) break@unavailable // The buffer ran out before the scan completed.
                        s = null // No more segments! The next trie node will be unavailable.
                    }
                }

                if (scanComplete) {
                    nextStep = trie[triePos]
                    break
                }
            }
        } else {
            // Select: take one byte from the buffer and find a match in the trie.
            val b = data[pos++].toInt() and 0xff
            val selectLimit = triePos + scanOrSelect
            while (true) {
                if (triePos == selectLimit) return result // Fail 'cuz we didn't match the trie.

                if (b == trie[triePos]) {
                    // The next-step ints follow the candidate bytes, so the matched byte's step
                    // sits scanOrSelect slots later.
                    nextStep = trie[triePos + scanOrSelect]
                    break
                }
                triePos++
            }

            // We matched a byte; move on to the next segment if this one is used up.
            if (pos == limit) {
                s = s.f!!
                pos = s.b
                data = s.a
                limit = s.c
                if (s === head) {
                    s = null // No more segments! The next trie node will be unavailable.
                }
            }
        }

        // A step of 0 or more is an option index; a negative step is the negated trie position of
        // the next node.
        if (nextStep >= 0) return nextStep // Found a matching option.
        triePos = -nextStep // Found another node to continue the search.
    }

    // Input ran out partway through the trie; callers asking for truncation get -2 rather than the
    // best partial result.
    if (selectTruncated) return -2 // We were unable to search past the end of the buffer.

    return result
}

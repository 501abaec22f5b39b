/*
 * Static helpers that map an unknown HTTP content length to null and search a view's descendants
 * for an id.
 */
package coroutines2

import android.view.View
import android.view.ViewGroup
import java.net.HttpURLConnection

class CoreUtils {

    companion object {

        fun getContentLength(connection: HttpURLConnection): Long? {
            val contentLength: Long = connection.contentLengthLong
            // -1 is how the connection reports an unknown length, such as when no Content-Length
            // header is present.
            return if (contentLength == -1L) {
                null
            } else {
                contentLength
            }
        }

        @JvmStatic
        fun <T : View> findViewByIdRecursive(v: View, id: Int): T? {
            if (v !is ViewGroup) {
                return null
            }

            val childCount: Int = v.childCount

            for (index in 0 until childCount) {
                val child: View = v.getChildAt(index)
                // findViewById also tests the child itself, so the first child in index order
                // whose subtree holds the id wins.
                val view: T? = child.findViewById(id)
                if (view != null) {
                    return view
                }
            }

            return null
        }
    }
}

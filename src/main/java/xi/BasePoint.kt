package xi

import com.google.gson.GsonBuilder
import java.io.Serializable

/**
 * Base of the objects that are written as JSON (requests, responses, cache entries).
 */
open class BasePoint : Serializable {

    fun toJson(): String = GsonBuilder().disableHtmlEscaping().create().toJson(this)
}

package usersession

import android.content.Context
import java.util.UUID

/**
 * The id that tells this installation apart in monitoring reports, and when it was made. Both are
 * kept in the "evtetraPrefs" preferences App.onCreate reads them from.
 */
object UniqueIdStore {
    var uniqueId = ""
    var timestamp = 0L

    /**
     * Makes and stores a new id, stamped with the current time.
     */
    fun generate(context: Context): String {
        val id = UUID.randomUUID().toString()
        timestamp = System.currentTimeMillis()
        context.getSharedPreferences("evtetraPrefs", 0).edit()
            .putString("usi_uniqueId", id)
            .putLong("usi_timestamp", timestamp)
            .apply()
        return id
    }
}

/*
 * Keeps API responses both in an in-memory map and in private shared preferences named api_cache,
 * keyed by a hash of the endpoint plus the request body. store builds a CacheEntry with an expiry
 * time, records it in memory and then hands it to write. write serializes it, encrypts it when
 * ApiConfig.encryptCache is set, and commits it. A null response, or one whose toJson gives null,
 * deletes the key from both places instead.
 */
package api

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import ri.Encryptor
import config.ApiConfig
import xi.BasePoint
import base.BaseResponse
import network.ApiRequest as BaseRequest

class ApiCache(context: Context) {

    var gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    var prefs: SharedPreferences = context.getSharedPreferences("api_cache", Context.MODE_PRIVATE)
    var memory = hashMapOf<Int, CacheEntry>()
    var cipher: Encryptor

    init {
        prefs.edit().commit()
        if (Encryptor.instance == null) {
            Encryptor.instance = Encryptor(context)
        }
        // The Encryptor is created once and shared, so every ApiCache uses the same cipher
        // instance.
        cipher = Encryptor.instance!!
    }

    fun store(request: BaseRequest, response: BaseResponse?) {
        // Entries are keyed by the hash of the endpoint and the request body
        val key = "${request.apiEndpoint} ${request.toJson()}".hashCode()
        val value = response?.toJson()
        if (value == null) {
            memory.remove(key)
            write(key.toString(), null)
        } else {
            val entry = CacheEntry()
            entry.json = value
            // The 1000L makes the product a Long: for D_30, 2592000 seconds give 2,592,000,000 ms,
            // more than an Int can hold.
            entry.expiresAt = System.currentTimeMillis() + (request.getCacheDuration().seconds * 1000L)
            memory[key] = entry
            write(key.toString(), entry)
        }
    }

    fun write(key: String, entry: CacheEntry?) {
        val editor = prefs.edit()
        if (entry == null) {
            editor.remove(key)
        } else {
            var json = entry.toJson()
            if (ApiConfig.encryptCache) json = this.cipher.encrypt(json)
            editor.putString(key, json)
        }
        editor.commit()
    }

    class CacheEntry : BasePoint() {

        var json: String? = null
        /**
         * Expiry as epoch milliseconds; 0 until store sets it.
         */
        var expiresAt: Long = 0
    }
}

/*
 * Keeps app settings as strings in private shared preferences, with objects turned into JSON by
 * Gson first. All reads and writes pass through getString and putString, which run values through
 * the shared Encryptor when ApiConfig.isEncrypted is set. The language and theme accessors read
 * typed objects under fixed keys.
 */
package app.city

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.synomex.trugoapp.model.constant.LanguageType
import com.synomex.trugoapp.model.constant.ThemeType
import config.ApiConfig
import ri.Encryptor
import java.util.Locale

class SettingsStore(context: Context) {
    private val gson: Gson
    private val prefs: SharedPreferences
    private val cipher: Encryptor

    /**
     * Parses the string from getString as JSON into clazz. A missing key returns null without
     * calling Gson.
     */
    fun <T> getObject(key: String?, clazz: Class<T>?): T? {
        val value = getString(key)
        return if (value != null) gson.fromJson(value, clazz) else null
    }

    // Falls back to the device locale when no language has been stored
    fun getSelectedLanguage(): LanguageType {
        var type = getObject("SELECTED_LANGUAGE", LanguageType::class.java)
        if (type == null) {
            type = LanguageType.getByLocale(Locale.getDefault().language)
        }
        return type!!
    }

    val selectedLanguage: LanguageType
        @JvmName("selectedLanguage") get() = getSelectedLanguage()

    fun getLanguage(): LanguageType = getSelectedLanguage()

    /**
     * A null object is passed on as null, which putString turns into removing the key.
     */
    fun putObject(key: String?, `object`: Any?) {
        putString(key, if (`object` != null) gson.toJson(`object`) else null)
    }

    // Values are kept encrypted when ApiConfig.isEncrypted is set
    fun getString(key: String?): String? {
        return if (prefs.contains(key)) {
            val value = prefs.getString(key, null)
            if (!ApiConfig.isEncrypted || TextUtils.isEmpty(value)) value else cipher.decrypt(value!!)
        } else {
            null
        }
    }

    fun putString(key: String?, value: String?) {
        val editor = prefs.edit()
        // Null and empty values delete the key instead of storing an empty string, so a later
        // getString returns null.
        if (value == null || value.isEmpty()) {
            editor.remove(key)
        } else {
            editor.putString(key, if (!ApiConfig.isEncrypted) value else cipher.encrypt(value))
        }
        // commit writes synchronously, so the change is saved before this method returns.
        editor.commit()
    }

    fun getSelectedTheme(): ThemeType? {
        return getObject("SELECTED_THEME", ThemeType::class.java)
    }

    val selectedTheme: ThemeType?
        @JvmName("selectedTheme") get() = getSelectedTheme()

    companion object {
        var instance: SettingsStore? = null

        val provider get() = this

        // Builds the store on the first call; later calls return that same store and ignore the
        // context they pass.
        fun getInstance(context: Context): SettingsStore {
            if (instance == null) {
                instance = SettingsStore(context)
            }
            return instance!!
        }
    }

    init {
        gson = GsonBuilder().disableHtmlEscaping().create()
        prefs = context.getSharedPreferences("", Context.MODE_PRIVATE)
        prefs.edit().commit()
        // Reuses the Encryptor's own static instance and creates it only when none exists yet.
        if (Encryptor.instance === null) {
            Encryptor.instance = Encryptor(context)
        }
        cipher = Encryptor.instance!!
    }
}

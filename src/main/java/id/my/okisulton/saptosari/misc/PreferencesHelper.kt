package id.my.okisulton.saptosari.misc

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's private SharedPreferences file. Writes use apply(), which updates the in-memory copy
 * at once, so a read right after a put sees the new value.
 */
class PreferencesHelper(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)

    fun put(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun put(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    /**
     * Null when the key was never stored.
     */
    fun getString(key: String): String? {
        return sharedPreferences.getString(key, null)
    }

    /**
     * False when the key was never stored.
     */
    fun getBoolean(key: String): Boolean {
        return sharedPreferences.getBoolean(key, false)
    }

    /**
     * Removes every stored key, including the login flag.
     */
    fun clear() {
        sharedPreferences.edit().clear().apply()
    }

    companion object {
        private const val PREFS_FILE = "saptosari_preferences"
    }
}

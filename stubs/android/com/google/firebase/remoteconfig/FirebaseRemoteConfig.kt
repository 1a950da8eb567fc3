// Stands in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config), which is not served.
package com.google.firebase.remoteconfig

import android.os.SystemClock
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * Remote Config without a Firebase backend. The "server" is a flat JSON object (parameter key ->
 * value) in the file named by the system property [FILE_PROPERTY]. Without that property, or when
 * the file is missing or unreadable, a fetch fails as it would offline and the previously
 * activated values (or the defaults) stay in effect.
 *
 * Values are held as strings, as the service delivers them. A getter reads the activated value
 * first, then the in-app default, then Remote Config's empty value ("", 0, false).
 */
class FirebaseRemoteConfig private constructor() {

    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private var defaults: Map<String, String> = emptyMap()
    private var active: Map<String, String> = emptyMap()

    /** Values of the last successful fetch and when it happened (elapsed realtime, ms). */
    private var lastFetch: Map<String, String>? = null
    private var lastFetchAtMillis = 0L

    @Synchronized
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Replaces all in-app defaults; each value is kept in its string form. */
    @Synchronized
    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void?> {
        this.defaults = defaults.mapValues { (_, value) -> value.toString() }
        return Tasks.forResult(null)
    }

    /**
     * Fetches the parameters and activates them. The task's result is true when this call activated
     * newly fetched values, false when the fetch was throttled by the minimum fetch interval and the
     * cached values were already active. The task fails when nothing could be fetched.
     */
    @Synchronized
    fun fetchAndActivate(): Task<Boolean> {
        val now = SystemClock.elapsedRealtime()
        val cached = lastFetch
        // A clock that went back (a new Robolectric test) counts as no fetch yet.
        if (cached != null &&
            now - lastFetchAtMillis in 0 until settings.minimumFetchIntervalInSeconds * 1000
        ) {
            active = cached
            return Tasks.forResult(false)
        }
        val fetched = try {
            readServerParameters()
        } catch (e: FirebaseException) {
            return Tasks.forException(e)
        }
        lastFetch = fetched
        lastFetchAtMillis = now
        active = fetched
        return Tasks.forResult(true)
    }

    @Synchronized
    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    /** The first of the active and default values that reads as a whole number, else 0. */
    @Synchronized
    fun getLong(key: String): Long =
        active[key]?.trim()?.toLongOrNull() ?: defaults[key]?.trim()?.toLongOrNull() ?: 0L

    /** The first of the active and default values that reads as a boolean, else false. */
    @Synchronized
    fun getBoolean(key: String): Boolean =
        active[key]?.let(::asBoolean) ?: defaults[key]?.let(::asBoolean) ?: false

    private fun asBoolean(value: String): Boolean? = when (value.trim().lowercase()) {
        "1", "true", "t", "yes", "y", "on" -> true
        "0", "false", "f", "no", "n", "off", "" -> false
        else -> null
    }

    private fun readServerParameters(): Map<String, String> {
        val path = System.getProperty(FILE_PROPERTY)
            ?: throw FirebaseException("Fetch failed: no Remote Config source ($FILE_PROPERTY is not set)")
        val file = File(path)
        if (!file.isFile) throw FirebaseException("Fetch failed: Remote Config source $path does not exist")
        val json = try {
            JSONObject(file.readText())
        } catch (e: IOException) {
            throw FirebaseException("Fetch failed: cannot read $path", e)
        } catch (e: JSONException) {
            throw FirebaseException("Fetch failed: $path is not a JSON object", e)
        }
        val parameters = LinkedHashMap<String, String>()
        for (key in json.keys()) {
            if (!json.isNull(key)) parameters[key] = json.get(key).toString()
        }
        return parameters
    }

    companion object {
        /** System property naming the JSON file that plays the Remote Config server. */
        const val FILE_PROPERTY = "saptosari.remoteconfig.file"

        private val defaultInstance by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = defaultInstance
    }
}

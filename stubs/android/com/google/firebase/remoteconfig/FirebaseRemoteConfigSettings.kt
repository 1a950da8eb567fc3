// Stands in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings (Firebase Remote Config), which is not served.
package com.google.firebase.remoteconfig

/**
 * Settings of a [FirebaseRemoteConfig] instance. Only the fetch throttle is modelled.
 */
class FirebaseRemoteConfigSettings private constructor(
    /** A fetch within this many seconds of the last successful one reuses that fetch's values. */
    val minimumFetchIntervalInSeconds: Long
) {

    class Builder {
        /** Twelve hours unless set. */
        var minimumFetchIntervalInSeconds: Long = DEFAULT_MINIMUM_FETCH_INTERVAL_SECONDS

        fun build(): FirebaseRemoteConfigSettings {
            require(minimumFetchIntervalInSeconds >= 0) {
                "Minimum fetch interval must be zero or more seconds, was $minimumFetchIntervalInSeconds"
            }
            return FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
        }
    }

    private companion object {
        const val DEFAULT_MINIMUM_FETCH_INTERVAL_SECONDS = 12L * 60 * 60
    }
}

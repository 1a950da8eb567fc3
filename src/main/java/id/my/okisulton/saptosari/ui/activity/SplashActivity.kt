/*
 * Shows the splash screen, then uses Firebase Remote Config to decide whether to ask the user to
 * update before entering the app. onCreate inflates the layout and creates the preferences helper
 * before starting the fetch, because the fetch callback and the dialog both need checkLogin, which
 * reads that helper. Once the fetch completes, the remote version code is compared with the
 * installed one. A newer remote version opens the update bottom sheet, and dismissing that sheet
 * continues to checkLogin. Otherwise checkLogin runs after a fixed delay and opens either the
 * dashboard or the login screen.
 */
package id.my.okisulton.saptosari.ui.activity

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import androidx.appcompat.app.AppCompatActivity
import id.my.okisulton.saptosari.databinding.ActivitySplashBinding
import id.my.okisulton.saptosari.databinding.FragmentUpdateNotificationBinding
import id.my.okisulton.saptosari.misc.PreferencesHelper
import id.my.okisulton.saptosari.ui.activity.auth.LoginActivity
import id.my.okisulton.saptosari.util.ExtensionFunctions.hide
import id.my.okisulton.saptosari.util.ExtensionFunctions.show

class SplashActivity : AppCompatActivity() {

    private val binding: ActivitySplashBinding? get() = _binding

    private var _binding: ActivitySplashBinding? = null
    private lateinit var sharedPreferences: PreferencesHelper

    /**
     * Pause in milliseconds before routing, used only when no update is offered.
     */
    private val delay: Long = 3_000
    /**
     * Set inside the fetch callback from the installed package info, before it is compared.
     */
    private var appVersionCode: Long? = 0

    private val remoteConfig = Firebase.remoteConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        sharedPreferences = PreferencesHelper(this)

        firebaseRemoteConfigSetting()
    }

    private fun firebaseRemoteConfigSetting() {
        // The default of -1 applies when the key has never been fetched, so it stays below any
        // real version code and no dialog appears.
        val defaultsRate: HashMap<String, Any> = hashMapOf(
            "version_code_update" to -1
        )

        val configSetting = remoteConfigSettings {
            // With a zero interval, every launch asks the server for fresh values instead of
            // reusing cached ones.
            minimumFetchIntervalInSeconds = 0
        }

        remoteConfig.setConfigSettingsAsync(configSetting)
        remoteConfig.setDefaultsAsync(defaultsRate)
        // The listener runs whether the fetch succeeds or fails, and on failure the getters return
        // the last activated values or the defaults.
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            val pInfo: PackageInfo =
                packageManager.getPackageInfo(packageName, 0)

            // longVersionCode exists only from API 28 (P). Older devices read the int versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                appVersionCode = pInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                appVersionCode = pInfo.versionCode.toLong()
            }

            // For example, a remote value of 12 against an installed 10 opens the dialog, while a
            // remote value of 10 or 9 routes after the delay.
            val newVersion = remoteConfig.getLong("version_code_update")

            // A newer remote version code asks the user to update first
            if (newVersion > appVersionCode!!) {
                dialogShow()
            } else {
                Handler().postDelayed({
                    checkLogin()
                }, delay)
            }
        }
    }

    private fun checkLogin() {
        // The stored login flag alone decides the destination.
        if (sharedPreferences.getBoolean("PREF_IS_LOGIN")) {
            moveActivityDashboard()
        } else {
            moveActivityLogin()
        }
    }

    private fun moveActivityDashboard() {
        val intent = Intent(this, DashboardActivity::class.java)
        startActivity(intent)
        // Finishing the splash keeps Back from returning to it.
        finish()
    }

    private fun moveActivityLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun dialogShow() {
        val dialog = BottomSheetDialog(this)
        val binding = FragmentUpdateNotificationBinding.inflate(layoutInflater)
        val view = binding.root

        // The dialog's title, body, link and forced flag all come from Remote Config.
        binding.titleUpdate.text = remoteConfig.getString("title_dialog")
        binding.descriptionUpdate.text = remoteConfig.getString("description_dialog")

        val urlUpdate = remoteConfig.getString("url_update")
        val isForced = remoteConfig.getBoolean("is_force")

        // A forced update hides Cancel and blocks back or outside-tap dismissal, so the sheet
        // stays open and the user can only follow the update link.
        if (isForced) {
            binding.cancelTextView.hide()
            dialog.setCancelable(false)
        } else {
            binding.cancelTextView.show()
        }

        binding.cancelTextView.setOnClickListener {
            dialog.dismiss()
        }

        binding.updateButton.setOnClickListener {
            // Opens the update URL with whatever app handles ACTION_VIEW, leaving the sheet in
            // place.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlUpdate)))
        }

        // Any dismissal, whether by Cancel, Back or swipe, continues into the normal login
        // routing, so a non-forced update can be skipped.
        dialog.setOnDismissListener {
            checkLogin()
        }

        dialog.setContentView(view)
        dialog.show()
    }

    companion object {
        private const val TAG = "SplashActivity"
    }
}

/*
 * Each permission here has a check and a request, and checkGps checks whether location providers
 * are enabled. The has functions answer at once. The request functions show EasyPermissions'
 * prompt with a rationale and a request code from Constants. On Android 10 and later, background
 * location is granted only once fine location is held, so requestLocationPermission comes first.
 */
package id.my.okisulton.saptosari.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.vmadalin.easypermissions.EasyPermissions

/**
 * Thin wrappers over EasyPermissions. Results come back to the activity with the request codes
 * from Constants. From Android 11 (R) all-files access is no runtime permission: the user grants it
 * in settings, and no result comes back.
 */
object Permissions {
    /**
     * Checks only fine location, so a grant of coarse location alone returns false.
     */
    fun hasLocationPermission(context: Context) =
        EasyPermissions.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)

    fun requestLocationPermission(activity: Activity) {
        EasyPermissions.requestPermissions(
            activity,
            "This application can't work without location permission",
            Constants.PERMISSION_LOCATION_REQUEST_CODE,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /**
     * Before Android 10 (Q), background location is not a separate permission, so this returns
     * true.
     */
    fun hasBackgroundLocationPermission(context: Context) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            EasyPermissions.hasPermissions(
                context,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        } else {
            true
        }

    fun requestBackgroundLocationPermission(activity: Activity) {
        // Below Q nothing is requested and no result callback arrives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            EasyPermissions.requestPermissions(
                activity,
                "Background Location Permission is essential to this application. Without it we will not to be able to provide you with our service",
                Constants.PERMISSION_BACKGROUND_LOCATION_REQUEST_CODE,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        }
    }

    fun hasManageStoragePermission(context: Context) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            EasyPermissions.hasPermissions(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        }

    fun requestManageStoragePermission(activity: Activity){
        // Like a runtime request, the settings screen is not opened when access is already held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            EasyPermissions.requestPermissions(
                activity,
                "This application can't work without storage permission",
                Constants.PERMISSION_MANAGE_EXTERNAL_STORAGE_REQUEST_CODE,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE
            )
        } else if (!Environment.isExternalStorageManager()) {
            // The "package:" URI opens this app's own all-files access page. The call returns at
            // once, so callers re-check with hasManageStoragePermission when the activity resumes.
            activity.startActivity(
                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:${activity.packageName}"))
            )
        }
    }

    fun hasReadStoragePermission(context: Context) =
        EasyPermissions.hasPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE)

    fun requestReadStoragePermission(activity: Activity){
        // Its result comes back with request code 4.
        EasyPermissions.requestPermissions(
            activity,
            "This application can't work without storage permission",
            Constants.PERMISSION_READ_EXTERNAL_STORAGE_REQUEST_CODE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    fun hasCameraPermission(context: Context) =
        EasyPermissions.hasPermissions(context, android.Manifest.permission.CAMERA)

    fun requestCameraPermission(activity: Activity) {

        // Its result comes back with request code 6.
        EasyPermissions.requestPermissions(
            activity,
            "This app needs access to your camera so you can take pictures.",
            Constants.PERMISSION_CAMERA_REQUEST_CODE,
            android.Manifest.permission.CAMERA
        )
    }

    /**
     * Returns true if either the GPS or the network provider is on. Otherwise it shows a dialog
     * and returns false at once, without waiting for the user's choice.
     */
    fun checkGps(activity: Activity): Boolean {
        // The nullable cast lets a missing location service leave both flags false, which then
        // leads to the dialog.
        val lm = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        var gpsEnabled = false
        var networkEnabled = false

        if (lm != null) {
            // An exception from the provider check is ignored, and the flag stays false.
            try {
                gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            } catch (ex: Exception) {
            }
        }

        if (lm != null) {
            try {
                networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            } catch (ex: Exception) {
            }
        }

        // Example: GPS off but network on gives networkEnabled true, so the call returns true with
        // no dialog.
        if (!gpsEnabled && !networkEnabled) {
            // The positive button opens the system location settings. Callers learn the outcome
            // only by calling checkGps again later.
            AlertDialog.Builder(activity)
                .setMessage("GPS NETWORK NOT ENABLED")
                .setPositiveButton("Open Location Setting",
                    DialogInterface.OnClickListener { _, _ ->
                        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    })
                .setNegativeButton("Cancel",null).show()
            return false
        }
        return true
    }
}

/*
 * Holds the shared keys and codes: intent extra keys, shared preference keys, request codes and
 * location intervals. Senders and receivers must use the same entry, as VisitReportUpdateActivity
 * does when it reads DETAIL_VISIT_EDIT.
 */
package id.my.okisulton.saptosari.util

object Constants {

    /**
     * These are two pairs of integer codes. Each value differs from the others in its pair, so a
     * receiver can tell the two cases apart.
     */
    const val PUSH_BUTTON_IN = 50
    const val PUSH_BUTTON_OUT = 51
    const val INSIDE_GEOFENCE = 21
    const val OUTSIDE_GEOFENCE = 22
    
    /**
     * Permissions passes these to EasyPermissions, and they come back in the permission result
     * callbacks. Each must stay distinct so a result can be matched to the request that made it.
     */
    const val PERMISSION_LOCATION_REQUEST_CODE = 1
    const val PERMISSION_BACKGROUND_LOCATION_REQUEST_CODE = 2
    const val PERMISSION_GPS_REQUEST_CODE = 3
    const val PERMISSION_READ_EXTERNAL_STORAGE_REQUEST_CODE = 4
    const val PERMISSION_MANAGE_EXTERNAL_STORAGE_REQUEST_CODE = 5
    const val PERMISSION_CAMERA_REQUEST_CODE = 6

    /**
     * The fastest interval, 2000L, is half the normal one, 4000L. Both are Long, as location
     * request interval setters take.
     */
    const val LOCATION_UPDATE_INTERVAL = 4000L
    const val LOCATION_FASTEST_UPDATE_INTERVAL = 2000L


    /**
     * Unlike the integer request codes, REQUEST_CODE is a string key.
     */
    const val REQUEST_CODE = "REQUEST_CODE"
    const val GEOFENCE_PENDING_INTENT_REQUEST_CODE = 32121
    const val INTENT_YOUR_ATTENDANCE_ID = "INTENT_YOUR_ATTENDANCE_ID"

    const val INTENT_YOUR_ATTENDANCE_DESCRIPTION = "INTENT_YOUR_ATTENDANCE_DESCRIPTION"
    const val INTENT_YOUR_ATTENDANCE_WORKER_ID = "INTENT_YOUR_ATTENDANCE_WORKER_ID"

    /**
     * Photo request codes 90 to 92 sit apart from the permission codes 1 to 6, so both kinds of
     * result can share one activity.
     */
    const val REQUEST_PHOTO_CODE = 90
    const val REQUEST_PHOTO_CODE_1 = 91
    const val REQUEST_PHOTO_CODE_2 = 92

    /**
     * Each preference key's value equals its own name, so keys stay unique as long as the names
     * do.
     */
    const val PREF_NAME = "PREF_NAME"
    const val PREF_EMAIL = "PREF_EMAIL"
    const val PREF_PHONE_NUMBER = "PREF_PHONE_NUMBER"
    const val PREF_TOKEN = "PREF_TOKEN"
    const val PREF_TOKEN_TYPE = "PREF_TOKEN_TYPE"
    const val PREF_WORKER_NAME = "PREF_WORKER_NAME"
    const val PREF_WORKER_NIP = "PREF_WORKER_NIP"
    const val PREF_IS_LOGIN = "PREF_IS_LOGIN"
    const val PREF_WORKER_ID = "PREF_WORKER_ID"
    const val PREF_START_DATE = "PREF_START_DATE"
    const val PREF_STATUS = "PREF_STATUS"
    const val PREF_PHOTO = "PREF_PHOTO"
    const val PREF_ID = "PREF_ID"

    const val DETAIL_VISIT_VIEW_PHOTO = "detail_visit_view_photo"
    const val DETAIL_PAID_VIEW_PHOTO = "detail_paid_view_photo"

    /**
     * DETAIL_VISIT_EDIT carries a parcelable VisitResponse.DataItem into
     * VisitReportUpdateActivity.
     */
    const val DETAIL_VISIT = "detail_visit"
    const val DETAIL_VISIT_EDIT = "detail_visit_edit"

    const val DETAIL_PAID_LEAVE = "detail_paid_leave"
    const val DETAIL_ATTENDANCE_HISTORY = "detail_attendance_history"
    const val SEND_DATA_TO_ACTIVITY = "SEND_DATA_TO_ACTIVITY"
    const val DETAIL_COMPANY = "detail_company"
}

package id.my.okisulton.saptosari.util

/**
 * Keys of Firebase Remote Config parameters for the update dialog. Each one must match the
 * parameter name set remotely.
 */
object RemoteConfig {

    private const val TAG = "RemoteConfig"

    // dari firebase remote config, parameter textView isi title dialog
    const val TITLE_DIALOG = "title_dialog"

    // dari firebase remote config, parameter textView isi description dialog
    const val DESCRIPTION_DIALOG = "description_dialog"

    // dari firebase remote config, parameter url untuk tombol update
    const val URL_UPDATE = "url_update"

    /**
     * Parameter key that must match the remote name exactly.
     */
    const val IS_FORCE = "is_force"

    // dari firebase remote config, parameter integer version code
    const val VERSION_CODE_UPDATE = "version_code_update"

}

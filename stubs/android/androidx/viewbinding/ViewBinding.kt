// Stands in for androidx.viewbinding.ViewBinding (AndroidX ViewBinding runtime), which is not served.
package androidx.viewbinding

import android.view.View

/**
 * Implemented by the generated binding classes; each one narrows [root] to its layout's root type.
 */
interface ViewBinding {
    val root: View
}

// Stands in for androidx.viewbinding.ViewBindings (AndroidX ViewBinding runtime), which is not served.
package androidx.viewbinding

import android.view.View
import android.view.ViewGroup

/**
 * Lookup used by the generated binding classes' bind methods.
 */
object ViewBindings {

    /**
     * Finds the view with [id] below [rootView]: each direct child of the root (and that child's
     * descendants) is searched in order. The root itself is not matched. Returns null when the root
     * is not a ViewGroup or no child holds the id.
     */
    @JvmStatic
    fun <T : View> findChildViewById(rootView: View, id: Int): T? {
        if (rootView !is ViewGroup) return null
        for (index in 0 until rootView.childCount) {
            val found: T? = rootView.getChildAt(index).findViewById(id)
            if (found != null) return found
        }
        return null
    }
}

/*
 * Shows a fixed two-row list with no data behind it: row 0 uses item_profile_1 and row 1 uses
 * item_profile_2.
 */
package id.my.okisulton.saptosari.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.my.okisulton.saptosari.R

class ProfileAdapter : RecyclerView.Adapter<ProfileAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * getItemViewType returns the position, so type 0 is the first row; any other type, here
         * only 1, gets the second layout.
         */
        val layoutId = if (viewType == 0) {
            R.layout.item_profile_1
        } else {
            R.layout.item_profile_2
        }

        val view = LayoutInflater.from(parent.context)
            .inflate(layoutId, parent, false)
        return ViewHolder(view)
    }

    /**
     * Both layouts are static, so there is nothing to bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    override fun getItemCount(): Int {
        return 2 // Two fixed profile item views
    }

    override fun getItemViewType(position: Int): Int {
        // Each position has its own view type
        return position
    }
}

/*
 * Shows attendance history in a RecyclerView, one row per item of the list passed to the
 * constructor. onCreateViewHolder inflates a row binding, and onBindViewHolder fills it from the
 * item at that position: the date, in and out shift names, and in and out times colored by status.
 * A tap on the row hands its item to the listener. The adapter holds the caller's list object
 * itself, so setData and clearData change that list and then redraw every row.
 */
package id.my.okisulton.saptosari.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import id.my.okisulton.saptosari.R
import id.my.okisulton.saptosari.databinding.ListHistoryAttendanceBinding
import id.my.okisulton.saptosari.model.response.AttendanceHistoryResponse
import id.my.okisulton.saptosari.model.response.AttendanceHistoryResponse.DataItem

class AttendanceAdapter(
    var listAttendance: ArrayList<AttendanceHistoryResponse.DataItem>,
    private val listener: OnChangeListener
) : RecyclerView.Adapter<AttendanceAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: ListHistoryAttendanceBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnChangeListener {
        fun onClick(result: DataItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListHistoryAttendanceBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position comes from RecyclerView and is always below getItemCount, which is the size
        // of this same list.
        val response = listAttendance[position]
        holder.binding.apply {
            val timeZero = root.resources.getString(R.string.time_zero)
            tvDate.text = response.tanggal
            tvShiftIn.text = response.shiftIn?.name
            tvTimeIn.text = response.timeIn
            tvShiftOut.text = response.shiftOut?.name
            tvTimeOut.text = response.timeOut
            // A null time first leaves the text null from the line above, then is replaced here by
            // the time_zero string so the slot is not left blank.
            if (response.timeIn == null) tvTimeIn.text = timeZero
            if (response.timeOut == null) tvTimeOut.text = timeZero
            // Status "1" is green and "2" red. Any other value, including null, gets the layout's
            // plain text color back, so a recycled row keeps no earlier row's color.
            when(response.statusIn) {
                "1" -> {
                    tvTimeIn.setTextColor(Color.parseColor("#52D43D"))
                }
                "2" -> {
                    tvTimeIn.setTextColor(Color.parseColor("#D24141"))
                }
                else -> {
                    tvTimeIn.setTextColor(ContextCompat.getColor(root.context, R.color.text_primary))
                }
            }
            when(response.statusOut) {
                "1" -> {
                    tvTimeOut.setTextColor(Color.parseColor("#52D43D"))
                }
                "2" -> {
                    tvTimeOut.setTextColor(Color.parseColor("#D24141"))
                }
                else -> {
                    tvTimeOut.setTextColor(ContextCompat.getColor(root.context, R.color.text_primary))
                }
            }
            // Set again on every bind so that a recycled row reports the item it now shows, not an
            // earlier one.
            root.setOnClickListener {
                listener.onClick(response)
            }
        }
    }

    override fun getItemCount(): Int = listAttendance.size

    @SuppressLint("NotifyDataSetChanged")
    fun setData(result: List<DataItem>) {
        // Appends after the existing items, so clearData must come first to replace them.
        // notifyDataSetChanged redraws every row because no changed ranges are tracked.
        listAttendance.addAll(result)
        notifyDataSetChanged()
    }
    @SuppressLint("NotifyDataSetChanged")
    fun clearData() {
        // Empties the same list object the caller passed in, since the adapter keeps that
        // reference rather than a copy.
        listAttendance.clear()
        notifyDataSetChanged()
    }
}

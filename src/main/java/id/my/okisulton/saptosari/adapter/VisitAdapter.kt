/*
 * Shows visit entries in a RecyclerView, one row per item of the list passed in, with task type,
 * destination text and date. Each row sends its item to one of three listener callbacks: the
 * update icon, the edit icon, or a tap elsewhere on the row. setData appends to that same list and
 * clearData empties it, and both redraw every row.
 */
package id.my.okisulton.saptosari.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.my.okisulton.saptosari.databinding.ListVisitBinding
import id.my.okisulton.saptosari.model.response.VisitResponse
import id.my.okisulton.saptosari.model.response.VisitResponse.DataItem

class VisitAdapter(var dataVisitResponse: ArrayList<VisitResponse.DataItem>,
    private val listener: OnAdapterChangeListener) : RecyclerView.Adapter<VisitAdapter.ViewHolder>() {


    /**
     * Nested rather than inner because it needs nothing from the adapter; rows reach the listener
     * through the bind code.
     */
    class ViewHolder(val binding: ListVisitBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnAdapterChangeListener {
        fun onUpdate(result: DataItem)
        fun onEdit(result: DataItem)
        fun onClick(result: DataItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
       val binding = ListVisitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
       return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val response = dataVisitResponse[position]
        holder.binding.apply {
            tvTujuan.text = response.taskType?.jenis
            tvDetail.text = response.tujuan
            tvDateVisitList.text = response.tanggal
            // A tap on an icon that has its own click listener is handled by that icon alone, so
            // onUpdate and onEdit fire without onClick.
            ivUpdate.setOnClickListener {
                listener.onUpdate(response)
            }
            ivEdit.setOnClickListener {
                listener.onEdit(response)
            }
            root.setOnClickListener {
                listener.onClick(response)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataVisitResponse.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(result: List<DataItem>) {
        // Appends to the existing items; to replace them, call clearData before this.
        dataVisitResponse.addAll(result)
        notifyDataSetChanged()
    }
    @SuppressLint("NotifyDataSetChanged")
    fun clearData() {
        dataVisitResponse.clear()
        notifyDataSetChanged()
    }
}

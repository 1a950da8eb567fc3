/*
 * Shows paid leave requests in a RecyclerView, one row per item of the list given to the
 * constructor: leave type, date range, remaining annual leave and a photo. Each row forwards taps
 * to the listener with its item. setData appends to the caller's own list and clearData empties
 * it, each followed by a full redraw.
 */
package id.my.okisulton.saptosari.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.my.okisulton.saptosari.databinding.ListPaidLeaveBinding
import id.my.okisulton.saptosari.misc.MasterFunction
import id.my.okisulton.saptosari.model.response.PaidLeaveResponse
import id.my.okisulton.saptosari.model.response.PaidLeaveResponse.DataItem

class PaidLeaveAdapter(var dataPaidLeaveResponse: ArrayList<PaidLeaveResponse.DataItem>,
    private val listener: OnAdapterChangeListener
) : RecyclerView.Adapter<PaidLeaveAdapter.ViewHolder>() {

    /**
     * Created on the first bind and then shared by every row.
     */
    private val masterFunction: MasterFunction by lazy { MasterFunction() }

    inner class ViewHolder(val binding: ListPaidLeaveBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnAdapterChangeListener {
        fun onClick(result: DataItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListPaidLeaveBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val response = dataPaidLeaveResponse[position]
        holder.binding.apply {

            tvTypePaidLeave.text = response.typePaidLeave?.jenis
            // A null start or end date appears as the text null, since string templates print null
            // that way.
            tvDateRange.text = "${response.dateStart} s/d ${response.dateEnd}"
            tvRemainingAnnualLeave.text = "Sisa cuti tahunan anda : ${response.annualLeave}"
            // A null photo is passed on as the text null, because toString is called on the
            // nullable value.
            masterFunction.setImageBitmap(ivImagePaidLeave, response.photo.toString())

            // Reset on each bind so that a recycled row reports the item it now shows.
            root.setOnClickListener {
                listener.onClick(response)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataPaidLeaveResponse.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(result: List<DataItem>) {
        // Adds after the items already present; to replace them, call clearData first.
        dataPaidLeaveResponse.addAll(result)
        notifyDataSetChanged()
    }
    @SuppressLint("NotifyDataSetChanged")
    fun clearData() {
        dataPaidLeaveResponse.clear()
        notifyDataSetChanged()
    }
}

/*
 * Shows a list of Device entries, each with its name and a Glide-loaded icon, and tracks at most
 * one selected row by adapter position in selectPosition. A tap updates selectPosition, runs the
 * callback, and rebinds the old and new rows so their background, check mark and spoken label
 * follow the new choice.
 */
package com.hihonor.android.support.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.hihonor.android.support.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hihonor.android.support.bean.Device
import unnamed.consumeResult

class LogUploadDeviceAdapter(callback: () -> Unit): BaseQuickAdapter<Device, BaseViewHolder>(R.layout.log_upload_device_item) {
    private var callback: (() -> Unit)? = callback
    /**
     * -1 means no row is selected, since it matches no valid position.
     */
    var selectPosition = -1

    override fun convert(holder: BaseViewHolder, item: Device) {
        val view = holder.itemView
        val position = holder.adapterPosition
        val deviceName = holder.getView<TextView>(R.id.tv_device_name)
        deviceName.text = item.prdName
        val ivDeviceIcon = holder.getView<ImageView>(R.id.iv_device_icon)
        Glide.with(context).load(item.icon).into(ivDeviceIcon)
        val ivSelect = holder.getView<ImageView>(R.id.iv_select)
        // The selected row gets the highlighted background, a visible check mark and the selected
        // suffix in its spoken label.
        if (selectPosition == position) {
            view.background = context.resources.getDrawable(R.drawable.common_select_bg)
            ivSelect.visibility = View.VISIBLE
            deviceName.contentDescription = "${item.prdName}${context.getString(R.string.support_accessibility_selected)}"
        } else {
            view.background = context.resources.getDrawable(R.drawable.common_bg)
            ivSelect.visibility = View.GONE
            deviceName.contentDescription = "${item.prdName}${context.getString(R.string.support_accessibility_not_selected)}"
        }

        view.setOnClickListener {
            val oldPosition = selectPosition
            // Tapping the selected item again clears the selection
            selectPosition = if (selectPosition == position) -1 else position
            this.callback?.let { it.invoke().consumeResult() }
            // Both the previous and the new position are rebound, so only these two rows redraw.
            notifyItemChanged(oldPosition)
            notifyItemChanged(selectPosition)
        }
    }
}

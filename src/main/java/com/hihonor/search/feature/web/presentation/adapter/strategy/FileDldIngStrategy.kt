package com.hihonor.search.feature.web.presentation.adapter.strategy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.feature.web.domain.model.FileDldIng
import unnamed.AwarenessInstallChecker
import unnamed.CheckboxSelectHelper
import unnamed.DldListAdapter
import unnamed.DownloadViewHolder
import unnamed.DrawableUtils
import unnamed.FileItemBinding
import unnamed.formatFileSize
import unnamed.loadImage

/**
 * Binds an in-progress download row; the holder records the task id so progress updates can find
 * it.
 */
class FileDldIngStrategy :
    Strategy<FileDldIng, DownloadViewHolder>() {

    private val selectHelper = CheckboxSelectHelper()

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: Any,
        position: Int
    ) {
        holder as DownloadViewHolder
        item as FileDldIng
        val context = holder.itemView.context
        // The task id is stored before the old job is cancelled, so a recycled holder is retagged
        // to its new task.
        holder.taskId = item.taskId
        // Cancels the previous item's job so it cannot write into this reused row.
        holder.job?.cancel()
        val binding = (holder.binding as FileItemBinding).apply {
            AwarenessInstallChecker.initBinding(this, context)
            ivLogo.loadImage(item.logo)
            ivLogo.let {
                // A corner radius of 0 sets square corners on the logo.
                DrawableUtils.applyCorners(it, 0f)
            }
            tvFileName.text = item.fileName
            // Shows progress as downloaded size over total size; only the total uses the second
            // formatting flag.
            tvFileSize.text = context.getString(
                R.string.dld_manager_dld_progress,
                context.formatFileSize(item.downloadSize, false),
                context.formatFileSize(item.fileSize, true)
            )
            val url = item.url
            this.btnDownload.apply {
                setDldUrl(url)
                // The button is hidden while everything is selected, and visible when no adapter
                // or view model is bound.
                setHidden((getBoundAdapter(holder) as DldListAdapter?)?.viewModel?.isAllSelected == true)
            }
            selectHelper.bindCheckbox(checkbox, holder, item)
        }
    }

    override fun onBindViewHolderWithPayloads(
        holder: RecyclerView.ViewHolder,
        item: Any,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as DownloadViewHolder
        item as FileDldIng
        val binding = (viewHolder.binding as FileItemBinding).apply {
            selectHelper.updateCheckbox(checkbox, btnDownload, viewHolder, payloads, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DownloadViewHolder(
            FileItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}

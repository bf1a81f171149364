/*
 * Binds rows for downloads still in progress. Each full bind records the row's task id on the
 * holder, cancels any earlier state collection, and starts a coroutine that feeds the task's
 * download states to a DownloadStateCollector built for this holder and adapter. It then fills
 * logo, name, progress text, button and checkbox. Payload binds only update the checkbox and
 * button. Unlike the other file strategies it uses DownloadViewHolder, which keeps both the task
 * id and the running job.
 */
package com.hihonor.search.feature.web.presentation.adapter.strategy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.feature.web.domain.model.FileDldIng
import unnamed.FileDldRows
import unnamed.ActivityHandler
import unnamed.CheckBoxBinder
import unnamed.DownloadStateCollector
import unnamed.launchCoroutine
import unnamed.loadStateFlow
import unnamed.DldListAdapter
import unnamed.DownloadViewHolder
import unnamed.DrawableUtils
import unnamed.FileItemBinding
import unnamed.AppLog
import unnamed.loadImage

internal class FileDldIngStrategy :
    Strategy<FileDldIng, DownloadViewHolder>() {

    override fun onBindViewHolder(
        holder: DownloadViewHolder,
        item: FileDldIng,
        position: Int
    ) {
        val context = holder.itemView.context
        holder.taskId = item.taskId
        // Cancelling the previous job stops state updates for the row's earlier task; without it,
        // a recycled row would receive states from two tasks.
        holder.job?.cancel()
        // The row follows its task's download states (DownloadStateCollector) until it is bound to
        // another task.
        holder.job = context.launchCoroutine {
            ActivityHandler.INSTANCE.helper.loadStateFlow(item.taskId)
                .collect(DownloadStateCollector(holder, getBoundAdapter(holder) as DldListAdapter?, item.taskId))
        }
        val binding = holder.binding.apply {
            FileDldRows.initBinding(this, context)
            ivLogo.loadImage(item.logo)
            ivLogo.let {
                DrawableUtils.applyCorners(it, 0f)
            }
            tvFileName.text = item.fileName
            // The progress text takes the downloaded size and the total size as its two format
            // arguments; the two formatSize calls differ only in their last flag.
            tvFileSize.text = context.getString(
                R.string.dld_manager_dld_progress,
                AppLog.formatSize(context, item.downloadSize, false),
                AppLog.formatSize(context, item.fileSize, true)
            )
            val url = item.url
            this.btnDownload.apply {
                dldUrl = url
                // As on finished-APK rows, the button hides while the view model reports all
                // selected. No success state is set here, so the button gets only the url.
                hidden = (getBoundAdapter(holder) as DldListAdapter?)?.viewModel?.isAllSelected == true
            }
            CheckBoxBinder.bindCheckBox(checkbox, holder, item)
        }
    }

    override fun onBindViewHolderWithPayloads(
        holder: DownloadViewHolder,
        item: FileDldIng,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder
        val binding = viewHolder.binding.apply {
            CheckBoxBinder.updatePayload(checkbox, btnDownload, viewHolder, payloads, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadViewHolder {
        return DownloadViewHolder(
            FileItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}

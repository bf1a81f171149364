/*
 * Binds rows for finished APK downloads in the download list. A full bind starts an icon-loading
 * coroutine for the row's logo, fills name and size, gives the download button a success state
 * pointing at the saved file, and binds the checkbox. A payload bind only refreshes the checkbox
 * and button through CheckBoxBinder. The coroutine Job is kept as a tag on the logo view, so a
 * later bind of the same recycled row can cancel the earlier load first.
 */
package com.hihonor.search.feature.web.presentation.adapter.strategy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.feature.web.domain.model.FileDldDoneApk
import com.hihonor.search.filedld.entity.Success
import com.hihonor.search.utils.LogUtils
import unnamed.ApkIconLoadCoroutine
import unnamed.FileDldRows
import unnamed.BindingViewHolder2
import unnamed.CheckBoxBinder
import kotlinx.coroutines.Job
import unnamed.DldListAdapter
import unnamed.FileItemBinding
import unnamed.AppLog
import unnamed.joinPath
import unnamed.launchCoroutine

internal class FileDldDoneApkStrategy :
    Strategy<FileDldDoneApk, BindingViewHolder2<*>>() {

    @Suppress("DEPRECATION")
    override fun onBindViewHolder(
        holder: BindingViewHolder2<*>,
        item: FileDldDoneApk,
        position: Int
    ) {
        val viewHolder = holder
        LogUtils.i(
            "DeepLinkHelper",
            "bv $position"
        )
        // The tag key is the logo view's own id; cancelling first stops an icon load for the
        // previous item from landing in this row after it is recycled.
        val binding = (viewHolder.binding as FileItemBinding).apply {
            //region cancel last job
            val jobTagId = ivLogo.id
            (ivLogo.getTag(jobTagId) as? Job)?.cancel(null)
            //endregion
            ivLogo.setTag(
                jobTagId,
                ivLogo.context.launchCoroutine(
                    ApkIconLoadCoroutine(
                        item,
                        this
                    )
                )
            )
            FileDldRows.initBinding(this, viewHolder.itemView.context)
            tvFileName.text = item.fileName
            tvFileSize.text = AppLog.formatSize(root.context, item.fileSize, false)
            val url = item.url
            this.btnDownload.apply {
                dldUrl = url
                // The success state carries the task id and the full path joined from folder and
                // name.
                dldState = Success(item.taskId, joinPath(item.filePath, item.fileName), true)
                // The button is hidden while the list's view model reports everything selected,
                // and shown when the adapter or view model is missing.
                hidden = (getBoundAdapter(viewHolder) as DldListAdapter?)?.viewModel?.isAllSelected == true
            }
            CheckBoxBinder.bindCheckBox(checkbox, viewHolder, item)
        }
    }

    /**
     * Payload binds skip the icon reload and text updates, changing only what CheckBoxBinder
     * derives from the payloads.
     */
    override fun onBindViewHolderWithPayloads(
        holder: BindingViewHolder2<*>,
        item: FileDldDoneApk,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder
        val binding = (viewHolder.binding as FileItemBinding).apply {
            CheckBoxBinder.updatePayload(checkbox, btnDownload, viewHolder, payloads, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder2<*> {
        return BindingViewHolder2(
            FileItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}

package com.hihonor.search.feature.aiso.dldmanager.adapter.strategy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hihonor.obs.cos.data.model.AiFileDownState
import com.hihonor.obs.cos.data.model.DownloadRequest
import com.hihonor.search.R
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.filedld.entity.Progress
import com.hihonor.search.filedld.entity.Stop
import com.hihonor.search.filedld.entity.Waiting
import unnamed.AiFileDownloadingItem
import unnamed.AppLog
import unnamed.BindingViewHolder
import unnamed.DownloadItemBinding
import unnamed.ImageLoader
import unnamed.SelectHelper

/**
 * Row for a cross-device download still in progress (AiSoDldAdapter's third strategy; used by its caller as
 * the twin of the web list's FileDldIngStrategy, which binds the web's FileDldIng rows on FileItemBinding and so
 * does not fit the AI list's AiFileDownloadingItem rows on DownloadItemBinding). Laid out as AiSoFileDldFinishStrategy;
 * the download button stays visible and starts from the record's stored state (WAIT -> Waiting, STOP -> Stop,
 * otherwise Progress, all at 0 until the button's own task listener reports), and selection goes to SelectHelper.
 */
class AiSoFileDldIngStrategy : Strategy<AiFileDownloadingItem, BindingViewHolder<DownloadItemBinding>>() {
    private val selectHelper = SelectHelper()

    override fun onBindViewHolder(holder: BindingViewHolder<DownloadItemBinding>, item: AiFileDownloadingItem, position: Int) {
        val entity = item.downloadInfo
        val binding = holder.binding
        binding.fileNameText.text = entity.fileName
        binding.dldSizeText.text = AppLog.formatSize(binding.root.context, entity.fileSize, false)
        val state = when (entity.downState) {
            AiFileDownState.WAIT.value -> Waiting(entity.taskId, 0, 0L, entity.fileSize)
            AiFileDownState.STOP.value -> Stop(entity.taskId, 0, 0L, entity.fileSize)
            else -> Progress(entity.taskId, 0, 0L, entity.fileSize)
        }
        binding.btnDownload.setDldState(state)
        binding.btnDownload.visibility = View.VISIBLE
        binding.btnDownload.viewItemPs = holder.bindingAdapterPosition
        binding.btnDownload.setDownloadRequest(DownloadRequest(
            userId = entity.userId,
            peerUDID = entity.deviceId,
            deviceType = entity.deviceType,
            deviceName = entity.deviceName,
            filePath = entity.filePath,
            fileSize = entity.fileSize,
            taskId = entity.taskId,
            reqId = entity.reqId,
            webReqId = entity.webReqId,
        ))
        // The placeholder is set first so a recycled row does not show an old thumbnail.
        binding.logoView.setImageResource(R.mipmap.ic_ai_cross_img_loading)
        val loadPath = if (entity.thumbnailUrl.isNullOrEmpty()) entity.localFilePath else entity.thumbnailUrl
        entity.fileType?.let { ImageLoader.loadImage(binding.logoView, it, loadPath) }
        selectHelper.bind(binding.checkbox, binding.btnDownload, holder, item)
    }

    override fun onBindViewHolderWithPayloads(
        holder: BindingViewHolder<DownloadItemBinding>,
        item: AiFileDownloadingItem,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val binding = holder.binding
        selectHelper.bindPayloads(binding.checkbox, binding.btnDownload, holder, payloads, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<DownloadItemBinding> {
        val binding = DownloadItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }
}

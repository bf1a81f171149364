/*
 * Binds a finished-download row. It shows the file name and formatted size, prepares a hidden
 * download button with a Success state, a DownloadRequest and a position among finished items,
 * loads a thumbnail or type icon, and hands checkbox selection to a SelectHelper. In non-Chinese
 * locales the row is re-laid out with a ConstraintSet. A full bind redoes all of this, while a
 * payload bind only refreshes selection through the same helper.
 */
package com.hihonor.search.feature.aiso.dldmanager.adapter.strategy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import com.hihonor.obs.cos.data.model.DownloadRequest
import com.hihonor.search.R
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.filedld.entity.Success
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppLog
import unnamed.AiSoDldAdapter
import unnamed.BindingViewHolder
import unnamed.DownloadItemBinding
import unnamed.DownloadViewModel
import unnamed.AiFileDldFinish
import unnamed.ImageLoader
import unnamed.LocaleUtils
import unnamed.SelectHelper
import unnamed.ContextUtils
import unnamed.requestMediaThumb

class AiSoFileDldFinishStrategy : Strategy<AiFileDldFinish, BindingViewHolder<DownloadItemBinding>>() {
    /**
     * There is one helper per strategy instance, shared by every holder that this strategy binds.
     */
    private val selectHelper = SelectHelper()

    override fun onBindViewHolder(holder: BindingViewHolder<DownloadItemBinding>, item: AiFileDldFinish, position: Int) {
        val entity = item.downloadInfo
        LogUtils.d(
            "AiSoFileDldFinishStrategy",
            "onBindViewHolder sessionId=${entity.id}, fileName=${entity.fileName}, fileType=${entity.fileType}",
        )
        val binding = holder.binding

        val itemView = holder.itemView
        val context = itemView.context
        val resources = itemView.context.resources
        // runCatching swallows any failure while reworking constraints, and the layout from XML
        // stays. The new rules stretch the name to the container end, place the size text above
        // the button, and align the button under the name's start with its end constraint cleared.
        runCatching {
            // 非中文环境下下载按钮移到文件名下方
            if (LocaleUtils.getDefaultLocale().language != "zh") {
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.container)
                constraintSet.connect(R.id.tv_file_name, ConstraintSet.END, R.id.container, ConstraintSet.END)
                constraintSet.connect(R.id.tv_dld_size, ConstraintSet.BOTTOM, R.id.btn_download, ConstraintSet.TOP)
                constraintSet.connect(R.id.btn_download, ConstraintSet.TOP, R.id.tv_dld_size, ConstraintSet.BOTTOM)
                constraintSet.connect(R.id.btn_download, ConstraintSet.START, R.id.tv_file_name, ConstraintSet.START)
                constraintSet.clear(R.id.btn_download, ConstraintSet.END)
                constraintSet.applyTo(binding.container)
                binding.btnDownload.layoutParams.let { lp ->
                    if (lp is ViewGroup.MarginLayoutParams) {
                        lp.marginStart = 0
                        lp.topMargin = resources.getDimensionPixelSize(R.dimen.ui_8_dip)
                    }
                }
            }
        }
        binding.fileNameText.text = entity.fileName

        val sizeText = AppLog.formatSize(binding.root.context, entity.fileSize, false)
        binding.dldSizeText.text = sizeText
        // A missing local path becomes an empty string, and isApk is always false for these rows.
        val state = Success(
            taskId = entity.taskId,
            filePath = entity.localFilePath ?: "",
            isApk = false,
        )
        binding.btnDownload.setDldState(state)
        // The button receives its state and request but stays hidden on finished rows.
        binding.btnDownload.visibility = View.GONE
        val adapterRef: AiSoDldAdapter? = getBoundAdapter(holder) as? AiSoDldAdapter
        val vm: DownloadViewModel? = adapterRef?.viewModel
        // Example: with taskList [ingHeader, ing, doneHeader, finish, finish], the first finished
        // item is at index 3, so the holder at adapter position 4 gets viewItemPs 1. With no
        // finished item, indexOfFirst returns -1, which adds one; without a view model the offset
        // is 0.
        val headerPrefixCount = if (vm != null) {
            vm.taskList.value.indexOfFirst { it is AiFileDldFinish }
        } else {
            0
        }
        binding.btnDownload.viewItemPs = holder.bindingAdapterPosition - headerPrefixCount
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
        val placeholderRes = R.mipmap.ic_ai_cross_img_loading
        // The loading placeholder is set first, so a recycled holder does not keep the previous
        // row's image while the new one loads.
        binding.logoView.setImageResource(placeholderRes)
        binding.logoView.scaleType = ImageView.ScaleType.CENTER

        val currentEntity = entity
        // Only the exact type strings IMAGE and VIDEO take the thumbnail path.
        val isMedia = currentEntity.fileType == "IMAGE" || currentEntity.fileType == "VIDEO"
        val currentUrl = currentEntity.thumbnailUrl
        val currentPath = currentEntity.localFilePath

        if (isMedia) {
            // 获取当前环境的 LifecycleOwner
            val owner = ContextUtils.getLifecycleOwner(context)

            // Without a lifecycle owner no request is made, and the placeholder stays.
            if (owner != null) {
                owner.lifecycleScope.launch(Dispatchers.IO) {
                    context.requestMediaThumb(currentUrl, binding, currentPath)
                }
            }
        } else {
            // Prefers the thumbnail URL and falls back to the local path when the URL is null or
            // empty; a null fileType skips loading.
            val loadPath = if (currentUrl.isNullOrEmpty()) currentPath else currentUrl
            currentEntity.fileType?.let { targetFileType ->
                ImageLoader.loadImage(binding.logoView, targetFileType, loadPath)
            }
        }

        // checkbox
        val checkbox = binding.checkbox
        val dldStateCallbackImpl = binding.btnDownload
        selectHelper.bind(checkbox, dldStateCallbackImpl, holder, item)
    }

    override fun onBindViewHolderWithPayloads(
        holder: BindingViewHolder<DownloadItemBinding>,
        item: AiFileDldFinish,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val binding = holder.binding
        val checkbox = binding.checkbox
        val dldStateCallbackImpl = binding.btnDownload
        // Only the checkbox and button go to the helper here, so the text, layout and image from
        // the full bind stay as they are.
        selectHelper.bindPayloads(checkbox, dldStateCallbackImpl, holder, payloads, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, headerType: Int): BindingViewHolder<DownloadItemBinding> {
        val binding = DownloadItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }
}

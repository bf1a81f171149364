package com.hihonor.search.feature.web.presentation.adapter.strategy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.feature.web.domain.model.FileDldWebImg
import com.hihonor.search.utils.LogUtils
import unnamed.AwarenessInstallChecker
import unnamed.BindingViewHolder2
import unnamed.BitmapUtils
import unnamed.CheckboxSelectHelper
import unnamed.DrawableUtils
import unnamed.FileItemBinding
import unnamed.drawableToBitmap
import unnamed.formatFileSize

/**
 * Binds a saved web image row with a fixed icon and no download button.
 */
class FileDldWebImgStrategy :
    Strategy<FileDldWebImg, BindingViewHolder2<*>>() {

    private val selectHelper = CheckboxSelectHelper()

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: Any,
        position: Int
    ) {
        val viewHolder = holder as BindingViewHolder2<*>
        item as FileDldWebImg
        LogUtils.i(
            "DeepLinkHelper",
            "bv $position"
        )
        val taskId = item.taskId
        val fileName = item.fileName
        val isBrainMap = item.isBrainMap
        val binding = (viewHolder.binding as FileItemBinding).apply {
            // When isBrainMap is 1 a different icon is used; any other value gives the default web
            // image icon.
            val mipmap = if (item.isBrainMap == 1) {
                ContextCompat.getDrawable(root.context,R.mipmap.ic_aiso_web_img)
            } else {
                ContextCompat.getDrawable(root.context, R.mipmap.ic_web_img)
            }
            val bitmap = mipmap?.let {
                drawableToBitmap(it)
            }
            // Transparent edges are cropped so the icon fills the logo view; if the drawable is
            // missing, the bitmap is null and the logo is cleared.
            val transparentBitmap = bitmap?.let { BitmapUtils.cropTransparentEdges(it) }
            ivLogo.setImageBitmap(transparentBitmap)
            ivLogo.let {
                DrawableUtils.applyCorners(it, 0f)
            }
            AwarenessInstallChecker.initBinding(this, viewHolder.itemView.context)
            tvFileName.text = item.fileName
            tvFileSize.text = root.context.formatFileSize(item.fileSize, false)
            this.btnDownload.apply {
                // Always hidden here, because the image is already saved and there is nothing to
                // download.
                setHidden(true)
            }
            selectHelper.bindCheckbox(checkbox, viewHolder, item)
        }
    }

    override fun onBindViewHolderWithPayloads(
        holder: RecyclerView.ViewHolder,
        item: Any,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as BindingViewHolder2<*>
        item as FileDldWebImg
        val binding = (viewHolder.binding as FileItemBinding).apply {
            selectHelper.updateCheckbox(checkbox, btnDownload, viewHolder, payloads, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BindingViewHolder2(
            FileItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}

/*
 * Binds rows for saved web images in the download list. The logo is a built-in icon chosen by
 * isBrainMap, turned into a bitmap and trimmed of transparent edges before display. Name and size
 * come from the item, the download button is hidden, and the checkbox is bound. Payload binds only
 * refresh the checkbox and button through CheckBoxBinder.
 */
package com.hihonor.search.feature.web.presentation.adapter.strategy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R
import com.hihonor.search.base.adapter.multitype.core.Strategy
import com.hihonor.search.feature.web.domain.model.FileDldWebImg
import com.hihonor.search.utils.LogUtils
import unnamed.FileDldRows
import unnamed.BindingViewHolder2
import unnamed.CheckBoxBinder
import unnamed.DrawableUtils
import unnamed.FileItemBinding
import androidx.core.graphics.drawable.toBitmap
import unnamed.cropTransparentEdges
import unnamed.AppLog

internal class FileDldWebImgStrategy :
    Strategy<FileDldWebImg, BindingViewHolder2<*>>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder2<*>,
        item: FileDldWebImg,
        position: Int
    ) {
        val viewHolder = holder
        LogUtils.i(
            "DeepLinkHelper",
            "bv $position"
        )
        val taskId = item.taskId
        val fileName = item.fileName
        val isBrainMap = item.isBrainMap
        val binding = (viewHolder.binding as FileItemBinding).apply {
            // Only the value 1 selects the alternative icon; 0, the default, and any other value
            // use the plain web-image icon.
            val mipmap = if (item.isBrainMap == 1) {
                ContextCompat.getDrawable(root.context,R.mipmap.ic_aiso_web_img)
            } else {
                ContextCompat.getDrawable(root.context, R.mipmap.ic_web_img)
            }
            val bitmap = mipmap?.let {
                // toBitmap draws the drawable at its intrinsic size; if the drawable lookup
                // returns null, the chain yields null and setImageBitmap clears the logo.
                it.toBitmap()
            }
            // The crop runs on every bind, so the icon is converted and trimmed again each time a
            // row is rebound.
            val transparentBitmap = bitmap?.let { it.cropTransparentEdges() }
            ivLogo.setImageBitmap(transparentBitmap)
            ivLogo.let {
                // A corner radius of 0 gives square corners, the same value the in-progress rows
                // use.
                DrawableUtils.applyCorners(it, 0f)
            }
            FileDldRows.initBinding(this, viewHolder.itemView.context)
            tvFileName.text = item.fileName
            tvFileSize.text = AppLog.formatSize(root.context, item.fileSize, false)
            this.btnDownload.apply {
                // These rows have no download action, so the button is hidden on every bind,
                // whatever the selection state.
                hidden = true
            }
            CheckBoxBinder.bindCheckBox(checkbox, viewHolder, item)
        }
    }

    /**
     * Payload binds leave the icon and texts as they are.
     */
    override fun onBindViewHolderWithPayloads(
        holder: BindingViewHolder2<*>,
        item: FileDldWebImg,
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

package com.hihonor.feed.ui.newsdetailpage

import android.content.Intent
import android.content.Context
import com.hihonor.feed.data.bean.InfoStream

/**
 * @description 点击实体
 */
data class ItemClickEntry(
    val context: Context,
    val data: InfoStream,
    val position: Int,
    val sceneCode: String,
    val isFromButton: Boolean,
    val action: (Intent) -> Unit
)

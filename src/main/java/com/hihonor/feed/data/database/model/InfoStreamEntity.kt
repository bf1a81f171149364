/*
 * Room entity that holds one feed content item fetched for a category, with its parsed body,
 * class, unique id, selection flag and launch id.
 */
package com.hihonor.feed.data.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.hihonor.feed.net.model.BodyJson

/**
 * @Description: 根据各分类id获取的内容
 */
@Entity(tableName = AppInfoConst.DB_INFO_STREAM)
data class InfoStreamEntity(
    // 栏目id
    var categoryId: String,
    val bodyJson: BodyJson?,
    val infoClass: String?,
    val uniqueId: String?,
    // 是否已选择
    var isSelected: Boolean = true,
    @ColumnInfo(defaultValue = "")
    var launchId: String? = null
) {
    @PrimaryKey(autoGenerate = false)
    var id: Int = 0
}

/*
 * A cached web image record. taskId and isBrainMap default to 0 when not given.
 */
package com.hihonor.search.filedld.db.entity

data class WebImgCache(
    val taskId: Long = 0,
    val fileName: String,
    val uri: String,
    val fileSize: Long,
    val createTime: Long,
    val isBrainMap: Int = 0
)

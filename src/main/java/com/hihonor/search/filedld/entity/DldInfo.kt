/*
 * Holds one download task's record and derives whether that task has finished.
 */
package com.hihonor.search.filedld.entity

data class DldInfo(
    val taskId: String,
    val url: String,
    val filePath: String,
    val fileName: String,
    val fileSize: Long,
    val downloadSize: Long,
    val createTime: Long,
    val modifyTime: Long,
    val completeTime: Long,
    val isDownloading: Boolean,
    val useWifiOnly: Boolean,
    val isWebImg: Boolean = false,
    val isBrainMap: Int = 0
) {
    /**
     * True only when no download is running and a nonzero size was fully fetched, e.g. 500 of 500
     * gives true, size 0 gives false; set once at construction.
     */
    val isDownloaded: Boolean = !this.isDownloading &&
            this.downloadSize == this.fileSize &&
            this.fileSize != 0L
}

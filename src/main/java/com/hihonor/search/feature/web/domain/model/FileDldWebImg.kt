/*
 * Holds a web image entry for the download list (source url, folder, name, size, card type, times,
 * isBrainMap flag) and supplies the two keys the list uses to compare items.
 */
package com.hihonor.search.feature.web.domain.model

class FileDldWebImg(
    override val taskId: String = "",
    override val url: String,
    override val filePath: String,
    override val fileName: String,
    override var fileSize: Long,
    override val cardType:Int,
    override val completedTime: Long,
    val createTime: Long,
    val isBrainMap: Int = 0,
    override val isWebImg:Boolean=true
) : FileDld(), IFile, DldDone {

    /**
     * Items are matched by file name alone, so two entries with the same name count as the same
     * row even if their folders differ.
     */
    override fun areItemsTheSame(): String = fileName

    /**
     * Content equality compares the toString output.
     */
    override fun areContentsTheSame(): String = toString()
}

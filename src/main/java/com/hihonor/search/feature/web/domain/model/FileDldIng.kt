/*
 * Models an in-progress download row keyed by taskId. Its content key is the data-class string, so
 * any progress change, e.g. downloadSize from 100 to 200, makes the contents differ and the row
 * refreshes.
 */
package com.hihonor.search.feature.web.domain.model

data class FileDldIng(
    override val taskId: String,
    override val url: String,
    override val filePath: String,
    override val fileName: String,
    override var fileSize: Long,
    override val cardType: Int,
    var downloadSize: Long,
    val logo: Int,
    override val isWebImg: Boolean = false
) : FileDld(), IFile {

    override fun areItemsTheSame(): String {
        return taskId
    }

    override fun areContentsTheSame(): String {
        return toString()
    }
}

/*
 * Declares the fields shared by download-list files and derives two checks from them: whether a
 * file exists at filePath joined with fileName, and whether an entry differs from an older one
 * only in card type.
 */
package com.hihonor.search.feature.web.domain.model

import java.io.File
import unnamed.joinPath

interface IFile {
    val taskId:String
    val url: String
    val filePath: String
    val fileName: String
    var fileSize: Long
    val cardType: Int
    val isWebImg:Boolean
    fun fileExists(): Boolean = File(joinPath(filePath, fileName)).exists()

    /**
     * For example, old cardType 1 and new 2, with equal url, path, name and size, gives true; any
     * size change gives false, and taskId is never compared.
     */
    fun isJustCardTypeChanged(oldFile: IFile): Boolean {
        return oldFile.cardType != cardType
                && oldFile.url == url
                && oldFile.filePath == filePath
                && oldFile.fileName == fileName
                && oldFile.fileSize == fileSize
    }
}

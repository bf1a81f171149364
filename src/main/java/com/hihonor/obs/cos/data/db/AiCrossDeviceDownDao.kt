/*
 * Declares suspend operations that insert, list, look up, update and delete DownloadInfo records,
 * either by a Long id or by a task id string, and that change only a record's thumbnail URL by
 * task id; callers reach it through the database's aiFileInfoDao().
 */
package com.hihonor.obs.cos.data.db

import com.hihonor.obs.cos.data.model.DownloadInfo

interface AiCrossDeviceDownDao {
    suspend fun insert(aiFileInfo: DownloadInfo): Long

    suspend fun getAllDownInfo(): List<DownloadInfo>

    suspend fun getDownInfoById(id: Long): DownloadInfo?

    suspend fun getDownInfoByTaskId(taskId: String?): DownloadInfo?

    suspend fun update(aiFileInfo: DownloadInfo): Int

    suspend fun deleteDownInfoByIds(ids: List<Long>): Int

    suspend fun deleteDownInfoByTaskId(taskId: List<String?>): Int


    suspend fun updateThumbnailByTaskId(taskId: String, thumbnailUrl: String): Int


    suspend fun getDownInfoByTaskIds(taskIdList: List<String?>?): List<DownloadInfo>
}

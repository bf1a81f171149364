/*
 * Suspend calls that list, insert and, through deleteBrainMap, remove cached web image records.
 */
package com.hihonor.search.filedld.db.dao

import com.hihonor.search.filedld.db.entity.WebImgCache

interface WebImgDao {

    suspend fun deleteBrainMap(taskId: String)

    suspend fun query(): MutableList<WebImgCache>

    suspend fun insert(webImgCache: WebImgCache)
}

/*
 * Suspend data access for download tasks queued for retry, keyed by taskId.
 */
package com.hihonor.search.filedld.db.dao

import com.hihonor.search.filedld.db.entity.RetryTask

interface RetryTaskDao {

    /**
     * Returns null when no row has this id.
     */
    suspend fun queryTask(taskId: String): RetryTask?

    suspend fun queryAllTask(): MutableList<RetryTask>

    suspend fun insertTask(vararg task: RetryTask)

    suspend fun deleteTask(task: RetryTask)

    /**
     * Accepts any number of ids, so one call can clear several tasks.
     */
    suspend fun deleteTask(vararg taskId: String)

    suspend fun deleteAll()

}

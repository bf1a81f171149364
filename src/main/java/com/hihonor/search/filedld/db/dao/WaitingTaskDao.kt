/*
 * Suspend data access for waiting download tasks, keyed by taskId.
 */
package com.hihonor.search.filedld.db.dao

import com.hihonor.search.filedld.db.entity.WaitingTask

interface WaitingTaskDao {

    /**
     * Returns null when no row has this id.
     */
    suspend fun queryTask(taskId: String): WaitingTask?

    suspend fun queryAllTask(): MutableList<WaitingTask>

    suspend fun insertTask(vararg task: WaitingTask)

    suspend fun deleteTask(task: WaitingTask)

    /**
     * Accepts any number of ids, so one call can clear several tasks.
     */
    suspend fun deleteTask(vararg taskId: String)

    suspend fun deleteAll()

}

/*
 * Suspend data access for paused download tasks, keyed by taskId.
 */
package com.hihonor.search.filedld.db.dao

import com.hihonor.search.filedld.db.entity.PausedTask

interface PausedTaskDao {

    /**
     * Returns null when no row has this id.
     */
    suspend fun queryTask(taskId: String): PausedTask?

    suspend fun queryAllTask(): MutableList<PausedTask>

    suspend fun insertTask(vararg task: PausedTask)

    suspend fun deleteTask(task: PausedTask)

    /**
     * Accepts any number of ids, so one call can clear several tasks.
     */
    suspend fun deleteTask(vararg taskId: String)

    suspend fun deleteAll()

}

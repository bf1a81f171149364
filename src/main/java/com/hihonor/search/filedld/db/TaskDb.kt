/*
 * Keeps download bookkeeping in a Room database: three task tables (paused, retry, waiting) and a
 * cache of web image URIs. Writes are fire-and-forget coroutines launched on the IO dispatcher in
 * an app-wide scope. Reads are suspend functions that turn failures into null or empty results.
 * The database is built lazily on first access of db, and if building fails every DAO call is
 * skipped because db stays null. Web image inserts first look up a display name through the
 * content resolver and are dropped when none is found.
 */
package com.hihonor.search.filedld.db

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import com.hihonor.search.filedld.db.entity.PausedTask
import com.hihonor.search.filedld.db.entity.RetryTask
import com.hihonor.search.filedld.db.entity.WaitingTask
import com.hihonor.search.filedld.db.entity.WebImgCache
import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppContextHolder2
import unnamed.AppCoroutineScope
import androidx.room.Room
import unnamed.CoroutineLauncher.Companion.closeQuietly

object TaskDb {
    private const val TAG = "TaskDb"
    private const val DB_NAME = "hs_file_dld.db"
    /**
     * lazy caches whatever getFileDldDatabase returns, including null, so a failed build is never
     * retried while the process lives.
     */
    val db by lazy { getFileDldDatabase() }
    /**
     * Every write below launches with this context, so DAO work runs on IO and any throwable
     * handed to the handler is logged rather than rethrown.
     */
    private val dbIoContext =
        Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> LogUtils.e(TAG, throwable) }


    private fun getFileDldDatabase(): FileDldDatabase? {
        return runCatching {
            Room.databaseBuilder(
                AppContextHolder2.getAppContext(),
                FileDldDatabase::class.java,
                DB_NAME
            ).apply {
                // When the schema version changes without a migration, Room drops and recreates
                // the tables, discarding stored tasks and cached image rows.
                fallbackToDestructiveMigration()
            }.build()
        }.onFailure {
            LogUtils.e(TAG, "databaseBuilder", it)
        }.getOrNull()
    }

    /**
     * Returns immediately; the lookup, insert and showUnReadPoint callback all run later on the IO
     * coroutine, not on the caller's thread.
     */
    fun insertWebImgUri(uri: String, fileSize: Long, createTime: Long, isBrainMap: Int = 0, showUnReadPoint: () -> Unit) {
        AppCoroutineScope.launch(dbIoContext) {
            runCatching {
                val fileName = getFileNameFromUri(AppContextHolder2.getAppContext().contentResolver, Uri.parse(uri)) ?: ""
                // A null or empty display name ends the whole coroutine, since return@launch also
                // leaves runCatching, so nothing is inserted and showUnReadPoint is not called.
                if (fileName.isEmpty()){
                    return@launch
                }
                db?.webImgDao()?.insert(WebImgCache(uri = uri,fileSize = fileSize,createTime = createTime,isBrainMap = isBrainMap,fileName = fileName))
                showUnReadPoint()
                LogUtils.i(TAG, "insert web img $isBrainMap")
            }.onFailure {
                LogUtils.e(TAG, "insert web img uri:${it.message}")
            }
        }
    }

    suspend fun deleteBrainMap(taskId: String) {
        db?.webImgDao()?.deleteBrainMap(taskId)
    }

    /**
     * Yields the DISPLAY_NAME of the first row only, and null when the query returns no cursor,
     * has no rows or throws; a thrown exception is logged.
     */
    private fun getFileNameFromUri(contentResolver: ContentResolver, uri: Uri): String? {
        var cursor: Cursor? = null
        try {
            cursor = contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            if (cursor == null) {
                return null
            }
            cursor.use {
                return if (it.moveToFirst()) {
                    // The OrThrow lookup throws if the provider omits the column; the catch below
                    // logs that and the method returns null.
                    val columnIndex = it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                    it.getString(columnIndex)
                } else {
                    null
                }
            }
        } catch (ex: Exception) {
            LogUtils.e(TAG,ex.message)
        } finally {
            closeQuietly(cursor)
        }
        return null
    }

    /**
     * Null covers both a query failure and a missing database, so callers cannot tell these apart
     * from the result.
     */
    suspend fun queryWebImgUri(): List<WebImgCache>? {
        return runCatching {
            db?.webImgDao()?.query()
        }.onFailure {
            LogUtils.e(TAG, "queryWebImgUri:${it.message}")
        }.getOrNull()
    }

    fun addPausedTask(vararg tasks: PausedTask) {
        AppCoroutineScope.launch(dbIoContext) {
            db?.pausedTaskDao()?.insertTask(*tasks)
        }
    }

    fun addRetryTask(vararg tasks: RetryTask) {
        AppCoroutineScope.launch(dbIoContext) {
            db?.retryTaskDao()?.insertTask(*tasks)
        }
    }

    fun addWaitingTask(vararg tasks: WaitingTask) {
        AppCoroutineScope.launch(dbIoContext) {
            db?.waitingTaskDao()?.insertTask(*tasks)
        }
    }

    fun clearPausedTask() {
        AppCoroutineScope.launch(dbIoContext) {
            db?.pausedTaskDao()?.deleteAll()
        }
    }

    fun clearRetryTask() {
        AppCoroutineScope.launch(dbIoContext) {
            db?.retryTaskDao()?.deleteAll()
        }
    }

    /**
     * Deletes the same ids from the waiting, retry and paused tables in that order within one
     * coroutine, so an exception in an earlier delete skips the later ones.
     */
    fun clearTaskData(vararg taskIds: String) {
        AppCoroutineScope.launch(dbIoContext) {
            db?.waitingTaskDao()?.deleteTask(*taskIds)
            db?.retryTaskDao()?.deleteTask(*taskIds)
            db?.pausedTaskDao()?.deleteTask(*taskIds)
        }
    }

    fun clearWaitingTask() {
        AppCoroutineScope.launch(dbIoContext) {
            db?.waitingTaskDao()?.deleteAll()
        }
    }

    fun deletePausedTask(taskId: String) {
        AppCoroutineScope.launch(dbIoContext) {
            db?.pausedTaskDao()?.deleteTask(taskId)
        }
    }

    fun deleteRetryTask(taskId: String) {
        AppCoroutineScope.launch(dbIoContext) {
            db?.retryTaskDao()?.deleteTask(taskId)
        }
    }

    fun deleteWaitingTask(taskId: String) {
        AppCoroutineScope.launch(dbIoContext) {
            db?.waitingTaskDao()?.deleteTask(taskId)
        }
    }

    /**
     * A query error or a missing database also yields an empty list, so an empty result does not
     * prove the table is empty.
     */
    suspend fun getPausedTasks(): List<PausedTask> {
        return runCatching {
            db?.pausedTaskDao()?.queryAllTask()
        }.getOrNull() ?: emptyList()
    }

    suspend fun getRetryTasks(): List<RetryTask> {
        return runCatching {
            db?.retryTaskDao()?.queryAllTask()
        }.getOrNull() ?: emptyList()
    }

    suspend fun getWaitingTasks(): List<WaitingTask> {
        return runCatching {
            db?.waitingTaskDao()?.queryAllTask()
        }.getOrNull() ?: emptyList()
    }

    /**
     * Null means the id was not found, the database is missing, or the query threw.
     */
    suspend fun findPausedTask(taskId: String): PausedTask? {
        return runCatching {
            db?.pausedTaskDao()?.queryTask(taskId)
        }.getOrNull()
    }

    suspend fun findRetryTask(taskId: String): RetryTask? {
        return runCatching {
            db?.retryTaskDao()?.queryTask(taskId)
        }.getOrNull()
    }

    suspend fun findWaitingTask(taskId: String): WaitingTask? {
        return runCatching {
            db?.waitingTaskDao()?.queryTask(taskId)
        }.getOrNull()
    }
}

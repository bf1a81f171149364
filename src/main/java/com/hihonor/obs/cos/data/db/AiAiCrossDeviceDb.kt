/*
 * Keeps download records in a Room database behind a singleton, and each of its suspend methods
 * runs on the IO dispatcher. The database is built lazily on first use. If that build fails, every
 * method sees no database and returns its fallback (null, -1 or an empty list) instead of
 * throwing. Insert, update and delete share one mutex so they never interleave, while the reads
 * and the thumbnail update skip it. An error thrown inside a call is logged and turned into the
 * same fallback.
 */
package com.hihonor.obs.cos.data.db

import com.hihonor.obs.cos.data.model.DownloadInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import androidx.room.Room
import unnamed.AppContextHolder2
import unnamed.CosTransferHelper
import unnamed.Logger

/**
 * 跨设备传输数据库
 */
object AiAiCrossDeviceDb {

    private const val TAG = "AiAiCrossDeviceDb"

    private const val DB_NAME = "hs_ai_cross_dld.db"

    /**
     * Every database call switches to this context, and the handler logs anything it receives
     * under this TAG with an empty message.
     */
    private val dbIoContext = Dispatchers.IO + CoroutineExceptionHandler { _, e ->
        Logger.error(TAG, "", e)
    }

    /**
     * Built once on first access; if the build fails the null is cached too, so every later call
     * sees no database and no retry happens in this process.
     */
    // The delegated property's own getter takes another JVM name: getDb() below is the accessor.
    @get:JvmName("lazyDb")
    private val db: AiCrossDeviceDatabase? by lazy {
        buildDatabase()
    }

    private fun buildDatabase(): AiCrossDeviceDatabase? {
        return runCatching {
            // This context is only logged; the builder below takes its context from
            // AppContextHolder2 instead.
            val applicationContext = CosTransferHelper.appContext
            Logger.info(TAG, "${applicationContext?.applicationContext.toString()}")
            // Any exception from the builder is logged and becomes null, which the lazy delegate
            // then keeps for the life of the process.
            Room.databaseBuilder(
                AppContextHolder2.getAppContext(),
                AiCrossDeviceDatabase::class.java,
                DB_NAME,
            )
                .build()
        }.onFailure {
            Logger.error(TAG, "databaseBuilder", it)
        }.getOrNull()
    }

    /**
     * Taken by the insert, update and delete calls so that only one write runs at a time; reads
     * never wait on it.
     */
    private val dbMutex = Mutex()

    private fun getDb(): AiCrossDeviceDatabase? {
        return this.db
    }

    /**
     * 插入下载记录表。
     */
    suspend fun insertDownInfo(downloadInfo: DownloadInfo): Long? =
        withContext(dbIoContext) {
            // The lock covers the whole DAO call and its logging, and withLock releases it even on
            // the early returns below.
            dbMutex.withLock {
                try {
                    val fileDo = getDb()?.aiFileInfoDao()
                    if (fileDo == null) {
                        Logger.info(TAG, "insertDownInfo do is null,taskId: ${downloadInfo.taskId}")
                        // Returning from withContext here also leaves the withLock block, and the
                        // lock is still released.
                        return@withContext null
                    }
                    val fileResult = fileDo.insert(downloadInfo)
                    Logger.info(TAG, "taskId: ${downloadInfo.taskId} insert file: $fileResult")
                    return@withContext fileResult
                } catch (e: Throwable) {
                    Logger.error(TAG, "taskId: ${downloadInfo.taskId} insert file", e)
                    return@withContext null
                }
            }
        }

    /**
     * Gives the DAO update result, or null when there is no database or the update throws.
     */
    suspend fun updateDownInfo(downloadInfo: DownloadInfo): Int? {
        Logger.info(TAG, "taskId: ${downloadInfo.taskId} updateDownInfo")
        return withContext(dbIoContext) {
            dbMutex.withLock {
                try {
                    val fileDo = getDb()?.aiFileInfoDao()
                    if (fileDo == null) {
                        Logger.info(
                            TAG,
                            "updateDownInfo do is null,taskId: ${downloadInfo.taskId}",
                        )
                        return@withContext null
                    }
                    val fileResult = fileDo.update(downloadInfo)
                    Logger.info(TAG, "taskId:${downloadInfo.taskId} update file: $fileResult")
                    return@withContext fileResult
                } catch (e: Throwable) {
                    Logger.error(TAG, "taskId:${downloadInfo.taskId} update file", e)
                    return@withContext null
                }
            }
        }
    }

    /**
     * 按任务ID删除下载记录，失败时返回-1
     */
    suspend fun delDownInfoByTaskId(taskIds: List<String?>): Int {
        return withContext(dbIoContext) {
            dbMutex.withLock {
                return@withContext try {
                    // A missing database and a thrown error both give -1, so callers cannot tell
                    // these two cases apart.
                    getDb()?.aiFileInfoDao()?.deleteDownInfoByTaskId(taskIds) ?: -1
                } catch (t: Throwable) {
                    Logger.error(TAG, "delDownInfo", t)
                    -1
                }
            }
        }
    }

    /**
     * 按任务ID获取下载记录
     */
    suspend fun getDownInfoByTaskId(taskId: String?): DownloadInfo? {
        // Runs without the mutex, so this read can overlap a write in progress.
        return withContext(dbIoContext) {
            // Read failures are logged and reported as null, the same as when
            // no record exists.
            return@withContext try {
                getDb()?.aiFileInfoDao()?.getDownInfoByTaskId(taskId)
            } catch (e: Exception) {
                Logger.error(TAG, "taskId: $taskId getDownInfoByTaskId", e)
                null
            }
        }
    }

    /**
     * Gives null both when there is no database and when the query throws.
     */
    suspend fun getDownInfoByTaskIds(taskId: List<String?>?): List<DownloadInfo?>? {
        return withContext(dbIoContext) {
            return@withContext try {
                return@withContext getDb()?.aiFileInfoDao()?.getDownInfoByTaskIds(taskId)
            } catch (e: Exception) {
                Logger.error(TAG, "getDownInfoByTaskIds", e)
                null
            }
        }
    }

    suspend fun getAllDownInfo(): List<DownloadInfo?> {
        return withContext(dbIoContext) {
            return@withContext try {
                // Unlike the other reads, a missing database gives an empty list rather than null,
                // so this call never returns null.
                return@withContext getDb()?.aiFileInfoDao()?.getAllDownInfo() ?: emptyList()
            } catch (e: Exception) {
                Logger.error(TAG, "getAllDownInfo", e)
                return@withContext emptyList()
            }
        }
    }

    /**
     * Runs outside the mutex, so it can overlap an insert or update of the same task; like delete,
     * it reports -1 both when there is no database and on error.
     */
    suspend fun updateThumbnailByTaskId(taskId: String, thumbnailUrl: String) = withContext(dbIoContext) {
        return@withContext try {
            getDb()?.aiFileInfoDao()?.updateThumbnailByTaskId(taskId, thumbnailUrl) ?: -1
        } catch (t: Throwable) {
            Logger.error(TAG, "updateThumbnailByTaskId", t)
            -1
        }
    }
}

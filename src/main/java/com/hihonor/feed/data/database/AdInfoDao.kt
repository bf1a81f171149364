/*
 * Room data-access interface for ad_info_table, used to save ads, look one up by id, list those
 * not yet reported for a progress, and update report and bind state.
 */
package com.hihonor.feed.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.hihonor.feed.data.bean.AdInfoEntity

/**
 * @Description: 广告内容表操作类
 */
@Dao
interface AdInfoDao {
    /**
     * REPLACE overwrites an existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAdInfo(adInfo: AdInfoEntity)

    /**
     * Returns null when no row has that id.
     */
    @Query("select * from ad_info_table where id = :name")
    suspend fun getAdInfo(name: String): AdInfoEntity?

    @Query("select * from ad_info_table where report_status != :reportState and progress_status = :progressName")
    suspend fun getAllNotReportAdInfo(
        reportState: String,
        progressName: String
    ): List<AdInfoEntity>?

    @Query("update ad_info_table set report_status = :reportStatus where id = :id")
    fun updateReportState(id: String, reportStatus: String?)

    /**
     * Sets both columns in one statement, so bind state and progress state change together.
     */
    @Query("update ad_info_table set bind_state = :bindState, progress_status = :progressStatus where id = :id")
    fun updateAdBindState(id: String, bindState: String, progressStatus: String)

    @Query("delete from ad_info where progressName = :progressName")
    suspend fun deleteAllAdInfo(progressName: String)
}

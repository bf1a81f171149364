/*
 * Room base class for the download store. Room generates the implementation, and each abstract
 * getter returns the DAO for one task state or for the image cache.
 */
package com.hihonor.search.filedld.db

import com.hihonor.search.filedld.db.dao.PausedTaskDao
import com.hihonor.search.filedld.db.dao.RetryTaskDao
import com.hihonor.search.filedld.db.dao.WaitingTaskDao
import com.hihonor.search.filedld.db.dao.WebImgDao

import androidx.room.RoomDatabase

abstract class FileDldDatabase : RoomDatabase() {
    //等待中任务
    abstract fun waitingTaskDao(): WaitingTaskDao

    //异常的任务
    abstract fun retryTaskDao(): RetryTaskDao

    //暂停的任务
    abstract fun pausedTaskDao(): PausedTaskDao

    //网图缓存
    abstract fun webImgDao(): WebImgDao
}

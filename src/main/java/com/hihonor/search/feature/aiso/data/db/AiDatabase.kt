/*
 * Abstract Room database that hands out an AiCommentDao and a PowerDao through its two accessors.
 */
package com.hihonor.search.feature.aiso.data.db

import unnamed.AiCommentDao
import androidx.room.RoomDatabase
import unnamed.PowerDao

abstract class AiDatabase : RoomDatabase() {
    abstract fun getAiDao(): AiCommentDao
    abstract fun getPowerDao(): PowerDao
}

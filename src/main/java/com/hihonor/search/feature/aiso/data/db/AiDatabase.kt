package com.hihonor.search.feature.aiso.data.db

import unnamed.AiCommentDao
import unnamed.Database
import unnamed.PowerDao

/**
 * Gives access to the AI comment DAO and the power DAO.
 */
abstract class AiDatabase : Database() {
    abstract fun getAiDao(): AiCommentDao
    abstract fun getPowerDao(): PowerDao
}

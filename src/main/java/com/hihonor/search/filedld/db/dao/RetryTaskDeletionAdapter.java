/*
 * Deletion adapter that RetryTaskDao_Impl hands RetryTask entities to: Room compiles the DELETE
 * from createQuery and calls bind to fill its one placeholder with the entity's taskId, so
 * matching uses taskId only.
 */
package com.hihonor.search.filedld.db.dao;

import com.hihonor.search.filedld.db.entity.RetryTask;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

class RetryTaskDeletionAdapter extends EntityDeletionOrUpdateAdapter<RetryTask> {
    final RetryTaskDao_Impl dao;

    public RetryTaskDeletionAdapter(RetryTaskDao_Impl retryTaskDao_Impl, RoomDatabase baseRoomDatabase) {
        super(baseRoomDatabase);
        this.dao = retryTaskDao_Impl;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "DELETE FROM `RetryTask` WHERE `taskId` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public void bind(SupportSQLiteStatement statement, RetryTask retryTask) {
        // A null taskId binds NULL, and "= NULL" is never true in SQL, so nothing is deleted.
        if (retryTask.getTaskId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, retryTask.getTaskId());
        }
    }
}

/*
 * Insertion adapter used by RetryTaskDao_Impl.insertTask: Room compiles the INSERT OR REPLACE from
 * createQuery and calls bind for each entity, filling taskId, url and onlyWifi in that column
 * order, so an entity that clashes with an existing row on a unique key replaces it instead of
 * failing.
 */
package com.hihonor.search.filedld.db.dao;

import com.hihonor.search.filedld.db.entity.RetryTask;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

class RetryTaskInsertionAdapter extends EntityInsertionAdapter<RetryTask> {
    final RetryTaskDao_Impl dao;

    public RetryTaskInsertionAdapter(RetryTaskDao_Impl retryTaskDao_Impl, RoomDatabase baseRoomDatabase) {
        super(baseRoomDatabase);
        this.dao = retryTaskDao_Impl;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "INSERT OR REPLACE INTO `RetryTask` (`taskId`,`url`,`onlyWifi`) VALUES (?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public void bind(SupportSQLiteStatement statement, RetryTask retryTask) {
        // Null strings are bound as SQL NULL rather than passed to bindString.
        if (retryTask.getTaskId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, retryTask.getTaskId());
        }
        if (retryTask.getUrl() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, retryTask.getUrl());
        }
        // onlyWifi is stored as 1 for true and 0 for false, and the DAO's queries read any nonzero
        // value back as true.
        statement.bindLong(3, retryTask.getOnlyWifi() ? 1 : 0);
    }
}

/*
 * Insertion adapter that writes one AdInfoEntity into the ad_info table. createQuery supplies a
 * statement with fifteen placeholders, and bind fills them from the entity's getters in the same
 * column order. AdInfoDao_Impl builds one instance for its database and runs it through insert
 * when saving.
 */
package com.hihonor.feed.data.database;

import com.hihonor.feed.data.bean.AdInfoEntity;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

class AdInfoDao_Impl$1 extends EntityInsertionAdapter {
    final AdInfoDao_Impl owner;

    @Override
    public String createQuery() {
        // OR IGNORE makes SQLite skip a row that would break a uniqueness or primary-key
        // constraint, so saving an entity whose key already exists leaves the stored row untouched
        // and raises no error.
        return "INSERT OR IGNORE INTO `ad_info` (`itemName`,`areaCode`,`categoryId`,`categoryName`,`adId`,`adUnitId`,`adRequestId`,`refreshTimes`,`configPosition`,`requestId`,`obtainTime`,`bindState`,`realPosition`,`reportState`,`progressName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Placeholders are 1-based and must follow the column list in createQuery. Every column,
     * including refreshTimes and obtainTime, is stored as text, and a null getter result binds SQL
     * NULL instead of reaching bindString.
     */
    public void bind(SupportSQLiteStatement stmt, AdInfoEntity entity) {
        if (entity.getItemName() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, entity.getItemName());
        }
        if (entity.getAreaCode() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, entity.getAreaCode());
        }
        if (entity.getCategoryId() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, entity.getCategoryId());
        }
        if (entity.getCategoryName() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, entity.getCategoryName());
        }
        if (entity.getAdId() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, entity.getAdId());
        }
        if (entity.getAdUnitId() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, entity.getAdUnitId());
        }
        if (entity.getAdRequestId() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, entity.getAdRequestId());
        }
        if (entity.getRefreshTimes() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, entity.getRefreshTimes());
        }
        if (entity.getConfigPosition() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, entity.getConfigPosition());
        }
        if (entity.getRequestId() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, entity.getRequestId());
        }
        if (entity.getObtainTime() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, entity.getObtainTime());
        }
        if (entity.getBindState() == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, entity.getBindState());
        }
        if (entity.getRealPosition() == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, entity.getRealPosition());
        }
        if (entity.getReportState() == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, entity.getReportState());
        }
        if (entity.getProgressName() == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, entity.getProgressName());
        }
    }

    /**
     * This untyped override is the one the adapter's insert reaches. The cast throws
     * ClassCastException if anything other than an AdInfoEntity is passed.
     */
    @Override
    public void bind(SupportSQLiteStatement stmt, Object value) {
        bind(stmt, (AdInfoEntity) value);
    }

    /**
     * The database goes to the superclass, which prepares the insert against it, and owner keeps
     * the enclosing DAO.
     */
    public AdInfoDao_Impl$1(AdInfoDao_Impl impl, RoomDatabase database) {
        super(database);
        this.owner = impl;
    }
}

/*
 * Turns one DownloadInfo into the bound arguments of a 36-column INSERT into ai_file_info for
 * Room's EntityInsertionAdapter. createQuery supplies the SQL and bind fills placeholders 1 to 36
 * in the same column order, so the two must change together. AiCrossDeviceDownDao_Impl creates one
 * instance and calls insertAndReturnId on it inside its own transaction.
 */
package com.hihonor.obs.cos.data.db;

import com.hihonor.obs.cos.data.model.DownloadInfo;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

class DownloadInfoInsertionAdapter extends EntityInsertionAdapter<DownloadInfo> {

    final AiCrossDeviceDownDao_Impl dao;

    /**
     * The database goes to the Room base class, which prepares the INSERT against it.
     */
    public DownloadInfoInsertionAdapter(AiCrossDeviceDownDao_Impl aiCrossDeviceDownDao_Impl, RoomDatabase database) {
        super(database);
        this.dao = aiCrossDeviceDownDao_Impl;
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation, such as an id already in the table, fail the
        // statement with an exception instead of replacing or skipping the row. nullif(?, 0) turns
        // an id of 0 into NULL so SQLite assigns the id: binding 0 inserts a fresh id, while
        // binding 15 stores 15.
        return "INSERT OR ABORT INTO `ai_file_info` (`id`,`user_id`,`task_id`,`file_name`,`file_type`,`thumbnail_url`,`cos_path`,`cos_temp_value`,`secret_key`,`file_path`,`local_file_path`,`file_md5`,`create_time`,`update_time`,`file_size`,`down_state`,`device_id`,`device_type`,`device_name`,`req_id`,`web_req_id`,`json_1`,`json_2`,`json_3`,`json_4`,`json_5`,`str_1`,`str_2`,`str_3`,`str_4`,`str_5`,`int_1`,`int_2`,`int_3`,`int_4`,`int_5`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, DownloadInfo value) {
        // getId returns a primitive and is always bound; 0 is the value that asks SQLite for a
        // generated id.
        statement.bindLong(1, value.getId());
        // Each nullable text field binds NULL explicitly because Android's SQLite bindString
        // throws IllegalArgumentException on a null value. The placeholder index must stay in step
        // with the column list in createQuery.
        if (value.getUserId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getUserId());
        }
        if (value.getTaskId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getTaskId());
        }
        if (value.getFileName() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getFileName());
        }
        if (value.getFileType() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getFileType());
        }
        if (value.getThumbnailUrl() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.getThumbnailUrl());
        }
        if (value.getCosPath() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value.getCosPath());
        }
        if (value.getCosTempValue() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value.getCosTempValue());
        }
        if (value.getSecretKey() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, value.getSecretKey());
        }
        if (value.getFilePath() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, value.getFilePath());
        }
        if (value.getLocalFilePath() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, value.getLocalFilePath());
        }
        if (value.getFileMd5() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, value.getFileMd5());
        }
        // create_time, update_time, file_size and down_state are primitives and are bound without
        // a null check; down_state widens from int to long.
        statement.bindLong(13, value.getCreateTime());
        statement.bindLong(14, value.getUpdateTime());
        statement.bindLong(15, value.getFileSize());
        statement.bindLong(16, value.getDownState());
        if (value.getDeviceId() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, value.getDeviceId());
        }
        if (value.getDeviceType() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, value.getDeviceType());
        }
        if (value.getDeviceName() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, value.getDeviceName());
        }
        if (value.getReqId() == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, value.getReqId());
        }
        if (value.getWebReqId() == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, value.getWebReqId());
        }
        if (value.getJson1() == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, value.getJson1());
        }
        if (value.getJson2() == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, value.getJson2());
        }
        if (value.getJson3() == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, value.getJson3());
        }
        if (value.getJson4() == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, value.getJson4());
        }
        if (value.getJson5() == null) {
            statement.bindNull(26);
        } else {
            statement.bindString(26, value.getJson5());
        }
        if (value.getStr1() == null) {
            statement.bindNull(27);
        } else {
            statement.bindString(27, value.getStr1());
        }
        if (value.getStr2() == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, value.getStr2());
        }
        if (value.getStr3() == null) {
            statement.bindNull(29);
        } else {
            statement.bindString(29, value.getStr3());
        }
        if (value.getStr4() == null) {
            statement.bindNull(30);
        } else {
            statement.bindString(30, value.getStr4());
        }
        if (value.getStr5() == null) {
            statement.bindNull(31);
        } else {
            statement.bindString(31, value.getStr5());
        }
        // int_1 to int_5 are Integer. A null becomes a SQL NULL; otherwise the value is unboxed
        // and stored as an integer, and the DAO's readers turn it back into null or an Integer.
        if (value.getInt1() == null) {
            statement.bindNull(32);
        } else {
            statement.bindLong(32, value.getInt1().intValue());
        }
        if (value.getInt2() == null) {
            statement.bindNull(33);
        } else {
            statement.bindLong(33, value.getInt2().intValue());
        }
        if (value.getInt3() == null) {
            statement.bindNull(34);
        } else {
            statement.bindLong(34, value.getInt3().intValue());
        }
        if (value.getInt4() == null) {
            statement.bindNull(35);
        } else {
            statement.bindLong(35, value.getInt4().intValue());
        }
        if (value.getInt5() == null) {
            statement.bindNull(36);
        } else {
            statement.bindLong(36, value.getInt5().intValue());
        }
    }
}

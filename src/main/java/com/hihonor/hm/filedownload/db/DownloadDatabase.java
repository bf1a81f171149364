/*
 * Room database base type that provides the download-info DAO.
 */
package com.hihonor.hm.filedownload.db;

import unnamed.DownloadInfoDao;
import androidx.room.RoomDatabase;

public abstract class DownloadDatabase  extends RoomDatabase {

      public abstract DownloadInfoDao downloadDao();
}

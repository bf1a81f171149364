package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room insertion adapter of the downloadinfo table (DownloadInfoDao.save): a row with the same
 * userID and taskID is replaced, so each save of a running download updates its row. params and
 * headers are stored through the DAO's converter (Base64JsonMapParser), which reads them back.
 */
public final class DownloadInfoInsertAdapter extends EntityInsertionAdapter<DownloadInfo2> {
    public final DownloadInfoDao owner;

    public DownloadInfoInsertAdapter(DownloadInfoDao owner, RoomDatabase database) {
        super(database);
        this.owner = owner;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `downloadinfo` (`params`,`headers`,`userID`,`taskID`,`url`,`filePath`,`fileName`,`fileSize`,`downloadSize`,`useWifiOnly`,`createTime`,`modifyTime`,`completeTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, DownloadInfo2 info) {
        Base64JsonMapParser converter = (Base64JsonMapParser) owner.cacheStatementPool;
        bindText(statement, 1, converter.encodeMap(info.params));
        bindText(statement, 2, converter.encodeMap(info.headers));
        bindText(statement, 3, info.userID);
        bindText(statement, 4, info.taskID);
        bindText(statement, 5, info.url);
        bindText(statement, 6, info.filePath);
        bindText(statement, 7, info.fileName);
        statement.bindLong(8, info.fileSize);
        statement.bindLong(9, info.downloadSize);
        statement.bindLong(10, info.useWifiOnly ? 1L : 0L);
        statement.bindLong(11, info.createTime);
        statement.bindLong(12, info.modifyTime);
        statement.bindLong(13, info.completeTime);
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}

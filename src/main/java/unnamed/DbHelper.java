package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.hihonor.hm.filedownload.db.DownloadDatabase;

/**
 * The file download engine's record store: the downloadinfo table of DownloadDatabase. DownloadTask
 * saves and deletes its record through it; callers lock on DbHelper.class around each access.
 */
public final class DbHelper {
    public final DownloadDatabase database;

    public DbHelper(Context context) {
        this.database = Room.databaseBuilder(context, DownloadDatabase.class, "filedownload.db").build();
    }
}

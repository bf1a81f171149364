/*
 * Creates at class load a single ThumbnailBitmapHelper whose kvStore is a key-value database file
 * under the external storage directory.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;

import java.io.File;

/**
 * Thumbnail Helper
 */
public abstract class ThumbnailHelper {
    public static final ThumbnailBitmapHelper thumbnailKvDb;

    static {
        ThumbnailBitmapHelper thumbnailBitmapHelper = new ThumbnailBitmapHelper();
        File fileE = android.os.Environment.getExternalStorageDirectory();
        String dirPath = StringFormat.concat(fileE, File.separator);
        try {
            // If opening fails, the error is logged and kvStore is left unassigned, but the helper
            // is still published and the next log line still runs.
            thumbnailBitmapHelper.kvStore =
                    DeviceHelperDelegate.instance.newKVDatabase(AppContextHolder2.getAppContext(),
                            dirPath + ".photoShare/thumb/thumb/PhotoShareDb" + "/thumbnail.db");
        } catch (Exception e) {
            LogUtils.INSTANCE.e("ThumbnailHlp", StringFormat.concat("init kvdb error : ", e));
        }
        LogUtils.INSTANCE.i("ThumbnailHlp", "init mKvDatabase");
        thumbnailKvDb = thumbnailBitmapHelper;
    }
}

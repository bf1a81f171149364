/*
 * Compares a SHA-256 of the current system wallpaper with the hash cached in shared preferences
 * under the wallpaper id. It then reports an exposure event carrying a changed flag and logs the
 * cached image file's age. For PRELOAD sources both hashes are empty strings, so the flag is
 * always "0". A failed bitmap read leaves the live hash null, which never equals the stored
 * string, so the flag is "1".
 */
package unnamed;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import com.hihonor.search.utils.LogUtils;
import com.hihonor.servicecore.utils.FrameworkUtils;

import java.io.File;
import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperCacheTask implements NoArgFunction {
    public final WallpaperTaskHolder cacheDir;
    public final WallpaperSource source;
    public final String wallpaperId;
    public final boolean reportEnabled;
    public final boolean forceRefresh;

    public WallpaperCacheTask(WallpaperTaskHolder wallpaperTaskHolder, WallpaperSource wallpaperSource, String str, boolean reportEnabled, boolean forceRefresh) {
        this.source = wallpaperSource;
        this.wallpaperId = str;
        this.reportEnabled = reportEnabled;
        this.forceRefresh = forceRefresh;
        this.cacheDir = wallpaperTaskHolder;
    }

    @Override
    public final Object invoke() {
        String wallpaperHash;
        String cachedHash;
        boolean reportEnabled = this.reportEnabled;
        boolean forceRefresh = this.forceRefresh;
        WallpaperSource wallpaperSource = this.source;
        Intrinsics.checkNotNullParameter(wallpaperSource, "$from");
        String id = this.wallpaperId;
        Intrinsics.checkNotNullParameter(id, "$id");
        WallpaperTaskHolder wallpaperTaskHolder = this.cacheDir;
        Intrinsics.checkNotNullParameter(wallpaperTaskHolder, "$cache");
        // Only non-preload sources read the wallpaper. The stored hash defaults to "" when no
        // entry exists for this id.
        if (wallpaperSource != WallpaperSource.PRELOAD) {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(AppContextHolder2.getAppContext());
            Intrinsics.checkNotNull(wallpaperManager);
            Bitmap bitmap = FrameworkUtils.INSTANCE.getBitmap(wallpaperManager);
            wallpaperHash = bitmap != null ? BitmapUtils.getBitmapSha256(bitmap) : null;
            cachedHash = SpUtils.getString(AppContextHolder2.getAppContext(), "wallpaper_sp", id, "");
        } else {
            wallpaperHash = "";
            cachedHash = "";
        }
        WallpaperHelper wallpaperHelper = WallpaperHelper.INSTANCE;
        String name = wallpaperSource.name();
        // The changed flag is "0" only when both hashes are equal. Two nulls also count as equal.
        String changedFlag = Intrinsics.areEqual(wallpaperHash, cachedHash) ? "0" : "1";
        WallpaperHelper.reportWallpaperEvent(new WallpaperExposureBean(reportEnabled, id, name, "", "0", "", "", changedFlag, forceRefresh));
        LogUtils logUtils = LogUtils.INSTANCE;
        long lastModified = 0L;
        try {
            // The cached image path is the holder's string value plus "/id.jpg". A missing file or
            // any exception leaves the time at 0, which logs as the epoch.
            File file = new File((String) wallpaperTaskHolder.value + "/" + id + ".jpg");
            if (file.exists()) {
                lastModified = file.lastModified();
            }
        } catch (Exception e) {
            LogUtils.INSTANCE.e(e);
        }
        Date date = new Date(lastModified);
        boolean sameHash = Intrinsics.areEqual(wallpaperHash, cachedHash);
        StringBuilder builder = new StringBuilder("cachedTime:");
        builder.append(date);
        builder.append("  ");
        builder.append(sameHash);
        builder.append("  shaStr:");
        builder.append(wallpaperHash).append("  cacheShaStr:").append(cachedHash).append("  id:");
        logUtils.i("WallPaperCreator", builder.append(id).toString());
        return Unit.INSTANCE;
    }
}

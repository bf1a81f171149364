/*
 * Content observer whose kind picks the reaction. Kind 0 refreshes the wallpaper with the UI_MODE
 * source from the one-argument onChange, and kind 1 logs and launches an IO coroutine from the
 * two-argument one. Because the platform's two-argument onChange forwards to the one-argument
 * form, a two-argument change also reaches kind 0's refresh.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.hihonor.search.utils.LogUtils;

public final class ThemeContentObserver extends ContentObserver {

    public final int kind;

    public ThemeContentObserver(Handler handler, int i) {
        super(handler);
        this.kind = i;
    }

    @Override
    public final void onChange(boolean z) {
        switch (this.kind) {
            case 0:
                WallpaperHelper.INSTANCE.refreshWallpaper(WallpaperSource.UI_MODE);
                return;
            default:
                // Kinds other than 0 do nothing beyond the platform's default.
                super.onChange(z);
                return;
        }
    }

    @Override
    public final void onChange(boolean z, Uri uri) {
        switch (this.kind) {
            case 1:
                // The superclass call forwards to the one-argument onChange, which for kind 1 does
                // nothing more.
                super.onChange(z, uri);
                LogUtils.INSTANCE.i("HnThemeHlp", "theme content chg " + z + " uri: " + uri);
                AppCoroutineScope appCoroutineScope = AppCoroutineScope.INSTANCE;
                CoroutineDispatcher defaultSpec = CommonConstants.defaultSpec;
                // LaunchBlock(2, null) is the coroutine body, launched in the app-wide scope on
                // the IO dispatcher.
                CoroutineLauncher.launch(appCoroutineScope, IoDispatcher.INSTANCE, null, new LaunchBlock(2, null), 2);
                return;
            default:
                super.onChange(z, uri);
                return;
        }
    }
}

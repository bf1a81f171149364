package unnamed;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Hands the home page wallpaper on to the input method (its users:
 * HomePageBackgroundController, kind 25 of TaggedObserver, SaveBlurWallpaper and SearchProvider).
 * blurState is the wallpaper that SearchProvider's "getBlurWallpaper" call answers with;
 * defaultState is the last wallpaper the home page applied, which a keyboard change
 * ("hn_change_keyboard", observed through keyboardObserver) hands on again.
 */
public final class ExposureHolder2 {
    public static ExposureHolder2 instance;
    public static WallpaperState defaultState;
    public static WallpaperState blurState;

    public final Context context;
    public final Lazy keyboardObserver = LazyKt.lazy(new LazyViewFactory(this, 2));

    public ExposureHolder2(Context context) {
        this.context = context;
        instance = this;
    }

    /** Called with each wallpaper the home page applies. */
    public final void update(WallpaperState state, boolean force) {
        defaultState = state;
        updateState(state, force);
    }

    /** A null state keeps the one held; force hands on an unchanged state again. */
    public final void updateState(WallpaperState state, boolean force) {
        if (state != null && (force || !state.equals(blurState))) {
            blurState = state;
        }
    }
}

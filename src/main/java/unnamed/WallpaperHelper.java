/*
 * Singleton that keeps the current wallpaper state in the static currentWallpaper and publishes it
 * through a lazily created MutableLiveData. Class initialisation registers a WALLPAPER_CHANGED
 * receiver and a content observer on the global_current_uimode setting. resetWallpaper is the
 * writer: it stores a new WallpaperState, posts it, and notifies threads waiting on lock.
 * getWallpaper is the reader. It returns the stored state at once when MathUtils.isEnabled() is
 * false or when the state's id equals the current cache key. Otherwise it waits up to 200 ms for
 * an async GestureActionTask, then falls back to default bitmaps or to the last state. Cache keys,
 * dark-mode detection, bitmap scaling and analytics reporting support these paths.
 */
package unnamed;

import kotlin.LazyKt;

import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.lifecycle.MutableLiveData;

import com.hihonor.search.R;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.util.LinkedHashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class WallpaperHelper {
    public static final WallpaperHelper INSTANCE = new WallpaperHelper();
    public static final AtomicInteger requestCount = new AtomicInteger(0);
    public static final Lazy wallpaperLiveData$delegate = LazyKt.lazy(() -> new MutableLiveData());
    /**
     * Written only by resetWallpaper and null until the first reset with a non-null background.
     */
    public static WallpaperState currentWallpaper;
    /**
     * Monitor that resetWallpaper notifies after each new state.
     */
    public static final Object lock = new Object();
    /**
     * Finds the cached wallpaper files for the two key prefixes used by loadCachedWallpaper.
     */
    public static final WallpaperTaskHolder cache = new WallpaperTaskHolder(2);
    public static final AppSearchHelper loader = AppSearchHelper.INSTANCE;

    static {
        // Runs once when the class first initialises, so touching INSTANCE or any static member
        // sets up both listeners.
        Context context = AppContextHolder2.getAppContext();
        WallpaperChangedReceiver receiver = new WallpaperChangedReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction("android.intent.action.WALLPAPER_CHANGED");
        ReceiverCompat.registerReceiverCompat(context, receiver, filter, "com.hihonor.gallery.wallpaper.permission", null, 2);
        Context context2 = AppContextHolder2.getAppContext();
        ContentResolver resolver = context2.getContentResolver();
        Uri uri = Settings.System.getUriFor("global_current_uimode");
        // Watches the same setting isDarkMode reads, with callbacks delivered on the main looper.
        resolver.registerContentObserver(uri, false, new ThemeContentObserver(new Handler(Looper.getMainLooper()), 0));
    }

    /**
     * Picks one of four bundled default images by theme and screen class: tablet and fold-screen
     * devices get the wide variants, other devices the phone ones.
     */
    public static Bitmap getDefaultBitmap(boolean dark) {
        int resId;
        Resources resources = AppContextHolder2.getAppContext().getResources();
        if (dark) {
            if (DeviceUtil2.isPadOrTablet() || DeviceUtil2.isFoldScreenFlag()) {
                resId = R.mipmap.ic_default_dark_bg;
            } else {
                resId = R.mipmap.ic_default_dark_phone_bg;
            }
        } else if (DeviceUtil2.isPadOrTablet() || DeviceUtil2.isFoldScreenFlag()) {
            resId = R.mipmap.ic_default_light_bg;
        } else {
            resId = R.mipmap.ic_default_light_phone_bg;
        }
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(resources, resId);
        // A resource that fails to decode throws here instead of returning null.
        Intrinsics.checkNotNullExpressionValue(bitmap, "decodeResource(...)");
        return bitmap;
    }

    /**
     * Encodes wallpaper id, IME prefix, fold state, theme and orientation, so a cached wallpaper
     * is reused only for the same posture; for example id 7 on a light, unfolded, portrait phone
     * without IME gives "wallpaper_cache_7_true_false_light_false_false_4".
     */
    public static String buildCacheKey(int wallpaperId, boolean includeIme) {
        String mode = isDarkMode() ? "dark" : "light";
        boolean landscapeFold;
        // Any fold or pad device sets this flag whatever its orientation.
        if (DeviceUtil2.isFoldOrPad()) {
            landscapeFold = true;
        } else {
            Context context = AppContextHolder2.getAppContext();
            landscapeFold = false;
            // A closed fold device in landscape counts like a fold or pad screen
            if (DeviceHelperDelegate.instance.isTahitiAndCloseState()) {
                Resources resources = context.getResources();
                if (resources != null) {
                    Configuration configuration = resources.getConfiguration();
                    landscapeFold = configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
                }
            }
        }
        boolean landscape = DeviceUtil2.isLandscape(AppContextHolder2.getAppContext());
        // Only foldable devices are asked about their folded state; others use false.
        boolean folded = DeviceUtil2.isFoldableDevice() ? DeviceHelperDelegate.instance.isJudgeFolded() : false;
        StringBuilder sb = new StringBuilder();
        sb.append(includeIme ? "ime_wallpaper_cache_" : "wallpaper_cache_");
        sb.append(wallpaperId);
        sb.append("_true_");
        sb.append(folded);
        sb.append("_");
        sb.append(mode);
        sb.append("_");
        sb.append(landscapeFold);
        sb.append("_");
        sb.append(landscape);
        sb.append("_4");
        return sb.toString();
    }

    /**
     * Flag bit 1 replaces wallpaperId with the id for WallpaperManager's system wallpaper (which
     * 1), or with 0 if that lookup throws; bit 2 forces the non-IME prefix. Callers in this class
     * pass 3, so both apply.
     */
    public static String getCacheKey(WallpaperHelper helper, int wallpaperId, boolean imeCache, int flags) {
        if ((flags & 1) != 0) {
            try {
                WallpaperManager manager = WallpaperManager.getInstance(AppContextHolder2.getAppContext());
                wallpaperId = manager.getWallpaperId(1);
            } catch (Exception e) {
                wallpaperId = 0;
            }
        }
        if ((flags & 2) != 0) {
            imeCache = false;
        }
        return buildCacheKey(wallpaperId, imeCache);
    }

    /**
     * Returns a bitmap sized to 3% of the window and filled from the top-left of the source; with
     * isForeground the source is first scaled to 3% of its own size. For example a 1080x2400
     * window gives 32x72, and a 2000x4000 foreground source becomes 60x120, so the result is its
     * 32x72 corner.
     */
    public static Bitmap getMultiCropBitmap(Bitmap bitmap, boolean isForeground) {
        Bitmap cropped = null;
        if (isForeground) {
            if (bitmap != null) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                cropped = Bitmap.createScaledBitmap(bitmap, MathKt.roundToInt(width * 0.03), MathKt.roundToInt(height * 0.03), false);
                Intrinsics.checkNotNullExpressionValue(cropped, "createScaledBitmap(this, width, height, filter)");
            }
            bitmap = cropped;
        }
        int w = MathKt.roundToInt(ScreenUtils.INSTANCE.getWindowWidth(AppContextHolder2.getAppContext()) * 0.03);
        int h = MathKt.roundToInt(ScreenUtils.INSTANCE.getWindowHeight(AppContextHolder2.getAppContext()) * 0.03);
        LogUtils logUtils = LogUtils.INSTANCE;
        String str = "getMultiCropBitmap " + w + " " + h + " " + (bitmap != null ? Integer.valueOf(bitmap.getWidth()) : null) + " " + (bitmap != null ? Integer.valueOf(bitmap.getHeight()) : null) + "  " + ScreenUtils.INSTANCE.getScreenWidth() + "  " + ScreenUtils.INSTANCE.getScreenHeight();
        logUtils.i("WallPaperMgr", str);
        Bitmap.Config config;
        Bitmap result;
        try {
            // A source smaller than the target shrinks the result. A null bitmap gives size 0,
            // which makes createBitmap throw; the catch logs the error and returns null.
            int cropWidth = Math.min(w, bitmap != null ? bitmap.getWidth() : 0);
            int cropHeight = Math.min(h, bitmap != null ? bitmap.getHeight() : 0);
            config = Bitmap.Config.ARGB_8888;
            result = Bitmap.createBitmap(cropWidth, cropHeight, config);
        } catch (Throwable th) {
            LogUtils.INSTANCE.e("WallPaperMgr", th);
            return null;
        }
        Intrinsics.checkNotNull(result);
        Canvas canvas = new Canvas(result);
        if (bitmap != null) {
            // Drawing at the origin keeps only the top-left cropWidth by cropHeight area of the
            // source.
            canvas.drawBitmap(bitmap.copy(config, false), 0.0f, 0.0f, (Paint) null);
        }
        return result;
    }

    /**
     * True only when MathUtils.isEnabled() is on and the live wallpaper's service name equals the
     * avatar service class compared below. A static wallpaper has no WallpaperInfo and gives
     * false, as does any exception.
     */
    public static boolean isAvatarWallpaper() {
        boolean isAvatar = false;
        try {
            WallpaperManager manager = WallpaperManager.getInstance(AppContextHolder2.getAppContext());
            WallpaperInfo info = manager.getWallpaperInfo();
            String serviceName = null;
            if (info != null) {
                ServiceInfo serviceInfo = info.getServiceInfo();
                if (serviceInfo != null) {
                    serviceName = serviceInfo.name;
                }
            }
            if (MathUtils.isEnabled() && Intrinsics.areEqual(serviceName, "com.hihonor.wallpaper.avatar.AvatarWallpaperService")) {
                isAvatar = true;
            }
            if (isAvatar) {
                LogUtils.INSTANCE.i("WallPaperMgr", "Is Avatar WP ; serName is: " + serviceName);
            }
            return isAvatar;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reads the stored ui mode and tests its night bits; for example "33" (0x21) masks to 0x20 and
     * reads as dark, while "17" (0x11) reads as light. A missing row or an empty value falls back
     * to ViewUtils2.isDarkMode(), as does any exception. A non-numeric value simply gives false.
     */
    public static boolean isDarkMode() {
        int zeroValue = ViewUtils2.ZERO_VALUE;
        Cursor cursor = null;
        try {
            ContentResolver contentResolver = AppContextHolder2.getAppContext().getContentResolver();
            Uri uri = Settings.System.getUriFor("global_current_uimode");
            cursor = contentResolver.query(uri, null, null, null);
            if (cursor == null || cursor.getCount() == 0) {
                return ViewUtils2.isDarkMode();
            }
            cursor.moveToFirst();
            int index = cursor.getColumnIndex("value");
            String value = null;
            if (!cursor.isNull(index)) {
                value = cursor.getString(index);
            }
            if (value == null || value.length() == 0) {
                return ViewUtils2.isDarkMode();
            }
            Integer uiMode = StringsKt.toIntOrNull(value);
            // Night mode bits of the stored ui mode
            boolean z = uiMode != null && (uiMode.intValue() & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            LogUtils.INSTANCE.i("UiUtils", "isBackGroundDarkMode:" + z);
            return z;
        } catch (Exception e) {
            LogUtils.INSTANCE.e("UiUtils", e);
            return ViewUtils2.isDarkMode();
        } finally {
            // The cursor, possibly null, goes to FileUtils3.closeSafely on every return path,
            // including the early fallbacks.
            FileUtils3.closeSafely(cursor, null, null, 3);
        }
    }

    /** Posts each new WallpaperState (resetWallpaper). */
    public static MutableLiveData getWallpaperLiveData() {
        return (MutableLiveData) wallpaperLiveData$delegate.getValue();
    }

    /**
     * Queues a SwitchLambda of kind 4 for source on the main thread through ImageLoader3 instead
     * of running it inline.
     */
    public static void refreshWallpaper(WallpaperSource source) {
        ImageLoader3.postOnMain(AppContextHolder2.getAppContext(), new SwitchLambda(source, 4));
    }

    /** The load of refreshWallpaper, run on the caller's thread (PreloadCoroutine). */
    public static void loadWallpaper(WallpaperSource source) {
        new SwitchLambda(source, 4).invoke();
    }

    public static WallpaperState getWallpaper() {
        WallpaperState current = currentWallpaper;
        if (current != null) {
            if (!MathUtils.isEnabled()) {
                LogUtils.INSTANCE.i("WallPaperMgr", "return immediately");
                return current;
            }
            // With flags 3 the key uses the system wallpaper id and the non-IME prefix, so a
            // stored state counts as current only while the wallpaper, theme and posture still
            // match.
            if (Intrinsics.areEqual(current.id, getCacheKey(INSTANCE, 0, false, 3))) {
                LogUtils.INSTANCE.i("WallPaperMgr", "return immediately");
                return current;
            }
        }
        CompletableFuture<Void> future = null;
        try {
            try {
                future = CompletableFuture.runAsync(new GestureActionTask(7));
                // Blocks the caller for at most 200 ms; a timeout lands in the catch below.
                future.get(200L, TimeUnit.MILLISECONDS);
                // The task may have set currentWallpaper in the meantime; if not, a default state
                // is returned whose two images both come from getDefaultBitmap.
                WallpaperState result = currentWallpaper;
                if (result != null) {
                    return result;
                }
                Bitmap bitmap = getDefaultBitmap(isDarkMode());
                WallpaperState wallpaperState = new WallpaperState(bitmap, getDefaultBitmap(isDarkMode()), WallpaperSource.DEFAULT, "", true, false);
                return wallpaperState;
            } catch (Exception e) {
                // On timeout or failure, a REQUEST exposure event is reported and whatever state
                // is stored is returned, which may be null.
                LogUtils.INSTANCE.i("WallPaperMgr", "requestWallPaper " + e.getClass());
                boolean darkMode = isDarkMode();
                WallpaperState it = currentWallpaper;
                String str = "";
                if (it != null && it.id != null) {
                    str = it.id;
                }
                boolean it2 = false;
                if (it != null) {
                    it2 = it.isAvatar;
                }
                reportWallpaperEvent(new WallpaperExposureBean(darkMode, str, "REQUEST", "0", "1", "1", "0", "", it2));
                return currentWallpaper;
            }
        } finally {
            if (future != null) {
                // For a CompletableFuture, cancel(true) does not interrupt a task that is already
                // running; it only completes the future as cancelled.
                future.cancel(true);
            }
        }
    }

    public static void resetWallpaper(Bitmap backgroundBitmap, Bitmap foregroundBitmap, WallpaperSource source, String cacheKey, boolean digitalHuman, boolean skipOverlayReport) {
        // A null background is logged as a warning and ignored, leaving the previous state and its
        // observers untouched.
        if (backgroundBitmap == null) {
            LogUtils.INSTANCE.w("WallPaperMgr", "resetWallpaper " + cacheKey + " " + source);
            return;
        }
        LogUtils.INSTANCE.i("WallPaperMgr", "resetWallpaper " + cacheKey + " " + source);
        currentWallpaper = new WallpaperState(backgroundBitmap, foregroundBitmap, source, cacheKey, digitalHuman, skipOverlayReport);
        ((MutableLiveData)wallpaperLiveData$delegate.getValue()).postValue(currentWallpaper);
        // notifyAll requires holding lock's monitor, hence the synchronized block.
        synchronized (lock) {
            Object obj = lock;
            obj.notifyAll();
        }
    }

    /**
     * Flattens the event into string fields for Tracking.tracker: null strings become empty,
     * booleans become "1" or "0", and device_status is added only on fold-screen devices. An
     * rsp_from of "1" adds the timeout, change and result fields; any other value adds
     * compare_result instead.
     */
    public static void reportWallpaperEvent(WallpaperExposureBean event) {
        Tracker2 tracker2 = Tracking.tracker;
        LinkedHashMap fields = new LinkedHashMap();
        fields.put("mode", event.darkMode ? "1" : "0");
        String wallpaperId = event.wallpaperId;
        if (wallpaperId == null) {
            wallpaperId = "";
        }
        fields.put("wallpaper_id", wallpaperId);
        String requestScene = event.requestScene;
        if (requestScene == null) {
            requestScene = "";
        }
        fields.put("request_scene", requestScene);
        String rspFrom = event.rspFrom;
        String from = rspFrom == null ? "" : rspFrom;
        fields.put("rsp_from", from);
        if (DeviceUtil2.isFoldScreenFlag()) {
            fields.put("device_status", DeviceUtil2.isFoldingScreenFull() ? "1" : "0");
        }
        if (Intrinsics.areEqual(from, "1")) {
            fields.put("is_timeout", event.isTimeout);
            fields.put("is_change", event.isChange);
            fields.put("request_result", event.requestResult);
        } else {
            String compareResult = event.compareResult;
            if (compareResult == null) {
                compareResult = "";
            }
            fields.put("compare_result", compareResult);
        }
        fields.put("digital_human", event.digitalHuman ? "1" : "0");
        tracker2.track("881301175", fields);
    }

    public final WallpaperState loadCachedWallpaper() {
        String cacheKey = getCacheKey(this, 0, false, 3);
        WallpaperTaskHolder cache2 = cache;
        // Background and IME images are looked up separately, so either may be missing.
        String wallpaperPath = cache2.findWallpaperFile("wallpaper_cache_");
        Bitmap backgroundBitmap = wallpaperPath != null ? WallpaperTaskHolder.loadWallpaper(wallpaperPath) : null;
        String imeWallpaperPath = cache2.findWallpaperFile("ime_wallpaper_cache_");
        Bitmap imeBitmap = imeWallpaperPath != null ? WallpaperTaskHolder.loadWallpaper(imeWallpaperPath) : null;
        // The state's id is always the current cache key, even when the default images are used;
        // in that case it carries the same true flag as getWallpaper's default state.
        WallpaperState wallpaperState = backgroundBitmap != null
                ? new WallpaperState(backgroundBitmap, imeBitmap, WallpaperSource.DEFAULT, cacheKey, false, false)
                : new WallpaperState(getDefaultBitmap(isDarkMode()), getDefaultBitmap(isDarkMode()), WallpaperSource.DEFAULT, cacheKey, true, false);
        return wallpaperState;
    }
}

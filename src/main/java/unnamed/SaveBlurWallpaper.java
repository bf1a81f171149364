/*
 * Coroutine body that hands the IME wallpaper bitmap to a content provider at the given uri
 * through the call method "saveBlurWallpaper". For the default wallpaper, the bitmap is first
 * scaled by 0.03 with BlurUtil2.zoomBitmap. The bitmap travels as a BitmapBinder in a bundle. Any
 * exception is logged, a non-null reply bundle is logged at info level, and the coroutine always
 * returns Unit.
 */
package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.hihonor.search.utils.LogUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveBlurWallpaper extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WallpaperState WallpaperState$receiver;
    public final ExposureHolder2 this$0;
    public final Uri $uri;

    public SaveBlurWallpaper(WallpaperState wallpaperState, ExposureHolder2 exposureHolder2,
            Uri uri, Continuation completion) {
        super(2, completion);
        this.WallpaperState$receiver = wallpaperState;
        this.this$0 = exposureHolder2;
        this.$uri = uri;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a fresh instance carrying the same receiver, holder and uri; invoke then
        // runs its body at once.
        return new SaveBlurWallpaper(WallpaperState$receiver, this$0, $uri, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        return ((SaveBlurWallpaper) create((CoroutineScope) coroutineScope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure delivered on resumption before any work is done.
        ResultKt.throwOnFailure(obj);
        Bundle bundle;
        try {
            boolean isDefWallpaper = WallpaperState$receiver.isDefWallpaper;
            Bitmap bitmap = WallpaperState$receiver.imeBitmap;
            // Only the default wallpaper is scaled down; any other bitmap is sent at full size.
            if (isDefWallpaper) {
                if (bitmap != null) {
                    boolean blurEnabled = BlurUtil2.viewBlurEnabled;
                    bitmap = BlurUtil2.zoomBitmap(this$0.context, bitmap, 0.03d);
                } else {
                    bitmap = null;
                }
            }
            ContentResolver contentResolver = this$0.context.getContentResolver();
            Bundle bundle2 = new Bundle();
            // A missing bitmap is sent as a null binder under the same key.
            bundle2.putBinder("bitmap", bitmap != null ? new BitmapBinder(bitmap) : null);
            bundle = contentResolver.call($uri, "saveBlurWallpaper", null, bundle2);
            // A null reply ends the work without an info log.
            if (bundle == null) {
                return unit;
            }
        } catch (Throwable th) {
            LogUtils.INSTANCE.e("ImeTransformer", "==>", th);
            return unit;
        }
        LogUtils.INSTANCE.i("ImeTransformer", "==> " + bundle);
        return unit;
    }
}

/*
 * Coroutine body with a single step. create builds a fresh task around the captured activity,
 * bitmap and view for each launch, and invoke starts it. invokeSuspend shrinks the bitmap on the
 * calling dispatcher, then posts the result back to the view.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of HomePageBackgroundController.applyWallpaper: shrinks the wallpaper to 3% off the
 * main thread, then posts it to the view as its blurred background (BlurOrSeekRunnable, blur kind).
 */
public final class BlurBackgroundTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final Bitmap bitmap;
    public final View view;

    public BlurBackgroundTask(Activity activity, Bitmap bitmap, View view, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.bitmap = bitmap;
        this.view = view;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BlurBackgroundTask(activity, bitmap, view, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        // This is the entry the coroutine builder calls: it makes a new instance bound to the
        // completion and runs its body with Unit.
        return ((BlurBackgroundTask) create((CoroutineScope) coroutineScope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, this rethrows it before any work is done.
        ResultKt.throwOnFailure(obj);
        // The time is taken before the shrink, so any interval BlurOrSeekRunnable measures from it
        // includes the shrink.
        long start = System.currentTimeMillis();
        Bitmap blurred = BlurUtil2.zoomBitmap(activity, bitmap, 0.03d);
        // view.post queues the runnable on the view's UI thread, because the view must not be
        // touched from the background dispatcher.
        view.post(new BlurOrSeekRunnable(start, view, blurred));
        return Unit.INSTANCE;
    }
}

/*
 * Routes Drawable.Callback events to one of four kinds of delegate, chosen by kind when the
 * adapter is built: 0 a wrapped Drawable.Callback, 1 a DrawableWrapper, 2 a Runnable, and any
 * other value an HnShadow. Each callback method switches on kind and casts delegate, so a delegate
 * that does not match its kind fails with ClassCastException on first use.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.hihonor.uikit.hweffect.engine.HnShadow;
import kotlin.jvm.internal.Intrinsics;

public final class DrawableCallbackAdapter implements Drawable.Callback {
    public final int kind;
    public final Object delegate;

    /**
     * A RunnableSupplier always gets kind 2, so it is run as a Runnable on invalidation.
     */
    public DrawableCallbackAdapter(RunnableSupplier runnableSupplier) {
        this.kind = 2;
        this.delegate = runnableSupplier;
    }

    public DrawableCallbackAdapter(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Kind 2 schedules nothing; this method and unscheduleTarget only reject null arguments.
     */
    public final void scheduleTarget(Drawable drawable, Runnable runnable, long when) {
        Intrinsics.checkNotNullParameter(drawable, "who");
        Intrinsics.checkNotNullParameter(runnable, "what");
    }

    public final void unscheduleTarget(Drawable drawable, Runnable runnable) {
        Intrinsics.checkNotNullParameter(drawable, "who");
        Intrinsics.checkNotNullParameter(runnable, "what");
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void invalidateDrawable(Drawable drawable) {
        switch (this.kind) {
            // Kind 0 does not forward invalidation; only scheduling and unscheduling reach its
            // callback.
            case 0:
                return;
            case 1:
                ((DrawableWrapper) this.delegate).invalidateSelf();
                return;
            // Kind 2 requires a non-null drawable, then runs the delegate on every invalidation.
            case 2:
                Intrinsics.checkNotNullParameter(drawable, "who");
                ((Runnable) this.delegate).run();
                return;
            // Kinds other than 0, 1 and 2 handle invalidation only; they ignore scheduling and
            // unscheduling.
            default:
                HnShadow.a((HnShadow) this.delegate).invalidate();
                return;
        }
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        switch (this.kind) {
            case 0:
                Drawable.Callback callback = (Drawable.Callback) this.delegate;
                // A null callback makes kind 0 ignore the event rather than throw.
                if (callback != null) {
                    callback.scheduleDrawable(drawable, runnable, when);
                    return;
                }
                return;
            case 1:
                ((DrawableWrapper) this.delegate).scheduleSelf(runnable, when);
                return;
            case 2:
                scheduleTarget(drawable, runnable, when);
                return;
            default:
                return;
        }
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        switch (this.kind) {
            case 0:
                Drawable.Callback callback = (Drawable.Callback) this.delegate;
                if (callback != null) {
                    callback.unscheduleDrawable(drawable, runnable);
                    return;
                }
                return;
            case 1:
                ((DrawableWrapper) this.delegate).unscheduleSelf(runnable);
                return;
            case 2:
                unscheduleTarget(drawable, runnable);
                return;
            default:
                return;
        }
    }
}

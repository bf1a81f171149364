/*
 * Executor that posts each runnable to an Android Handler. Kinds 0 to 3 treat the held object as a
 * Handler, while any other kind reaches a Handler through a HandlerOwner. The one-argument
 * constructor builds a main-looper handler itself.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final int kind;
    public final Object handler;

    public MainThreadExecutor(Object handler2, final int i) {
        this.kind = i;
        this.handler = handler2;
    }

    @Override
    public final void execute(@NonNull Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((Handler) this.handler).post(runnable);
                return;
            case 1:
                ((Handler) this.handler).post(runnable);
                return;
            case 2:
                ((Handler) this.handler).post(runnable);
                return;
            case 3:
                ((Handler) this.handler).post(runnable);
                return;
            default:
                ((HandlerOwner) this.handler).handler.post(runnable);
                return;
        }
    }

    public MainThreadExecutor(final int i) {
        this.kind = i;
        // Kind 3 gets a MainLooperHandler, and every other kind a plain Handler; both run on the
        // main looper.
        if (i != 3) {
            this.handler = new Handler(Looper.getMainLooper());
        } else {
            this.handler = new MainLooperHandler(Looper.getMainLooper());
        }
    }
}

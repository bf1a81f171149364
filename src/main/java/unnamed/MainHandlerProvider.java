/*
 * Zero-argument Kotlin function whose shared INSTANCE creates a new Handler bound to the main
 * thread's Looper on each invoke call.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerProvider extends Lambda implements Function0 {
    public static final MainHandlerProvider INSTANCE = new MainHandlerProvider(0);

    @Override
    public final Object invoke() {
        return new Handler(Looper.getMainLooper());
    }

    /**
     * Arity 0 matches Function0.
     */
    public MainHandlerProvider(int arity) {
        super(arity);
    }
}

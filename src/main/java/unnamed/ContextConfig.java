/*
 * An immutable holder for a non-null Context, a name, a RequestCallback and an enabled flag.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class ContextConfig {
    public final Context context;
    public final boolean enabled;
    public final boolean ready;
    public final RequestCallback settings;
    public final String name;

    public ContextConfig(Context context, String str, RequestCallback requestCallback, boolean enabled) {
        // Throws if context is null, while name and requestCallback are stored without checks.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.name = str;
        this.settings = requestCallback;
        this.enabled = enabled;
        // ready is always false, since no constructor parameter sets it.
        this.ready = false;
    }
}

/*
 * Abstract ContextWrapper with a shared lock object and a static resources check.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ThemeAwareContext extends ContextWrapper {
    public static final Object LOCK = new Object();

    public static void ensureCustomResources(Context context) {
        if (!(context.getResources() instanceof BaseComponent2)) {
            context.getResources();
            int level = ContextSupport.level;
        }
    }

    protected ThemeAwareContext() {
        // Starts with no base context; ContextWrapper delegates to its base, so one must be
        // attached through attachBaseContext before use.
        super((Context) null);
    }
}

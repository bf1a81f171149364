/*
 * Returns color resource ids for a Context, one variant taking a boolean.
 */
package unnamed;

import android.content.Context;

public interface ContextResourceProvider {
    int getColorRes(Context context);

    int getColorResFor(Context context, boolean z);
}

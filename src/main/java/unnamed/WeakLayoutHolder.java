/*
 * Keeps a StaticLayout only weakly, so layoutRef.get() returns null once the layout has been
 * collected.
 */
package unnamed;

import android.text.StaticLayout;

import java.lang.ref.WeakReference;

public final class WeakLayoutHolder {
    public final WeakReference layoutRef;

    public WeakLayoutHolder(StaticLayout staticLayout) {
        this.layoutRef = new WeakReference(staticLayout);
    }
}

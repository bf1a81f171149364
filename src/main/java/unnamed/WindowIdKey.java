/*
 * A v4a key that identifies a view's window by the WindowId taken at construction; equals and
 * hashCode depend on that id alone.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

public final class WindowIdKey implements v4a {
    public final WindowId windowId;

    public WindowIdKey(View view) {
        // getWindowId returns null for a view that is not attached to a window, so the view must
        // be attached here for equals and hashCode to work.
        this.windowId = view.getWindowId();
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof WindowIdKey) && ((WindowIdKey) obj).windowId.equals(this.windowId);
    }

    @Override
    public final int hashCode() {
        return this.windowId.hashCode();
    }
}

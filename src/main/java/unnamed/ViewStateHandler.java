/*
 * Abstract contract to bind to a view, reset state and release it.
 */
package unnamed;

import android.view.View;

public abstract class ViewStateHandler {
    public abstract void bindView(View view);

    public abstract void reset();

    public abstract void release();
}

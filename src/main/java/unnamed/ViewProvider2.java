/*
 * Abstract source of item views by index, with a flag that tells whether it can scroll.
 */
package unnamed;

import android.view.View;

public abstract class ViewProvider2 {
    public abstract boolean canScroll();

    public abstract View getItemView(int i);
}

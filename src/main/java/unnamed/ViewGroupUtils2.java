/*
 * Static helper reporting whether a ViewGroup clips its children to its padding.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewGroupUtils2 {
    public static boolean isClipToPaddingEnabled(ViewGroup viewGroup) {
        return viewGroup.getClipToPadding();
    }
}

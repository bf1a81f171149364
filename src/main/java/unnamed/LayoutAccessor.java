/*
 * Interface giving a layout's children by index and the start and end edges of each child and of
 * the parent.
 */
package unnamed;

import android.view.View;

public interface LayoutAccessor {
    View getChildAt(int i);

    int getChildEnd(View view);

    int getChildStart(View view);

    int getParentEnd();

    int getParentStart();
}

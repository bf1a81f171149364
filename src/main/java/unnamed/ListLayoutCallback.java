/*
 * Callback that receives a list of items with layout info and three numbers.
 */
package unnamed;

import java.util.List;

public interface ListLayoutCallback {
    void onLayout(List items, LayoutInfo layoutInfo, float f, int i, float f2);
}

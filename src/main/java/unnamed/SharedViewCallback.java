/*
 * Single-method callback that receives a view together with an int argument.
 */
package unnamed;

import android.view.View;

public interface SharedViewCallback {
    void addSharedView(View view, int i);
}

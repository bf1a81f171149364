/*
 * Callback for a click on a view, giving the item position and an id.
 */
package unnamed;

import android.view.View;

public interface ClickListener {
    void onClick(View view, int position, int id);
}

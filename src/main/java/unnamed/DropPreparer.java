/*
 * Single-method contract that receives a dragged view, a target view and x/y coordinates.
 */
package unnamed;

import android.view.View;

public interface DropPreparer {
	void prepareForDrop(View view, View target, int x, int y);
}

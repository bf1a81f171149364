/*
 * Callback contract for an action mode driven through a ToolbarAdapter: create, prepare, handle
 * item clicks, then destroy.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

public interface ActionModeCallback {
    boolean onActionItemClicked(ToolbarAdapter actionMode, MenuItem menuItem);

    boolean onCreateActionMode(ToolbarAdapter actionMode, Menu menu);

    void onDestroyActionMode(ToolbarAdapter actionMode);

    boolean onPrepareActionMode(ToolbarAdapter actionMode, Menu menu);
}

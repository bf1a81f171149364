package unnamed;

import android.view.MenuItem;

/**
 * Callbacks for the lifecycle of an action mode; the boolean results report whether the call was
 * handled or changed the menu.
 */
public interface ActionModeCallback {
    boolean onActionItemClicked(ActionModeHandle actionMode, MenuItem menuItem);

    boolean onCreateActionMode(ActionModeHandle actionMode, ActionModeMenu menu);

    void onDestroyActionMode(ActionModeHandle actionMode);

    boolean onPrepareActionMode(ActionModeHandle actionMode, ActionModeMenu menu);
}

/*
 * Supplies an action mode callback that declines every mode and handles no menu items.
 */
package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/** An action mode callback that creates no mode and handles no items. */
public final class ActionModeCallback2 implements ActionMode.Callback {
   @Override
   public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
      return false;
   }

   @Override
   public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
      // Returning false makes the framework abandon the action mode, so prepare and item clicks
      // are not reached through it.
      return false;
   }

   @Override
   public final void onDestroyActionMode(ActionMode actionMode) {
   }

   @Override
   public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
      return false;
   }
}

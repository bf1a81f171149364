/*
 * Relays a CompoundButton's checked-state change for one adapter row. The $wrapperType fixed at
 * construction picks the behaviour. Types 0 and 1 pass the row position and new state to the
 * SettingsListAdapter's scopeA callback. Any other type treats the adapter as a
 * SingleChoiceAdapter and moves its single checked position.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  public final int $wrapperType;
  public final RecyclerView.Adapter receiver;
  public final int position;

  public CheckedChangeListener(RecyclerView.Adapter adapter, int position, int wrapperType) {
    this.$wrapperType = wrapperType;

    this.receiver = adapter;
    this.position = position;
  }
  @Override
  public final void onCheckedChanged(CompoundButton button, boolean checked) {
    int position = this.position;
    RecyclerView.Adapter receiver = this.receiver;
    // Types 0 and 1 run identical code. The receiver's real class must match the type, or the cast
    // throws ClassCastException.
    switch (this.$wrapperType) {
      case 0: {
        SettingsListAdapter adapter = (SettingsListAdapter) receiver;
        Intrinsics.checkNotNullParameter(adapter, "this$0");

        // A null scopeA means no callback is registered, and the change is dropped.
        Function2 callback = adapter.scopeA;

        if (callback != null) {
          callback.invoke(Integer.valueOf(position), Boolean.valueOf(checked));
          return;
        }
        return;
      }
      case 1: {
        SettingsListAdapter owner = (SettingsListAdapter) receiver;
        Intrinsics.checkNotNullParameter(owner, "this$0");

        Function2 listener = owner.scopeA;
        if (listener != null) {
          listener.invoke(Integer.valueOf(position), Boolean.valueOf(checked));
          return;
        }
        return;
      }
      default: {
        SingleChoiceAdapter adapter = (SingleChoiceAdapter) receiver;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // An uncheck event is ignored, so checkedPosition changes only when another row becomes
        // checked.
        if (checked) {
          int oldPosition = adapter.checkedPosition;
          // Re-checking the selected row does nothing. Example: checkedPosition 2 and row 5
          // checked gives checkedPosition 5, and row 2 is notified.
          if (oldPosition != position) {
            adapter.checkedPosition = position;

            // Refresh only the previously checked row
            if (oldPosition >= 0 && oldPosition < ((Collection) adapter.items).size()) {
              // The payload lets the old row rebind only its checked state. An old position of -1,
              // or one at or past the item count, skips the notification.
              adapter.notifyItemChanged(oldPosition, "PAYLOAD_CHECKED_CHANGE");
              return;
            }
            return;
          }
          return;
        }
        return;
      }
    }
  }
}

/*
 * When run, offers longValue as the clause to the select instance with Unit as the result; the
 * boolean returned by trySelect is ignored.
 */
package unnamed;

import kotlinx.coroutines.selects.SelectBuilder;
import kotlinx.coroutines.selects.SelectInstance;

import kotlin.Unit;

public final class SelectRunnable implements Runnable {

  final SelectBuilder select;
  final LongValue longValue;

  public SelectRunnable(SelectBuilder select, LongValue longValue) {
    this.select = select;
    this.longValue = longValue;
  }

  /**
   * select must be a SelectInstance, or run throws ClassCastException.
   */
  @Override
  public final void run() {
    ((SelectInstance) this.select).trySelect(this.longValue, Unit.INSTANCE);
  }
}

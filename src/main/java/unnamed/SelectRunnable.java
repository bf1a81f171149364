package unnamed;

import kotlinx.coroutines.selects.SelectBuilder;

import kotlin.Unit;

public final class SelectRunnable implements Runnable {

  final SelectBuilder select;
  final LongValue longValue;

  public SelectRunnable(SelectBuilder select, LongValue longValue) {
    this.select = select;
    this.longValue = longValue;
  }

  /**
   * select must be an AwaitBuilder, or run throws ClassCastException.
   */
  @Override
  public final void run() {
    ((AwaitBuilder) this.select).accept(this.longValue, Unit.INSTANCE);
  }
}

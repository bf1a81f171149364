/*
 * Runnable that clears the R flag on the FragmentStateAdapter it holds, then calls that adapter's
 * H method.
 */
package unnamed;

import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Runs when the adapter's grace period ends.
 */
public final class EndGracePeriodTask implements Runnable {

  final FragmentStateAdapter adapter;

  public EndGracePeriodTask(FragmentStateAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void run() {
    adapter.R = false;
    adapter.H();
  }
}

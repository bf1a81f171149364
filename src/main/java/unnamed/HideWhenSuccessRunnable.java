/*
 * Hides a download button once its state is Success and leaves it as is otherwise; run is wrapped
 * in instrumentation pre and post hooks.
 */
package unnamed;

import android.view.View;
import com.hihonor.search.feature.aiso.view.CrossFileDldButton;
import com.hihonor.search.filedld.entity.Success;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public final class HideWhenSuccessRunnable implements Runnable {

  public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
final CrossFileDldButton button;

  public HideWhenSuccessRunnable(CrossFileDldButton button) {
    this.button = button;
  }

  @Override
  public final void run() {
    NBSRunnableInstrumentation.preRunMethod(this);
    // The state is read when run executes, not when the runnable is built, so a posted run sees
    // the latest state.
    if (this.button.getDldState() instanceof Success) {
      this.button.setVisibility(View.GONE);
    }
    NBSRunnableInstrumentation.sufRunMethod(this);
  }
}

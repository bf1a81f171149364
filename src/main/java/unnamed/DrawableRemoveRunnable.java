/*
 * Delivers a finished drawable to its AsyncDrawable on behalf of a DrawableLoader. Delivery
 * happens only if the target still has an entry in the owner's pendingTasks. The run body sits
 * between instrumentation pre and post hooks.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import io.noties.markwon.image.AsyncDrawable;

public final class DrawableRemoveRunnable
  implements Runnable
{
  public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
  final DrawableLoader owner;
  final AsyncDrawable target;
  final Drawable result;

  public DrawableRemoveRunnable(DrawableLoader owner, AsyncDrawable target, Drawable result)
  {
    this.owner = owner;
    this.target = target;
    this.result = result;
  }
  
  @Override
  public void run()
  {
    NBSRunnableInstrumentation.preRunMethod(this);
    // remove returns non-null only when the target was still pending. A target already removed,
    // for example by cancellation or an earlier run, is skipped, and the entry is cleared before
    // delivery.
    if (owner.pendingTasks.remove(target) != null)
    {
      Drawable.Callback localCallback = target.getCallback();
      // The result is set only while the drawable still has a callback attached.
      if (localCallback != null) {
        target.setResult(result);
      }
    }
    NBSRunnableInstrumentation.sufRunMethod(this);
  }
}

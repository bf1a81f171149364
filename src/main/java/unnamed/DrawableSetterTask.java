/*
 * Delivers a loaded drawable to its async placeholder, with the work bracketed by instrumentation
 * hooks.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public final class DrawableSetterTask implements Runnable
{
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final DrawableLoadTask outer;
    final Drawable drawable;
    
    public DrawableSetterTask(final DrawableLoadTask outer, final Drawable drawable) {
        this.outer = outer;
        this.drawable = drawable;
    }
    
    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // The pending entry is removed first, so it is cleared even when nothing is set. The
        // drawable is applied only if the entry was still present, the drawable is non-null and
        // the placeholder still has a callback.
        if (this.outer.owner.pendingDrawables.remove(this.outer.asyncDrawable) != null && this.drawable != null && this.outer.asyncDrawable.getCallback() != null) {
            this.outer.asyncDrawable.setDrawable(this.drawable);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}

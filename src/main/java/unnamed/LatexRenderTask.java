/*
 * Runnable that builds an st4 for one drawable's LaTeX text on the thread that runs it, then posts
 * a yt4 holding the loader, drawable and result to the loader's v handler. Any failure is caught
 * in run and logged with the text.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public final class LatexRenderTask implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final zt4 this$0;
    final d90 drawable;

    public LatexRenderTask(zt4 loader, d90 drawable) {
        this.this$0 = loader;
        this.drawable = drawable;
    }

    private void execute() {
        cu4 latexDrawable = (cu4) this.drawable;
        boolean isBlock = latexDrawable.l;
        String latex = latexDrawable.a;
        st4 rendered;
        // When l is set, color h, size c and d from e are used; otherwise color g and size b. A
        // zero color falls back to f, and a color that is still zero leaves builder.c as it was. A
        // non-positive size falls back to a: block with c 0 and a 18 gives b 18.
        if (isBlock) {
            bu4 theme = (bu4) this.this$0.u.g;
            int color = theme.h;
            if (color == 0) {
                color = theme.f;
            }
            rt4 builder = new rt4(latex);
            float blockSize = theme.c;
            builder.b = !(blockSize > 0.0F) ? theme.a : blockSize;
            builder.d = theme.e;
            if (color != 0) {
                builder.c = color;
            }
            rendered = new st4(builder);
        } else {
            bu4 theme = (bu4) this.this$0.u.g;
            int color = theme.g;
            if (color == 0) {
                color = theme.f;
            }
            rt4 builder = new rt4(latex);
            float inlineSize = theme.b;
            builder.b = !(inlineSize > 0.0F) ? theme.a : inlineSize;
            if (color != 0) {
                builder.c = color;
            }
            rendered = new st4(builder);
        }
        // The drawable is the post token, and the current uptime queues the post to run next in
        // order.
        this.this$0.v.postAtTime(new yt4(this.this$0, this.drawable, rendered), this.drawable, SystemClock.uptimeMillis());
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        try {
            execute();
        } catch (Throwable th) {
            hha.v(this.this$0.u.b);
            Log.e("JLatexMathPlugin", "Error displaying latex: `" + this.drawable.a + "`", th);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}

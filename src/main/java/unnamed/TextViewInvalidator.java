/*
 * Deferred text refresh. invalidate drops any pending post of this runnable before posting it
 * again, so several calls made before it runs lead to a single run. That run sets the TextView's
 * text to its current value between the instrumentation hooks.
 */
package unnamed;

import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public final class TextViewInvalidator implements Runnable {
    private final TextView textView;
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    public TextViewInvalidator(TextView textView) {
        this.textView = textView;
    }

    public void invalidate() {
        TextView view = this.textView;
        view.removeCallbacks(this);
        view.post(this);
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        TextView textView = this.textView;
        textView.setText(textView.getText());
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}

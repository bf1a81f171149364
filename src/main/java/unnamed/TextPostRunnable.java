/*
 * Reposts the text currently shown in the stream text view back to that view. run() reads
 * ttsCallbackRef from the adapter, gets its text view, and posts a StreamTextSetter with mode 0.
 * The body sits between the instrumentation preRunMethod and sufRunMethod calls, and nbsHandler is
 * created for every instance.
 */
package unnamed;

import android.text.SpannableString;

import com.hihonor.search.feature.aiso.view.StreamTextView;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public final class TextPostRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler;

    @Override // java.lang.Runnable
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        TtsCallbackRef ttsCallbackRef = aiHeadController.ttsCallbackRef;
        // Nothing happens when there is no callback reference or its text view is no longer
        // available.
        if (ttsCallbackRef != null) {
            StreamTextView streamTextView = ttsCallbackRef.textRef.get();
            if (streamTextView != null) {
                // A SpannableString copy of the current text and spans is handed over, so the
                // setter does not work on the view's own text object.
                SpannableString newSpannable = new SpannableString(streamTextView.getText());
                streamTextView.post(new StreamTextSetter(streamTextView, newSpannable, 0));
            }
        }
        // Reached only when the body above does not throw.
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
    {
        this.nbsHandler = new NBSRunnableInspect();
    }
    final AiHeadAdapter aiHeadController;

    public TextPostRunnable(AiHeadAdapter aiHeadController) {
        this.aiHeadController = aiHeadController;
    }
}

/*
 * Continuation for MarkdownVideoLayout.renderToBase64: it keeps the suspended call's state (label,
 * result and two saved ints) and, when resumed, calls that method again with itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.hihonor.search.feature.aiso.view.markdown.video.MarkdownVideoLayout;
import kotlin.coroutines.Continuation;

public final class MarkdownVideoContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public int label;
    public Object result;
    public final MarkdownVideoLayout this$0;

    public MarkdownVideoContinuation(MarkdownVideoLayout markdownVideoLayout, Continuation continuation2) {
        super(continuation2);
        this.this$0 = markdownVideoLayout;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resume of the stored state, not a
        // fresh start.
        this.label |= Integer.MIN_VALUE;
        MarkdownVideoLayout layout = this.this$0;
        int stable = MarkdownVideoLayout.$stable;
        return layout.renderToBase64(null, null, null, 0, 0, this);
    }
}

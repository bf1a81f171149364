/*
 * Saved state for a suspended AiSearchResultViewModel.readFile call, keeping the view model and an
 * open FileInputStream across suspension; invokeSuspend marks label as resumed and calls readFile
 * again with itself.
 */
package unnamed;

import java.io.FileInputStream;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadFileContinuation extends ContinuationImpl {
    public AiSearchResultViewModel L$0;
    public FileInputStream L$1;
    public int label;
    public Object result;
    public final AiSearchResultViewModel this$0;

    public ReadFileContinuation(AiSearchResultViewModel aiSearchResultViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = aiSearchResultViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readFile(this);
    }
}

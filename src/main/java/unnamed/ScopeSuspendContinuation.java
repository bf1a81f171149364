/*
 * Holds the suspended state of RecomBaseViewHolder.handleAppClick: the value it resumes with, the
 * label for the resume point, and the locals kept across suspensions. Those locals are a view
 * holder, an install button, match data, a context, two click states, and the int, boolean and
 * Boolean flags.
 */
package unnamed;

import android.content.Context;

import com.hihonor.search.feature.mainpage.data.local.model.MatchData;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScopeSuspendContinuation extends ContinuationImpl {
    public int I$1;
    public boolean Z$0;
    public boolean Z$1;
    public Object result;
    public int label;
    public RecomBaseViewHolder L$0;
    public AppInstallButton L$1;
    public MatchData L$2;
    public Context L$3;
    public Integer L$4;
    public AppClickState L$5;
    public AppClickState L$6;
    public Boolean L$7;
    public int I$0;
    public final RecomBaseViewHolder this$0;

    public ScopeSuspendContinuation(RecomBaseViewHolder recomBaseViewHolder, Continuation continuation) {
        super(continuation);
        this.this$0 = recomBaseViewHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its low bits, then re-enters handleAppClick with
        // placeholder arguments and this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleAppClick(null, null, null, 0, 0, null, false, false, false, this);
    }
}

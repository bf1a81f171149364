/*
 * Holds the state of a suspended onItemClick call on a TopAppCardDefStyleViewHolder. The fields
 * keep values needed after resumption, label records where the call suspended, and result carries
 * the resumed value.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardAppBaseData;
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos;
import kotlin.coroutines.Continuation;

public final class TopCardLoadContinuation extends ContinuationImpl {
    public AppData2 appItem;
    public TopCardAppBaseData appModel;
    public TopCardVos cardVos;
    public String currentCardTitle;
    public boolean isFromRefresh;
    public int label;
    public TopAppCardDefStyleViewHolder owner;
    public final TopAppCardDefStyleViewHolder this$0;
    public Object result;
    public int position;

    public TopCardLoadContinuation(TopAppCardDefStyleViewHolder topAppCardDefStyleViewHolder, Continuation continuation) {
        super(continuation);
        this.this$0 = topAppCardDefStyleViewHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, so onItemClick continues
        // the saved call instead of starting a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.onItemClick(null, null, false, null, this);
    }
}

/*
 * Holds the resumption state for SecRecAppCardIconStyleViewHolder.getDownloadCountText: the owning
 * holder, the result passed in on resume and the label that marks progress, alongside holder, card
 * data and time fields.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.CardVos;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CardsContinuation extends ContinuationImpl {
    public SecRecAppCardIconStyleViewHolder holder;
    public CardVos cardVos;
    public long lastTime;
    public final SecRecAppCardIconStyleViewHolder owner;
    public Object result;
    public int label;

    public CardsContinuation(SecRecAppCardIconStyleViewHolder secRecAppCardIconStyleViewHolder, Continuation continuation) {
        super(continuation);
        owner = secRecAppCardIconStyleViewHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption, so getDownloadCountText takes this
        // continuation as already started.
        this.label |= Integer.MIN_VALUE;
        return owner.getDownloadCountText(null, this);
    }
}

/*
 * Holds the suspended state of ExpAppShopWithBtnVH.getDownloadProgressText between resumptions.
 * The item, appData, context and timestamp fields keep values alive across suspension, label
 * tracks where to continue, and result carries the resumed value.
 */
package unnamed;

import android.content.Context;

import com.hihonor.search.feature.mainpage.data.remote.model.AppData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MainPageContinuation extends ContinuationImpl {
    public Object item;
    public AppData appData;
    public Context context;
    public long timestamp;
    public Object result;
    public int label;
    public final ExpAppShopWithBtnVH viewHolder;

    public MainPageContinuation(ExpAppShopWithBtnVH expAppShopWithBtnVH, Continuation continuation) {
        super(continuation);
        this.viewHolder = expAppShopWithBtnVH;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label before calling back in with this continuation marks the
        // call as a resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.viewHolder.getDownloadProgressText(null, null, this);
    }
}

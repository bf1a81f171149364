/*
 * Holds the state of a suspended ConfigController.applyRemoteConfig call across suspension points.
 * The fields config, data and flag keep values between steps, and label records the step reached.
 * On resume, invokeSuspend stores the incoming result and calls applyRemoteConfig again with this
 * object as the continuation.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.SearchConfigRsp;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchConfigContinuation extends ContinuationImpl {
    public SearchConfigRsp config;
    public Object data;
    public boolean flag;
    public Object result;
    /**
     * Step marker. Code that reads it must mask off the sign bit set in invokeSuspend.
     */
    public int label;
    /**
     * Owner whose applyRemoteConfig is re-entered on each resume.
     */
    public final ConfigController repository;

    public SearchConfigContinuation(ConfigController configController, Continuation continuation) {
        super(continuation);
        this.repository = configController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.repository.applyRemoteConfig(null, false, false, null, this);
    }
}

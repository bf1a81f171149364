/*
 * Chains an async step: apply casts its input to jc3 and returns the future from source.a when
 * classId is 0, or from source.b for any other classId.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class ChainedFutureFunction implements AsyncFunction {
    public final int classId;
    public final ads_mobile_sdk.ab2 source;

    public ChainedFutureFunction(ads_mobile_sdk.ab2 futureSource, int i) {
        this.classId = i;
        this.source = futureSource;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        ads_mobile_sdk.jc3 input = (ads_mobile_sdk.jc3) obj;
        switch (this.classId) {
            case 0:
                return this.source.a(input);
            default:
                return this.source.b(input);
        }
    }
}

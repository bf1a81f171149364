package ads_mobile_sdk;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.ab2}): a future source; no ad loads, so both steps fail with "not available". */
public abstract class ab2 {
    public ListenableFuture a(jc3 input) {
        return Futures.immediateFailedFuture(new IllegalStateException("ads not available"));
    }

    public ListenableFuture b(jc3 input) {
        return Futures.immediateFailedFuture(new IllegalStateException("ads not available"));
    }
}

/*
 * Chains a ListenableFuture through an AsyncFunction. TransformingFuture passes the input's result
 * to doTransform, the function returns a second future, and setResult makes this future follow it
 * through setFuture.
 */
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class AsyncChainedFuture extends TransformingFuture {
    @Override
    public Object doTransform(Object function, Object input) throws Exception {
        return doTransform((AsyncFunction) function, input);
    }

    public ListenableFuture doTransform(AsyncFunction asyncFunction, Object obj) throws Exception {
        ListenableFuture apply = asyncFunction.apply(obj);
        // A null return is rejected with a NullPointerException naming the function, since
        // setFuture needs a future to follow.
        if (apply == null) {
            throw new NullPointerException(StringFormatting.format("AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", asyncFunction));
        }
        return apply;
    }

    @Override
    public void setResult(Object obj) {
        setFuture((ListenableFuture) obj);
    }

    public AsyncChainedFuture(ListenableFuture listenableFuture, AsyncFunction asyncFunction) {
        super(listenableFuture, asyncFunction);
    }


}

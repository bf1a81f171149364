/*
 * Specializes e0 for an AsyncFunction fallback. doFallback applies the function to the caught
 * throwable and returns its future, and setResult hands that future to setFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class c0 extends e0 {
    @Override
    public Object doFallback(Object function, Throwable throwable) throws Exception {
        return doFallback((com.google.common.util.concurrent.AsyncFunction) function, throwable);
    }

    @Override
    public void setResult(Object result) {
        setResult((ListenableFuture) result);
    }

    public ListenableFuture doFallback(com.google.common.util.concurrent.AsyncFunction asyncFunction, Throwable throwable) throws Exception {
        ListenableFuture apply = asyncFunction.apply(throwable);
        if (apply != null) {
            return apply;
        }
        // A null future from the function is rejected with a NullPointerException naming the
        // function, instead of being set as the result.
        throw new NullPointerException(r7b.a0("AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", asyncFunction));
    }

    public void setResult(ListenableFuture listenableFuture) {
        setFuture(listenableFuture);
    }

    public c0(ListenableFuture listenableFuture, Class<Throwable> cls, com.google.common.util.concurrent.AsyncFunction asyncFunction) {
        super(listenableFuture, cls, asyncFunction);
    }
}

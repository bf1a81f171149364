/*
 * Coroutine continuation that re-enters Repository.load when it is resumed.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationImpl5 extends ContinuationImpl {

    public Object result;

    public final Repository repository;

    public int state;
    public Repository repositoryCache;

    public String key;

    public ContinuationImpl5(Repository repositoryImpl, Continuation continuation) {
        super(continuation);
        this.repository = repositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, following the Kotlin continuation convention, so
        // load carries on with this object instead of wrapping a new one.
        this.state |= Integer.MIN_VALUE;
        return this.repository.load(null, this);
    }
}

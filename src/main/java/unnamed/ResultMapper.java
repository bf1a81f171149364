/*
 * Singleton one-argument Kotlin function that casts its input to MediaChunk and returns
 * CoroutineDispatchers.toResult of it; any other input type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultMapper extends Lambda<Object> implements Function1<Object, Object> {
    public static final ResultMapper INSTANCE;

    static {
        ResultMapper resultMapper = new ResultMapper(1);
        INSTANCE = resultMapper;
    }

    public ResultMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        MediaChunk mediaChunk = (MediaChunk) obj;
        return CoroutineDispatchers.toResult(mediaChunk);
    }
}

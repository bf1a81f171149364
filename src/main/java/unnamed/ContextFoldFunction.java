/*
 * Fold steps for coroutine contexts, chosen by mode: mode 0 joins element descriptions into one
 * comma-separated string, and mode 1 adds an element to an accumulated context so that the
 * continuation interceptor stays last.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CombinedContext;

public final class ContextFoldFunction extends Lambda implements Function2 {
    public static final ContextFoldFunction ELEMENT_JOINER;
    public static final ContextFoldFunction CONTEXT_MERGER;

    public final int mode;

    static {
        ELEMENT_JOINER = new ContextFoldFunction(0);
        CONTEXT_MERGER = new ContextFoldFunction(1);
    }

    public ContextFoldFunction(int mode) {
        super(2);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any mode other than 0 takes the context-merging path.
        switch (mode) {
            case 0:
                return invoke((String) obj, (CoroutineContextElement) obj2);
            default:
                return invoke((CoroutineContext) obj, (CoroutineContextElement) obj2);
        }
    }

    // Adds the element to the context, keeping the continuation interceptor last
    private final CoroutineContext invoke(CoroutineContext acc, CoroutineContextElement element) {

        CoroutineContext context;
        Intrinsics.checkNotNullParameter(acc, "acc");
        Intrinsics.checkNotNullParameter(element, "element");
        // Removing the element's key first means an element with the same key replaces the old one
        // instead of appearing twice.
        CoroutineContext plus = acc.minusKey(element.getKey());
        EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        // If nothing else remains, the element alone is the result.
        if (plus == empty) {
            context = (CoroutineContext) element;

        } else {
            AnalyticsHolder interceptorKey = AnalyticsHolder.instance;
            ContinuationInterceptor interceptor = (ContinuationInterceptor) plus.get(interceptorKey);
            if (interceptor == null) {
                context = new CombinedContext(plus, element);

            } else {
                CoroutineContext rest = plus.minusKey(interceptorKey);

                if (rest == empty) {
                    context = new CombinedContext((CoroutineContext) element, interceptor);

                } else {
                    context = new CombinedContext(new CombinedContext(rest, element), interceptor);

                }
            }
        }

        return context;
    }

    private final String invoke(String acc, CoroutineContextElement element) {

        String result;
        Intrinsics.checkNotNullParameter(acc, "acc");
        Intrinsics.checkNotNullParameter(element, "element");

        // The first element gives its text alone, and each later one adds ", " and its text, so
        // folding A then B yields "A, B".
        if (acc.length() == 0) {
            result = element.toString();
        } else {

            result = new StringBuilder(acc).append(", ").append(element).toString();

        }

        return result;
    }
}

package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.FunctionBase;

/**
 * Base continuation for suspend lambdas that reports an arity of 2 through FunctionBase. When
 * getCompletion is null, toString renders the lambda through ProviderLoader's provider; otherwise
 * it uses the continuation's own string.
 */
public abstract class TwoArgSuspendLambda extends ContinuationImpl implements FunctionBase {
    private final int arity;

    public TwoArgSuspendLambda(Continuation continuation) {
        super(continuation);
        this.arity = 2;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        String renderLambdaToString;
        if (getCompletion() == null) {
            renderLambdaToString = ProviderLoader.provider.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(...)");
        } else {
            renderLambdaToString = super.toString();
        }
        return renderLambdaToString;
    }
}

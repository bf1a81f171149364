/*
 * Kotlin suspend lambda whose body depends on variant. Variant 0 only rethrows a failed result and
 * returns Unit. Any other variant builds a SignalsMessage with bit 4 set in its bit field and the
 * enabled flag set, and returns it. create makes a new instance for the continuation it is given.
 * invoke does the same, and for the nonzero variant it then runs that instance's invokeSuspend.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ads_mobile_sdk.MessageBase;
import ads_mobile_sdk.MessageBuilder;
import ads_mobile_sdk.SignalsMessage;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class AdRequestBuilderLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body: 0 is the no-op, and any other value builds the message.
     */
    public final int variant;

    public AdRequestBuilderLambda(Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
    }

    @Override
    public final Continuation create(Object p0, Continuation p1) {
        switch (this.variant) {
            case 0:
                return new AdRequestBuilderLambda(p1, 0);
            default:
                // Any nonzero variant becomes 1, which selects the same message-building body.
                return new AdRequestBuilderLambda(p1, 1);
        }
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                Unit value = (Unit) p0;
                Continuation continuation = (Continuation) p1;
                new AdRequestBuilderLambda(continuation, 0);
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(unit);
                return unit;
            }
            default: {
                SignalsMessage message = (SignalsMessage) p0;
                Continuation continuation = (Continuation) p1;
                // The incoming message is never read. The body always starts from a new builder
                // and is given Unit as its result, so throwOnFailure passes.
                return new AdRequestBuilderLambda(continuation, 1).invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        switch (this.variant) {
            case 0: {
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(p0);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(p0);
                MessageBuilder builder = SignalsMessage.newBuilder();
                Intrinsics.checkNotNullExpressionValue(builder, "newBuilder(...)");
                // Called before builder.instance is written, so the field changes below go to the
                // instance the builder will build.
                builder.copyOnWrite();
                SignalsMessage message = (SignalsMessage) builder.instance;
                // ORs 4 into the current bits so other flags survive; for example, a bit field of
                // 1 becomes 5.
                SignalsMessage.setBitField(message, SignalsMessage.getBitField(message) | 4);
                SignalsMessage.setEnabled(message);
                MessageBase built = builder.build();
                Intrinsics.checkNotNullExpressionValue(built, "build(...)");
                return (SignalsMessage) built;
            }
        }
    }
}

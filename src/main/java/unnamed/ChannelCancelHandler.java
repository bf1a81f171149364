/*
 * Binds a BufferedChannel's cancellation callback as a three-argument function taking a throwable,
 * an element and a coroutine context. invoke unwraps the element as kind requires and passes it,
 * with the context and the channel's onUndeliveredElement function, to
 * KtHelpers.callOnCancellation.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelCancelHandler extends FunctionReferenceImpl implements Function3 {
	public final int kind;
	
	/**
	 * kind picks which BufferedChannel method name and signature are bound. The number 3 is the arity of
	 * invoke.
	 */
	public ChannelCancelHandler(Object obj, int kind) {
		// Kind 1 binds the ChannelResult variant's name and descriptor, and every other kind binds
		// the plain onCancellationImplDoNotCall one.
		super(3, obj, BufferedChannel.class, 
				kind != 1 ? 
				"onCancellationImplDoNotCall" : 
				"onCancellationChannelResultImplDoNotCall", 
				kind != 1 ? 
				"onCancellationImplDoNotCall(Ljava/lang/Throwable;Ljava/lang/Object;Lkotlin/coroutines/CoroutineContext;)V" : 
				"onCancellationChannelResultImplDoNotCall-5_sEAP8(Ljava/lang/Throwable;Ljava/lang/Object;Lkotlin/coroutines/CoroutineContext;)V", 0);
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object p1, Object p2, Object p3) {
		switch (kind) {
			case 0:
				Throwable throwable0 = (Throwable) p1;
				CoroutineContext context0 = (CoroutineContext) p3;
				BufferedChannel receiver0 = (BufferedChannel) this.receiver;
				Function1 function0 = receiver0.onUndeliveredElement;
				// onUndeliveredElement must be set, or checkNotNull throws. The throwable is cast
				// but not passed on.
				Intrinsics.checkNotNull(function0);
				KtHelpers.callOnCancellation(function0, p2, context0);
				return Unit.INSTANCE;
			default:
				Throwable throwable1 = (Throwable) p1;
				// The element arrives inside a ResultWrapper. A Companion value is mapped to null,
				// so the checkNotNull that follows throws instead of handing it on.
				Object value = ((ResultWrapper) p2).value;
				CoroutineContext context1 = (CoroutineContext) p3;
				BufferedChannel receiver1 = (BufferedChannel) this.receiver;
				Function1 function1 = receiver1.onUndeliveredElement;
				Intrinsics.checkNotNull(function1);
				if (value instanceof Companion) {
					value = null;
				}
				Intrinsics.checkNotNull(value);
				KtHelpers.callOnCancellation(function1, value, context1);
				return Unit.INSTANCE;
		}
	}
}

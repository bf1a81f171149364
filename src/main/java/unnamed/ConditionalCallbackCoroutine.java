/*
 * Coroutine body that checks a result code once and calls one of two optional callbacks with the
 * stored scope and result. It never suspends: invoke builds a fresh copy through create and runs
 * invokeSuspend directly, and create copies all four captured values so that each copy behaves the
 * same.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ConditionalCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final TrackingResult state;

  public final Function2 onSuccess;

  public final BusinessDbCacheUrl scope;

  public final Function2 onFailure;

  public ConditionalCallbackCoroutine(
          TrackingResult coroutineScope,
          Function2 function2,
          BusinessDbCacheUrl busiCldDb,
          Function2 function22,
          Continuation continuation) {
    super(2, continuation);
    state = coroutineScope;
    onSuccess = function2;
    scope = busiCldDb;
    onFailure = function22;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // Copies only the captured values. The incoming receiver object is ignored, because the body
    // reads only these fields.
    return new ConditionalCallbackCoroutine(
            state, onSuccess, scope, onFailure, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Runs the body right away on the new instance and returns Unit, whatever invokeSuspend
    // returns.
    ConditionalCallbackCoroutine coroutine =
            (ConditionalCallbackCoroutine)
                    create((CoroutineScope) obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    final CoroutineSingletons coroutineSuspended =
            CoroutineSingletons.COROUTINE_SUSPENDED;
    // If the resumed value carries a failure, this throws it before any callback runs.
    ResultKt.throwOnFailure(obj);
    TrackingResult state1 = state;
    Integer num = state1.code;
    // a code of 0 means success
    if (num != null && num.intValue() == 0) {
      Function2 function2 = onSuccess;
      // Either callback can be null. In that case the branch does nothing, and no fallback to the
      // other callback takes place.
      if (function2 != null) {
        function2.invoke(scope, state1);
      }
    } else {
      Function2 function22 = onFailure;
      if (function22 != null) {
        function22.invoke(scope, state1);
      }
    }
    return Unit.INSTANCE;
  }
}

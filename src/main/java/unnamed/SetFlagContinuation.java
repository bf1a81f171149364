/*
 * Coroutine body whose only effect is setting CrossNetworkManager.readyState to true. invoke
 * builds a fresh instance through create and runs invokeSuspend directly with Unit. The flag is
 * therefore set synchronously on the calling thread, and the call returns Unit without ever
 * suspending.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetFlagContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

   public SetFlagContinuation(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SetFlagContinuation(2, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      SetFlagContinuation continuation = (SetFlagContinuation) create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }

   /**
    * throwOnFailure rethrows when the resumed value carries a failure, so the flag is set only on
    * a successful resume.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CrossNetworkManager.readyState.setValue(Boolean.TRUE);
      return Unit.INSTANCE;
   }
}

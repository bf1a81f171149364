/*
 * Adapts a plain one-argument function into a collector whose suspending emit just calls that
 * function. Equality and hashing go through the function delegate, so two wrappers are compared by
 * the delegate built around their actions, not by identity.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SuspendingEmitter2
  implements ValueCollector,
  FunctionDelegateProvider {
  public final Function1 action;

  public SuspendingEmitter2(Function1 action) {

    this.action = action;
  }
  
  @Override
  public final Object emit(Object obj, Continuation continuation) {
    // Runs the action at once on the calling thread and never suspends, which is why it can return
    // Unit directly.
    this.action.invoke(obj);
    return Unit.INSTANCE;
  }
  
  @Override
  public final boolean equals(Object obj) {
    // Only objects that are both collectors and delegate providers can compare equal.
    if (!(obj instanceof ValueCollector) || !(obj instanceof FunctionDelegateProvider)) 
      return false; 
    return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionDelegateProvider)obj).getFunctionDelegate());
  }
  
  @Override
  public final CallableDelegate getFunctionDelegate() {
    // Builds a new delegate on every call, so equals and hashCode depend on that object's own
    // equality, not on its identity.
    return new AdaptedFunctionRef(2, this.action, CoroutineDispatchers.class, "suspendConversion0", "invokeSuspend$suspendConversion0(Lkotlin/jvm/functions/Function1;Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
  }
  
  @Override
  public final int hashCode() {
    return getFunctionDelegate().hashCode();
  }
}

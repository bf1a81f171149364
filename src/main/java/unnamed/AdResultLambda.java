/*
 * Wraps a suspend block that only hands back the ContentCombineData it receives. invoke casts the
 * first argument and calls create, which builds a fresh instance holding that value and the
 * caller's continuation. invokeSuspend then returns the stored value, so the block never suspends.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AdResultLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object value;

  public AdResultLambda(int arity, Continuation completion) {
    super(arity, completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // A failed resume value is rethrown here, before the stored value is read or returned.
    ResultKt.throwOnFailure(result);
    Object objAdResult = this.value;

    return (ContentCombineData) objAdResult;
  }
  @Override
  public final Continuation create(Object value, Continuation completion) {
    AdResultLambda adresultlambda = new AdResultLambda(2, completion);
    adresultlambda.value = value;
    return adresultlambda;
  }
  @Override
  public final Object invoke(Object p1, Object p2) {
    ContentCombineData adresult = (ContentCombineData) p1;

    // Runs synchronously with Unit as the resume value and returns the stored ContentCombineData.
    return ((AdResultLambda) create(adresult, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }
}

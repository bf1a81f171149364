/*
 * Acts as a coroutine context element that is its own key, with one shared INSTANCE. Lookup,
 * removal and combining use the standard element defaults. So get with INSTANCE returns this
 * element, and minusKey with it leaves an empty context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class SingletonContextElement implements CoroutineContext.Element, CoroutineContext.Key {
  public static final SingletonContextElement INSTANCE = new SingletonContextElement();

  @Override
  public Object fold(Object initial, Function2 operation) {
    // Applies the operation once, since this element is the whole context.
    return operation.invoke(initial, this);
  }

  @Override
  public CoroutineContext.Element get(CoroutineContext.Key key) {
    return CoroutineContext.Element.DefaultImpls.get(this, key);
  }

  @Override
  public CoroutineContext minusKey(CoroutineContext.Key key) {
    return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
  }

  @Override
  public CoroutineContext.Key getKey() {
    // Being its own key, lookups by INSTANCE find this element.
    return this;
  }

  @Override
  public CoroutineContext plus(CoroutineContext context) {
    return CoroutineContext.Element.DefaultImpls.plus(this, context);
  }
}

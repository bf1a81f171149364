package unnamed;

/**
 * Acts as its own key, so a context holds at most one of it, and lookups compare against this
 * instance.
 */
public final class SingletonContextElement implements ContextElement, ContextKey {
  public static final SingletonContextElement INSTANCE = new SingletonContextElement();

  @Override
  public Object fold(Object initial, Callback2 operation) {
    return operation.invoke(initial, this);
  }

  @Override
  public ContextElement get(ContextKey key) {
    return ContextElements.get(this, key);
  }

  @Override
  public ContextSet minusKey(ContextKey key) {
    return ContextElements.minusKey(this, key);
  }

  @Override
  public ContextKey getKey() {
    return this;
  }

  @Override
  public ContextSet plus(ContextSet context) {
    return ContextElements.plus(this, context);
  }
}

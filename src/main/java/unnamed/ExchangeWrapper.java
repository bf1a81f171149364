/*
 * Wraps a Type2 value as a BaseWrapper and keeps it in a final field.
 */
package unnamed;

public final class ExchangeWrapper extends BaseWrapper {
    public final Type2 source;

    public ExchangeWrapper(Type2 type2) {
        this.source = type2;
    }
}

/*
 * Exposes one static ExchangeWrapper for each of the eight Java primitive types, each built around
 * the matching Type2 constant when the class initialises. toString of any instance of a subclass
 * is delegated to Logger5.toTypeString.
 */
package unnamed;

public abstract class PrimitiveTypes {
    public static final ExchangeWrapper BOOLEAN = new ExchangeWrapper(Type2.BOOLEAN);
    public static final ExchangeWrapper CHAR = new ExchangeWrapper(Type2.CHAR);
    public static final ExchangeWrapper BYTE = new ExchangeWrapper(Type2.BYTE);
    public static final ExchangeWrapper SHORT = new ExchangeWrapper(Type2.SHORT);
    public static final ExchangeWrapper INT = new ExchangeWrapper(Type2.INT);
    public static final ExchangeWrapper FLOAT = new ExchangeWrapper(Type2.FLOAT);
    public static final ExchangeWrapper LONG = new ExchangeWrapper(Type2.LONG);
    public static final ExchangeWrapper DOUBLE = new ExchangeWrapper(Type2.DOUBLE);

    @Override
    public final String toString() {
        return Logger5.toTypeString(this);
    }
}

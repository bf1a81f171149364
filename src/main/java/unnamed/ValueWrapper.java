/*
 * ValueHolder whose compute returns the value passed to the constructor; the alias argument is not
 * used.
 */
package unnamed;

public final class ValueWrapper extends ValueHolder {
    public final Object value2;

    public ValueWrapper(int sourceLoc, Object value, boolean alias) {
        super(sourceLoc);
        this.value2 = value;
    }

    @Override
    public final Object compute() {
        return value2;
    }
}

/*
 * Represents a job that always reports itself active: isActive always returns true, g always
 * returns false, and b returns this same instance.
 */
package unnamed;

public final class AlwaysActiveJob extends bk5 implements am4 {
    @Override
    public final AlwaysActiveJob b() {
        return this;
    }

    @Override
    public final boolean g() {
        return false;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}

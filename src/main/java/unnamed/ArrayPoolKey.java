/*
 * Keys pooled arrays by length and element class; perform hands the key back to the pool it came
 * from, so it can be reused with new field values. Because equals and hashCode read only size and
 * arrayClass, changing either while the key sits in a hash map makes it unfindable.
 */
package unnamed;

public final class ArrayPoolKey implements Action2 {
    public int size;
    public Class arrayClass;
    public final NumericSeries pool;

    public ArrayPoolKey(NumericSeries keyPool) {
        this.pool = keyPool;
    }

    @Override
    public final void perform() {
        this.pool.recycle(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ArrayPoolKey)) {
            return false;
        }
        ArrayPoolKey arrayPoolKey = (ArrayPoolKey) obj;
        if (this.size == arrayPoolKey.size && this.arrayClass == arrayPoolKey.arrayClass) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: size 4 with a null class gives 4 * 31 + 0 = 124.
        int hashCode = this.size * 31;
        Class cls = this.arrayClass;
        return hashCode + (cls != null ? cls.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Key{size=" + this.size + "array=" + this.arrayClass + "}";
    }
}

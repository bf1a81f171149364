/*
 * Key whose instances equal only other SubKey instances with equal BaseKey state; hashing is
 * unchanged.
 */
package unnamed;

public final class SubKey extends BaseKey {
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return (obj instanceof SubKey) && super.equals(obj);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return super.hashCode();
    }
}

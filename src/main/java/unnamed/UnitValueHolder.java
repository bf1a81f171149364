/*
 * Makes all instances equal: equals holds for any two objects of exactly this class, and hashCode
 * is one constant.
 */
package unnamed;

public final class UnitValueHolder {

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        return this == other || (other != null && UnitValueHolder.class == other.getClass() && Float.compare(0.0f, 0.0f) == 0);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Float.floatToIntBits(0.0f) + 16337;
    }
}

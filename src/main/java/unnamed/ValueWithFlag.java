/*
 * Pairs a CidResolver with a boolean; both fields are final and set only by the constructor.
 */
package unnamed;

public final class ValueWithFlag {
    public final boolean flag;
    public final CidResolver value;

    public ValueWithFlag(CidResolver cidResolver, boolean z) {
        this.value = cidResolver;
        this.flag = z;
    }
}

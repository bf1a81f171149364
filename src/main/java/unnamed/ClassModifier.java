/*
 * Four class modifiers, each carrying a fixed integer code from 0 to 3 that getValue returns.
 */
package unnamed;

public enum ClassModifier implements ValueProvider2 {
    FINAL(0),
    OPEN(1),
    ABSTRACT(2),
    SEALED(3);

    public final int code;

    ClassModifier(int code) {
        this.code = code;
    }

    @Override // unnamed.ValueProvider2
    public final int getValue() {
        return this.code;
    }
}

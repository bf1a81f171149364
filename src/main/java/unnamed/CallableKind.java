/*
 * Lists four callable kinds, each carrying a fixed integer code from 0 to 3 that getValue returns
 * for ValueProvider2.
 */
package unnamed;

public enum CallableKind implements ValueProvider2 {
    DECLARATION(0),
    FAKE_OVERRIDE(1),
    DELEGATION(2),
    SYNTHESIZED(3);
    
    public final int code;

    private CallableKind(int i) {
        this.code = i;
    }

    @Override
    public final int getValue() {
        return this.code;
    }
}

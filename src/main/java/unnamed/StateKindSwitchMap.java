/*
 * Maps StateKind ordinals 0, 1 and 2 to switch case numbers 1, 2 and 3.
 */
package unnamed;

public abstract class StateKindSwitchMap {
    public static final int[] $SwitchMap$unnamed$StateKind;

    static {
        int[] is = new int[StateKind.values().length];
        is[0] = 1;
        is[1] = 2;
        is[2] = 3;
        $SwitchMap$unnamed$StateKind = is;
    }
}

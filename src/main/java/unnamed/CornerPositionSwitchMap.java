/*
 * Builds a static table, sized to the number of CornerPosition constants, that gives case numbers
 * 1 to 4 to slots 0, 3, 2 and 1. A NoSuchFieldError in any step is swallowed and leaves that slot
 * at zero.
 */
package unnamed;

public abstract class CornerPositionSwitchMap {
    public static final int[] $SwitchMap$unnamed$CornerPosition;

    static {
        int[] map = new int[CornerPosition.values().length];
        try {
            CornerPosition corner = CornerPosition.TOP_RIGHT;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CornerPosition corner = CornerPosition.TOP_RIGHT;
            map[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CornerPosition corner = CornerPosition.TOP_RIGHT;
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CornerPosition corner = CornerPosition.TOP_RIGHT;
            map[1] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$CornerPosition = map;
    }
}

/*
 * Builds a shared lookup table, sized to the number of ScopeType constants, that maps fixed slot
 * indices to the case numbers 1 to 7 for switch dispatch on ScopeType.
 */
package unnamed;

public abstract class EnumSwitchMapHolder {
    public static final int[] $SwitchMap$unnamed$ScopeType;

    static {
        // Slots not assigned below stay 0, which matches no case number, so a switch reading them
        // takes its default branch.
        int[] switchMap = new int[ScopeType.values().length];
        // Each write is guarded so that a NoSuchFieldError while resolving the ScopeType field
        // skips only that one slot instead of failing class initialisation.
        try {
            ScopeType scope = ScopeType.ALL;
            switchMap[7] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ScopeType scope = ScopeType.ALL;
            switchMap[8] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ScopeType scope = ScopeType.ALL;
            switchMap[1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ScopeType scope = ScopeType.ALL;
            switchMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ScopeType scope = ScopeType.ALL;
            switchMap[2] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ScopeType scope = ScopeType.ALL;
            switchMap[4] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ScopeType scope = ScopeType.ALL;
            switchMap[0] = 7;
        } catch (NoSuchFieldError e) {
        }
        // The field is assigned once, after every slot is written, and class initialisation
        // finishes before other code can read it.
        $SwitchMap$unnamed$ScopeType = switchMap;
    }
}

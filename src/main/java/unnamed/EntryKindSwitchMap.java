/*
 * Builds, once at class load, a table that turns an EntryKind ordinal into the case number used by
 * switch statements over EntryKind.
 */
package unnamed;

public abstract class EntryKindSwitchMap {
    // Maps EntryKind ordinals to the case numbers of switches over EntryKind.
    public static final int[] $SwitchMap$unnamed$EntryKind;

    static {
        // Sized to the number of EntryKind constants; ordinals 2, 4, 5, 3, 0 and 1 receive case
        // numbers 1 to 6 in that order, so ordinal 2 maps to 1 and ordinal 1 maps to 6, while any
        // slot left unwritten stays 0.
        int[] is = new int[EntryKind.values().length];
        // Each assignment has its own try, so a NoSuchFieldError leaves only that slot at 0 while
        // the rest of the table still fills.
        try {
            Object entry = EntryKind.companion;
            is[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            Object entry = EntryKind.companion;
            is[4] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            Object entry = EntryKind.companion;
            is[5] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            Object entry = EntryKind.companion;
            is[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            Object entry = EntryKind.companion;
            is[0] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            Object entry = EntryKind.companion;
            is[1] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$EntryKind = is;
    }
}

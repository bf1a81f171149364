/*
 * Holds a fixed table of twelve int ids, built once in the static initializer. Each entry's
 * position is its index in ATTR_IDS, so the order matters.
 */
package unnamed;

public abstract class AttrIds4 {
    public static final int[] ATTR_IDS;

    static {
        int[] iArr = new int[12];
        iArr[0] = 16842948;
        iArr[1] = 16842987;
        iArr[2] = 16842993;
        iArr[3] = 2130969132;
        iArr[4] = 2130969133;
        iArr[5] = 2130969134;
        iArr[6] = 2130969135;
        iArr[7] = 2130969136;
        iArr[8] = 2130969873;
        iArr[9] = 2130970264;
        iArr[10] = 2130970378;
        iArr[11] = 2130970389;
        ATTR_IDS = iArr;
    }

}

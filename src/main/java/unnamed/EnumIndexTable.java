/*
 * Builds a static int table whose length comes from CommonUtils.copySequence(3); slot 0 is set to
 * 1 and every other slot stays 0.
 */
package unnamed;

public abstract class EnumIndexTable {
    public static final int[] indexMap;

    static {
        int[] iArr = new int[CommonUtils.copySequence(3).length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        indexMap = iArr;
    }
}

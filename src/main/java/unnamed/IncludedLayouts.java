/*
 * Keeps three parallel per-button tables of string groups, int indices and extra ints. Rows stay
 * null until setRow stores references to the arrays it is given, all three under the same index.
 */
package unnamed;

public final class IncludedLayouts {
    public final String[][] stringRows;
    public final int[][] intRows;
    public final int[][] extraRows;

    public IncludedLayouts(int numButtons) {
        this.stringRows = new String[numButtons][];
        this.intRows = new int[numButtons][];
        this.extraRows = new int[numButtons][];
    }

    /**
     * An index outside 0 to numButtons - 1 throws ArrayIndexOutOfBoundsException.
     */
    public final void setRow(int index, int[] keyboardLayoutIndices, String[] characterGroups, int[] idxArray) {
        this.stringRows[index] = characterGroups;
        this.intRows[index] = keyboardLayoutIndices;
        this.extraRows[index] = idxArray;
    }
}

/*
 * Holds two constant int arrays, one with a single entry and one with nine.
 */
package unnamed;

public abstract class ThemeAttrArrays {
    public static final int[] singleAttrIds = {2130968776};
    public static final int[] attrIds = {2130968929, 2130969002, 2130969003, 2130970162, 2130970163, 2130970391, 2130970392, 2130970393, 2130970402};
}

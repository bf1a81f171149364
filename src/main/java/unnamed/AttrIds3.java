/*
 * Holds one static array of three integer attribute ids, read by index.
 */
package unnamed;

public abstract class AttrIds3 {
    public static final int[] attrIds = {2130968925, 2130969494, 2130970653};
}

/*
 * Fixed resource attribute ID arrays. When they are passed to obtainStyledAttributes, each ID's
 * position is the index its value is read back at, so reordering an array changes those indices.
 */
package unnamed;

public abstract class StyleableAttrs {
    public static final int[] roundedAttrs = {2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185};
    public static final int[] seekBarAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969177, 2130969186, 2130969187, 2130969188, 2130970637};
    public static final int[] selectorAttrs = {16843173, 16843551, 16844359, 2130968642, 2130969855};
    public static final int[] textInputAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] toggleAttrs = {16843173, 16844052};
}

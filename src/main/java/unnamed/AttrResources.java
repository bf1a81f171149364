/*
 * Declares two static int arrays of attribute resource ids, assigned once in the static
 * initializer when the class loads.
 */
package unnamed;

public abstract class AttrResources {
    public static final int[] styleableAttrs;
    public static final int[] themeAttrs;

    static {
        themeAttrs = new int[]{2130969854, 2130970412};
        styleableAttrs = new int[]{16842931, 2130969875, 2130969876, 2130969877, 2130969926, 2130969939, 2130969940};
    }
}

/*
 * Holds two constant arrays of attribute resource ids, 12 and 10 entries long; lookups by index
 * depend on their exact order.
 */
package unnamed;

public abstract class ThemeAttrs {
    public static final int[] styleableIdsFirst = {2130968635, 2130968636, 2130969021, 2130969022, 2130969023, 2130969141, 2130969142, 2130969849, 2130970074, 2130970339, 2130970340, 2130970341};
    public static final int[] styleableIdsSecond = {2130969874, 2130969929, 2130969930, 2130969931, 2130969942, 2130969943, 2130969944, 2130969945, 2130969961, 2130969965};
}

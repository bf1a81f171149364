/*
 * Exposes one shared LogCache, built with 14, as DEFAULT.
 */
package unnamed;

public interface ConstantsHolder {

    LogCache DEFAULT = new LogCache(14);
}

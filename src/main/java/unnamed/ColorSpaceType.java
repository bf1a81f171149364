/*
 * Enumerates two colour spaces, SRGB and DISPLAY_P3, as plain constants.
 */
package unnamed;

public enum ColorSpaceType {
    SRGB,
    DISPLAY_P3
}

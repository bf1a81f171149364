/*
 * Two pixel-format preferences, ARGB_8888 and RGB_565, with DEFAULT set to ARGB_8888.
 */
package unnamed;

public enum Callback2 {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    public static final Callback2 DEFAULT = PREFER_ARGB_8888;
}

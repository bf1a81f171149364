/*
 * Holds one static nh1 constant, created once when the class loads.
 */
package unnamed;

import ads_mobile_sdk.nh1;
import ads_mobile_sdk.vg3;

public abstract class EmptyValues2 {
    public static final nh1 EMPTY_TEXT;

    static {
        EMPTY_TEXT = new nh1(vg3.STRING, vg3.STRING, "");
    }
}

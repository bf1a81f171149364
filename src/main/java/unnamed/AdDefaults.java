/*
 * Holds one shared constant, built by the nh1 constructor from two vg3.STRING values and an empty
 * string.
 */
package unnamed;

import ads_mobile_sdk.nh1;
import ads_mobile_sdk.vg3;

public abstract class AdDefaults {
    public static final nh1 EMPTY = new nh1(vg3.STRING, vg3.STRING, "");
}

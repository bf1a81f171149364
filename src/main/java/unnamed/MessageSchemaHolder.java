/*
 * Holds a single static nh1 instance, created once at class load.
 */
package unnamed;

public abstract class MessageSchemaHolder {
    public static final ads_mobile_sdk.nh1 messageSchema = new ads_mobile_sdk.nh1(ads_mobile_sdk.vg3.STRING, ads_mobile_sdk.vg3.MESSAGE, ads_mobile_sdk.mm.q());
}

/*
 * Holds one shared lr0 instance, created once when this class first loads.
 */
package unnamed;

public abstract class AdsSdkHolder
{
    public static final ads_mobile_sdk.lr0 sharedInstance = new ads_mobile_sdk.lr0();
}

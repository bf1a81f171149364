/*
 * Subclass that only forwards its constructor argument to the superclass.
 */
package unnamed;

public final class SdkWrapper extends ads_mobile_sdk.fr0 {
   public SdkWrapper(ads_mobile_sdk.hr0 sdk) {
      super(sdk);
   }
}

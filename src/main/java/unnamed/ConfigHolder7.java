/*
 * Builds, once at class load, a fixed three-element list from three ub2 constants, passing the
 * array through ArrayChecks.checkElements first.
 */
package unnamed;

public abstract class ConfigHolder7 {
   public static final ImmutableArrayList config;

   static {
      Object[] elements = {ads_mobile_sdk.ub2.r, ads_mobile_sdk.ub2.n, ads_mobile_sdk.ub2.p};
      SharedListState sharedState = BaseList.sharedState;
      ArrayChecks.checkElements(3, elements);
      config = BaseList.fromArray(3, elements);
   }
}

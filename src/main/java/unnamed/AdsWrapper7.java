/*
 * Ad adapter whose constructor only passes the host to its base.
 */
package unnamed;

public final class AdsWrapper7 extends ads_mobile_sdk.AdsBaseAdapter
{
  public AdsWrapper7(ads_mobile_sdk.AdsHost adsHost)
  {
    super(adsHost);
  }
}

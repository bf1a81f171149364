/*
 * Ad adapter that adds nothing to AdsBaseAdapter beyond passing the host on.
 */
package unnamed;

import ads_mobile_sdk.AdsBaseAdapter;
import ads_mobile_sdk.AdsHost;

public final class ConfigAdapterB extends AdsBaseAdapter {
	public ConfigAdapterB(AdsHost adsHost) {
		super(adsHost);
	}
}

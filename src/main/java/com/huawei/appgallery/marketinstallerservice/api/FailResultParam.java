/*
 * Failure result that adds a MarketInfo to the inherited status codes; it stays null unless set.
 */
package com.huawei.appgallery.marketinstallerservice.api;

public class FailResultParam extends BaseResultParam {
	public MarketInfo marketInfo = null;

	public MarketInfo getMarketInfo() {
		return this.marketInfo;
	}

	public void setMarketInfo(MarketInfo marketInfo) {
		this.marketInfo = marketInfo;
	}
}

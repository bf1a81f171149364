/*
 * Mutable holder for request settings: a server URL, a subsystem, a market package name and an
 * update flag. The fields are public, so callers may set them directly or through the setters;
 * unset strings stay null and update stays false.
 */
package com.huawei.appgallery.marketinstallerservice.api;

public class BaseParamSpec {
	public String serverUrl = null;
	public String subsystem = null;
	public String marketPkg = null;
	public boolean update = false;

	public String getMarketPkg() {
		return this.marketPkg;
	}

	public String getServerUrl() {
		return this.serverUrl;
	}

	public String getSubsystem() {
		return this.subsystem;
	}

	public boolean isUpdate() {
		return this.update;
	}

	public void setMarketPkg(String marketPkg) {
		this.marketPkg = marketPkg;
	}

	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public void setSubsystem(String subsystem) {
		this.subsystem = subsystem;
	}

	public void setUpdate(boolean isUpdate) {
		this.update = isUpdate;
	}
}

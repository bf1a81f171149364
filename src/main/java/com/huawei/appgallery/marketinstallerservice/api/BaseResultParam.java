/*
 * Mutable holder for four integer status codes of an operation's outcome. Each field is public,
 * starts at 0 and is read or replaced through its getter and setter, so an untouched instance
 * reports zero for every code.
 */
package com.huawei.appgallery.marketinstallerservice.api;

public class BaseResultParam {
	public int result = 0;
	public int reason = 0;
	public int responseCode = 0;
	public int rtnCode = 0;

	public int getReason() {
		return this.reason;
	}

	public int getResponseCode() {
		return this.responseCode;
	}

	public int getResult() {
		return this.result;
	}

	public int getRtnCode() {
		return this.rtnCode;
	}

	public void setReason(int reason) {
		this.reason = reason;
	}

	public void setResponseCode(int responseCode) {
		this.responseCode = responseCode;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public void setRtnCode(int rtnCode) {
		this.rtnCode = rtnCode;
	}
}

/*
 * Holds account values set through the one-letter setters or filled by a(Bundle), and parcels
 * itself as a single Bundle under the same keys that a(Bundle) reads, so createFromParcel rebuilds
 * a copy through a(Bundle); tokenType and stValidStatus are not among those keys, so they are not
 * carried across a parcel, and a null bundle leaves every field as it was.
 */
package com.hihonor.honorid.core.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the account SDK's account record (the sign-in SDK is not rebuilt; no account is signed
 * in here). It keeps the values the project's code sets through the SDK's one-letter setters and
 * reads back through its getters: c() the user id, w() the uuid; a(Bundle) fills it from the keys
 * SdkUtil.parseAccount reads.
 */
public class HonorAccount implements Parcelable {
    private String accountName;
    private String userId;
    private String deviceId;
    private String subDeviceId;
    private String deviceType;
    private int siteId;
    private String serviceToken;
    private String tokenType;
    private String accountType;
    private String loginUserName;
    private String countryIsoCode;
    private String stValidStatus;
    private String uuid;
    private String asServerDomain;
    private String casServerDomain;
    private String siteDomain;
    private int homeZone;

    public HonorAccount() {
    }

    /** Fills the record from an account bundle (the keys SdkUtil.parseAccount reads). */
    public HonorAccount a(Bundle bundle) {
        if (bundle != null) {
            accountName = bundle.getString("accountName");
            userId = bundle.getString("userId");
            deviceId = bundle.getString("deviceId");
            subDeviceId = bundle.getString("subDeviceId");
            deviceType = bundle.getString("deviceType");
            siteId = bundle.getInt("siteId");
            serviceToken = bundle.getString("serviceToken");
            accountType = bundle.getString("accountType");
            loginUserName = bundle.getString("loginUserName");
            countryIsoCode = bundle.getString("countryIsoCode");
            uuid = bundle.getString("uuid");
            asServerDomain = bundle.getString("as_server_domain");
            casServerDomain = bundle.getString("cas_server_domain");
            siteDomain = bundle.getString("siteDomain");
            homeZone = bundle.getInt("homeZone", 0);
        }
        return this;
    }

    /** The user id. */
    public String c() {
        return userId;
    }

    /** The uuid. */
    public String w() {
        return uuid;
    }

    /** The client id the account was issued for: none, as no account signs in here. */
    public String getClientId() {
        return null;
    }

    public void c(String accountName) {
        this.accountName = accountName;
    }

    public void g(String deviceId) {
        this.deviceId = deviceId;
    }

    public void s(String subDeviceId) {
        this.subDeviceId = subDeviceId;
    }

    public void h(String deviceType) {
        this.deviceType = deviceType;
    }

    public void b(int siteId) {
        this.siteId = siteId;
    }

    public void t(String serviceToken) {
        this.serviceToken = serviceToken;
    }

    public void x(String userId) {
        this.userId = userId;
    }

    public void u(String tokenType) {
        this.tokenType = tokenType;
    }

    public void d(String accountType) {
        this.accountType = accountType;
    }

    public void l(String loginUserName) {
        this.loginUserName = loginUserName;
    }

    public void j(String countryIsoCode) {
        this.countryIsoCode = countryIsoCode;
    }

    public void n(String stValidStatus) {
        this.stValidStatus = stValidStatus;
    }

    public void v(String uuid) {
        this.uuid = uuid;
    }

    public void a(String asServerDomain) {
        this.asServerDomain = asServerDomain;
    }

    public void e(String casServerDomain) {
        this.casServerDomain = casServerDomain;
    }

    public void r(String siteDomain) {
        this.siteDomain = siteDomain;
    }

    public void a(int homeZone) {
        this.homeZone = homeZone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(toBundle());
    }

    private Bundle toBundle() {
        Bundle b = new Bundle();
        b.putString("accountName", accountName);
        b.putString("userId", userId);
        b.putString("deviceId", deviceId);
        b.putString("subDeviceId", subDeviceId);
        b.putString("deviceType", deviceType);
        b.putInt("siteId", siteId);
        b.putString("serviceToken", serviceToken);
        b.putString("accountType", accountType);
        b.putString("loginUserName", loginUserName);
        b.putString("countryIsoCode", countryIsoCode);
        b.putString("uuid", uuid);
        b.putString("as_server_domain", asServerDomain);
        b.putString("cas_server_domain", casServerDomain);
        b.putString("siteDomain", siteDomain);
        b.putInt("homeZone", homeZone);
        return b;
    }

    public static final Creator<HonorAccount> CREATOR = new Creator<HonorAccount>() {
        @Override
        public HonorAccount createFromParcel(Parcel in) {
            return new HonorAccount().a(in.readBundle(HonorAccount.class.getClassLoader()));
        }

        @Override
        public HonorAccount[] newArray(int size) {
            return new HonorAccount[size];
        }
    };
}

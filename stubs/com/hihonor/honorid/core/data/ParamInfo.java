package com.hihonor.honorid.core.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the account SDK's web-authorization parameters that a caller puts in DummyActivity's
 * "key_param_info" extra (the sign-in SDK is not rebuilt; nothing in the project sends one). Only the
 * shrunk getters DummyActivity.startWebAuth reads; their types are those of the same WEBAUTH intent
 * extras CloudAccountImpl.getSignInIntent writes (loginChannel an int, requireAuthCode/requireToken
 * booleans, the rest strings).
 */
public class ParamInfo implements Parcelable {
    public static final Creator<ParamInfo> CREATOR = new Creator<ParamInfo>() {
        @Override
        public ParamInfo createFromParcel(Parcel in) {
            return new ParamInfo(in);
        }

        @Override
        public ParamInfo[] newArray(int size) {
            return new ParamInfo[size];
        }
    };

    private final String appName;
    private final String cid;
    private final String clientId;
    private final int loginChannel;
    private final String packageName;
    private final String privacyUrl;
    private final String scope;
    private final String appId;
    private final String wi;
    private final boolean requireAuthCode;
    private final boolean requireToken;

    protected ParamInfo(Parcel in) {
        appName = in.readString();
        cid = in.readString();
        clientId = in.readString();
        loginChannel = in.readInt();
        packageName = in.readString();
        privacyUrl = in.readString();
        scope = in.readString();
        appId = in.readString();
        wi = in.readString();
        requireAuthCode = in.readInt() != 0;
        requireToken = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appName);
        dest.writeString(cid);
        dest.writeString(clientId);
        dest.writeInt(loginChannel);
        dest.writeString(packageName);
        dest.writeString(privacyUrl);
        dest.writeString(scope);
        dest.writeString(appId);
        dest.writeString(wi);
        dest.writeInt(requireAuthCode ? 1 : 0);
        dest.writeInt(requireToken ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The app name. */
    public String a() {
        return appName;
    }

    /** The cid key. */
    public String b() {
        return cid;
    }

    /** The app's client id. */
    public String c() {
        return clientId;
    }

    /** The login channel. */
    public int d() {
        return loginChannel;
    }

    /** The calling package (also the token type). */
    public String e() {
        return packageName;
    }

    /** The privacy page URL. */
    public String f() {
        return privacyUrl;
    }

    /** The scope text. */
    public String g() {
        return scope;
    }

    /** The MCP app id that, when set, is sent as client_id. */
    public String h() {
        return appId;
    }

    /** The wi key. */
    public String i() {
        return wi;
    }

    public boolean j() {
        return requireAuthCode;
    }

    public boolean k() {
        return requireToken;
    }
}

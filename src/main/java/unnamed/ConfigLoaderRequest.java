/*
 * Immutable request value carrying app and ad-unit identifiers, an init flag, package name,
 * version code, a version string and experiment ids; each field's SerializedName gives the JSON
 * key Gson uses. The constructor rejects a null appId, afmaVersion or experimentIds, while
 * adUnitId, packageName and versionCode may be null. equals and hashCode both cover all seven
 * fields, so two requests built from equal values compare equal and hash alike, and toString
 * renders them for logs.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigLoaderRequest {
    @SerializedName("app_id")
    public final String appId;

    @SerializedName("ad_unit_id")
    public final String adUnitId;

    @SerializedName("is_init")
    public final boolean isInit;

    /**
     * Serialized under the short key pn, not under the field name.
     */
    @SerializedName("pn")
    public final String packageName;

    @SerializedName("version")
    public final Integer versionCode;

    @SerializedName("js")
    public final String afmaVersion;

    @SerializedName("experiment_ids")
    public final String experimentIds;

    public ConfigLoaderRequest(
            String appId,
            String adUnitId,
            boolean isInit,
            String packageName,
            Integer versionCode,
            String afmaVersion,
            String experimentIds) {
        // Only these three parameters are checked, and a null among them fails at construction;
        // that is why hashCode can call their hashCode without null guards.
        Intrinsics.checkNotNullParameter(appId, "appId");
        Intrinsics.checkNotNullParameter(afmaVersion, "afmaVersion");
        Intrinsics.checkNotNullParameter(experimentIds, "experimentIds");
        this.appId = appId;
        this.adUnitId = adUnitId;
        this.isInit = isInit;
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.afmaVersion = afmaVersion;
        this.experimentIds = experimentIds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConfigLoaderRequest)) {
            return false;
        } else {
            ConfigLoaderRequest that = (ConfigLoaderRequest) other;
            // Fields are compared in declaration order with null-tolerant equality, and the first
            // mismatch returns false.
            if (!Intrinsics.areEqual(this.appId, that.appId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.adUnitId, that.adUnitId)) {
                return false;
            } else if (this.isInit != that.isInit) {
                return false;
            } else if (!Intrinsics.areEqual(this.packageName, that.packageName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.versionCode, that.versionCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.afmaVersion, that.afmaVersion)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.experimentIds, that.experimentIds);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 accumulation, and each nullable field contributes 0 when
        // null. For example, with a null adUnitId the next step yields (h*31 + 0)*31 = 961h, where
        // h is appId's hash.
        int result = this.appId.hashCode();
        String adUnitId = this.adUnitId;
        int fieldHash;
        if (adUnitId == null) {
            fieldHash = 0;
        } else {
            fieldHash = adUnitId.hashCode();
        }

        result = (result * 31 + fieldHash) * 31;
        // The boolean contributes 1 or 0, which is added at the start of the next expression.
        fieldHash = this.isInit ? 1 : 0;

        result = ImageLoader3.combineHash(
                (result + fieldHash) * 31, this.packageName);
        Integer versionCode = this.versionCode;
        fieldHash = 0;
        if (versionCode != null) {
            fieldHash = versionCode.hashCode();
        }

        result = ImageLoader3.combineHash((result + fieldHash) * 31, this.afmaVersion);
        // experimentIds is added last with no further multiply; the constructor guarantees it is
        // non-null.
        return this.experimentIds.hashCode() + result;
    }

    @Override
    public final String toString() {
        String appId = this.appId;
        String adUnitId = this.adUnitId;
        boolean isInit = this.isInit;
        String packageName = this.packageName;
        Integer versionCode = this.versionCode;
        String afmaVersion = this.afmaVersion;
        String experimentIds = this.experimentIds;
        // The isInit value is printed under the label isCalledFromInit, so log output does not
        // match the field name.
        StringBuilder builder = StringUtils3.builderWithStrings(
                "ConfigLoaderRequest(appId=", appId, ", adUnitId=", adUnitId, ", isCalledFromInit=");
        StringFormat.appendFlag(builder, isInit, ", packageName=", packageName, ", versionCode=");
        StringUtils3.appendIntegerAndStrings(builder, versionCode, ", afmaVersion=", afmaVersion, ", experimentIds=");
        return StringUtils3.concat(builder, experimentIds, ")");
    }
}

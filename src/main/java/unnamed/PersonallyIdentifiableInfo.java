/*
 * Holds device and app identifiers mapped by Gson. Each of the fifteen fields is read from and
 * written under the short JSON key in its SerializedName. All fields are nullable wrapper or
 * String types. equals, hashCode and toString each cover all fifteen fields in the same
 * declaration order.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PersonallyIdentifiableInfo {

    /**
     * A key missing from the JSON leaves its field null, because no field has an initial value.
     */
    @SerializedName("pvid")
    public String appSetId;

    /**
     * An Integer rather than an int, so an absent scope stays null instead of becoming 0.
     */
    @SerializedName("pvid_s")
    public Integer appSetIdScope;

    @SerializedName("paidv1_id_android")
    public String perAppIdV1;

    /**
     * The v1 creation time is held twice, in milliseconds here and in seconds below, under
     * separate keys; nothing in this class keeps the two consistent.
     */
    @SerializedName("paidv1_creation_time_android")
    public Long paidV1CreationTimeMilliseconds;

    @SerializedName("paidv1_creation_time_android_seconds")
    public Long paidV1CreationTimeSeconds;

    @SerializedName("paidv2_id_android")
    public String perAppIdV2;

    @SerializedName("paidv2_creation_time_android")
    public Long paidV2CreationTimeMilliseconds;

    /**
     * Boolean fields are nullable, so null differs from false in both equals and hashCode, where
     * null hashes to 0 and false to 1237.
     */
    @SerializedName("paidv2_user_option_android")
    public Boolean paidV2UserOption;

    @SerializedName("paidv2_pub_option_android")
    public Boolean paidV2PubOption;

    @SerializedName("rdid")
    public String adId;

    @SerializedName("is_lat")
    public Boolean isLimitedAdTracking;

    @SerializedName("idtype")
    public String idTypeParameter;

    @SerializedName("adsid")
    public String adsId;

    @SerializedName("afai")
    public String amazonFireAdId;

    @SerializedName("is_afai_lat")
    public Boolean isAmazonFireAdIdLimitAdTracking;

    /**
     * Two objects are equal only when all fifteen fields are pairwise equal, with null matching
     * only null.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersonallyIdentifiableInfo)) {
            return false;
        }
        PersonallyIdentifiableInfo personallyIdentifiableInfo = (PersonallyIdentifiableInfo) obj;
        // The comparison stops at the first unequal field, in declaration order.
        if (!Intrinsics.areEqual(this.appSetId, personallyIdentifiableInfo.appSetId) || !Intrinsics.areEqual(this.appSetIdScope, personallyIdentifiableInfo.appSetIdScope) || !Intrinsics.areEqual(this.perAppIdV1, personallyIdentifiableInfo.perAppIdV1) || !Intrinsics.areEqual(this.paidV1CreationTimeMilliseconds, personallyIdentifiableInfo.paidV1CreationTimeMilliseconds) || !Intrinsics.areEqual(this.paidV1CreationTimeSeconds, personallyIdentifiableInfo.paidV1CreationTimeSeconds) || !Intrinsics.areEqual(this.perAppIdV2, personallyIdentifiableInfo.perAppIdV2) || !Intrinsics.areEqual(this.paidV2CreationTimeMilliseconds, personallyIdentifiableInfo.paidV2CreationTimeMilliseconds) || !Intrinsics.areEqual(this.paidV2UserOption, personallyIdentifiableInfo.paidV2UserOption) || !Intrinsics.areEqual(this.paidV2PubOption, personallyIdentifiableInfo.paidV2PubOption) || !Intrinsics.areEqual(this.adId, personallyIdentifiableInfo.adId) || !Intrinsics.areEqual(this.isLimitedAdTracking, personallyIdentifiableInfo.isLimitedAdTracking) || !Intrinsics.areEqual(this.idTypeParameter, personallyIdentifiableInfo.idTypeParameter) || !Intrinsics.areEqual(this.adsId, personallyIdentifiableInfo.adsId) || !Intrinsics.areEqual(this.amazonFireAdId, personallyIdentifiableInfo.amazonFireAdId) || !Intrinsics.areEqual(this.isAmazonFireAdIdLimitAdTracking, personallyIdentifiableInfo.isAmazonFireAdIdLimitAdTracking)) {
            return false;
        }
        return true;
    }

    /**
     * Consistent with equals: equal objects hash equally, because each field contributes through
     * its own hashCode, or 0 when null.
     */
    @Override
    public final int hashCode() {
        String str = this.appSetId;
        // Uses the usual 31-multiplier scheme. For example, if every field is null except
        // isAmazonFireAdIdLimitAdTracking = true, the result is 1231, because that last field is
        // added after the final multiply. Overflow wraps silently.
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        Integer num = this.appSetIdScope;
        int iHashCode2 = (iHashCode + (num == null ? 0 : num.hashCode())) * 31;
        String str2 = this.perAppIdV1;
        int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Long l = this.paidV1CreationTimeMilliseconds;
        int iHashCode4 = (iHashCode3 + (l == null ? 0 : l.hashCode())) * 31;
        Long l2 = this.paidV1CreationTimeSeconds;
        int iHashCode5 = (iHashCode4 + (l2 == null ? 0 : l2.hashCode())) * 31;
        String str3 = this.perAppIdV2;
        int iHashCode6 = (iHashCode5 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Long l3 = this.paidV2CreationTimeMilliseconds;
        int iHashCode7 = (iHashCode6 + (l3 == null ? 0 : l3.hashCode())) * 31;
        Boolean bool = this.paidV2UserOption;
        int iHashCode8 = (iHashCode7 + (bool == null ? 0 : bool.hashCode())) * 31;
        Boolean bool2 = this.paidV2PubOption;
        int iHashCode9 = (iHashCode8 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        String str4 = this.adId;
        int iHashCode10 = (iHashCode9 + (str4 == null ? 0 : str4.hashCode())) * 31;
        Boolean bool3 = this.isLimitedAdTracking;
        int iHashCode11 = (iHashCode10 + (bool3 == null ? 0 : bool3.hashCode())) * 31;
        String str5 = this.idTypeParameter;
        int iHashCode12 = (iHashCode11 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.adsId;
        int iHashCode13 = (iHashCode12 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.amazonFireAdId;
        int iHashCode14 = (iHashCode13 + (str7 == null ? 0 : str7.hashCode())) * 31;
        Boolean bool4 = this.isAmazonFireAdIdLimitAdTracking;
        return iHashCode14 + (bool4 != null ? bool4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.appSetId;
        Integer num = this.appSetIdScope;
        String str2 = this.perAppIdV1;
        Long l = this.paidV1CreationTimeMilliseconds;
        Long l2 = this.paidV1CreationTimeSeconds;
        String str3 = this.perAppIdV2;
        Long l3 = this.paidV2CreationTimeMilliseconds;
        Boolean bool = this.paidV2UserOption;
        Boolean bool2 = this.paidV2PubOption;
        String str4 = this.adId;
        Boolean bool3 = this.isLimitedAdTracking;
        String str5 = this.idTypeParameter;
        String str6 = this.adsId;
        String str7 = this.amazonFireAdId;
        Boolean bool4 = this.isAmazonFireAdIdLimitAdTracking;
        // The label reads PersonallyIdentifiableInformation rather than the class name, and null
        // fields print as null.
        StringBuilder sb = new StringBuilder("PersonallyIdentifiableInformation(appSetId=");
        sb.append(str);
        sb.append(", appSetIdScope=");
        sb.append(num);
        sb.append(", perAppIdV1=");
        sb.append(str2);
        sb.append(", paidV1CreationTimeMilliseconds=");
        sb.append(l);
        sb.append(", paidV1CreationTimeSeconds=");
        sb.append(l2);
        sb.append(", perAppIdV2=");
        sb.append(str3);
        sb.append(", paidV2CreationTimeMilliseconds=");
        sb.append(l3);
        sb.append(", paidV2UserOption=");
        sb.append(bool);
        sb.append(", paidV2PubOption=");
        sb.append(bool2);
        sb.append(", adId=");
        sb.append(str4);
        sb.append(", isLimitedAdTracking=");
        sb.append(bool3);
        sb.append(", idTypeParameter=");
        sb.append(str5);
        sb.append(", adsId=");
        StringUtils3.appendFour(sb, str6, ", amazonFireAdId=", str7, ", isAmazonFireAdIdLimitAdTracking=");
        sb.append(bool4);
        sb.append(")");
        return sb.toString();
    }
}

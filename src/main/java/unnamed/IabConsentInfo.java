/*
 * Gson-mapped record of five consent fields, read from keys prefixed IABConsent_, with value-based
 * equals, hashCode and toString over all five.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class IabConsentInfo {
    /**
     * Gson matches the JSON key in the annotation, not the Java field name, so fields can be
     * renamed freely but the keys must stay exact.
     */
    @SerializedName("IABConsent_CMPPresent")
    public boolean cmpPresent;
    @SerializedName("IABConsent_ConsentString")
    public String consentString;
    @SerializedName("IABConsent_ParsedPurposeConsents")
    public String parsedPurposeConsents;
    @SerializedName("IABConsent_ParsedVendorConsents")
    public String parsedVendorConsents;
    @SerializedName("IABConsent_SubjectToGDPR")
    public String subjectToGdpr;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IabConsentInfo)) {
            return false;
        }
        IabConsentInfo iabConsentInfo = (IabConsentInfo) obj;
        // Compares every field, and two null strings count as equal. Any field added here must
        // also be added to hashCode to keep equal objects hashing alike.
        return this.cmpPresent == iabConsentInfo.cmpPresent && Intrinsics.areEqual(this.subjectToGdpr, iabConsentInfo.subjectToGdpr) && Intrinsics.areEqual(this.consentString, iabConsentInfo.consentString) && Intrinsics.areEqual(this.parsedPurposeConsents, iabConsentInfo.parsedPurposeConsents) && Intrinsics.areEqual(this.parsedVendorConsents, iabConsentInfo.parsedVendorConsents);
    }

    @Override
    public final int hashCode() {
        int i = this.cmpPresent ? 1 : 0;
        String str = this.subjectToGdpr;
        // Folds the fields with multiplier 31 in a fixed order: cmpPresent, subjectToGdpr,
        // consentString, purpose consents, vendor consents. A null counts as 0. With cmpPresent
        // true and all strings null, the chain gives 1→31→961→29791→923521, which is 31 to the
        // fourth power.
        int hashCode = (((i * 31) + (str == null ? 0 : str.hashCode())) * 31) + (this.consentString == null ? 0 : this.consentString.hashCode());
        String str2 = this.parsedPurposeConsents;
        int hashCode2 = (((hashCode * 31) + (str2 == null ? 0 : str2.hashCode())) * 31) + (this.parsedVendorConsents != null ? this.parsedVendorConsents.hashCode() : 0);
        return hashCode2;
    }

    @Override
    public final String toString() {
        boolean z = this.cmpPresent;
        String str = this.subjectToGdpr;
        String str2 = this.consentString;
        String str3 = this.parsedPurposeConsents;
        // Null strings print as the text null, because StringBuilder.append writes that for a null
        // String.
        StringBuilder builder = new StringBuilder("IabConsentInfo(cmpPresent=").append(z).append(", subjectToGdpr=").append(str).append(", consentString=");
        builder.append(str2).append(", parsedPurposeConsents=").append(str3).append(", parsedVendorConsents=");
        return builder.append(this.parsedVendorConsents).append(")").toString();
    }
}

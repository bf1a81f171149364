/*
 * Gson-mapped record of a client request: signals, URL, post body, error, cookie flag, request id
 * and two parameter strings, each bound to its snake_case JSON key. Equality, hashing and the
 * debug string all cover the same eight fields in the same order, so equal objects hash equally.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ClientRequestBuildingData {

    @SerializedName("signals")
    public SignalData signals;

    @SerializedName("url")
    public String url;

    @SerializedName("post_body")
    public String postBody;

    @SerializedName("error")
    public String error;

    @SerializedName("cookies_include")
    public Boolean cookiesInclude;

    @SerializedName("request_id")
    public String requestId;

    @SerializedName("params")
    public String params;

    @SerializedName("c_params")
    public String cParams;

    /**
     * Each set bit in mask replaces the matching argument with null: 2 url, 4 postBody, 8 error,
     * 16 cookiesInclude, 32 requestId, 128 cParams. For example, mask 6 drops url and postBody and
     * keeps the rest. Bits 1 and 64 are not read.
     */
    public ClientRequestBuildingData(String url, String postBody, String error, Boolean bool, String requestId, String cParams, int mask) {
        String url2 = (mask & 2) != 0 ? null : url;
        String postBody2 = (mask & 4) != 0 ? null : postBody;
        String error2 = (mask & 8) != 0 ? null : error;
        Boolean cookiesInclude2 = (mask & 16) != 0 ? null : bool;
        String requestId2 = (mask & 32) != 0 ? null : requestId;
        String cParams2 = (mask & 128) != 0 ? null : cParams;
        // signals and params take no argument and start null whatever the mask. As public fields,
        // they can be assigned afterwards.
        this.signals = null;
        this.url = url2;
        this.postBody = postBody2;
        this.error = error2;
        this.cookiesInclude = cookiesInclude2;
        this.requestId = requestId2;
        this.params = null;
        this.cParams = cParams2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientRequestBuildingData)) {
            return false;
        }
        ClientRequestBuildingData clientRequestBuildingData = (ClientRequestBuildingData) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so two
        // instances with the same fields nulled by the mask still compare equal.
        return Intrinsics.areEqual(this.signals, clientRequestBuildingData.signals) && Intrinsics.areEqual(this.url, clientRequestBuildingData.url) && Intrinsics.areEqual(this.postBody, clientRequestBuildingData.postBody) && Intrinsics.areEqual(this.error, clientRequestBuildingData.error) && Intrinsics.areEqual(this.cookiesInclude, clientRequestBuildingData.cookiesInclude) && Intrinsics.areEqual(this.requestId, clientRequestBuildingData.requestId) && Intrinsics.areEqual(this.params, clientRequestBuildingData.params) && Intrinsics.areEqual(this.cParams, clientRequestBuildingData.cParams);
    }

    @Override
    public final int hashCode() {
        SignalData signalData = this.signals;
        int i = 0;
        // Each step adds a field's hash, or 0 when the field is null, to the running total and
        // multiplies by 31. Integer overflow simply wraps.
        int hashCode = (signalData == null ? 0 : signalData.hashCode()) * 31;
        String str = this.url;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.postBody;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.error;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Boolean bool = this.cookiesInclude;
        int hashCode5 = (hashCode4 + (bool == null ? 0 : bool.hashCode())) * 31;
        String str4 = this.requestId;
        int hashCode6 = (hashCode5 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.params;
        int hashCode7 = (hashCode6 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.cParams;
        // The last field is added without the trailing multiply, so an instance with every field
        // null hashes to 0.
        return hashCode7 + (str6 != null ? str6.hashCode() : i);
    }

    @Override
    public final String toString() {
        SignalData signalData = this.signals;
        String str = this.url;
        String str2 = this.postBody;
        String str3 = this.error;
        Boolean bool = this.cookiesInclude;
        String str4 = this.requestId;
        String str5 = this.params;
        String str6 = this.cParams;
        // Null fields print as the word null, following string concatenation.
        return "ClientRequestBuildingData(signals=" + signalData + ", url=" + str + ", postBody=" + str2 + ", error=" + str3 + ", cookiesInclude=" + bool + ", requestId=" + str4 + ", params=" + str5 + ", cParams=" + str6 + ")";
    }
}

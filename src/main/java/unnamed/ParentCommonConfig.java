/*
 * Immutable config value whose fields Gson maps from the JSON keys in the SerializedName
 * annotations: a list of nofill URLs, a refresh interval, a query id and an extras JSON object.
 * equals, hashCode and toString all work from the same four fields, and only the list may be null.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ParentCommonConfig {

    @SerializedName("nofill_urls")
    public final List<String> nofillUrls;

    @SerializedName("refresh_interval")
    public final long refreshIntervalSeconds;

    @SerializedName("gws_query_id")
    public final String gwsQueryId;

    @SerializedName("response_info_extras")
    public final JsonObject responseInfoExtras;

    /**
     * gwsQueryId and responseInfoExtras must be non-null; nofillUrls is not checked here and
     * may be null.
     */
    public ParentCommonConfig(ArrayList nofillUrls, long refreshIntervalSeconds, String gwsQueryId, JsonObject responseInfoExtras) {
        Intrinsics.checkNotNullParameter(gwsQueryId, "gwsQueryId");
        Intrinsics.checkNotNullParameter(responseInfoExtras, "responseInfoExtras");
        this.nofillUrls = nofillUrls;
        this.refreshIntervalSeconds = refreshIntervalSeconds;
        this.gwsQueryId = gwsQueryId;
        this.responseInfoExtras = responseInfoExtras;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParentCommonConfig)) {
            return false;
        }
        ParentCommonConfig that = (ParentCommonConfig) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so a null
        // list matches only another null list.
        if (!Intrinsics.areEqual(nofillUrls, that.nofillUrls)) {
            return false;
        }
        if (refreshIntervalSeconds != that.refreshIntervalSeconds) {
            return false;
        }
        if (!Intrinsics.areEqual(gwsQueryId, that.gwsQueryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(responseInfoExtras, that.responseInfoExtras)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null list hashes as 0; the list hash times 31 is folded with the interval and then
        // with gwsQueryId by helper functions, and the extras hash is added last.
        int nofillUrlsHash = nofillUrls == null ? 0 : nofillUrls.hashCode();
        int hashCode = ImageLoader3.combineHash(StringUtils3.hashWithLong(refreshIntervalSeconds, nofillUrlsHash * 31, 31), gwsQueryId);
        return responseInfoExtras.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        List<String> nofillUrls = this.nofillUrls;
        long refreshIntervalSeconds = this.refreshIntervalSeconds;
        String gwsQueryId = this.gwsQueryId;
        JsonObject responseInfoExtras = this.responseInfoExtras;
        // The labels noFillUrls and refreshIntervalInSeconds differ from the field names, so logs
        // must be searched by these labels.
        StringBuilder sb = new StringBuilder("ParentCommonConfig(noFillUrls=");
        sb.append(nofillUrls);
        sb.append(", refreshIntervalInSeconds=");
        sb.append(refreshIntervalSeconds);
        sb.append(", gwsQueryId=");
        sb.append(gwsQueryId);
        sb.append(", responseInfoExtras=");
        sb.append(responseInfoExtras);
        sb.append(")");
        return sb.toString();
    }
}

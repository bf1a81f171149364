/*
 * String helpers for outgoing URLs and tracking strings. appendChannelParams adds channel data
 * either as query parameters or by filling placeholders, and applyPageTracking writes page, flag
 * and position markers. invertFlag maps flag codes, and isFinancialPlatformUrl tests a URL's host
 * against a lazily built host set.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.net.Uri;

import com.hihonor.search.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

public abstract class UrlUtils {
    /**
     * Built on the first getValue, which runs inside isFinancialPlatformUrl's try, so a failure
     * while building it is caught there.
     */
    public static final Lazy FINANCIAL_HOSTS = LazyKt.lazy(new LazyProvider(0));

    public static String appendChannelParams(String url, boolean enabled, String channelInfo, String extraJson, Boolean useQueryParams) {
        String replaced;
        Object result;
        if (!enabled) {
            return url;
        }
        // Only an explicit TRUE chooses query parameters; null or FALSE falls through to
        // placeholder substitution.
        if (Intrinsics.areEqual(useQueryParams, Boolean.TRUE)) {
            try {
                Uri.Builder buildUpon = Uri.parse(url).buildUpon();
                buildUpon.appendQueryParameter("channelInfo", channelInfo);
                buildUpon.appendQueryParameter("extraJson", extraJson);
                buildUpon.appendQueryParameter("caller", AppConstants.CALLER);
                result = buildUpon.build().toString();
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            // A throwable while building becomes a failure value, which maps to null here, so the
            // original url is returned.
            String built = (String) (result instanceof FailureResult ? null : result);
            if (built != null) {
                return built;
            }
            return url;
        }
        try {
            if (channelInfo == null) {
                channelInfo = "";
            }
            // Null inputs are encoded as empty strings, and URLEncoder form-encodes, so
            // channelInfo "a b" fills __CHANNEL_INFO__ as "a+b". Every case-sensitive occurrence
            // is replaced.
            String encode = URLEncoder.encode(channelInfo, "utf-8");
            Intrinsics.checkNotNullExpressionValue(encode, "encode(...)");
            replaced = StringsKt.replace(url, "__CHANNEL_INFO__", encode, false);
            if (extraJson == null) {
                extraJson = "";
            }
            String encode2 = URLEncoder.encode(extraJson, "utf-8");
            Intrinsics.checkNotNullExpressionValue(encode2, "encode(...)");
            return StringsKt.replace(replaced, "__EXTRA_JSON__", encode2, false);
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
    }

    public static String applyPageTracking(Boolean bool, Integer num, String str, String pagId) {
        String positionPart;
        String positionReplacement;
        Intrinsics.checkNotNullParameter(pagId, "pagId");
        // With TRUE the markers are appended: str "x", pagId "p3" and num 0 give
        // "x|pg=p3|ssd=1|pos=1", and a null num leaves the position out.
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            if (str == null) {
                return str;
            }
            StringBuilder sb = new StringBuilder(str);
            sb.append("|pg=".concat(pagId));
            sb.append("|ssd=1");
            if (num != null) {
                positionPart = CommonUtils.concatInt("|pos=", num.intValue() + 1);
            } else {
                positionPart = "";
            }
            sb.append(positionPart);
            return sb.toString();
        }
        if (str == null) {
            return str;
        }
        // Otherwise the zeroed placeholders are rewritten in place: "|pg=0|" takes pagId, "|ssd=0"
        // becomes "|ssd=1", and "|pos=0" becomes num + 1, or stays as it is when num is null.
        String replacedPage = StringsKt.replace(str, "|pg=0|", StringFormat.concat("|pg=", pagId, "|"), false);
        String replacedSsd = StringsKt.replace(replacedPage, "|ssd=0", "|ssd=1", false);
        if (num != null) {
            positionReplacement = CommonUtils.concatInt("|pos=", num.intValue() + 1);
        } else {
            positionReplacement = "|pos=0";
        }
        return StringsKt.replace(replacedSsd, "|pos=0", positionReplacement, false);
    }

    /**
     * "1" maps to "0", "2" maps to "1", and anything else, null included, maps to an empty string.
     */
    public static String invertFlag(String str) {
        if (Intrinsics.areEqual(str, "1")) {
            return "0";
        }
        if (Intrinsics.areEqual(str, "2")) {
            return "1";
        }
        return "";
    }

    public static boolean isFinancialPlatformUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        try {
            // A URL without a host yields a null host. Any exception is logged and gives false.
            return CollectionsKt.contains((Set) FINANCIAL_HOSTS.getValue(), Uri.parse(str).getHost());
        } catch (Exception e) {
            LogUtils.INSTANCE.e("isFinancialPlatformUrl", e);
            return false;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

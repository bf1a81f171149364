/*
 * Decides at launch whether an incoming intent asks for a direct jump to a web detail page, and
 * carries the jump out. matchWebUrl accepts only data with loadType=1 and a url parameter, and
 * tests that url against a lazily built regex. tryJumpToWebDetail acts on the match.
 * stripLoadTypeExtra clears the data and the query extra of an intent that made such a request.
 */
package unnamed;

import kotlin.Pair;

import android.content.Intent;
import android.net.Uri;

import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public abstract class WebJumpHelper {
    public static final Lazy urlPatternLazy = kotlin.LazyKt.lazy(new LazyProvider(11));

    public static Pair matchWebUrl(Uri data) {
        // areEqual accepts null, so a missing loadType also yields the pair (false, "").
        if (!Intrinsics.areEqual(SearchUrlUtils.getQueryParam(data, "loadType"), "1")) {
            return new Pair(Boolean.FALSE, "");
        }
        String str = SearchUrlUtils.getQueryParam(data, "url");
        if (str == null) {
            return new Pair(Boolean.FALSE, "");
        }
        // containsMatchIn looks for the pattern anywhere in the url rather than requiring a full
        // match, and the url is returned whatever the result.
        return new Pair(Boolean.valueOf(((kotlin.text.Regex) urlPatternLazy.getValue()).containsMatchIn(str)), str);
    }

    public static void stripLoadTypeExtra(Intent intent) {
        Uri data = intent != null ? intent.getData() : null;
        if (data != null && Intrinsics.areEqual(SearchUrlUtils.getQueryParam(data, "loadType"), "1")) {
            intent.putExtra("query", "");
            intent.setData(null);
        }
    }

    /**
     * Returns true once the web detail page or the welcome page has been started, or when
     * DefaultConfigHolder2 is enabled. Returns false when there is no data, no match, child mode,
     * or an exception.
     */
    public static boolean tryJumpToWebDetail(final PrivacyLifecycle privacyLife, Intent intent) {
        Object result;
        Intrinsics.checkNotNullParameter(privacyLife, "privacyLife");
        Uri data = intent != null ? intent.getData() : null;
        if (data == null) {
            return false;
        }
        final Pair webJumpInfo = matchWebUrl(data);
        if (!(Boolean) webJumpInfo.getFirst()) {
            return false;
        }
        // In child mode the jump is dropped and the intent is stripped, so normal startup goes on.
        if (HostHolder.instance.isChildUserMode()) {
            stripLoadTypeExtra(intent);
            return false;
        }

        // With this flag on, the intent is reported as handled without opening anything or
        // stripping the intent.
        if (DefaultConfigHolder2.isEnabled()) {
            return true;
        }
        // A throwable from either branch is caught, logged and reported as false, so no exception
        // reaches the caller.
        try {
            if (AnimFeatureFlags.enabled) {
                ActivityRouter.openWebDetail(privacyLife.activity, new AdRequest((String) webJumpInfo.getSecond(), "H00", "main_page", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 134217720));
                intent.putExtra("jumpWebTag", true);
                stripLoadTypeExtra(intent);
            } else {
                privacyLife.enterWelcomePage();
            }
            result = Boolean.TRUE;
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        if (ResultValue.exceptionOrNull(result) != null) {
            LogUtils.INSTANCE.i("HomeAct", "jumpedWebDetail exception");
            result = Boolean.FALSE;
        }
        return ((Boolean) result).booleanValue();
    }
}

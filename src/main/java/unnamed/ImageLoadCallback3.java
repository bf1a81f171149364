/*
 * Kotlin callback that runs in one of two modes chosen by classId. Mode 0 receives a CallbackPair
 * and installs a mode 1 copy of itself, with the same reporter, app name and icon URL, as the
 * pair's onError. Mode 1 handles an image load Exception by logging it and launching an exception
 * report on the IO dispatcher.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImageLoadCallback3 implements Function1 {
    public final int classId;
    public final String $appName;
    public final String $iconUrl;
    public final HotSearchReporter reporter;

    public ImageLoadCallback3(HotSearchReporter hotSearchReporter, String str, String str2, int i) {
        this.classId = i;
        this.reporter = hotSearchReporter;
        this.$appName = str;
        this.$iconUrl = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return invoke((CallbackPair) obj);
            default:
                return invoke((Exception) obj);
        }
    }

    public final Unit invoke(CallbackPair pair) {
        pair.onError = new ImageLoadCallback3(this.reporter, this.$appName, this.$iconUrl, 1);
        return Unit.INSTANCE;
    }

    public final Boolean invoke(Exception exc) {
        LogUtils logUtils = LogUtils.INSTANCE;
        String tag = this.reporter.logTag();
        String errorText = ViewFinder.errorMessage(exc);
        StringBuilder sb = new StringBuilder("imgLoadFail appName:");
        sb.append(this.$appName);
        sb.append(" iconUrl: ");
        sb.append(this.$iconUrl);
        sb.append(",error: ");
        sb.append(errorText);
        logUtils.i(tag, sb.toString());
        // The report's scene is "1" for a primary reporter and "10" otherwise, and a null icon URL
        // is sent as an empty string.
        String scene = this.reporter.primary ? "1" : "10";
        String str = this.$iconUrl;
        if (str == null) {
            str = "";
        }
        CoroutineLauncher.launch(ApplicationScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), null, new ReportExceptionTask(scene, exc, str, null), 2);
        // The report is launched before this returns, and its coroutine runs separately from the
        // return value.
        return Boolean.FALSE;
    }
}

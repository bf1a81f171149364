/*
 * Singleton that sends download queries and download starts to one FileDownloadManager held in
 * helper. call passes its string straight to queryDownloadInfo. runWithCallbacks wraps that same
 * helper in two DownloadChoice objects and hands them to DownloadSupport.startDownload.
 */
package unnamed;

import android.app.Activity;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class ActivityHandler implements DownloadManager {
    public static final ActivityHandler INSTANCE = new ActivityHandler();
    public final FileDownloadManager helper = new FileDownloadManager();

    @Override
    public final Object call(String str, Continuation continuation) {
        return this.helper.queryDownloadInfo(str, continuation);
    }

    /**
     * first goes to startDownload unchanged, while second reaches only the two choices; the result
     * is whatever startDownload returns for the continuation.
     */
    public final Object runWithCallbacks(Activity activity, String first, String second, Function0 firstCallback, Function0 secondCallback, Function0 finalCallback, Continuation continuation) {
        FileDownloadManager helper = this.helper;
        // Both choices share the same helper and url (second); 0 downloads at once, 1 waits for Wi-Fi.
        return DownloadSupport.startDownload(helper, activity, first, new DownloadChoice(firstCallback, helper, second, 0), new DownloadChoice(secondCallback, helper, second, 1), finalCallback, continuation);
    }
}

/*
 * Coroutine exception handler whose int type picks the log tag, message and level to use when a
 * coroutine fails, so one class serves many call sites. It registers under
 * CoroutineExceptionHandler.Key, which is how kotlinx.coroutines finds a handler in a coroutine
 * context. Most types log at error level, type 13 logs at info and type 16 at warning. Two types
 * also change shared state: type 8 sets HonorAdSdk.initState and type 16 clears
 * CardClientHolder.client.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Selects the branch in handleException: values 0 through 28 each have a case, and any other
     * value falls to default, which logs the same way as type 14.
     */
    public final int type;

    public CoroutineErrorHandler(int i) {
        // Passing the key is what lets the coroutine machinery look this element up in a
        // CoroutineContext as its exception handler.
        super(CoroutineExceptionHandler.Key);
        this.type = i;
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        switch (this.type) {
            case 0:
                // Types 0 and 1 go through Logger instead of LogUtils; type 1 folds the message
                // into its text and passes null in place of the throwable.
                Logger.logError("DownloadTask", "CoroutineExceptionHandler", th);
                return;
            case 1:
                Logger.logError("VendorMagicLink", "MagicLink CoroutineExceptionHandler:" + th.getMessage(), null);
                return;
            case 2:
                LogUtils.INSTANCE.e("App", "CoroutineExceptionHandler", th);
                return;
            case 3:
                LogUtils.INSTANCE.e("AppInstaller", "CoroutineExceptionHandler", th);
                return;
            case 4:
                LogUtils.INSTANCE.e("HnAppMarketInstaller", "CoroutineExceptionHandler", th);
                return;
            case 5:
                // Types 5 to 7 log the throwable alone, with no tag or message.
                LogUtils.INSTANCE.e(th);
                return;
            case 6:
                LogUtils.INSTANCE.e(th);
                return;
            case 7:
                LogUtils.INSTANCE.e(th);
                return;
            case 8:
                // Besides logging, sets HonorAdSdk.initState to 2 so the failed ad SDK init is
                // recorded.
                HonorAdSdk adSdkManager = HonorAdSdk.INSTANCE;
                HonorAdSdk.initState = 2;
                LogUtils.INSTANCE.e("VendorAd", "init fail", th);
                return;
            case 9:
                LogUtils.INSTANCE.e("PushManager", "init failed", th);
                return;
            case 10:
                LogUtils.INSTANCE.e("PushTokenManager", "get push token failed", th);
                return;
            case 11:
                LogUtils.INSTANCE.e("AiDb", th);
                return;
            case 12:
                LogUtils.INSTANCE.e("AiSoHistoryVH", "CoroutineExceptionHandler", th);
                return;
            case 13:
                // Logs at info level with only the message; String.valueOf turns a null message
                // into the text "null".
                LogUtils.INSTANCE.i("MagicLinkService", String.valueOf(th.getMessage()));
                return;
            case 14:
                LogUtils.INSTANCE.e("FileDownloader", "CoroutineExceptionHandler", th);
                return;
            case 15:
                LogUtils.INSTANCE.e("AppSubServiceController", "CoroutineExceptionHandler", th);
                return;
            case 16:
                // Clears the shared CardClientHolder.client before logging a warning, so the
                // failure also resets that holder.
                CardClientHolder.client = null;
                LogUtils.INSTANCE.w("HCCM", String.valueOf(th.getMessage()));
                return;
            case 17:
                // Types 17 and 18 share a tag and differ only in the message prefix.
                LogUtils.INSTANCE.e("FloorViewModel", StringUtils3.concat("loadData error ", th.getMessage()));
                return;
            case 18:
                LogUtils.INSTANCE.e("FloorViewModel", StringUtils3.concat("refreshPos error ", th.getMessage()));
                return;
            case 19:
                LogUtils.INSTANCE.e("OrderGameViewHolder", "CoroutineExceptionHandler", th);
                return;
            case 20:
                // Produces the same output as type 19.
                LogUtils.INSTANCE.e("OrderGameViewHolder", "CoroutineExceptionHandler", th);
                return;
            case 21:
                LogUtils.INSTANCE.e("TopAppCardViewHolder", "CoroutineExceptionHandler", th);
                return;
            case 22:
                LogUtils.INSTANCE.e("MatchDataVM", String.valueOf(th.getMessage()));
                return;
            case 23:
                LogUtils.INSTANCE.e("RecomBaseViewHolder", "CoroutineExceptionHandler", th);
                return;
            case 24:
                LogUtils.INSTANCE.e("ResultVM", "CoroutineExceptionHandler", th);
                return;
            case 25:
                LogUtils.INSTANCE.e("AppInstallButton", "CoroutineExceptionHandler", th);
                return;
            case 26:
                LogUtils.INSTANCE.e("UniversalDownloadCardView", "CoroutineExceptionHandler", th);
                return;
            case 27:
                // Passes the message string instead of the throwable, so a different LogUtils.e
                // overload handles this case.
                LogUtils.INSTANCE.e("FileDldRepository", "CoroutineExceptionHandler:", th.getMessage());
                return;
            case 28:
                LogUtils.INSTANCE.e("FileDldButton", "CoroutineExceptionHandler", th);
                return;
            default:
                // Any unknown type logs exactly as type 14 does.
                LogUtils.INSTANCE.e("FileDownloader", "CoroutineExceptionHandler", th);
                return;
        }
    }
}

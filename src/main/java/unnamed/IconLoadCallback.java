/*
 * Two-stage callback for loading a hot-search icon. Kind 0 receives the image loader's
 * CallbackPair and installs a kind-1 copy of itself, bound to the same holder, app name and URL,
 * in the pair's first slot. Kind 1 receives the load Exception, logs it under a tag chosen by
 * holder type, and launches an asynchronous error report tagged "1" for preorder rows or "10"
 * otherwise.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.functions.Function1;

public final class IconLoadCallback implements Function1 {
    /**
     * Selects what invoke does: 0 installs the failure handler, and any other value acts as that
     * handler; the three-argument constructor always builds kind 0.
     */
    public final int kind;
    /**
     * The row holder: a HotSearchViewHolder3, the aggregated page's HotSearchViewHolder, or a word
     * row (HotSearchViewHolder2), which logs under its class name and counts as not preorder.
     */
    public final Object owner;
    public final String appName;
    public final String iconUrl;

    public IconLoadCallback(Object hotSearchViewHolder, String str, String str2) {
        this(hotSearchViewHolder, str, str2, 0);
    }

    public IconLoadCallback(Object hotSearchViewHolder, String str, String str2, int i) {
        this.kind = i;
        this.owner = hotSearchViewHolder;
        this.appName = str;
        this.iconUrl = str2;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                CallbackPair callbackPair = (CallbackPair) value;

                Object hotSearchViewHolder = this.owner;
                String appName = this.appName;
                String iconUrl = this.iconUrl;
                Intrinsics.checkNotNullParameter(hotSearchViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(callbackPair, "$this$loadImage");
                // The installed copy shares owner, name and URL, so a later load failure runs the
                // default branch below with the same context.
                callbackPair.first = new IconLoadCallback(hotSearchViewHolder, appName, iconUrl, 1);
                return Unit.INSTANCE;
            default:
                Exception exception = (Exception) value;

                Object hotSearchViewHolder2 = this.owner;
                String appName2 = this.appName;
                String iconUrl2 = this.iconUrl;
                Intrinsics.checkNotNullParameter(hotSearchViewHolder2, "this$0");

                // The tag is getTAG for HotSearchViewHolder, getLogTag for HotSearchViewHolder3,
                // otherwise the holder's simple class name; the message carries the full stack
                // trace of the failure.
                LogUtils.INSTANCE.i((hotSearchViewHolder2 instanceof HotSearchViewHolder ? ((HotSearchViewHolder) hotSearchViewHolder2).getTAG() : hotSearchViewHolder2 instanceof HotSearchViewHolder3 ? ((HotSearchViewHolder3) hotSearchViewHolder2).getLogTag() : hotSearchViewHolder2.getClass().getSimpleName()), "imgLoadFail appName:" + appName2 + " iconUrl: " + iconUrl2 + ",error: " + kotlin.ExceptionsKt.stackTraceToString(exception));

                // Only the two known holder types can be preorder; any other holder type falls
                // through to false.
                boolean preorder = hotSearchViewHolder2 instanceof HotSearchViewHolder ? ((HotSearchViewHolder) hotSearchViewHolder2).getPreorder() : hotSearchViewHolder2 instanceof HotSearchViewHolder3 && ((HotSearchViewHolder3) hotSearchViewHolder2).isPreorder;
                // Preorder rows report "1" and all others "10"; for example, a
                // HotSearchViewHolder2 row always reports "10".
                String string = preorder ? "1" : "10";
                // A null URL is reported as an empty string.
                String string2 = iconUrl2 != null ? iconUrl2 : "";
                AppCoroutineScope scope = AppCoroutineScope.INSTANCE;
                CoroutineDispatcher dispatcher = CommonConstants.defaultSpec;
                // The report runs on the IO dispatcher in the app-wide scope, so this callback
                // returns without waiting for it.
                CoroutineLauncher.launch(scope, IoDispatcher.INSTANCE, null, new ErrorReportContinuation(string, exception, string2, null), 2);
                // Kind 1 returns Boolean.FALSE while kind 0 returns Unit, so the caller must read
                // the result according to which stage ran.
                return Boolean.FALSE;
        }
    }
}

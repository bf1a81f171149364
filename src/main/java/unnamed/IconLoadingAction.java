/*
 * Image-load callbacks for a hot-search app icon, selected by kind. Kinds 0 and 2 configure a
 * CallbackPair receiver by installing an error handler of kind 1 or 3 for the same module and app
 * item. Kinds 1 and 3 receive the load Exception, resolve the icon URL, launch
 * ErrorReportContinuation on IoDispatcher in AppCoroutineScope and return Boolean.FALSE.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWord;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class IconLoadingAction implements Function1 {
    public final int kind;
    public final String moduleName;
    public final HotSearchWordClient appInfo;

    public IconLoadingAction(String str, HotSearchWordClient str2, int i) {
        this.kind = i;
        this.moduleName = str;
        this.appInfo = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        AppCoroutineScope appCoroutineScope = AppCoroutineScope.INSTANCE;
        int i = kind;
        // The empty string is the URL reported when no item or URL is available.
        String iconUrl = "";
        HotSearchWordClient searchAppItem = appInfo;
        String moduleName = this.moduleName;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(moduleName, "$moduleName");
                // The argument must be the CallbackPair being set up; its first slot receives the
                // failure handler.
                Intrinsics.checkNotNullParameter(obj, "$this$loadImage");
                ((CallbackPair) obj).first = new IconLoadingAction(moduleName, searchAppItem, 1);
                return unit;
            case 1: {
                Exception exception = (Exception) obj;
                Intrinsics.checkNotNullParameter(moduleName, "$moduleName");
                // Kind 1 tolerates a null app item, a null HotSearchWord and a null URL, and
                // reports "" in each case.
                if (searchAppItem != null) {
                    HotSearchWord appCardInfo = searchAppItem.getItem();
                    if (appCardInfo != null) {
                        String url = appCardInfo.getIconUrl();
                        if (url != null) {
                            iconUrl = url;
                        }
                    }
                }
                BaseDispatcher dispatcher = DispatcherRegistry.instance;
                CoroutineLauncher.launch(appCoroutineScope, IoDispatcher.INSTANCE, null, new ErrorReportContinuation(moduleName, exception, iconUrl, null), 2);
                return Boolean.FALSE;
            }
            case 2:
                int i2 = HotSearchStyle3Holder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(moduleName, "$moduleName");
                // Unlike kind 0, kind 2 also requires a non-null app item, which the kind 3
                // handler it installs reads.
                Intrinsics.checkNotNullParameter(searchAppItem, "$appInfo");
                Intrinsics.checkNotNullParameter(obj, "$this$loadImage");
                ((CallbackPair) obj).first = new IconLoadingAction(moduleName, searchAppItem, 3);
                return unit;
            default: {
                Exception exception = (Exception) obj;
                int i3 = HotSearchStyle3Holder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(moduleName, "$moduleName");
                Intrinsics.checkNotNullParameter(searchAppItem, "$appInfo");
                // Only the URL is null-checked here; appInfo was checked above, and the result of
                // getItem() is dereferenced directly.
                String url = searchAppItem.getItem().getIconUrl();
                if (url != null) {
                    iconUrl = url;
                }
                BaseDispatcher dispatcher = DispatcherRegistry.instance;
                CoroutineLauncher.launch(appCoroutineScope, IoDispatcher.INSTANCE, null, new ErrorReportContinuation(moduleName, exception, iconUrl, null), 2);
                return Boolean.FALSE;
            }
        }
    }
}

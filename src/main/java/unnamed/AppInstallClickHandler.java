/*
 * Coroutine body run for an app-install button on a banner card. It logs the click, records a
 * banner click event with a link type and the list position, then launches the next step on the
 * activity's lifecycle scope. On Wi-Fi it launches one follow-up coroutine. On any other network
 * it launches a different one that also receives the install info. The value to handle arrives
 * through create, which stores it in L$0 before invokeSuspend reads it back.
 */
package unnamed;

import com.hihonor.search.base.listener.NetworkStateManager;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.LifecycleOwnerKt;

import com.hihonor.search.base.listener.NetworkStateManager;

import com.hihonor.search.feature.mainpage.data.remote.model.BannerApplicationCard;
import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;
import com.hihonor.search.utils.LogUtils;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class AppInstallClickHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BannerInfo $bannerInfo;
    public final AppInstallButton $installButton;
    public final int $position;
    /**
     * Holds the argument passed to create. invokeSuspend casts it back to AppInstallInfo.
     */
    public Object L$0;
    public final BannerAppViewHolder this$0;

    public AppInstallClickHandler(BannerAppViewHolder bannerAppViewHolder, BannerInfo bannerInfo, int i, AppInstallButton appInstallButton, Continuation continuation) {
        super(2, continuation);
        this.this$0 = bannerAppViewHolder;
        this.$bannerInfo = bannerInfo;
        this.$position = i;
        this.$installButton = appInstallButton;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps each argument separate from the template instance.
        AppInstallClickHandler clickHandler = new AppInstallClickHandler(this.this$0, this.$bannerInfo, this.$position, this.$installButton, continuation);
        clickHandler.L$0 = obj;
        return clickHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an AppInstallInfo or the cast throws. The body never returns
        // the suspended marker, so this always yields Unit.
        return ((AppInstallClickHandler) create((AppInstallInfo) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        AppInstallInfo appInstallInfo = (AppInstallInfo) this.L$0;
        String packageName = appInstallInfo.getPackageName();
        Unit unit = Unit.INSTANCE;
        // Without a package name the click is ignored: there is no log, tracking or launch.
        if (packageName == null) {
            return unit;
        }
        LogUtils logUtils = LogUtils.INSTANCE;
        logUtils.i("ABannerAppVH", "appInstallButton click: ".concat(packageName));
        BannerInfo bannerInfo = this.$bannerInfo;
        BannerApplicationCard applicationCard = bannerInfo.getApplicationCard();
        List<LinkInfo> linkList;
        LinkInfo linkInfo;
        Integer linkType;
        int intValue;
        // The link type comes from the first link after sorting the card's links with
        // SortComparator(17). A missing card, link list, first link or link type gives -1.
        if (applicationCard != null && (linkList = applicationCard.getLinkList()) != null
                && (linkInfo = (LinkInfo) CollectionsKt.firstOrNull(CollectionsKt.sortedWith((Iterable) linkList, new SortComparator(17)))) != null
                && (linkType = linkInfo.getLinkType()) != null) {
            intValue = linkType;
        } else {
            intValue = -1;
        }
        int viewType = BannerAppViewHolder.DEFAULT_SOURCE_TYPE;
        BannerAppViewHolder bannerAppViewHolder = this.this$0;
        ComponentDataSource componentDataSource = bannerAppViewHolder.getPageConfig();
        BannerTracker.trackBannerClick(intValue, bannerInfo, this.$position, packageName, componentDataSource);
        // Wi-Fi is judged from the network type read at the moment of the click.
        boolean isWifi = NetworkStateManager.isWifi(NetworkStateManager.getNetworkType());
        androidx.fragment.app.FragmentActivity activity = bannerAppViewHolder.activity;
        if (isWifi) {
            // The Wi-Fi path passes the banner, holder and package name to its follow-up.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new BannerClickCoroutine2(bannerInfo, bannerAppViewHolder, packageName), 3);
        } else {
            // The non-Wi-Fi path also logs the package and passes the install info on, which the
            // Wi-Fi path does not.
            BannerInfo bannerInfo2 = this.$bannerInfo;
            logUtils.i("ABannerAppVH", "handleNonWifiClick ".concat(packageName));
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new BannerTrafficDialogContinuation(bannerAppViewHolder, bannerInfo2, packageName, appInstallInfo), 3);
        }
        return unit;
    }
}

/*
 * Sends deep-link success tracking for an ad-recommended app. It builds tracking parameters from
 * the button's module name, the view attributes and the jump params, then sends one request per
 * configured success URL. It runs as a Kotlin suspend lambda whose body has no suspension point,
 * so invoke runs the whole body on the calling coroutine. Each request either goes out at once or
 * is queued through TrackingController, depending on whether the network is allowed at that
 * moment.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import com.hihonor.search.base.listener.NetworkStateManager;

import com.hihonor.search.appinstaller.entity.AdAppReport;
import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo;
import com.hihonor.search.feature.mainpage.domain.logic.TrackingBean;
import com.hihonor.search.feature.mainpage.domain.logic.TrackingParams;
import com.hihonor.search.feature.mainpage.domain.logic.TrackingURLSimple;
import com.hihonor.search.feature.mainpage.domain.logic.business.db.entity.ViewAttr;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AppInstallTrackingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ViewAttr attr;
    public final AppInstallButton button;
    /**
     * Supplies the app info and ext log that are copied into the tracking parameters.
     */
    public final DirectAdJumpParams tracker;

    public AppInstallTrackingCoroutine(AppInstallButton appInstallButton, ViewAttr viewAttr, DirectAdJumpParams directAdJumpParams, Continuation continuation) {
        super(2, continuation);
        this.button = appInstallButton;
        this.attr = viewAttr;
        this.tracker = directAdJumpParams;
    }

    /**
     * Coroutine machinery calls this to get a fresh instance bound to a new continuation; the same
     * captured button, attributes and params references are passed on.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AppInstallTrackingCoroutine(this.button, this.attr, this.tracker, continuation);
    }

    /**
     * The scope argument is only cast. The body runs on a fresh instance, and Unit is returned
     * because invokeSuspend only ever returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        AppInstallTrackingCoroutine appInstallTracking =
                (AppInstallTrackingCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        appInstallTracking.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        String moduleName = this.button.getModuleName();
        boolean z = false;
        // Only the module name slot is given here; the remaining values come from the calls below.
        TrackingParams trackingParams = new TrackingParams(null, null, null, null, null, null, null, null, null, null,
                null, null, null, moduleName, null, null);
        trackingParams.fillFromViewAttr(attr);
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Stamps when the parameters were built; a second clock read below gives the time sent
        // with the requests.
        trackingParams.setTime(new Long(jCurrentTimeMillis));
        trackingParams.setAppInfoClient(tracker.trackingAppInfo);
        trackingParams.setExt(tracker.appLog);
        ConcurrentHashMap requestCache = TrackingController.appStatusCache;
        String moduleName2 = this.button.getModuleName();
        Intrinsics.checkNotNullParameter(moduleName2, "moduleName");
        long jCurrentTimeMillis2 = System.currentTimeMillis();
        TrackingAppInfo trackingAppInfo = trackingParams.getAppInfoClient();
        // Only ad-recommended apps are reported. A null app info, or an adRecommend other than
        // TRUE (including null), skips everything and returns Unit.
        if (trackingAppInfo != null && Intrinsics.areEqual(trackingAppInfo.getAdRecommend(), Boolean.TRUE)) {
            z = true;
        }
        if (z) {
            TrackingAppInfo trackingAppInfo2 = trackingParams.getAppInfoClient();
            TrackingURLSimple trackingUrl = trackingAppInfo2 != null ? trackingAppInfo2.getTrackingURL() : null;
            // A null URL container or a null list also means nothing is sent.
            List dpSuccess = trackingUrl != null ? trackingUrl.getDpSuccess() : null;
            if (dpSuccess != null) {
                // Zero-based position of each URL in dpSuccess, passed into its bean; with two
                // URLs the beans get 0 and 1.
                int i2 = 0;
                for (String str : (List<String>) dpSuccess) {
                    ConcurrentHashMap requestCache2 = TrackingController.appStatusCache;
                    // Placeholders in the template URL are filled from the tracking parameters
                    // built above.
                    String replacedUrl =
                            TrackingController.replaceUrlPlaceholders(str, trackingParams);
                    TrackingAppInfo trackingAppInfo3 = trackingParams.getAppInfoClient();
                    String appId = trackingAppInfo3 != null ? trackingAppInfo3.getId() : null;
                    // Id, package name and request id fall back to empty strings when absent,
                    // while the other bean fields from the app info stay null.
                    String str2 = "";
                    if (appId == null) {
                        appId = "";
                    }
                    String packageName = trackingAppInfo3 != null ? trackingAppInfo3.getPName() : null;
                    if (packageName == null) {
                        packageName = "";
                    }
                    String reqId = trackingAppInfo3 != null ? trackingAppInfo3.getReqId() : null;
                    if (reqId != null) {
                        str2 = reqId;
                    }
                    AdAppReport adAppReport = trackingAppInfo3 != null ? trackingAppInfo3.getAdAppReport() : null;
                    // The event type is the literal "37". Every bean of one run shares the module
                    // name, and each is sent with the same jCurrentTimeMillis2 time.
                    TrackingBean trackingBean = new TrackingBean(null, null, moduleName2, "37",
                            replacedUrl, appId, packageName, str2, i2, adAppReport, null, null, trackingAppInfo3 != null ? trackingAppInfo3.getHotAbStyle() : null, trackingAppInfo3 != null ? trackingAppInfo3.getPromotionPurpose() : null, null, trackingAppInfo3 != null ? trackingAppInfo3.getLinkType() : null, trackingAppInfo3 != null ? trackingAppInfo3.getDataFrom() : null, trackingAppInfo3 != null ? trackingAppInfo3.getAppCategory() : null, trackingAppInfo3 != null ? trackingAppInfo3.getSecPackageName() : null, trackingAppInfo3 != null ? trackingAppInfo3.getChangeIndex() : null, trackingAppInfo3 != null ? trackingAppInfo3.getIntroPic() : null, trackingAppInfo3 != null ? trackingAppInfo3.getTpId() : null, trackingAppInfo3 != null ? trackingAppInfo3.isHonorMarket() : null);
                    i2++;
                    // The network is checked once per URL, so a change during the loop can split
                    // the URLs between immediate requests and the wait queue.
                    if (NetworkStateManager.isAllowed(false)) {
                        TrackingController.requestUrl(trackingBean, jCurrentTimeMillis2);
                    } else {
                        TrackingController.addWaitRequest(trackingBean, jCurrentTimeMillis2);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}

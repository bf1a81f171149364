/*
 * Coroutine block that reports an app-install tracking event for one AppInstallButton. It builds a
 * TrackingParams from the button's module name, the ViewAttr, the current time and the ad
 * parameters, then passes it to TrackingController.trackEvent. It never suspends, so invokeSuspend
 * finishes in one pass and returns Unit.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.domain.logic.TrackingParams;
import com.hihonor.search.feature.mainpage.domain.logic.business.db.entity.ViewAttr;
import com.hihonor.search.feature.mainpage.presentation.view.appinstall.AppInstallButton;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AppInstallTrackingAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppInstallButton button;
    public final ViewAttr viewAttr;
    public final DirectAdJumpParams viewData;

    public AppInstallTrackingAction(AppInstallButton appInstallButton, ViewAttr viewAttr, DirectAdJumpParams directAdJumpParams, Continuation continuation) {
        super(2, continuation);
        this.button = appInstallButton;
        this.viewAttr = viewAttr;
        this.viewData = directAdJumpParams;
    }

    @Override
    public final Continuation create(final Object obj, Continuation continuation) {
        // Each run gets a fresh copy carrying the same button, attributes and ad data plus the new
        // continuation.
        return new AppInstallTrackingAction(this.button, this.viewAttr, this.viewData, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke discards invokeSuspend's return value and always yields Unit; because this body
        // never suspends, nothing is lost.
        AppInstallTrackingAction appInstallTrackingAction = (AppInstallTrackingAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        appInstallTrackingAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine resumed with a failure, before any tracking work starts.
        ResultKt.throwOnFailure(obj);
        AppInstallButton appInstallButton = this.button;
        // Only the module name is passed; the other parameters are left null (their defaults).
        TrackingParams trackingParams = new TrackingParams(null, null, null, null, null, null, null, null, null, null, null, null, null, appInstallButton.getModuleName(), null, null);
        // The setters below run after this call, so they win for any field that both touch.
        trackingParams.fillFromViewAttr(this.viewAttr);
        trackingParams.setTime(Long.valueOf(System.currentTimeMillis()));
        trackingParams.setAction("4");
        DirectAdJumpParams directAdJumpParams = this.viewData;
        // App info and extra log data both come from the DirectAdJumpParams passed at
        // construction.
        trackingParams.setAppInfoClient(directAdJumpParams.trackingAppInfo);
        trackingParams.setExt(directAdJumpParams.appLog);
        ConcurrentHashMap trackingModels = TrackingController.appStatusCache;
        // The event is sent under the same module name that was put into the params.
        TrackingController.trackEvent(appInstallButton.getModuleName(), "38", trackingParams);
        return Unit.INSTANCE;
    }
}

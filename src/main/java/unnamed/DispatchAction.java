package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.ApplicationCard;
import com.hihonor.search.feature.mainpage.data.remote.model.GameData;
import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app-market status callback of ExposureReporter3's ad exposure (kind 15): given whether the
 * app market is Honor's, it marks the application card's ad exposure and the game's exposure as
 * done (the flags that gate the report), writes the market flag into the event and sends it, as
 * TrackingFlagSetter's kinds do for the other exposure reporters.
 */
public final class DispatchAction implements Function1 {
    public final int kind;
    public final ApplicationCard applicationCard;
    public final GameData gameData;
    public final TrackEvent trackEvent;

    public DispatchAction(int kind, ApplicationCard applicationCard, GameData gameData, TrackEvent trackEvent) {
        this.kind = kind;
        this.applicationCard = applicationCard;
        this.gameData = gameData;
        this.trackEvent = trackEvent;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean isHonorMarket = (Boolean) obj;
        if (applicationCard != null) {
            applicationCard.setAdAppHasExposure(true);
        }
        if (gameData != null) {
            gameData.setExposureStatusHA(true);
        }
        TrackingAppInfo trackingAppInfo = trackEvent.trackingAppInfo;
        if (trackingAppInfo != null) {
            trackingAppInfo.setHonorMarket(isHonorMarket);
        }
        TrackReporter.report(trackEvent);
        return Unit.INSTANCE;
    }
}

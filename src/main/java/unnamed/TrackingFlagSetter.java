/*
 * Callback run with a Boolean for one tracked event, which it may then report. Modes 1, 4 and 8
 * and the default branch report only when the Boolean is true and leave trackingAppInfo untouched.
 * Modes 0, 2, 3, 5, 6, 7, 9, 10, 11 and 12 store the Boolean in trackingAppInfo when that object
 * exists and always report. Every mode returns Unit.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TrackingFlagSetter implements Function1 {
    /**
     * Selects the branch; values above 12 or below 0 take the default report-if-true branch.
     */
    public final int mode;
    public final TrackEvent appData;

    public TrackingFlagSetter(TrackEvent appData, int mode) {
        this.mode = mode;
        this.appData = appData;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        TrackEvent trackEvent = this.appData;
        // Unboxes the argument, so a null Boolean throws NullPointerException before any branch
        // runs.
        boolean isHonorMarket = (Boolean) obj;
        switch (this.mode) {
            case 0:
                // Throws if appData is null, before anything is stored or reported.
                Intrinsics.checkNotNullParameter(trackEvent, "$it");
                TrackingAppInfo trackingAppInfo = trackEvent.trackingAppInfo;
                // A missing trackingAppInfo only skips the store; the event is still reported.
                if (trackingAppInfo != null) {
                    trackingAppInfo.setHonorMarket(isHonorMarket);
                }
                // Example: an argument of true stores true and reports the event; false stores
                // false and still reports it.
                TrackReporter.report(trackEvent);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(trackEvent, "$it");
                // A false argument drops the event entirely: nothing is stored and nothing is
                // reported.
                if (isHonorMarket) {
                    TrackReporter.report(trackEvent);
                }
                break;
            case 2:
                Intrinsics.checkNotNullParameter(trackEvent, "$it");
                // Same steps as mode 0; modes 3, 5, 6, 7, 9, 10, 11 and 12 repeat them too.
                TrackingAppInfo trackingAppInfo2 = trackEvent.trackingAppInfo;
                if (trackingAppInfo2 != null) {
                    trackingAppInfo2.setHonorMarket(isHonorMarket);
                }
                TrackReporter.report(trackEvent);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(trackEvent, "$it");
                TrackingAppInfo trackingAppInfo3 = trackEvent.trackingAppInfo;
                if (trackingAppInfo3 != null) {
                    trackingAppInfo3.setHonorMarket(isHonorMarket);
                }
                TrackReporter.report(trackEvent);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(trackEvent, "$it");
                // Same rule as mode 1: report only on true.
                if (isHonorMarket) {
                    TrackReporter.report(trackEvent);
                }
                break;
            case 5:
                Intrinsics.checkNotNullParameter(trackEvent, "$it");
                TrackingAppInfo trackingAppInfo4 = trackEvent.trackingAppInfo;
                if (trackingAppInfo4 != null) {
                    trackingAppInfo4.setHonorMarket(isHonorMarket);
                }
                TrackReporter.report(trackEvent);
                break;
            case 6:
                Intrinsics.checkNotNullParameter(trackEvent, "$it");
                TrackingAppInfo trackingAppInfo5 = trackEvent.trackingAppInfo;
                if (trackingAppInfo5 != null) {
                    trackingAppInfo5.setHonorMarket(isHonorMarket);
                }
                TrackReporter.report(trackEvent);
                break;
            case 7:
                Intrinsics.checkNotNullParameter(trackEvent, "$it");
                TrackingAppInfo trackingAppInfo6 = trackEvent.trackingAppInfo;
                if (trackingAppInfo6 != null) {
                    trackingAppInfo6.setHonorMarket(isHonorMarket);
                }
                TrackReporter.report(trackEvent);
                break;
            case 8:
                Intrinsics.checkNotNullParameter(trackEvent, "$it");
                // Same rule as mode 1: report only on true.
                if (isHonorMarket) {
                    TrackReporter.report(trackEvent);
                }
                break;
            case 9:
                Intrinsics.checkNotNullParameter(trackEvent, "$it");
                TrackingAppInfo trackingAppInfo7 = trackEvent.trackingAppInfo;
                if (trackingAppInfo7 != null) {
                    trackingAppInfo7.setHonorMarket(isHonorMarket);
                }
                TrackReporter.report(trackEvent);
                break;
            case 10:
                Intrinsics.checkNotNullParameter(trackEvent, "$it");
                TrackingAppInfo trackingAppInfo8 = trackEvent.trackingAppInfo;
                if (trackingAppInfo8 != null) {
                    trackingAppInfo8.setHonorMarket(isHonorMarket);
                }
                TrackReporter.report(trackEvent);
                break;
            case 11:
                Intrinsics.checkNotNullParameter(trackEvent, "$it");
                TrackingAppInfo trackingAppInfo9 = trackEvent.trackingAppInfo;
                if (trackingAppInfo9 != null) {
                    trackingAppInfo9.setHonorMarket(isHonorMarket);
                }
                TrackReporter.report(trackEvent);
                break;
            case 12:
                Intrinsics.checkNotNullParameter(trackEvent, "$it");
                TrackingAppInfo trackingAppInfo10 = trackEvent.trackingAppInfo;
                if (trackingAppInfo10 != null) {
                    trackingAppInfo10.setHonorMarket(isHonorMarket);
                }
                TrackReporter.report(trackEvent);
                break;
            default:
                Intrinsics.checkNotNullParameter(trackEvent, "$it");
                // Same rule as mode 1, applied to every mode without its own case.
                if (isHonorMarket) {
                    TrackReporter.report(trackEvent);
                }
                break;
        }
        return unit;
    }
}

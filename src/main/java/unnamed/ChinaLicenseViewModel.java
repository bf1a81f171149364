/*
 * View model for the China license page: it starts in the state (true, false, false), and reduce
 * maps each of four event types to a fresh ViewStateData with exactly one flag set, ignoring the
 * current state.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class ChinaLicenseViewModel extends BaseStateViewModel {
    public static final int DEFAULT_MODE = 0;
    public final String assetBaseUrl = "file:android_asset";
    public final String licenseChannelKey = "searchterlicensechina";
    public String selectedLanguage;
    /** The bundled page (file name) the license page loads. */
    public String fileName;
    /**
     * Five language codes in fixed order, built once per view model.
     */
    public final List<String> supportedLanguages;
    public final PendingEventStore pendingEvents;

    public ChinaLicenseViewModel() {
        super(new ViewStateData(true, false, false));
        this.supportedLanguages = CollectionsKt.listOf(new String[]{"zh-cn", "zh-hk", "zh-tw", "bo-cn", "ug-cn"});
        this.pendingEvents = new PendingEventStore();
        // Registered without a lifecycle owner, so it is notified from construction on, not only
        // while a screen is active.
        this.liveState.observeForever(new LambdaAdapter(this, 4)::invoke);
    }

    @Override
    public final ViewStateData reduce(ScalerItem appInfoConverter) {
        if (appInfoConverter instanceof DefaultPlaceholder) {
            ((ViewStateData) getState()).getClass();
            return new ViewStateData(true, false, false);
        } else if (appInfoConverter instanceof ClearedStateEvent) {
            ((ViewStateData) getState()).getClass();
            return new ViewStateData(false, false, false);
        } else if (appInfoConverter instanceof DefaultInstance) {
            ((ViewStateData) getState()).getClass();
            return new ViewStateData(false, true, false);
        } else if (appInfoConverter instanceof DefaultSingleton2) {
            ((ViewStateData) getState()).getClass();
            return new ViewStateData(false, false, true);
        } else {
            // Any other event type throws NoWhenBranchMatchedException, so a new event class needs
            // its own branch here.
            throw new NoWhenBranchMatchedException();
        }
    }
}

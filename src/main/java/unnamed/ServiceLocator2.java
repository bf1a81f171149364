/*
 * Static access point for app-wide services. Eight are created on first use through Kotlin lazy
 * delegates, each built by a DispatchSupplier whose kind number selects the service, and each
 * getter casts the lazy value to the type it expects. The personal ad manager is created eagerly,
 * and the local-search status is read from SearchCallbackHub on every call.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ServiceLocator2 {
    /**
     * Each DispatchSupplier kind picks a service; the getter's cast must match the index or
     * it throws ClassCastException.
     */
    public static final Lazy searchRemoteSourceLazy = LazyKt.lazy(new DispatchSupplier(2));
    public static final Lazy dispatcherProviderLazy = LazyKt.lazy(new DispatchSupplier(3));
    public static final Lazy settingNavigatorLazy = LazyKt.lazy(new DispatchSupplier(4));
    public static final Lazy privacyControlManagerLazy = LazyKt.lazy(new DispatchSupplier(5));
    public static final Lazy privacyJumpManagerLazy = LazyKt.lazy(new DispatchSupplier(6));
    public static final Lazy privacySignWithoutLoginManagerLazy = LazyKt.lazy(new DispatchSupplier(7));
    public static final Lazy featureGateLazy = LazyKt.lazy(new DispatchSupplier(8));
    public static final Lazy localAiUploadRepositoryLazy = LazyKt.lazy(new DispatchSupplier(9));

    /**
     * LazyKt.lazy uses synchronized mode by default, so concurrent first calls build the service
     * only once.
     */
    public static final LocalAiUploadRepository getLocalAiUploadRepository() {
        return (LocalAiUploadRepository) localAiUploadRepositoryLazy.getValue();
    }

    public static final DispatcherProvider getDispatcherProvider() {
        return (DispatcherProvider) dispatcherProviderLazy.getValue();
    }

    /** The personalised-ad service: a stand-in (PersonalAdManager), ads are not rebuilt. */
    public static final PersonalAdManager personalAdManager = new PersonalAdManager();

    /**
     * This instance exists as soon as the class is initialised, and every caller gets the same
     * one.
     */
    public static final PersonalAdManager getPersonalAdManager() {
        return personalAdManager;
    }

    public static final PrivacyControlManager getPrivacyControlManager() {
        return (PrivacyControlManager) privacyControlManagerLazy.getValue();
    }

    public static final PrivacyJumpManager getPrivacyJumpManager() {
        return (PrivacyJumpManager) privacyJumpManagerLazy.getValue();
    }

    public static final PrivacySignWithoutLoginManager getPrivacySignWithoutLoginManager() {
        return (PrivacySignWithoutLoginManager) privacySignWithoutLoginManagerLazy.getValue();
    }

    public static final SearchRemoteSource getSearchRemoteSource() {
        return (SearchRemoteSource) searchRemoteSourceLazy.getValue();
    }

    public static final SettingNavigator getSettingNavigator() {
        return (SettingNavigator) settingNavigatorLazy.getValue();
    }

    public static final FeatureGate getFeatureGate() {
        return (FeatureGate) featureGateLazy.getValue();
    }

    /**
     * Whether local search runs through the search service: the switch that MatchPageController's
     * getSearchLocalData logs and then branches on (LocalTagStore logs it as isSearchServiceEnable).
     */
    public static final boolean localSearchStatus() {
        // Nothing is cached here; each call asks SearchCallbackHub again.
        return SearchCallbackHub.isAiSearchSwitchOn();
    }
}

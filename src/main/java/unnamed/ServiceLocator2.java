package unnamed;

import kotlin.Lazy;

/**
 * Static accessors for app-wide services; each lazy value is created on first get and reused
 * after.
 */
public abstract class ServiceLocator2 {
    /**
     * Each index passed to lazyService picks a service; the getter's cast must match the index or
     * it throws ClassCastException.
     */
    public static final Lazy searchRemoteSourceLazy = ToStringHelper.lazyService(2);
    public static final Lazy dispatcherProviderLazy = ToStringHelper.lazyService(3);
    public static final Lazy settingNavigatorLazy = ToStringHelper.lazyService(4);
    public static final Lazy privacyControlManagerLazy = ToStringHelper.lazyService(5);
    public static final Lazy privacyJumpManagerLazy = ToStringHelper.lazyService(6);
    public static final Lazy privacySignWithoutLoginManagerLazy = ToStringHelper.lazyService(7);
    public static final Lazy featureGateLazy = ToStringHelper.lazyService(8);
    public static final Lazy localAiUploadRepositoryLazy = ToStringHelper.lazyService(9);

    public static final LocalAiUploadRepository getLocalAiUploadRepository() {
        return (LocalAiUploadRepository) localAiUploadRepositoryLazy.getValue();
    }

    public static final DispatcherProvider getDispatcherProvider() {
        return (DispatcherProvider) dispatcherProviderLazy.getValue();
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
}

package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.BaseDataStoreHolder}): keeps the three data stores it is given. */
public abstract class BaseDataStoreHolder {
    public final FlagDataStore flagDataStore;
    public final SdkCoreDataStore sdkCoreDataStore;
    public final AppSettingsDataStore appSettingsDataStore;

    protected BaseDataStoreHolder(FlagDataStore flagDataStore, SdkCoreDataStore sdkCoreDataStore, AppSettingsDataStore appSettingsDataStore) {
        this.flagDataStore = flagDataStore;
        this.sdkCoreDataStore = sdkCoreDataStore;
        this.appSettingsDataStore = appSettingsDataStore;
    }
}

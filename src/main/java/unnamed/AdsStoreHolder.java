/*
 * Final BaseDataStoreHolder that passes its flag, SDK core and app settings stores straight to the
 * superclass.
 */
package unnamed;

import ads_mobile_sdk.AppSettingsDataStore;
import ads_mobile_sdk.BaseDataStoreHolder;
import ads_mobile_sdk.FlagDataStore;
import ads_mobile_sdk.SdkCoreDataStore;
import kotlin.jvm.internal.Intrinsics;

public final class AdsStoreHolder extends BaseDataStoreHolder {
    public AdsStoreHolder(FlagDataStore flagDataStore, SdkCoreDataStore sdkCoreDataStore, AppSettingsDataStore appSettingsDataStore) {
        super(flagDataStore, sdkCoreDataStore, appSettingsDataStore);
        // These checks run only after super has already received the stores, because Java puts the
        // super call first; a null argument still throws here.
        Intrinsics.checkNotNullParameter(flagDataStore, "flagDataStore");
        Intrinsics.checkNotNullParameter(sdkCoreDataStore, "sdkCoreDataStore");
        Intrinsics.checkNotNullParameter(appSettingsDataStore, "appSettingsDataStore");
    }
}

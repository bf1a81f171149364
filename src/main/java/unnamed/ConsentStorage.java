/*
 * Holds the application context, two hash maps and a fixed list of consent-related storage key
 * names.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;

public final class ConsentStorage {
    /**
     * The leading 5 equals the number of names that follow.
     */
    public static final KeyList consentKeys = KeyList.of(5, "UMP_CoMoAdStoragePurposeConsentStatus",
            "UMP_CoMoAdUserDataPurposeConsentStatus", "UMP_CoMoAdPersonalizationPurposeConsentStatus",
            "UMP_CoMoAnalyticsStoragePurposeConsentStatus", "IABTCF_gdprApplies");
    public final HashMap cache = new HashMap<>();
    public final HashMap fallbackCache = new HashMap<>();
    public final Context context;

    public ConsentStorage(Application application) {
        this.context = application;
    }
}

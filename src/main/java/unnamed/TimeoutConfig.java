/*
 * Gathers settings for a PlaybackStatsTracker and builds it. The constructor chooses a country
 * code from the mobile network, or from the default locale if that is unavailable. It maps the
 * code to group indices and fills a table from network-type keys to initial bitrate estimates
 * drawn from per-technology lists. build passes that table to the tracker with a fixed window
 * weight, clock and reset flag.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;

public final class TimeoutConfig {
    public final Context context;
    public final HashMap initialBitrateEstimates;
    public final int slidingWindowMaxWeight;
    public final Clock clock;
    public final boolean resetOnNetworkTypeChange;

    public TimeoutConfig(Context context) {
        // Stores only the application context; a null context leaves the field null and skips the
        // telephony lookup below.
        this.context = context == null ? null : context.getApplicationContext();
        int sdkInt = BinarySearch.SDK_INT;
        TelephonyManager telephonyManager;
        String networkCountryIso;
        String countryCode;
        // Prefer the network's country, fall back to the default locale.
        if (context != null && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
            countryCode = StringUtils.toUpperInvariant(networkCountryIso);
        } else {
            countryCode = StringUtils.toUpperInvariant(Locale.getDefault().getCountry());
        }
        // Entries 0 through 5 are read below, entry i selecting from the i-th list: WIFI, 2G, 3G,
        // 4G, 5G NSA and 5G SA.
        int[] countryGroupIndices = PlaybackStatsTracker.getCountryGroupIndices(countryCode);
        HashMap hashMap = new HashMap(8);
        // Key 0 gets a fixed 1000000 whatever the country.
        hashMap.put(0, 1000000L);
        ImmutableArrayList immutableArrayList = PlaybackStatsTracker.INITIAL_BITRATE_ESTIMATES_WIFI;
        hashMap.put(2, immutableArrayList.get(countryGroupIndices[0]));
        hashMap.put(3, PlaybackStatsTracker.INITIAL_BITRATE_ESTIMATES_2G.get(countryGroupIndices[1]));
        hashMap.put(4, PlaybackStatsTracker.INITIAL_BITRATE_ESTIMATES_3G.get(countryGroupIndices[2]));
        hashMap.put(5, PlaybackStatsTracker.INITIAL_BITRATE_ESTIMATES_4G.get(countryGroupIndices[3]));
        hashMap.put(10, PlaybackStatsTracker.INITIAL_BITRATE_ESTIMATES_5G_NSA.get(countryGroupIndices[4]));
        hashMap.put(9, PlaybackStatsTracker.INITIAL_BITRATE_ESTIMATES_5G_SA.get(countryGroupIndices[5]));
        // Key 7 reuses the WIFI estimate at the same group index as key 2.
        hashMap.put(7, immutableArrayList.get(countryGroupIndices[0]));
        this.initialBitrateEstimates = hashMap;
        // These three values are constants, so every built tracker gets the same window weight,
        // clock and reset behavior.
        this.slidingWindowMaxWeight = 2000;
        this.clock = SharedLock2.LOCK;
        this.resetOnNetworkTypeChange = true;
    }

    public final PlaybackStatsTracker build() {
        return new PlaybackStatsTracker(context, initialBitrateEstimates, slidingWindowMaxWeight, clock, resetOnNetworkTypeChange);
    }
}

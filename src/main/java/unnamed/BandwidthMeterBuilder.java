/*
 * Gathers the settings for a NetworkBandwidthMeter and hands them to its constructor in build. The
 * settings are the initial bitrate estimates for each network type, chosen by country, a sliding
 * window weight of 2000, the default clock and reset-on-network-change set to true. The country
 * comes from the telephony network, or from the default locale when no network country is
 * available, and NetworkBandwidthMeter.getCountryGroupIndices turns it into one index for each
 * estimate table.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;

public final class BandwidthMeterBuilder {
    public BandwidthMeterBuilder(Context context) {
        // Only the application context is kept; a null context stays null and also sends the
        // country lookup to the locale.
        this.context = context == null ? null : context.getApplicationContext();
        TelephonyManager telephonyManager;
        String networkCountryIso;
        String countryCode;
        // Prefer the network country and fall back to the locale's country
        if (context != null && (telephonyManager = (TelephonyManager) context.getSystemService("phone")) != null
                && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
            // Both sources are upper-cased, so the group lookup always receives one letter case.
            countryCode = TextCase.toUpperInvariant(networkCountryIso);
        } else {
            countryCode = TextCase.toUpperInvariant(Locale.getDefault().getCountry());
        }
        // c holds one index per estimate table, read below as c[0] to c[5] for the tables of keys
        // 2, 3, 4, 5, 10 and 9 in that order.
        int[] c = NetworkBandwidthMeter.getCountryGroupIndices(countryCode);
        HashMap initialBitrateEstimates = new HashMap<>(8);
        // Key 0 gets the fixed 1000000 whatever the country.
        initialBitrateEstimates.put(0, 1000000L);
        ImmutableList type2Estimates = NetworkBandwidthMeter.type2Estimates;
        initialBitrateEstimates.put(2, (Long) type2Estimates.get(c[0]));
        initialBitrateEstimates.put(3, (Long) NetworkBandwidthMeter.type3Estimates.get(c[1]));
        initialBitrateEstimates.put(4, (Long) NetworkBandwidthMeter.type4Estimates.get(c[2]));
        initialBitrateEstimates.put(5, (Long) NetworkBandwidthMeter.type5Estimates.get(c[3]));
        initialBitrateEstimates.put(10, (Long) NetworkBandwidthMeter.type10Estimates.get(c[4]));
        initialBitrateEstimates.put(9, (Long) NetworkBandwidthMeter.type9Estimates.get(c[5]));
        // Key 7 reads the key 2 table at the same index c[0], so keys 2 and 7 always start with
        // the same estimate.
        initialBitrateEstimates.put(7, (Long) type2Estimates.get(c[0]));
        this.bitrateEstimates = initialBitrateEstimates;
        this.slidingWindowMaxWeight = 2000;
        this.clock = SystemClockSource.DEFAULT;
        this.resetOnNetworkChange = true;
    }

    public final NetworkBandwidthMeter build() {
        // Every call passes the builder's own map instance, so meters built from one builder are
        // handed the same map.
        return new NetworkBandwidthMeter(this.context, this.bitrateEstimates, this.slidingWindowMaxWeight, this.clock, this.resetOnNetworkChange);
    }

    public final Context context;
    public final HashMap bitrateEstimates;
    public final int slidingWindowMaxWeight;
    public final Clock clock;
    public final boolean resetOnNetworkChange;
}

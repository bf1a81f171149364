/*
 * Fills a shared map from domain to fallback IP list. updateAlternateIps takes the given list when
 * it is non-empty. Otherwise it calls loadBgpIpConfig with an empty string, which makes it read a
 * bundled JSON asset, parse it with Moshi and return its fallback list. cacheFallbackIps then
 * copies each usable entry into domainIpMap.
 */
package unnamed;

import com.hihonor.search.network.dns.data.BgpIpConfig;
import com.hihonor.search.network.dns.data.FallbackIpInfo;
import com.hihonor.search.utils.LogUtils;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public abstract class DnsFallbackManager {
    public static volatile boolean alternateEnabled;
    /**
     * Maps a domain string to its IP list; a later entry for the same domain replaces the earlier
     * one.
     */
    public static final HashMap domainIpMap = new HashMap();

    public static void cacheFallbackIps(List list) {
        if (list != null) {
            for (FallbackIpInfo fallbackIpInfo : (List<FallbackIpInfo>) list) {
                LogUtils logUtils = LogUtils.INSTANCE;
                fallbackIpInfo.getDomain();
                Objects.toString(fallbackIpInfo.getIpList());
                String domain = fallbackIpInfo.getDomain();
                // Entries whose domain or IP list is null or empty are skipped, so the map never
                // holds an empty list.
                if (domain != null && domain.length() > 0) {
                    List<String> ipList = fallbackIpInfo.getIpList();
                    if (ipList != null && !ipList.isEmpty()) {
                        domainIpMap.put(fallbackIpInfo.getDomain(), fallbackIpInfo.getIpList());
                    }
                }
            }
        }
    }

    /**
     * A non-empty string is parsed as JSON as given. An empty one makes the method read the
     * bundled asset instead. A null string throws at length().
     */
    public static List loadBgpIpConfig(String str) {
        if (str.length() > 0) {
            LogUtils.INSTANCE.i("DnsController", "use ip form kv");
        } else {
            LogUtils.INSTANCE.i("DnsController", "use ip form readJson");
            str = FileUtils3.readAssetContent("hihonor/bgp_ip.json");
        }
        Moshi moshi = MoshiHolder.moshi;
        Object result;
        try {
            JsonAdapter adapter = MoshiHolder.moshi.adapter(BgpIpConfig.class);
            Intrinsics.checkNotNullExpressionValue(adapter, "adapter(...)");
            result = adapter.fromJson(str);
        } catch (Throwable throwable) {
            result = ResultKt.createFailure(throwable);
        }
        Throwable error = ResultValue.exceptionOrNull(result);
        List fallbackIpList = null;
        // A failure is logged and then treated like a missing config, so the method returns null
        // instead of throwing.
        if (error != null) {
            LogUtils.INSTANCE.e("MoshiUtils", StringUtils3.concat("fromJson exception: ", error.getMessage()));
            result = null;
        }
        BgpIpConfig config = (BgpIpConfig) result;
        return config != null ? config.getFallbackIpList() : fallbackIpList;
    }

    public static void updateAlternateIps(List list) {
        LogUtils.INSTANCE.i("DnsController", StringFormat.concat("updateAlternateIp, ipList size: ", list != null ? Integer.valueOf(list.size()) : null));
        // A null or empty list falls back to the asset config; a non-empty list is cached directly
        // and the asset is not read.
        if (list == null || list.isEmpty()) {
            cacheFallbackIps(loadBgpIpConfig(""));
        } else {
            cacheFallbackIps(list);
        }
    }
}

/*
 * Serves three roles depending on what store holds. The getInstance singleton keeps a
 * ConcurrentHashMap that strategy versions and device info are written into. getEngine builds a
 * DiskCache from a CacheDirProvider, and get memoizes a ValueProvider3's value. Both cache into
 * cachedEngine with double-checked locking, so on one instance whichever runs first fixes what
 * both return. The store passed to the other constructor must match the method used, or the casts
 * fail.
 */
package unnamed;

import android.content.Context;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class ReportManager implements DiskCacheSource, ValueProvider3 {
    /**
     * volatile so the double-checked creation in getInstance publishes a fully built instance.
     */
    public static volatile ReportManager instance;
    public Object store;
    public volatile Object cachedEngine;

    public ReportManager(Object obj) {
        this.store = obj;
    }

    public ReportManager() {
    }

    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    ReportManager reportManager = new ReportManager();
                    reportManager.store = new ConcurrentHashMap<String, Object>();
                    instance = reportManager;
                }
            }
        }
        return instance;
    }

    public final void addStrategyVersions(IndexedValue info) {
        Map map;
        WeakReference weakReference = new WeakReference(info);
        // The weak reference is read straight back, so reportInfo is null only when info itself is
        // null, which logs a warning and writes nothing.
        final ReportInfo reportInfo = (ReportInfo) weakReference.get();
        if (reportInfo != null) {
            IndexedValue indexedValue = (IndexedValue) reportInfo;
            // index picks which fixed version entry is recorded; any index other than 0, 1 or 2 is
            // taken as a retry interceptor, and its attempt count is recorded too.
            switch (indexedValue.index) {
                case 0:
                    HashMap hashMap = new HashMap();
                    hashMap.put("lite_version", "1.9.0");
                    map = hashMap;
                    break;
                case 1:
                    HashMap hashMap2 = new HashMap();
                    hashMap2.put("brotli_strategy_version", "1.9.0");
                    map = hashMap2;
                    break;
                case 2:
                    HashMap hashMap3 = new HashMap();
                    hashMap3.put("dns_strategy_version", "1.5.5");
                    map = hashMap3;
                    break;
                default:
                    RetryInterceptor retryInterceptor = (RetryInterceptor) indexedValue.value;
                    HashMap hashMap4 = new HashMap();
                    hashMap4.put("retry_strategy_version", "1.5.3");
                    hashMap4.put("retry_times", Integer.valueOf(retryInterceptor.currentAttempt));
                    map = hashMap4;
                    break;
            }
            ((Map) this.store).putAll(map);
            return;
        }
        NetLogger.warn("ReportManager", "IReportInfo object was garbage collected before use");
    }

    public final DiskCache getEngine() {
        if (this.cachedEngine == null) {
            synchronized (this) {
                if (this.cachedEngine == null) {
                    this.cachedEngine = ((CacheDirProvider) this.store).createCache();
                }
                // If the provider yields no cache, a LogCache is used so getEngine never returns
                // null.
                if (this.cachedEngine == null) {
                    this.cachedEngine = new LogCache(3);
                }
            }
        }
        return (DiskCache) this.cachedEngine;
    }

    @Override
    public final Object get() {
        if (this.cachedEngine == null) {
            synchronized (this) {
                if (this.cachedEngine == null) {
                    Object value = ((ValueProvider3) this.store).get();
                    // A null provider value throws here instead of being cached, so the next call
                    // asks the provider again.
                    Intrinsics.checkNotNull(value);
                    this.cachedEngine = value;
                }
            }
        }
        return this.cachedEngine;
    }

    public final Map collectDeviceInfo(Context context) {
        // Writes into the shared store map and returns that same map, so new readings overwrite
        // old ones and sit alongside the strategy versions.
        Map map = (Map) this.store;
        map.put("battery_level", Integer.valueOf(((BatteryManager) context.getSystemService("batterymanager")).getIntProperty(4)));
        // 125 is used when the brightness setting is missing.
        map.put("screen_brightness", Integer.valueOf(Settings.System.getInt(context.getContentResolver(), "screen_brightness", 125)));
        map.put("model", Build.MODEL);
        SignalStrength signalStrength = ((TelephonyManager) context.getSystemService("phone")).getSignalStrength();
        // A null signal strength is recorded as 0.
        map.put("signal_strength", Integer.valueOf(signalStrength != null ? signalStrength.getGsmSignalStrength() : 0));
        map.put("network_type", com.hihonor.servicecore.utils.NetworkUtils.INSTANCE.getNetworkType(context));
        return map;
    }
}

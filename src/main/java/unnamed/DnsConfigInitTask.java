/*
 * Coroutine body that runs an initialisation step in two parts. First, if the cached app version
 * differs from the current version code, it reports both versions, migrates cross-AI switches from
 * older caches, refreshes feature flags and may set an upgrade reuse marker. Then it loads the
 * HTTP DNS switch and the BGP fallback IPs into DnsFallbackManager. When IpConfigHolder yields a
 * value, it configures the shared HttpDns holder once, with one resolver and a 24-hour TTL, and
 * sets the DNS logger flag.
 */
package unnamed;

import kotlin.Pair;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import com.hihonor.search.utils.LogUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DnsConfigInitTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public DnsConfigInitTask(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DnsConfigInitTask(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance and runs its body at once; the body has no suspension
        // point, so invoke always returns Unit.
        DnsConfigInitTask task = (DnsConfigInitTask) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        int i = VersionCache.version;
        int currVersion = PackageUtils.VERSION_CODE;
        int i2 = VersionCache.version;
        // The app version differs from the cached one: report it and migrate old data
        if (i2 != currVersion) {
            Tracker2 tracking = Tracking.tracker;
            tracking.track("881301010045", MapFactory.mapOf("cur_version", String.valueOf(currVersion), "cache_version", String.valueOf(i2)));
            // A cached version of 0, or one at or above the fixed threshold, skips the switch
            // migration; for example, a cached 90127303 migrates and 90127304 does not.
            if (i2 != 0 && i2 < 90127304) {
                CrossAiSwitchManager.INSTANCE.getClass();
                CrossAiSwitchManager.saveSwitchList(CrossAiSwitchManager.loadUserSwitches());
            }
            LogUtils logUtils = LogUtils.INSTANCE;
            AppConfig appConfig = AppConfig.INSTANCE;
            FeatureFlags.refresh();
            // The reuse marker is written with value 1 only on this version-change path, and only
            // when both checks pass and personal ads are off; a launch count of 0 or 1 qualifies,
            // 2 or more does not.
            if (FeatureFlags2.isFeatureD() && AreaControl.isDr1()) {
                SettingStore settingStore = SettingStore.INSTANCE;
                if (!settingStore.isPersonalAdEnabled() && appConfig.getLaunchCount() < 2) {
                    settingStore.putValue("key_upgrade_need_reuse", 1);
                }
            }
        }
        Context ctx = AppContextHolder2.getAppContext();
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        boolean z = false;
        if ("config_sp_file".length() != 0 && "key_switch_http_dns".length() != 0) {
            // Any error reading the preference is logged, and the switch then stays false.
            try {
                z = ctx.getSharedPreferences("config_sp_file", Context.MODE_PRIVATE).getBoolean("key_switch_http_dns", false);
            } catch (Throwable th) {
                LogUtils logUtils2 = LogUtils.INSTANCE;
                logUtils2.e("SharePrefUtil", StringFormat.concat("getBoolean error:", th));
            }
        }
        boolean z2 = z;
        boolean z3 = DnsFallbackManager.alternateEnabled;
        String bgpIpConfigJson = AppConfig.INSTANCE.getString("", "key_bgp_ip_config");
        Intrinsics.checkNotNullParameter(bgpIpConfigJson, "ipConfigJson");
        // Fallback IPs from the stored BGP config are cached before the alternate-DNS switch is
        // set from the preference read above.
        DnsFallbackManager.cacheFallbackIps(DnsFallbackManager.loadBgpIpConfig(bgpIpConfigJson));
        DnsFallbackManager.alternateEnabled = z2;
        String str = IpConfigHolder.INSTANCE.getValue();
        // Without an IP config value, both the HttpDns setup and its log flag are skipped.
        if (str != null) {
            // The resolver list has exactly one entry, built from the configured value.
            List resolvers = Arrays.asList(LookupSourceFactory.of(2000, str));
            long ttlSeconds = TimeUnit.HOURS.toSeconds(24L);
            MultiTypeHolder multiTypeHolder = HttpDnsHolder.INSTANCE;
            Context appContext = AppContextHolder2.getAppContext();
            // compareAndSet lets only the first caller configure the shared holder; later runs go
            // straight to the log setting.
            if (((AtomicBoolean) multiTypeHolder.store).compareAndSet(false, true)) {
                // Activity or Service contexts are replaced by the application context, so the
                // holder does not keep a short-lived component.
                appContext = (appContext instanceof Activity) || (appContext instanceof Service) ? appContext.getApplicationContext() : appContext;
                multiTypeHolder.extra = appContext;
                multiTypeHolder.payload = new DnsCacheManager(MultiTypeHolder.getDnsCache(appContext));
                if (!((AtomicBoolean) multiTypeHolder.store).get()) {
                    throw new IllegalStateException("HttpDns is not initialized, call HttpDns.getInstance().init() first.");
                }
                DnsCacheManager dnsCacheManager = (DnsCacheManager) multiTypeHolder.payload;
                // The config fields are written while holding the manager's lock, so code
                // synchronised on the manager sees them all at once.
                synchronized (dnsCacheManager) {
                    // The fields of DnsCacheManager.applyConfig, in its order.
                    dnsCacheManager.preferCustomDns = true;
                    dnsCacheManager.statsListener = null;
                    dnsCacheManager.interceptors = null;
                    dnsCacheManager.resolvers = resolvers;
                    dnsCacheManager.whitelist = null;
                    dnsCacheManager.ttlOverride = ttlSeconds;
                    dnsCacheManager.extraConfig = null;
                }
            }
            // The flag is true only when the app is not debuggable, and it is written under the
            // logger's lock.
            boolean logEnabled = !FlagUtils.isDebuggable();
            Logger4 logger4 = HttpDnsLog.logger;
            synchronized (logger4) {
                logger4.logLevel = logEnabled;
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Holds one of several unrelated roles chosen by kind, and kind decides how store, extra and
 * payload are read. Kind 9 is a logger: store is a LogConfig, extra a lock and payload the default
 * tag. Kind 12 is a map of listeners keyed by package name. Kind 14 wraps a target and calls its
 * setCardViewConfig by reflection, and kind 13 prints as app info data. The static helpers open an
 * update transfer page and set up the DNS cache, and preloadDns stores the application context in
 * the shared HttpDnsHolder instance.
 */
package unnamed;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;

import com.hihonor.framework.network.grs.GrsBaseInfo;
import com.hihonor.search.R;
import com.hihonor.searchservice.tools.AndroidLogAdapter;
import com.tencent.mmkv.MMKV;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.CardViewConfigListener;
import org.brivirel.card.api.ICardViewConfig;
import kotlin.jvm.internal.Intrinsics;

public class MultiTypeHolder implements CardViewConfigListener {

    // Selects which role this holder plays; store, extra and payload are read according to it.
    public int kind;
    public Object store;
    public Object extra;
    public Object payload;

    /**
     * The second argument is ignored, so store, extra and payload stay null.
     */
    public MultiTypeHolder(int kind, int unused) {
        this.kind = kind;
    }

    public MultiTypeHolder(int kind, Object store, Object extra, Object payload) {
        this.kind = kind;
        this.store = store;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Kind 2 keeps the names array together with an empty list and an empty map.
     */
    public MultiTypeHolder(String[] names) {
        this.kind = 2;
        this.store = names;
        this.extra = new ArrayList<>();
        this.payload = new HashMap<>();
    }

    /**
     * Kind 14 stores the target's class, used to find the method, and the target, used to invoke
     * it. payload later caches the Method.
     */
    public MultiTypeHolder(Object target) {
        this.kind = 14;
        this.store = target.getClass();
        this.extra = target;
    }

    /**
     * Kind 7 stores the name in both store and extra and keeps the map as payload.
     */
    public MultiTypeHolder(String name, LinkedHashMap map) {
        this(7, name, name, map);
    }

    /**
     * Modes other than 9 and 12 get a fresh AtomicBoolean in store, including 8 from the
     * GuardSpec constructor. Mode 10, the MMKV key-value store of the *Store/*Config/*Prefs
     * holders, is MmkvStore.
     */
    public MultiTypeHolder(int mode) {
        this.kind = mode;
        switch (mode) {
            case 9:
                LogConfig config = new LogConfig();
                config.showThread = true;
                this.store = config;
                // This plain Object is the lock that logChunked and logFormatted synchronize on.
                this.extra = new Object();
                // A blank tag changes nothing, so payload stays null until a non-blank tag is set.
                setTag("");
                break;
            case 12:
                this.store = new ConcurrentHashMap<String, ResultCallback>();
                this.extra = null;
                break;
            default:
                this.store = new AtomicBoolean();
                break;
        }
    }

    /**
     * Creates kind 5 with all other fields null.
     */
    public MultiTypeHolder() {
        this(5, 0);
    }

    /**
     * Opens a VIEW intent whose URI comes from a string resource, in the given package. NEW_TASK
     * is needed because the activity is started from the application context rather than an
     * Activity. Any Throwable is only logged.
     */
    public static void startTransferPage(Context context) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(context.getApplicationContext().getString(R.string.sys_updater_transfer_page_uri_string)));
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setComponent(null);
            intent.setSelector(null);
            intent.putExtra("event", 1100);
            intent.setPackage("com.example.systemappsupdater");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.getApplicationContext().startActivity(intent);
            AppLog.info("BinderTransactionManager", "start transfer page");
        } catch (Throwable e) {
            AppLog.warn("BinderTransactionManager", "start transfer page error " + e);
        }
    }

    /**
     * Creates the DnsDao once using double-checked locking. If anything throws, it logs and
     * returns the shared default instance instead.
     */
    public static DnsCache getDnsCache(Context context) {
        try {
            if (DnsDao.instance == null) {
                synchronized (DnsDao.class) {
                    if (DnsDao.instance == null) {
                        DnsDao.instance = new DnsDao(context);
                    }
                }
            }
            return DnsDao.instance;
        } catch (Exception e) {
            HttpDnsLog.warn("HttpDns", "[getDnsCache]:" + e.getMessage());
            return SharedDefaults.defaultInstance;
        }
    }

    public static DnsCacheManager preloadDns(Context context, StreamState streamState, String... hosts) {
        MultiTypeHolder holder = HttpDnsHolder.INSTANCE;
        // Activity and Service contexts are replaced by the application context, because the
        // shared holder keeps this context in extra.
        if (context instanceof Activity || context instanceof Service) {
            context = context.getApplicationContext();
        }
        holder.extra = context;
        DnsCacheManager dnsCacheManager = new DnsCacheManager(getDnsCache(context));
        if (streamState != null) {
            dnsCacheManager.applyConfig(streamState);
        }
        // Hosts are resolved on the pool in the background, so the manager is returned before
        // preloading finishes.
        if (hosts != null && hosts.length > 0) {
            if (hosts.length == 0) {
                HttpDnsLog.warn("DnsManager", "Preload fail because hosts is null");
            } else {
                ExecutorService executors = HttpDnsHolder.pool;
                DispatchRunnable4 task = new DispatchRunnable4(0, dnsCacheManager, hosts);
                executors.submit(task);
            }
        }
        return dnsCacheManager;
    }

    /**
     * Kind 12 removes that package's listener. Any other kind simply overwrites store with the
     * name.
     */
    public final void unregisterListener(String packageName) {
        switch (this.kind) {
            case 12:
                ((ConcurrentHashMap) this.store).remove(packageName);
                AppLog.info("BinderTransactionManager",
                    "unRegisterListener end, size=" + ((ConcurrentHashMap) this.store).size());
                return;
            default:
                this.store = packageName;
                return;
        }
    }

    /**
     * Builds a prefix such as "[main]<net>" for thread main and thread tag net. Each part is
     * omitted when it is disabled or empty, so the result can be "".
     */
    public final String buildLogPrefix() {
        StringBuilder builder = new StringBuilder();
        if (((LogConfig) this.store).showThread) {
            builder.append('[').append(Thread.currentThread().getName()).append(']');
        }
        String str = TagLogger.threadTag.get();
        if (str != null && !str.isEmpty()) {
            builder.append('<').append(str).append('>');
        }
        return builder.toString();
    }

    /**
     * Returns the LogConfig so callers can change settings after setting the tag.
     */
    public final LogConfig setTag(String tag) {
        if (tag != null && tag.trim().length() > 0) {
            this.payload = tag;
        }
        return (LogConfig) this.store;
    }

    /**
     * Only valid for kind 9, since it locks on extra and reads a LogConfig from store. A null or
     * empty message is dropped.
     */
    public final void logChunked(int level, String tag, String message) {
        synchronized (this.extra) {
            if (message != null && message.length() != 0) {
                String prefix = buildLogPrefix();
                if (!prefix.isEmpty()) {
                    message = prefix + ": " + message;
                }
                try {
                    byte[] bytes = message.getBytes("utf-8");
                    int length = bytes.length;
                    if (length > 4000) {
                        // Messages over 4000 bytes are sent as 4000-byte pieces. For example, 9000
                        // bytes become pieces of 4000, 4000 and 1000.
                        for (int offset = 0; offset < length; offset += 4000) {
                            int min = Math.min(length - offset, 4000);
                            logDispatch(level, tag, new String(bytes, offset, min, "utf-8"));
                        }
                        return;
                    }
                    logDispatch(level, tag, message);
                } catch (IOException ignored) {
                }
            }
        }
    }

    public final void logFormatted(int level, String format, Object... args) {
        synchronized (this.extra) {
            // Formatting happens only when args are given, so a message with no args and a literal
            // '%' is logged as is. The lock is re-entered by logChunked with the same monitor.
            String message = args.length != 0 ? String.format(Locale.ENGLISH, format, args) : format;
            logChunked(level, (String) this.payload, message);
        }
    }

    /**
     * Level 2 maps to v, 4 to i, 5 to w and 6 to e, and every other level (3 included) maps to d.
     * With no adapter the message is dropped.
     */
    public final void logDispatch(int level, String tag, String message) {
        AndroidLogAdapter androidLogAdapter = ((LogConfig) this.store).adapter;
        if (androidLogAdapter != null) {
            if (level != 2) {
                if (level != 4) {
                    if (level != 5) {
                        if (level != 6) {
                            androidLogAdapter.d(tag, message);
                        } else {
                            androidLogAdapter.e(tag, message);
                        }
                    } else {
                        androidLogAdapter.w(tag, message);
                    }
                } else {
                    androidLogAdapter.i(tag, message);
                }
            } else {
                androidLogAdapter.v(tag, message);
            }
        }
    }

    @Override
    public final void setCardViewConfig(ICardViewConfig iCardViewConfig) {
        if (this.extra == null) {
            return;
        }
        try {
            ClassLoader classLoader = ((Class<?>) this.store).getClassLoader();
            Class<?> cls = Class.forName("org.brivirel.card.api.ICardViewConfig", true, classLoader);
            if (((Method) this.payload) == null) {
                Method declaredMethod = ((Class<?>) this.store).getDeclaredMethod("setCardViewConfig", cls);
                this.payload = declaredMethod;
                declaredMethod.setAccessible(true);
            }
            iCardViewConfig.getFrescoMemoryCacheSize();
            ((Method) this.payload).invoke(this.extra, Proxy.newProxyInstance(classLoader,
                new Class[]{cls},
                new CardListenerHandler(iCardViewConfig, 15)));
        } catch (Exception e) {
            AppLog.warn("MultiTypeHolder", "setCardViewConfig error " + e);
        }
    }

    @Override
    public final String toString() {
        // Only kind 13 has a custom form, reading store as code, extra as message and payload as a
        // data list.
        if (this.kind != 13) {
            return super.toString();
        }
        return new StringBuilder("AppInfoData{code='").append((String) this.store)
            .append("', message='").append((String) this.extra).append("', data=").append((List) this.payload).append('}').toString();
    }
}

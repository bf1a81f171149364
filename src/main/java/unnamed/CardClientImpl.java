/*
 * Puts a card engine service behind the ICardClient interface. The constructor runs initInternal,
 * which obtains a CardService shared by the whole process, initialises it and records the outcome
 * in initStatus. Most public methods forward to that service and do nothing, or return null or
 * false, while it is null. Cards created here are kept in a list so removeCard, removeAllCard and
 * doUpgrade can destroy them. Download, getAllApps and uninstall remember which service methods
 * the installed engine lacks and stop calling them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.brivirel.card.api.AppInfo;
import org.brivirel.card.api.Card;
import org.brivirel.card.api.CardInfo;
import org.brivirel.card.api.CardService;
import org.brivirel.card.api.EngineStatusListener;
import org.brivirel.card.api.GetAllAppsListener;
import org.brivirel.card.api.ICardClient;
import org.brivirel.card.api.ICardViewConfig;
import org.brivirel.card.api.IMonitorCallback;
import org.brivirel.card.api.IStartActivityCallback;
import org.brivirel.card.api.InstallListener;
import org.brivirel.card.api.UninstallListener;
import org.brivirel.card.api.debug.CardDebugHost;
import org.brivirel.card.sdk.MockActivity;

import com.hihonor.servicecore.utils.ProcessUtils;

public final class CardClientImpl implements ICardClient {
    private static final String TAG = "CardClientImpl";

    /**
     * Static and volatile; setAvoidTopTheme refuses to run while it is null.
     */
    public static volatile CardClientImpl instance;
    /**
     * Set by registerMonitor and cleared by unregisterMonitor.
     */
    public IMonitorCallback monitorCallback;
    /**
     * Created on the main looper by initInternal when absent; doUpgrade nulls it so the next
     * initInternal builds a fresh one.
     */
    public ActionHandler mainHandler;
    /**
     * Receiver for package replacement broadcasts, unregistered and registered anew on each
     * initInternal.
     */
    public HomeKeyReceiver upgradeReceiver;
    /**
     * doUpgrade does nothing while this is null.
     */
    public EngineStatusListener engineStatusListener;

    // Names of service APIs the installed engine does not provide
    public final Set unsupportedApis = Collections.synchronizedSet(new HashSet());
    /**
     * Plugin version read during initInternal; it stays 0 if init fails before reaching that step.
     */
    public int currentVersion = 0;
    /**
     * 1 from construction until initInternal ends, 2 after the service initialises, 3 when the
     * service cannot be loaded, resource injection fails in a non-main process, or init throws.
     * Volatile so other threads see the latest value.
     */
    public volatile int initStatus;
    /**
     * Vector so single adds and removes are synchronized; it holds only cards created through this
     * client.
     */
    public final Vector cards;
    /**
     * Null until initInternal loads a service and again after doUpgrade, and every forwarding
     * method checks it.
     */
    public CardService service;
    public Context appContext = null;
    public final ICardViewConfig cardViewConfig;

    /**
     * Keeps the application context, not the one passed in, and runs initInternal at once, so
     * initStatus is already 2 or 3 when the constructor returns.
     */
    public CardClientImpl(Context context, ICardViewConfig cardViewConfig) {
        this.initStatus = 1;
        this.cards = new Vector();
        this.appContext = context.getApplicationContext();
        this.cardViewConfig = cardViewConfig;
        initInternal();
    }

    @Override
    public final Card createCardOnActivity(Activity activity, String source) {
        if (this.service == null) {
            return null;
        }
        ResourceInjector.injectResources(activity);
        Card card = this.service.createCard(activity, source);
        if (card == null) {
            return null;
        }
        this.cards.add(card);
        return card;
    }

    @Override
    public Card createCardOnActivity(Activity activity, int optimal) {
        if (this.service == null) {
            return null;
        }
        ResourceInjector.injectResources(activity);
        Card card = this.service.createCard(activity, optimal);
        if (card == null) {
            return null;
        }
        this.cards.add(card);
        return card;
    }

    @Override
    public Card createCardOnActivity(Activity activity) {
        return createCardOnActivity(activity, null);
    }

    @Override
    public Card createCardOnWindow(Context context, String source, Window optimal) {
        // Wrapping the context and window in a MockActivity lets window-based cards reuse the
        // activity path, including resource injection and tracking.
        Activity mockActivity = new MockActivity(context, optimal);
        return createCardOnActivity(mockActivity, source);
    }

    @Override
    public Card createCardOnWindow(Context context) {
        return createCardOnWindow(context, null, null);
    }


    /**
     * A null or empty source is dropped silently. The listener receives the start time taken here.
     * A null service also returns without logging.
     */
    public final void startDownload(String source, int appType) {
        if (TextUtils.isEmpty(source)) {
            return;
        }
        final long startTime = System.currentTimeMillis();
        CardDownloadListener callback = new CardDownloadListener(this, startTime);
        try {
            IncompatibleClassChangeError invokeException;
            if (!this.unsupportedApis.contains("download")) {
                try {
                    CardService cardService = this.service;
                    if (cardService != null) {
                        cardService.download(source, appType, callback);
                    }
                    return;
                } catch (IncompatibleClassChangeError e) {
                    invokeException = e;
                    unsupportedApis.add("download");
                }
            } else {
                invokeException = null;
            }
            // Thrown and caught within this method, so an unsupported download is only logged and
            // the caller never sees an exception.
            throw new UnsupportedApiException("download not supported", invokeException);
        } catch (UnsupportedApiException e3) {
            Log.w(TAG, "download: ", e3);
        }
    }

    @Override
    public void installOrUpdate(String source) {
        // Uses the base type 1200000000 with no offset added.
        startDownload(source, 1200000000);
    }

    @Override
    public void installOrUpdate(String source, int optimal) {
        installOrUpdate(source, optimal, false);
    }

    @Override
    public void installOrUpdate(String source, int optimal, boolean isAddBase) {
        // Only 1..100000000 is accepted, which keeps the largest sum, 1500000000 + 100000000 =
        // 1600000000, below Integer.MAX_VALUE. For example, optimal 7 without isAddBase downloads
        // with type 1200000007.
        if (optimal <= 0 || optimal > 100000000) {
            return;
        }
        int appType = isAddBase ? 1400000000 : 1200000000;
        startDownload(source, appType + optimal);
    }

    @Override
    public void preload(List list) {
        // Each entry is preloaded on its own, and startDownload skips empty ones. A null list
        // throws NullPointerException.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            preload((String) it.next());
        }
    }

    @Override
    public void preload(String source) {
        startDownload(source, 1300000000);
    }

    @Override
    public void preload(String source, int optimal) {
        preload(source, optimal, false);
    }

    @Override
    public void preload(String source, int optimal, boolean isAddBase) {
        if (optimal <= 0 || optimal > 100000000) {
            return;
        }
        // For example, optimal 42 with isAddBase gives 1500000042. Out-of-range values are dropped
        // as in installOrUpdate.
        int appType = isAddBase ? 1500000000 : 1300000000;
        startDownload(source, appType + optimal);
    }

    /**
     * Returns at once if a service is already set. Otherwise it runs these steps in order: the
     * main handler, the process-wide view config, the upgrade receiver, the shared service,
     * resource injection outside the main process, and service init. Each failure path sets
     * initStatus to 3.
     */
    public final void initInternal() {
        Log.i(TAG, "initInternal version name is 1.0.1.413");
        if (this.service != null) {
            return;
        }
        if (this.mainHandler == null) {
            this.mainHandler = new ActionHandler(this, Looper.getMainLooper());
        }
        Context applicationContext = this.appContext;
        ICardViewConfig settings = this.cardViewConfig;
        CardService service = null;
        if (settings != null && applicationContext != null) {
            // Double-checked locking on ImageUtils2.class creates the view config once per process
            // from the engine class loader. A failure stores null, so a later initInternal tries
            // again.
            if (ImageUtils2.sharedSettings == null) {
                synchronized (ImageUtils2.class) {
                    if (ImageUtils2.sharedSettings == null) {
                        MultiTypeHolder multiTypeHolder = null;
                        try {
                            ClassLoader cardEngineClassLoader = CardEngineContext.getClassLoader(applicationContext);
                            Class<?> cls = Class.forName("org.brivirel.card.support.impl.CardViewConfigImpl", true, cardEngineClassLoader);
                            multiTypeHolder = new MultiTypeHolder(cls.newInstance());
                        } catch (Exception e) {
                            Log.w(TAG, "Fail to create CardViewConfigImpl", e);
                        }
                        ImageUtils2.sharedSettings = multiTypeHolder;
                    }
                }
            }
            // Runs on every initInternal, not only when the shared settings were just created, so
            // each client hands over its own config.
            if (ImageUtils2.sharedSettings != null) {
                settings.getFrescoMemoryCacheSize();
                ImageUtils2.sharedSettings.setCardViewConfig(settings);
            }
        }
        // Unregistering the previous receiver first avoids registering two receivers for the same
        // client.
        if (this.upgradeReceiver != null) {
            Context oldContext = this.appContext;
            Log.i("SdkVBroadAdaptUtil", "unRegisterReceiver,is coming ");
            oldContext.unregisterReceiver(this.upgradeReceiver);
            this.upgradeReceiver = null;
        }
        if (this.upgradeReceiver == null) {
            this.upgradeReceiver = new HomeKeyReceiver(this);
            IntentFilter filter = new IntentFilter();
            // Package broadcasts carry a package: data URI, and a filter without that data scheme
            // would not match them.
            filter.addAction("android.intent.action.PACKAGE_REPLACED");
            filter.addDataScheme("package");
            HomeKeyReceiver receiver = this.upgradeReceiver;
            BroadcastAdaptUtil.registerReceiver(this.appContext, receiver, filter);
        } else {
            Log.e(TAG, "mEngineUpgradeReceiver is not null");
        }
        Context loaderContext = this.appContext;
        // In the main process the card service is created locally, otherwise it is loaded from the engine
        if (CardServiceLoader.service == null) {
            synchronized (CardServiceLoader.class) {
                if (CardServiceLoader.service == null) {
                    if (TextUtils.equals(ProcessUtils.INSTANCE.getCurrentProcessName(loaderContext), loaderContext.getPackageName())) {
                        try {
                            Log.i("CardServiceLoader", "loadLocal");
                            service = (CardService) Class.forName("org.brivirel.card.support.impl.CardServiceImpl")
                                    .newInstance();
                        } catch (Exception e) {
                            Log.w("CardServiceLoader", "Fail to create local CardService", e);
                        }
                        // A failed local load stores null here, so the next initInternal attempts
                        // the load again.
                        CardServiceLoader.service = service;
                    } else {
                        CardServiceLoader.service = CardServiceLoader.loadRemote(loaderContext);
                    }
                }
            }
        }
        // The service is a process-wide static, so every CardClientImpl in the process shares the
        // same instance.
        this.service = CardServiceLoader.service;
        if (this.service == null) {
            this.initStatus = 3;
            Log.e(CardClientImpl.TAG, "initInternal mService is null");
            return;
        }
        final Context context = this.appContext;
        boolean isMainProcess = TextUtils.equals(ProcessUtils.INSTANCE.getCurrentProcessName(context), context.getPackageName());
        // Only non-main processes need resources injected into the application context. The main
        // process skips this step.
        if (!isMainProcess && !ResourceInjector.injectResources(this.appContext)) {
            Log.e(CardClientImpl.TAG, "initInternal ResourceInjector.inject result is false");
            this.initStatus = 3;
            return;
        }
        try {
            Context context1 = this.appContext;
            // An exception from reading the version or from init lands in the catch and sets
            // initStatus to 3.
            this.currentVersion = CoroutineDispatchers.getPluginVersion(context1);
            CardService service1 = this.service;
            Context context2 = this.appContext;
            String s = ProcessUtils.INSTANCE.getCurrentProcessName(context2);
            service1.init(context2, s);
            this.service.setSdkVersionCode(10001413);
            final StringBuilder sb = new StringBuilder();
            sb.append("initInternal mService init success, QuickEngine").append(" platformVersion=");
            int result = -1;
            CardService service2 = this.service;
            if (service2 != null) {
                result = service2.getPlatformVersion();
            }
            String message = sb.append(result).append(", currentVersion=").append(this.currentVersion).toString();
            Log.i(TAG, message);
            // Reached only when the version read, init and setSdkVersionCode all succeed.
            this.initStatus = 2;
        } catch (Exception e) {
            Log.e(CardClientImpl.TAG, "Fail to init service", e);
            this.initStatus = 3;
        }
    }

    /**
     * Order matters here. Cards are destroyed before destroyForUpgrade so none outlive the
     * service. Nulling the service turns forwarding methods into no-ops, and dropping pending
     * messages before nulling the handler stops queued work. EngineStatusRunnable then runs on a
     * new thread.
     */
    public final void doUpgrade() {
        Log.i(CardClientImpl.TAG, "do upgrade");
        if (this.engineStatusListener == null) {
            Log.i(CardClientImpl.TAG, "doUpgrade: null of mEngineStatusListener");
            return;
        }
        if (this.service != null) {
            this.removeAllCard();
            this.service.destroyForUpgrade();
            this.service = null;
        } else {
            Log.i("CardClientImpl", "doUpgrade: Service is empty!");
        }
        this.mainHandler.removeCallbacksAndMessages(null);
        this.mainHandler = null;
        new Thread(new EngineStatusRunnable(this)).start();
    }

    @Override
    public final void getAllApps(GetAllAppsListener getAppsListener) {
        try {
            IncompatibleClassChangeError invokeException;
            if (!this.unsupportedApis.contains("getAllApps")) {
                try {
                    CardService cardService = this.service;
                    if (cardService != null) {
                        cardService.getAllApps(getAppsListener);
                    }
                    return;
                } catch (IncompatibleClassChangeError e) {
                    invokeException = e;
                    unsupportedApis.add("getAllApps");
                }
            } else {
                invokeException = null;
            }
            throw new UnsupportedApiException("getAllApps not supported", invokeException);
        } catch (UnsupportedApiException e3) {
            Log.w(TAG, "getAllApps: ", e3);
        }
    }


    @Override
    public final AppInfo getAppInfo(String source) {
        CardService cardService = this.service;
        if (cardService != null) {
            return cardService.getAppInfo(source);
        }
        return null;
    }


    @Override
    public final CardInfo getCardInfo(String source) {
        CardService cardService = this.service;
        if (cardService != null) {
            return cardService.getCardInfo(source);
        }
        return null;
    }


    @Override
    public final boolean grantPermissions(String source) {
        CardService cardService = this.service;
        if (cardService == null) {
            return false;
        }
        boolean granted = cardService.grantPermissions(source);
        return granted;
    }


    @Override
    public final void install(String source, String uri, InstallListener listener) {
        CardService cardService = this.service;
        if (cardService == null) {
            return;
        }
        cardService.install(source, uri, listener);
    }


    @Override
    public final void onPauseV8() {
        if (this.service != null) {
            Log.i(CardClientImpl.TAG, "onPauseV8");
            this.service.onPauseV8();
            return;
        }
        Log.i(CardClientImpl.TAG, "onPauseV8 mService is null");
    }


    @Override
    public final void onResumeV8() {
        if (this.service != null) {
            Log.i(CardClientImpl.TAG, "onResumeV8");
            this.service.onResumeV8();
            return;
        }
        Log.i(CardClientImpl.TAG, "onResumeV8 mService is null");
    }


    @Override
    public final void registerMonitor(IMonitorCallback monitorCallback) {
        if (monitorCallback != null) {
            Context context = this.appContext;
            if (context != null) {
                this.monitorCallback = monitorCallback;
                CardService cardService = this.service;
                if (cardService != null) {
                    cardService.registerMonitor(context, true, new MultiFacadeHandler(this));
                }
            }
        }
    }


    @Override
    public final void registerStartActivityCallback(IStartActivityCallback callback) {
        CardService cardService = this.service;
        if (cardService != null) {
            cardService.registerStartActivityCallback(callback);
        }
    }


    @Override
    public final void removeAllCard() {
        Iterator iterator = this.cards.iterator();
        while (iterator.hasNext()) {
            ((Card) iterator.next()).destroy();
        }
        this.cards.clear();
    }


    @Override
    public final void removeCard(Card card) {
        if (card != null) {
            Vector vector = this.cards;
            boolean contains = vector.contains(card);
            if (contains) {
                card.destroy();
                vector.remove(card);
            }
        }
    }

    @Override
    public void setAnimationSupported(boolean support) {
        if (this.service != null) {
            Log.i(TAG, "setAnimationSupported: " + support);
            this.service.setAnimationSupported(support);
        } else {
            Log.i(TAG, "setAnimationSupported mService is null");
        }
    }

    @Override
    public boolean setAvoidTopTheme(boolean z) {
        if (instance == null) {
            Log.w(TAG, "setAvoidTopTheme(" + z + ") failed!: sInstance == null");
            return false;
        }
        try {
            ClassLoader appClassLoader = CardEngineContext.getClassLoader(this.appContext);
            Class<?> cls = Class.forName("com.hihonor.quickengine.common.utils.HonorThemeUtils", true, appClassLoader);
            cls.getDeclaredMethod("setAvoidTopTheme", new Class[]{Boolean.TYPE}).invoke(null, new Object[]{Boolean.valueOf(z)});
            return true;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Log.e(TAG, "setAvoidTopTheme(" + z + ") failed!: " + e);
            return false;
        }
    }

    @Override
    public final void setCardDebugHost(CardDebugHost cardDebugHost) {
        // Stored in a static holder, so the host applies to the whole process.
        CardDebugHolder.host = cardDebugHost;
    }

    @Override
    public void setFrequencyDuration(int i, int i2) {
        CardService cardService = this.service;
        if (cardService != null) {
            Log.i(TAG, "setFrequencyDuration: " + i + ", " + i2);
            this.service.setFrequencyDuration(i, i2);
            return;
        }
        Log.i(TAG, "setAnimationSupported mService is null");
    }

    @Override
    public final void uninstall(String source, UninstallListener listener) {
        try {
            IncompatibleClassChangeError invokeException;
            if (!this.unsupportedApis.contains("uninstall")) {
                try {
                    CardService cardService = this.service;
                    if (cardService != null) {
                        cardService.uninstall(source, listener);
                    }
                    return;
                } catch (IncompatibleClassChangeError e) {
                    invokeException = e;
                    unsupportedApis.add("uninstall");
                }
            } else {
                invokeException = null;
            }
            throw new UnsupportedApiException("uninstall not supported", invokeException);
        } catch (UnsupportedApiException p) {
            Log.w(TAG, "uninstall: ", p);
        }
    }


    @Override
    public final void unregisterMonitor() {
        Context context = this.appContext;
        if (context == null) {
            return;
        }
        this.monitorCallback = null;
        CardService cardService = this.service;
        if (cardService != null) {
            cardService.registerMonitor(context, true, null);
        }
    }


    @Override
    public final void unregisterStartActivityCallback() {
        CardService cardService = this.service;
        if (cardService != null) {
            cardService.registerStartActivityCallback(null);
        }
    }
}

/*
 * Presents a card implementation loaded by another class loader through the host's CardService
 * interface. cardServiceImplObject and cardServiceImplClass must be assigned from outside before
 * use. Each method returns early while the object is null, otherwise it resolves the
 * implementation's same-named declared method into a field and invokes it. Foreign results are
 * wrapped in host-side adapters or converted by AppInfoConverter, and host listeners become
 * dynamic proxies of the foreign listener interfaces backed by CardListenerHandler. Reflection
 * failures are logged and reduced to null, 0, false or a no-op. destroyForUpgrade ends the cycle
 * by clearing the object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collection;
import java.util.Map;

import org.brivirel.card.api.AppInfo;
import org.brivirel.card.api.Card;
import org.brivirel.card.api.CardConfig;
import org.brivirel.card.api.CardInfo;
import org.brivirel.card.api.CardService;
import org.brivirel.card.api.DownloadListener;
import org.brivirel.card.api.GetAllAppsListener;
import org.brivirel.card.api.IMonitorJsThreadCallback;
import org.brivirel.card.api.IStartActivityCallback;
import org.brivirel.card.api.Inset;
import org.brivirel.card.api.InstallListener;
import org.brivirel.card.api.RuntimeErrorListener;
import org.brivirel.card.api.StatisticsListener;
import org.brivirel.card.api.UninstallListener;
import org.brivirel.card.api.debug.CardDebugController;
import org.brivirel.card.api.debug.CardDebugService;
import org.json.JSONObject;

/**
 * Forwards every call through reflection to a card service implementation
 * that lives in another class loader; looked-up methods are cached.
 */
public final class CardServiceProxy implements CardService {

    /**
     * Target of every forwarded call. While it is null, each method logs and returns its default,
     * and destroyForUpgrade sets it back to null.
     */
    public Object cardServiceImplObject;
    /**
     * Class searched with getDeclaredMethod, and whose class loader resolves the foreign listener
     * and config types. It must be set whenever cardServiceImplObject is, because the methods
     * dereference it without a null check.
     */
    public Class<?> cardServiceImplClass;
    /**
     * Method caches, one per implementation signature, filled on the first successful lookup and
     * reused after that. A failed lookup leaves the field null, so the next call searches again.
     * Overloads keep separate fields, for example createCardMethod for (Activity) and
     * createCardWithIdMethod for (Activity, int); a shared field would invoke whichever overload
     * was found first, with the wrong argument list.
     */
    public Method createCardMethod;
    public Method createInsetMethod;
    public Method getAppInfoMethod;
    public Method getCardInfoMethod;
    public Method getCardDebugControllerMethod;
    public Method getCardDebugServiceMethod;
    public Method getAllAppsMethod;
    public Method getPlatformVersionMethod;
    public Method grantPermissionsMethod;
    public Method createCardWithIdMethod;
    public Method createCardWithNameMethod;
    public Method createInsetWithNameMethod;
    public Method downloadMethod;
    public Method initMethod;
    public Method registerMonitorMethod;
    public Method installMethod;
    public Method installWithCodeMethod;
    public Method registerStartActivityCallbackMethod;
    public Method setFrequencyDurationMethod;
    public Method setStatisticsListenerMethod;
    public Method setSdkVersionCodeMethod;
    public Method setAnimationSupportedMethod;
    public Method setConfigMethod;
    public Method setRuntimeErrorListenerMethod;
    public Method setThemeMethod;
    public Method uninstallMethod;
    public Method destroyForUpgradeMethod;
    public Method onPauseV8Method;
    public Method onResumeV8Method;

    /**
     * Returns a CardProxy around the inset the implementation creates. It returns null when the
     * object is missing, when the lookup or call fails, or when the implementation itself returns
     * null.
     */
    @Override
    public Inset createInset(Activity activity) {
        if (cardServiceImplObject == null) {
            Log.e("CardServiceImplClass", "createInset: cardServiceImplObject is null");
            return null;
        }
        try {
            if (createInsetMethod == null) {
                // getDeclaredMethod sees only methods declared on cardServiceImplClass itself, so
                // a createInset inherited from a superclass raises NoSuchMethodException and the
                // call returns null. setAccessible lets non-public declared methods be invoked.
                createInsetMethod = cardServiceImplClass.getDeclaredMethod("createInset", Activity.class);
                createInsetMethod.setAccessible(true);
            }
            Object cardProxyObject = createInsetMethod.invoke(cardServiceImplObject, activity);
            if (cardProxyObject != null) {
                return new CardProxy(cardProxyObject);
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Log.e("CardServiceImplClass", "createInset", e);
        }
        return null;
    }

    /**
     * Same flow as the one-argument createInset with a provider name added. It is cached in its
     * own field because the signature is (Activity, String).
     */
    @Override
    public Inset createInset(Activity activity, String providerName) {
        if (cardServiceImplObject == null) {
            Log.e("CardServiceImplClass", "createInset: cardServiceImplObject is null");
            return null;
        }
        try {
            if (createInsetWithNameMethod == null) {
                createInsetWithNameMethod = cardServiceImplClass.getDeclaredMethod("createInset", Activity.class, String.class);
                createInsetWithNameMethod.setAccessible(true);
            }
            Object cardProxyObject = createInsetWithNameMethod.invoke(cardServiceImplObject, activity, providerName);
            if (cardProxyObject != null) {
                return new CardProxy(cardProxyObject);
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Log.e("CardServiceImplClass", "createInset", e);
        }
        return null;
    }

    /**
     * A non-null foreign card is wrapped in CardReflectionBridge, which receives the runtime class
     * of the returned object rather than cardServiceImplClass.
     */
    @Override
    public Card createCard(Activity activity, String providerName) {
        if (cardServiceImplObject == null) {
            Log.e("CardServiceImplClass", "createCard: cardServiceImplObject is null");
            return null;
        }
        try {
            if (createCardWithNameMethod == null) {
                createCardWithNameMethod = cardServiceImplClass.getDeclaredMethod("createCard", Activity.class, String.class);
                createCardWithNameMethod.setAccessible(true);
            }
            Object cardObject = createCardWithNameMethod.invoke(cardServiceImplObject, activity, providerName);
            if (cardObject != null) {
                return new CardReflectionBridge(cardObject.getClass(), cardObject);
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Log.e("CardServiceImplClass", "createCard", e);
        }
        return null;
    }

    /**
     * Single-argument form, which also serves as the fallback of createCard(Activity, int).
     */
    @Override
    public Card createCard(Activity activity) {
        if (cardServiceImplObject == null) {
            Log.e("CardServiceImplClass", "createCard: cardServiceImplObject is null");
            return null;
        }
        try {
            if (createCardMethod == null) {
                createCardMethod = cardServiceImplClass.getDeclaredMethod("createCard", Activity.class);
                createCardMethod.setAccessible(true);
            }
            Object cardObject = createCardMethod.invoke(cardServiceImplObject, activity);
            if (cardObject != null) {
                return new CardReflectionBridge(cardObject.getClass(), cardObject);
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Log.e("CardServiceImplClass", "createCard", e);
        }
        return null;
    }

    /**
     * The foreign app info is not wrapped but handed to AppInfoConverter.toAppInfo, which returns
     * the host AppInfo. A null result from the implementation gives null without conversion.
     */
    @Override
    public AppInfo getAppInfo(String packageName) {
        if (cardServiceImplObject == null) {
            Log.e("CardServiceImplClass", "getAppInfo: cardServiceImplObject is null");
            return null;
        }
        try {
            if (getAppInfoMethod == null) {
                getAppInfoMethod = cardServiceImplClass.getDeclaredMethod("getAppInfo", String.class);
                getAppInfoMethod.setAccessible(true);
            }
            final Object appInfoImpl = getAppInfoMethod.invoke(cardServiceImplObject, packageName);
            if (appInfoImpl != null) {
                return AppInfoConverter.toAppInfo(appInfoImpl);
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Log.e("CardServiceImplClass", "getAppInfo", e);
        }
        return null;
    }

    /**
     * Returns a ReflectiveCardDebugController around the foreign controller, or null on a failed
     * lookup or call or a null result.
     */
    @Override
    public CardDebugController getCardDebugController() {
        if (cardServiceImplObject == null) {
            Log.e("CardServiceImplClass", "getCardDebugController: cardServiceImplObject is null");
            return null;
        }
        try {
            if (getCardDebugControllerMethod == null) {
                getCardDebugControllerMethod = cardServiceImplClass.getDeclaredMethod("getCardDebugController");
                getCardDebugControllerMethod.setAccessible(true);
            }
            final Object cardDebugControllerImplObj = getCardDebugControllerMethod.invoke(cardServiceImplObject);
            if (cardDebugControllerImplObj != null) {
                return new ReflectiveCardDebugController(cardDebugControllerImplObj);
            }
        } catch (NoSuchMethodException |IllegalAccessException | InvocationTargetException e) {
            Log.e("CardServiceImplClass", "getCardDebugController", e);
        }
        return null;
    }

    /**
     * Same pattern as getCardDebugController, wrapping the foreign debug service in
     * ReflectiveCardDebugService.
     */
    @Override
    public CardDebugService getCardDebugService() {
        if (cardServiceImplObject == null) {
            Log.e("CardServiceImplClass", "getCardDebugService: cardServiceImplObject is null");
            return null;
        }
        try {
            if (getCardDebugServiceMethod == null) {
                getCardDebugServiceMethod = cardServiceImplClass.getDeclaredMethod("getCardDebugService");
                getCardDebugServiceMethod.setAccessible(true);
            }
            final Object cardDebugServiceImplObj = getCardDebugServiceMethod.invoke(cardServiceImplObject);
            if (cardDebugServiceImplObj != null) {
                return new ReflectiveCardDebugService(cardDebugServiceImplObj);
            }
        } catch (NoSuchMethodException |IllegalAccessException | InvocationTargetException e) {
            Log.e("CardServiceImplClass", "getCardDebugService", e);
        }
        return null;
    }

    /**
     * Fetches the card info for a package name and wraps a non-null result in ReflectiveCardInfo.
     */
    @Override
    public CardInfo getCardInfo(String packageName) {
        if (cardServiceImplObject == null) {
            Log.e("CardServiceImplClass", "getCardInfo: cardServiceImplObject is null");
            return null;
        }
        try {
            if (getCardInfoMethod == null) {
                getCardInfoMethod = cardServiceImplClass.getDeclaredMethod("getCardInfo", String.class);
                getCardInfoMethod.setAccessible(true);
            }
            Object cardInfoObject = getCardInfoMethod.invoke(cardServiceImplObject, packageName);
            if (cardInfoObject != null) {
                return new ReflectiveCardInfo(cardInfoObject);
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Log.e("CardServiceImplClass", "getCardInfo", e);
        }
        return null;
    }

    /**
     * Returns 0 both when the object is missing and when the lookup or call fails, so a caller
     * cannot tell those cases from a reported version of 0.
     */
    @Override
    public int getPlatformVersion() {
        if (cardServiceImplObject == null) {
            Log.e("CardServiceImplClass", "getPlatformVersion: cardServiceImplObject is null");
            return 0;
        }
        try {
            if (getPlatformVersionMethod == null) {
                getPlatformVersionMethod = cardServiceImplClass.getDeclaredMethod("getPlatformVersion");
                getPlatformVersionMethod.setAccessible(true);
            }
            // invoke returns a boxed Integer, which the cast and auto-unboxing turn into the int
            // result.
            return (Integer) getPlatformVersionMethod.invoke(cardServiceImplObject);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Log.e("CardServiceImplClass", "getPlatformVersion", e);
        }
        return 0;
    }

    /**
     * A false result covers a missing object and a failed call as well as a false reply from the
     * implementation.
     */
    @Override
    public boolean grantPermissions(String packageName) {
        if (cardServiceImplObject == null) {
            Log.e("CardServiceImplClass", "grantPermissions: cardServiceImplObject is null");
            return false;
        }
        try {
            if (grantPermissionsMethod == null) {
                grantPermissionsMethod = cardServiceImplClass.getDeclaredMethod("grantPermissions", String.class);
                grantPermissionsMethod.setAccessible(true);
            }
            return (Boolean) grantPermissionsMethod.invoke(cardServiceImplObject, packageName);
        } catch (NoSuchMethodException |IllegalAccessException | InvocationTargetException e) {
            Log.e("CardServiceImplClass", "grantPermissions", e);
        }
        return false;
    }

    /**
     * Tries the (Activity, int) overload first. If the lookup or call throws, the result of
     * createCard(activity) is returned instead; an implementation without that overload, for
     * example, raises NoSuchMethodException and gets a card without a model. A null card from a
     * successful call does not trigger the fallback. After a failed lookup createCardWithIdMethod
     * stays null, so every later call repeats the lookup before falling back.
     */
    @Override
    public Card createCard(Activity activity, int cardModel) {
        if (cardServiceImplObject == null) {
            Log.e("CardServiceImplClass", "createCard cardModel : cardServiceImplObject is null");
            return null;
        }
        try {
            if (createCardWithIdMethod == null) {
                createCardWithIdMethod = cardServiceImplClass.getDeclaredMethod("createCard", Activity.class, int.class);
                createCardWithIdMethod.setAccessible(true);
            }
            // The int is auto-boxed for invoke and matched against the int.class parameter found
            // above.
            Object cardObject = createCardWithIdMethod.invoke(cardServiceImplObject, activity, cardModel);
            if (cardObject != null) {
                return new CardReflectionBridge(cardObject.getClass(), cardObject);
            }
        } catch (NoSuchMethodException |IllegalAccessException |InvocationTargetException e) {
            Log.e("CardServiceImplClass", "createCard cardModel ", e);
            // Fall back to the variant without a card model.
            return createCard(activity);
        }
        return null;
    }

    /**
     * Asks the implementation to download the given package version, attaching the host listener,
     * if any, through a proxy.
     */
    @Override
    public void download(String packageName, int versionCode, DownloadListener downloadListener) {
        final Class<?> cardServiceImplClassTemp = cardServiceImplClass;
        if (cardServiceImplObject == null) {
            Log.e("CardServiceImplClass", "download: cardServiceImplObject is null");
            return;
        }
        try {
            final ClassLoader classLoader = cardServiceImplClassTemp.getClassLoader();
            // The listener interface must be the copy loaded by the implementation's class loader.
            // The host DownloadListener is a different Class even though its name is the same, so
            // it would match neither the declared parameter type nor what the implementation
            // accepts. This load runs on every call because the proxy below needs the class even
            // when downloadMethod is already cached.
            final Class<?> downloadListenerClass = Class.forName(
                    "org.brivirel.card.api.DownloadListener",
                    true, classLoader
            );
            if (downloadMethod == null) {
                downloadMethod = cardServiceImplClassTemp.getDeclaredMethod(
                        "download",
                        String.class, int.class, downloadListenerClass
                );
                downloadMethod.setAccessible(true);
            }
            // A null listener is passed through as null instead of being wrapped.
            if (downloadListener == null) {
                downloadMethod.invoke(
                        cardServiceImplObject, packageName, versionCode, null
                );
            } else {
                // The proxy implements the foreign DownloadListener and is defined in the
                // implementation's class loader. Calls on it go to a CardListenerHandler
                // constructed with the host listener.
                downloadMethod.invoke(
                        cardServiceImplObject, packageName, versionCode,
                        Proxy.newProxyInstance(
                                classLoader,
                                new Class[] { downloadListenerClass },
                                new CardListenerHandler(downloadListener)
                        )
                );
            }
        } catch (NoSuchMethodException | IllegalAccessException
                | InvocationTargetException | ClassNotFoundException e) {
            Log.e("CardServiceImplClass", "download", e);
        }
    }

    /**
     * Forwards the context and provider name to the implementation's init. Failures are only
     * logged, so the caller gets no signal that initialisation did not happen.
     */
    @Override
    public void init(Context context, String providerName) {
        if (cardServiceImplObject == null) {
            Log.e("CardServiceImplClass", "init: cardServiceImplObject is null");
            return;
        }
        try {
            if (initMethod == null) {
                initMethod = cardServiceImplClass.getDeclaredMethod("init", Context.class, String.class);
                initMethod.setAccessible(true);
            }
            initMethod.invoke(cardServiceImplObject, context, providerName);
        } catch (NoSuchMethodException |IllegalAccessException | InvocationTargetException e) {
            Log.e("CardServiceImplClass", "init", e);
        }
    }

    /**
     * Registers a JS-thread monitor with the crash flag. The flag is auto-boxed and matched to the
     * boolean.class parameter, and the callback is either proxied to the foreign
     * IMonitorJsThreadCallback or passed as null.
     */
    @Override
    public void registerMonitor(
            Context context,
            boolean isCrash,
            IMonitorJsThreadCallback monitorJsThreadCallback
    ) {
        final Class<?> cardServiceImplClassTemp = cardServiceImplClass;
        if (cardServiceImplObject == null) {
            Log.e("CardServiceImplClass", "registerMonitor: cardServiceImplObject is null");
            return;
        }
        try {
            final ClassLoader classLoader = cardServiceImplClassTemp.getClassLoader();
            final Class<?> monitorJsThreadCallbackClass = Class.forName(
                    "org.brivirel.card.api.IMonitorJsThreadCallback",
                    true, classLoader
            );
            if (registerMonitorMethod == null) {
                registerMonitorMethod = cardServiceImplClassTemp.getDeclaredMethod(
                        "registerMonitor",
                        Context.class, boolean.class, monitorJsThreadCallbackClass
                );
                registerMonitorMethod.setAccessible(true);
            }
            if (monitorJsThreadCallback != null) {
                registerMonitorMethod.invoke(
                        cardServiceImplObject, context, isCrash,
                        Proxy.newProxyInstance(
                                classLoader,
                                new Class[] { monitorJsThreadCallbackClass },
                                new CardListenerHandler(monitorJsThreadCallback)
                        )
                );
            } else {
                registerMonitorMethod.invoke(
                        cardServiceImplObject, context, isCrash, null
                );
            }
        } catch (NoSuchMethodException | IllegalAccessException
                | InvocationTargetException | ClassNotFoundException e) {
            Log.e("CardServiceImplClass", "registerMonitor", e);
        }
    }

    /**
     * Installs by package name and version code through the (String, int, InstallListener)
     * overload. It is cached in installWithCodeMethod so it never collides with the (String,
     * String, InstallListener) overload held in installMethod.
     */
    @Override
    public void install(String packageName, int versionCode, InstallListener installListener) {
        final Class<?> cardServiceImplClassTemp = cardServiceImplClass;
        if (cardServiceImplObject == null) {
            Log.e("CardServiceImplClass", "install: cardServiceImplObject is null");
            return;
        }
        try {
            final ClassLoader classLoader = cardServiceImplClassTemp.getClassLoader();
            final Class<?> installListenerClass = Class.forName(
                    "org.brivirel.card.api.InstallListener",
                    true, classLoader
            );
            if (installWithCodeMethod == null) {
                installWithCodeMethod = cardServiceImplClassTemp.getDeclaredMethod(
                        "install",
                        String.class, int.class, installListenerClass
                );
                installWithCodeMethod.setAccessible(true);
            }
            if (installListener == null) {
                installWithCodeMethod.invoke(
                        cardServiceImplObject, packageName, versionCode, null
                );
            } else {
                installWithCodeMethod.invoke(
                        cardServiceImplObject, packageName, versionCode,
                        Proxy.newProxyInstance(
                                classLoader,
                                new Class[] { installListenerClass },
                                new CardListenerHandler(installListener)
                        )
                );
            }
        } catch (NoSuchMethodException | IllegalAccessException
                | InvocationTargetException | ClassNotFoundException e) {
            Log.e("CardServiceImplClass", "install", e);
        }
    }

    /**
     * Installs by package name and platform string. Listener handling matches the version-code
     * overload, with the lookup cached in installMethod.
     */
    @Override
    public void install(String packageName, String platform, InstallListener installListener) {
        if (cardServiceImplObject == null) {
            Log.e("CardServiceImplClass", "install: cardServiceImplObject is null");
            return;
        }
        try {
            final Class<?> cardServiceImplClassTemp = cardServiceImplClass;
            final ClassLoader classLoader = cardServiceImplClassTemp.getClassLoader();
            final Class<?> installListenerClass = Class.forName(
                    "org.brivirel.card.api.InstallListener",
                    true, classLoader
            );
            if (installMethod == null) {
                installMethod = cardServiceImplClassTemp.getDeclaredMethod(
                        "install",
                        String.class, String.class, installListenerClass
                );
                installMethod.setAccessible(true);
            }
            if (installListener == null) {
                installMethod.invoke(
                        cardServiceImplObject, packageName, platform, null
                );
            } else {
                installMethod.invoke(
                        cardServiceImplObject, packageName, platform,
                        Proxy.newProxyInstance(
                                classLoader,
                                new Class[] { installListenerClass },
                                new CardListenerHandler(installListener)
                        )
                );
            }
        } catch (NoSuchMethodException | IllegalAccessException
                | InvocationTargetException | ClassNotFoundException e) {
            Log.e("CardServiceImplClass", "install", e);
        }
    }

    /**
     * Registers the start-activity callback with the implementation, as a proxy of the foreign
     * IStartActivityCallback when one is given and as null otherwise.
     */
    @Override
    public void registerStartActivityCallback(IStartActivityCallback startActivityCallback) {
        final Class<?> cardServiceImplClassTemp = cardServiceImplClass;
        if (cardServiceImplObject == null) {
            Log.e("CardServiceImplClass",
                    "registerStartActivityCallback: cardServiceImplObject is null");
            return;
        }
        try {
            final ClassLoader classLoader = cardServiceImplClassTemp.getClassLoader();
            final Class<?> startActivityCallbackClass = Class.forName(
                    "org.brivirel.card.api.IStartActivityCallback",
                    true, classLoader
            );
            if (registerStartActivityCallbackMethod == null) {
                registerStartActivityCallbackMethod = cardServiceImplClassTemp.getDeclaredMethod(
                        "registerStartActivityCallback",
                        startActivityCallbackClass
                );
                registerStartActivityCallbackMethod.setAccessible(true);
            }
            if (startActivityCallback != null) {
                registerStartActivityCallbackMethod.invoke(
                        cardServiceImplObject,
                        Proxy.newProxyInstance(
                                classLoader,
                                new Class[] { startActivityCallbackClass },
                                new CardListenerHandler(startActivityCallback)
                        )
                );
            } else {
                // The cast makes null a single element of the varargs array. A bare null would be
                // taken as the whole argument array, which means zero arguments for a
                // one-parameter method, and invoke would then throw IllegalArgumentException,
                // which the catch below does not handle.
                registerStartActivityCallbackMethod.invoke(cardServiceImplObject, (Object) null);
            }
        } catch (NoSuchMethodException | IllegalAccessException
                | InvocationTargetException | ClassNotFoundException e) {
            Log.e("CardServiceImplClass", "registerStartActivityCallback", e);
        }
    }

    /**
     * Passes both limits unchanged. On failure only the exception message is logged, without the
     * stack trace, as in setSdkVersionCode, setAnimationSupported, onPauseV8 and onResumeV8.
     */
    @Override
    public void setFrequencyDuration(int maxFrequencyInWindow, int timeWindowMillis) {
        if (cardServiceImplObject == null) {
            Log.e("CardServiceImplClass", "setFrequencyDuration: cardServiceImplObject is null");
            return;
        }
        try {
            if (setFrequencyDurationMethod == null) {
                setFrequencyDurationMethod = cardServiceImplClass.getDeclaredMethod("setFrequencyDuration", int.class, int.class);
                setFrequencyDurationMethod.setAccessible(true);
            }
            setFrequencyDurationMethod.invoke(cardServiceImplObject, maxFrequencyInWindow, timeWindowMillis);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Log.e("CardServiceImplClass", "setFrequencyDurationMethod e is " + e.getMessage());
        }
    }

    /**
     * A null listener returns at once, before the object check and without logging, so this method
     * never forwards null to the implementation.
     */
    @Override
    public void setStatisticsListener(StatisticsListener statisticsListener) {
        final Class<?> cardServiceImplClassTemp = cardServiceImplClass;
        if (statisticsListener == null) {
            return;
        }
        if (cardServiceImplObject == null) {
            Log.e("CardServiceImplClass", "setStatisticsListener: cardServiceImplObject is null");
            return;
        }
        try {
            final ClassLoader classLoader = cardServiceImplClassTemp.getClassLoader();
            final Class<?> statisticsListenerClass = Class.forName(
                    "org.brivirel.card.api.StatisticsListener",
                    true, classLoader
            );
            if (setStatisticsListenerMethod == null) {
                setStatisticsListenerMethod = cardServiceImplClassTemp.getDeclaredMethod(
                        "setStatisticsListener",
                        statisticsListenerClass
                );
                setStatisticsListenerMethod.setAccessible(true);
            }
            // There is no null branch here, unlike in download, because the null case has already
            // returned.
            setStatisticsListenerMethod.invoke(
                    cardServiceImplObject,
                    Proxy.newProxyInstance(
                            classLoader,
                            new Class[] { statisticsListenerClass },
                            new CardListenerHandler(statisticsListener)
                    )
            );
        } catch (NoSuchMethodException | IllegalAccessException
                | InvocationTargetException | ClassNotFoundException e) {
            Log.e("CardServiceImplClass", "setStatisticsListener", e);
        }
    }

    /**
     * Forwards the SDK version code as an int argument.
     */
    @Override
    public void setSdkVersionCode(int sdkVersionCode) {
        if (cardServiceImplObject == null) {
            Log.e("CardServiceImplClass", "setSdkVersionCodeMethod: cardServiceImplObject is null");
            return;
        }
        try {
            if (setSdkVersionCodeMethod == null) {
                setSdkVersionCodeMethod = cardServiceImplClass.getDeclaredMethod("setSdkVersionCode", int.class);
                setSdkVersionCodeMethod.setAccessible(true);
            }
            setSdkVersionCodeMethod.invoke(cardServiceImplObject, sdkVersionCode);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Log.e("CardServiceImplClass", "setSdkVersionCodeMethod e is " + e.getMessage());
        }
    }

    /**
     * Forwards the flag, auto-boxed and matched to the boolean.class parameter.
     */
    @Override
    public void setAnimationSupported(boolean isAnimationSupported) {
        if (cardServiceImplObject == null) {
            Log.e("CardServiceImplClass", "setAnimationSupported: cardServiceImplObject is null");
            return;
        }
        try {
            if (setAnimationSupportedMethod == null) {
                setAnimationSupportedMethod = cardServiceImplClass.getDeclaredMethod("setAnimationSupported", boolean.class);
                setAnimationSupportedMethod.setAccessible(true);
            }
            setAnimationSupportedMethod.invoke(cardServiceImplObject, isAnimationSupported);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Log.e("CardServiceImplClass", "setAnimationSupportedMethod e is " + e.getMessage());
        }
    }

    /**
     * Rebuilds the host config as a foreign CardConfig. It reads the argument's private mConfigs
     * map, creates an instance of the foreign CardConfig class, copies the entries through its
     * set(String, Object), and passes the copy to setConfig. A null config returns silently before
     * the object check.
     */
    @Override
    public void setConfig(CardConfig cardConfig) {
        final Class<?> cardServiceImplClassTemp = cardServiceImplClass;
        if (cardConfig == null) {
            return;
        }
        if (cardServiceImplObject == null) {
            Log.e("CardServiceImplClass", "setConfig: cardServiceImplObject is null");
            return;
        }
        try {
            // getDeclaredField looks only at the runtime class of cardConfig. A subclass of
            // CardConfig therefore raises NoSuchFieldException, which is logged, and nothing is
            // sent.
            final Field configsField = cardConfig.getClass().getDeclaredField("mConfigs");
            configsField.setAccessible(true);
            @SuppressWarnings("unchecked")
            final Map<String, Object> cardConfigMap = (Map<String, Object>) configsField.get(cardConfig);
            final Class<?> cardConfigClass = Class.forName(
                    "org.brivirel.card.api.CardConfig",
                    true, cardServiceImplClassTemp.getClassLoader()
            );
            final Method setMethod = cardConfigClass.getDeclaredMethod("set", String.class, Object.class);
            setMethod.setAccessible(true);
            // newInstance needs an accessible no-argument constructor. Without one,
            // InstantiationException or IllegalAccessException ends the method with a log entry.
            final Object cardConfigObject = cardConfigClass.newInstance();
            // Only values whose types are shared by both class loaders are copied.
            for (Map.Entry<String, Object> entry : cardConfigMap.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                // Values of other types are dropped without notice. For example, a map
                // holding {a=1, b=new Object()} passes only a to the implementation.
                if (value instanceof Boolean
                        || value instanceof Byte
                        || value instanceof Character
                        || value instanceof Short
                        || value instanceof Integer
                        || value instanceof Long
                        || value instanceof Float
                        || value instanceof Double
                        || value instanceof String
                        || value instanceof Collection
                        || value instanceof JSONObject) {
                    // A null value fails every instanceof test, so an entry such as {c=null} is
                    // skipped as well.
                    setMethod.invoke(cardConfigObject, key, value);
                }
            }
            // Looked up with the foreign cardConfigClass as its parameter type, not the host
            // CardConfig, for the same class-loader reason as the listener methods.
            if (setConfigMethod == null) {
                setConfigMethod = cardServiceImplClassTemp.getDeclaredMethod(
                        "setConfig", cardConfigClass
                );
                setConfigMethod.setAccessible(true);
            }
            setConfigMethod.invoke(cardServiceImplObject, cardConfigObject);
        } catch (IllegalAccessException | ClassNotFoundException | InstantiationException
                | NoSuchFieldException | NoSuchMethodException | InvocationTargetException e) {
            Log.e("CardServiceImplClass", "setConfig", e);
        }
    }

    /**
     * Same pattern as setStatisticsListener: a null listener is ignored silently, and a non-null
     * one is proxied to the foreign RuntimeErrorListener.
     */
    @Override
    public void setRuntimeErrorListener(RuntimeErrorListener runtimeErrorListener) {
        final Class<?> cardServiceImplClassTemp = cardServiceImplClass;
        if (runtimeErrorListener == null) {
            return;
        }
        if (cardServiceImplObject == null) {
            Log.e("CardServiceImplClass",
                    "setRuntimeErrorListener: cardServiceImplObject is null");
            return;
        }
        try {
            final ClassLoader classLoader = cardServiceImplClassTemp.getClassLoader();
            final Class<?> runtimeErrorListenerClass = Class.forName(
                    "org.brivirel.card.api.RuntimeErrorListener",
                    true, classLoader
            );
            if (setRuntimeErrorListenerMethod == null) {
                setRuntimeErrorListenerMethod = cardServiceImplClassTemp.getDeclaredMethod(
                        "setRuntimeErrorListener",
                        runtimeErrorListenerClass
                );
                setRuntimeErrorListenerMethod.setAccessible(true);
            }
            setRuntimeErrorListenerMethod.invoke(
                    cardServiceImplObject,
                    Proxy.newProxyInstance(
                            classLoader,
                            new Class[] { runtimeErrorListenerClass },
                            new CardListenerHandler(runtimeErrorListener)
                    )
            );
        } catch (NoSuchMethodException | IllegalAccessException
                | InvocationTargetException | ClassNotFoundException e) {
            Log.e("CardServiceImplClass", "setRuntimeErrorListener", e);
        }
    }

    /**
     * Forwards the context and package name to the implementation's setTheme.
     */
    @Override
    public void setTheme(Context context, String pkg) {
        if (cardServiceImplObject == null) {
            Log.e("CardServiceImplClass", "setTheme: cardServiceImplObject is null");
            return;
        }
        try {
            if (setThemeMethod == null) {
                setThemeMethod = cardServiceImplClass.getDeclaredMethod("setTheme", Context.class, String.class);
                setThemeMethod.setAccessible(true);
            }
            setThemeMethod.invoke(cardServiceImplObject, context, pkg);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Log.e("CardServiceImplClass", "setTheme", e);
        }
    }

    /**
     * Uninstalls a package. The listener is proxied to the foreign UninstallListener, or passed as
     * null when absent.
     */
    @Override
    public void uninstall(String packageName, UninstallListener uninstallListener) {
        final Class<?> cardServiceImplClassTemp = cardServiceImplClass;
        if (cardServiceImplObject == null) {
            Log.e("CardServiceImplClass", "uninstall: cardServiceImplObject is null");
            return;
        }
        try {
            final ClassLoader classLoader = cardServiceImplClassTemp.getClassLoader();
            final Class<?> uninstallListenerClass = Class.forName(
                    "org.brivirel.card.api.UninstallListener",
                    true, classLoader
            );
            if (uninstallMethod == null) {
                uninstallMethod = cardServiceImplClassTemp.getDeclaredMethod(
                        "uninstall", String.class, uninstallListenerClass
                );
                uninstallMethod.setAccessible(true);
            }
            if (uninstallListener == null) {
                uninstallMethod.invoke(
                        cardServiceImplObject, packageName, null
                );
            } else {
                uninstallMethod.invoke(
                        cardServiceImplObject, packageName,
                        Proxy.newProxyInstance(
                                classLoader,
                                new Class[] { uninstallListenerClass },
                                new CardListenerHandler(uninstallListener)
                        )
                );
            }
        } catch (NoSuchMethodException | IllegalAccessException
                | InvocationTargetException | ClassNotFoundException e) {
            Log.e("CardServiceImplClass", "uninstall", e);
        }
    }

    /**
     * Lets the implementation shut itself down for an upgrade, then drops the reference.
     */
    @Override
    public void destroyForUpgrade() {
        if (cardServiceImplObject == null) {
            Log.e("CardServiceImplClass", "destroyForUpgrade: cardServiceImplObject is null");
            return;
        }
        try {
            if (destroyForUpgradeMethod == null) {
                destroyForUpgradeMethod = cardServiceImplClass.getDeclaredMethod("destroyForUpgrade");
                destroyForUpgradeMethod.setAccessible(true);
            }
            destroyForUpgradeMethod.invoke(cardServiceImplObject);
            // The reference is cleared only after a successful call, so if destroyForUpgrade
            // throws, the object stays set and later calls still reach it. Once it is cleared,
            // every method returns its default until cardServiceImplObject is assigned again. The
            // cached Method fields are kept, so a new object must be an instance of the class they
            // were looked up on, or invoke rejects it.
            cardServiceImplObject = null;
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Log.e("CardServiceImplClass", "destroyForUpgrade", e);
        }
    }

    /**
     * No-argument pause forward; onResumeV8 below has the same structure.
     */
    @Override
    public void onPauseV8() {
        if (cardServiceImplObject == null) {
            Log.e("CardServiceImplClass", "onPauseV8: cardServiceImplObject is null");
            return;
        }
        try {
            if (onPauseV8Method == null) {
                onPauseV8Method = cardServiceImplClass.getDeclaredMethod("onPauseV8");
                onPauseV8Method.setAccessible(true);
            }
            onPauseV8Method.invoke(cardServiceImplObject);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Log.e("CardServiceImplClass", "onPauseV8 e is " + e.getMessage());
        }
    }

    @Override
    public void onResumeV8() {
        if (cardServiceImplObject == null) {
            Log.e("CardServiceImplClass", "onResumeV8: cardServiceImplObject is null");
            return;
        }
        try {
            if (onResumeV8Method == null) {
                onResumeV8Method = cardServiceImplClass.getDeclaredMethod("onResumeV8");
                onResumeV8Method.setAccessible(true);
            }
            onResumeV8Method.invoke(cardServiceImplObject);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Log.e("CardServiceImplClass", "onResumeV8 e is " + e.getMessage());
        }
    }

    /**
     * Requests the app list. Results can only arrive through the proxied listener, so a null
     * listener returns at once without calling the implementation.
     */
    @Override
    public void getAllApps(GetAllAppsListener listener) {
        final Class<?> cardServiceImplClassTemp = cardServiceImplClass;
        if (listener == null) {
            return;
        }
        if (cardServiceImplObject == null) {
            Log.e("CardServiceImplClass", "getAllApps: cardServiceImplObject is null");
            return;
        }
        try {
            final ClassLoader classLoader = cardServiceImplClassTemp.getClassLoader();
            final Class<?> getAllAppsListenerClass = Class.forName(
                    "org.brivirel.card.api.GetAllAppsListener",
                    true, classLoader
            );
            if (getAllAppsMethod == null) {
                getAllAppsMethod = cardServiceImplClassTemp.getDeclaredMethod(
                        "getAllApps",
                        getAllAppsListenerClass
                );
                getAllAppsMethod.setAccessible(true);
            }
            getAllAppsMethod.invoke(
                    cardServiceImplObject,
                    Proxy.newProxyInstance(
                            classLoader,
                            new Class[] { getAllAppsListenerClass },
                            new CardListenerHandler(listener)
                    )
            );
        } catch (NoSuchMethodException | IllegalAccessException
                | InvocationTargetException | ClassNotFoundException e) {
            Log.e("CardServiceImplClass", "getAllApps", e);
        }
    }
}

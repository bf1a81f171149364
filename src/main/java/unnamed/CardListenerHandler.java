/*
 * Wraps a listener or config object in a dynamic-proxy invocation handler and routes each proxied
 * call to it by a type code fixed at construction. For each code, invoke matches the method name
 * and checks the argument count and runtime types before calling the typed target, and returns
 * null when nothing matches or the target is null. Code 0 serves a property bag through set, get
 * and is accessors. Codes above 15 or below 0 fall back to reflectively invoking the same method
 * on the target through the target's class loader. Foreign argument objects are wrapped in
 * CardReflectionBridge or converted with AppInfoConverter before they are delivered.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.brivirel.card.api.AppInfo;
import org.brivirel.card.api.CardLifecycleCallback;
import org.brivirel.card.api.CardMessageCallback;
import org.brivirel.card.api.DownloadListener;
import org.brivirel.card.api.GetAllAppsListener;
import org.brivirel.card.api.ICardListener;
import org.brivirel.card.api.ICardViewConfig;
import org.brivirel.card.api.IMonitorJsThreadCallback;
import org.brivirel.card.api.IRenderListener;
import org.brivirel.card.api.IStartActivityCallback;
import org.brivirel.card.api.InstallListener;
import org.brivirel.card.api.PackageListener;
import org.brivirel.card.api.RuntimeErrorListener;
import org.brivirel.card.api.StatisticsListener;
import org.brivirel.card.api.UninstallListener;
import org.brivirel.card.api.debug.CardDebugHost;

public final class CardListenerHandler implements InvocationHandler {
    /**
     * Receives the calls; its runtime type must match mType, because each case casts it without
     * checking and a mismatch throws ClassCastException.
     */
    public final Object mTarget;
    /**
     * Selects the switch branch in invoke; the typed constructors set codes 2 to 14, while 0, 1
     * and 15 are reached only through the two-argument constructor.
     */
    public int mType;

    /**
     * Each single-argument constructor fixes the code for one listener interface. For example, a
     * PackageListener gets 6, and invoke then casts mTarget back to PackageListener.
     */
    public CardListenerHandler(PackageListener packageListener) {
        this(packageListener, 6);
    }

    public CardListenerHandler(InstallListener installListener) {
        this(installListener, 9);
    }

    public CardListenerHandler(UninstallListener uninstallListener) {
        this(uninstallListener, 14);
    }

    public CardListenerHandler(DownloadListener downloadListener) {
        this(downloadListener, 7);
    }

    public CardListenerHandler(GetAllAppsListener getAllAppsListener) {
        this(getAllAppsListener, 8);
    }

    public CardListenerHandler(CardMessageCallback cardMessageCallback) {
        this(cardMessageCallback, 3);
    }

    public CardListenerHandler(CardLifecycleCallback cardLifecycleCallback) {
        this(cardLifecycleCallback, 2);
    }

    public CardListenerHandler(IRenderListener iRenderListener) {
        this(iRenderListener, 5);
    }

    public CardListenerHandler(ICardListener iCardListener) {
        this(iCardListener, 4);
    }

    public CardListenerHandler(IMonitorJsThreadCallback iMonitorJsThreadCallback) {
        this(iMonitorJsThreadCallback, 10);
    }

    public CardListenerHandler(IStartActivityCallback iStartActivityCallback) {
        this(iStartActivityCallback, 11);
    }

    public CardListenerHandler(StatisticsListener statisticsListener) {
        this(statisticsListener, 13);
    }

    public CardListenerHandler(RuntimeErrorListener runtimeErrorListener) {
        this(runtimeErrorListener, 12);
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        switch (this.mType) {
            case 0:
                // Property-bag branch: setFoo(x) stores x under the key "Foo", and getFoo() or
                // isFoo() read that same key, so a setter and its getter share one entry. For
                // example, setWidth(5) puts 5 under "Width", and getWidth() then returns 5.
                String name = method.getName();
                if (name.startsWith("set")) {
                    String substring = name.substring(3);
                    PropertyBag propertyBag = (PropertyBag) this.mTarget;
                    // A setter must take at least one argument; only args[0] is stored, and it
                    // replaces any earlier value for the key.
                    propertyBag.properties.put(substring, args[0]);
                    return null;
                }
                if (name.startsWith("get")) {
                    name = name.substring(3);
                } else if (name.startsWith("is")) {
                    name = name.substring(2);
                } else {
                    // Methods that are neither setters nor getters are ignored and return null.
                    return null;
                }
                Object value = ((PropertyBag) this.mTarget).properties.get(name);
                // When the key is missing, a getter with a primitive return type gets that type's
                // zero value instead of null, because returning null for a primitive return type
                // makes the proxy throw NullPointerException.
                return (value != null || !method.getReturnType().isPrimitive()) ? value : getReturnValueForPrimitiveType(method);
            case 1:
                Log.i("CardDebugHostInvocationHandler", "invoke");
                CardDebugHost cardDebugHost = (CardDebugHost) this.mTarget;
                if (cardDebugHost != null) {
                    // The two launch overloads are told apart by the runtime type of the second
                    // argument: a String goes to the three-argument launch with false, and a
                    // Bundle goes to the Bundle overload.
                    if ("launch".equals(method.getName()) && args != null && args.length == 2 && (args[0] instanceof Context) && (args[1] instanceof String)) {
                        return cardDebugHost.launch((Context) args[0], (String) args[1], false);
                    }
                    if ("launch".equals(method.getName()) && args != null && args.length == 2 && (args[0] instanceof Context) && (args[1] instanceof Bundle)) {
                        return cardDebugHost.launch((Context) args[0], (Bundle) args[1]);
                    }
                    // The host getters are forwarded and their results are returned to the proxy
                    // caller.
                    if ("getRuntimeHost".equals(method.getName())) {
                        return cardDebugHost.getRuntimeHost();
                    }
                    if ("getArchiveHost".equals(method.getName())) {
                        return cardDebugHost.getArchiveHost();
                    }
                }
                return null;
            case 2:
                CardLifecycleCallback cardLifecycleCallback = (CardLifecycleCallback) this.mTarget;
                if (cardLifecycleCallback != null) {
                    // Only onCreateFinish and onDestroy are forwarded; any other lifecycle method
                    // returns null.
                    if ("onCreateFinish".equals(method.getName())) {
                        cardLifecycleCallback.onCreateFinish();
                    } else if ("onDestroy".equals(method.getName())) {
                        cardLifecycleCallback.onDestroy();
                    }
                }
                return null;
            case 3:
                CardMessageCallback cardMessageCallback = (CardMessageCallback) this.mTarget;
                // The String may be null, but the code must be a non-null Integer, since it is
                // unboxed; a call that fails these checks is dropped.
                if (cardMessageCallback != null && "onMessage".equals(method.getName()) && args != null && args.length == 2 && (args[0] instanceof Integer) && (args[1] == null || (args[1] instanceof String))) {
                    cardMessageCallback.onMessage(((Integer) args[0]).intValue(), (String) args[1]);
                }
                return null;
            case 4:
                ICardListener iCardListener = (ICardListener) this.mTarget;
                if (iCardListener != null && "onCardInvalid".equals(method.getName()) && args != null && args.length == 1 && args[0] != null) {
                    // The card argument is a foreign object, so it is wrapped in a
                    // CardReflectionBridge over its own runtime class before it reaches the
                    // listener.
                    iCardListener.onCardInvalid(new CardReflectionBridge(args[0].getClass(), args[0]));
                }
                return null;
            case 5:
                IRenderListener iRenderListener = (IRenderListener) this.mTarget;
                if (iRenderListener == null) {
                    return null;
                }
                // onRenderSuccess and onRenderException return null after delivery, while
                // onRenderFailed, onRenderFailedEx, onRenderProgress and onPerformanceCallback
                // pass the listener's result back to the proxy caller.
                if ("onRenderSuccess".equals(method.getName())) {
                    iRenderListener.onRenderSuccess();
                } else if ("onRenderException".equals(method.getName()) && args != null && args.length == 2 && (args[0] instanceof Integer) && (args[1] == null || (args[1] instanceof String))) {
                    iRenderListener.onRenderException(((Integer) args[0]).intValue(), (String) args[1]);
                } else if ("onRenderFailed".equals(method.getName()) && args != null && args.length == 2 && (args[0] instanceof Integer) && (args[1] == null || (args[1] instanceof String))) {
                    return iRenderListener.onRenderFailed(((Integer) args[0]).intValue(), (String) args[1]);
                } else if ("onRenderFailedEx".equals(method.getName()) && args != null && args.length == 2 && (args[0] instanceof Integer) && (args[1] == null || (args[1] instanceof String))) {
                    return iRenderListener.onRenderFailedEx(((Integer) args[0]).intValue(), (String) args[1]);
                } else {
                    if ("onRenderProgress".equals(method.getName())) {
                        return iRenderListener.onRenderProgress();
                    }
                    if ("onPerformanceCallback".equals(method.getName())) {
                        // Both an Integer code and a non-null Bundle are required; otherwise the
                        // callback is skipped and null is returned.
                        if (args != null && args.length == 2 && (args[0] instanceof Integer) && (args[1] instanceof Bundle)) {
                            return iRenderListener.onPerformanceCallback(((Integer) args[0]).intValue(), (Bundle) args[1]);
                        }
                        return null;
                    }
                    return null;
                }
                return null;
            case 6:
                PackageListener packageListener = (PackageListener) this.mTarget;
                if (packageListener == null) {
                    return null;
                }
                if ("onPackageUpdated".equals(method.getName())) {
                    // The second argument must be non-null so that it can be wrapped. If these
                    // checks fail, control falls through to the onPackageRemoved test, which
                    // cannot match this name, so the result is null.
                    if (args != null && args.length == 2 && ((args[0] == null || (args[0] instanceof String)) && args[1] != null)) {
                        packageListener.onPackageUpdated((String) args[0], new CardReflectionBridge(args[1].getClass(), args[1]));
                        return null;
                    }
                }
                if ("onPackageRemoved".equals(method.getName()) && args != null && args.length == 2 && (args[0] == null || (args[0] instanceof String))) {
                    // A null package object means the removal is not reported.
                    if (args[1] != null) {
                        packageListener.onPackageRemoved((String) args[0], new CardReflectionBridge(args[1].getClass(), args[1]));
                        return null;
                    }
                    return null;
                }
                return null;
            case 7:
                DownloadListener downloadListener = (DownloadListener) this.mTarget;
                if (downloadListener != null) {
                    if ("onDownloadResult".equals(method.getName()) && args != null && args.length == 3) {
                        // A non-String first argument ends the call before the Integer checks are
                        // made.
                        if (args[0] != null && !(args[0] instanceof String)) {
                            return null;
                        }
                        if ((args[1] instanceof Integer) && (args[2] instanceof Integer)) {
                            downloadListener.onDownloadResult((String) args[0], ((Integer) args[1]).intValue(), ((Integer) args[2]).intValue());
                        }
                        return null;
                    }
                }
                return null;
            case 8:
                GetAllAppsListener getAllAppsListener = (GetAllAppsListener) this.mTarget;
                if (getAllAppsListener != null) {
                    if ("onAllApps".equals(method.getName()) && args != null && args.length == 1 && (args[0] instanceof List)) {
                        // Each non-null element of the incoming list is converted to an AppInfo
                        // and collected into a new list, so null entries are dropped; for example,
                        // [a, null, b] reaches the listener as two AppInfo values.
                        ArrayList<AppInfo> arrayList = new ArrayList<>();
                        for (Object item : (List) args[0]) {
                            if (item != null) {
                                arrayList.add(AppInfoConverter.toAppInfo(item));
                            }
                        }
                        getAllAppsListener.onAllApps(arrayList);
                        return null;
                    }
                }
                return null;
            case 9:
                InstallListener installListener = (InstallListener) this.mTarget;
                if (installListener != null) {
                    if ("onInstallResult".equals(method.getName())) {
                        // The three onInstallResult overloads are told apart by argument count: 2
                        // carries a package and a code, 3 adds a second Integer, and 4 adds a
                        // trailing String that, unlike the first, must be non-null.
                        if (args != null && args.length == 2 && ((args[0] == null || (args[0] instanceof String)) && (args[1] instanceof Integer))) {
                            installListener.onInstallResult((String) args[0], ((Integer) args[1]).intValue());
                            return null;
                        } else if (args != null && args.length == 3 && ((args[0] == null || (args[0] instanceof String)) && (args[1] instanceof Integer) && (args[2] instanceof Integer))) {
                            installListener.onInstallResult((String) args[0], ((Integer) args[1]).intValue(), ((Integer) args[2]).intValue());
                            return null;
                        } else if (args != null && args.length == 4 && ((args[0] == null || (args[0] instanceof String)) && (args[1] instanceof Integer) && (args[2] instanceof Integer) && (args[3] instanceof String))) {
                            installListener.onInstallResult((String) args[0], ((Integer) args[1]).intValue(), ((Integer) args[2]).intValue(), (String) args[3]);
                            return null;
                        } else {
                            return null;
                        }
                    }
                }
                return null;
            case 10:
                IMonitorJsThreadCallback iMonitorJsThreadCallback = (IMonitorJsThreadCallback) this.mTarget;
                if (iMonitorJsThreadCallback != null) {
                    // The package String may be null, but the Integer is required.
                    if ("onMonitorException".equals(method.getName()) && args != null && args.length == 2 && ((args[0] == null || (args[0] instanceof String)) && (args[1] instanceof Integer))) {
                        iMonitorJsThreadCallback.onMonitorException((String) args[0], ((Integer) args[1]).intValue());
                        return null;
                    }
                }
                return null;
            case 11:
                IStartActivityCallback iStartActivityCallback = (IStartActivityCallback) this.mTarget;
                if (iStartActivityCallback != null) {
                    // instanceof rejects null, so both the View and the Intent must be present.
                    if ("startActivity".equals(method.getName()) && args != null && args.length == 2 && (args[0] instanceof View) && (args[1] instanceof Intent)) {
                        iStartActivityCallback.startActivity((View) args[0], (Intent) args[1]);
                    }
                }
                return null;
            case 12:
                RuntimeErrorListener runtimeErrorListener = (RuntimeErrorListener) this.mTarget;
                if (runtimeErrorListener != null) {
                    if ("onError".equals(method.getName()) && args != null && args.length == 2 && ((args[0] == null || (args[0] instanceof String)) && (args[1] instanceof Throwable))) {
                        // The listener's return value goes back to the proxy caller.
                        return runtimeErrorListener.onError((String) args[0], (Throwable) args[1]);
                    }
                }
                return null;
            case 13:
                StatisticsListener statisticsListener = (StatisticsListener) this.mTarget;
                // Any of the three Strings may be null; only the count of three and the types are
                // checked.
                if (statisticsListener != null && "onClickEvent".equals(method.getName()) && args != null && args.length == 3 && ((args[0] == null || (args[0] instanceof String)) && ((args[1] == null || (args[1] instanceof String)) && (args[2] == null || (args[2] instanceof String))))) {
                    statisticsListener.onClickEvent((String) args[0], (String) args[1], (String) args[2]);
                }
                return null;
            case 14:
                UninstallListener uninstallListener = (UninstallListener) this.mTarget;
                if (uninstallListener != null) {
                    if ("onUninstallResult".equals(method.getName()) && args != null && args.length == 3) {
                        // Works like the download branch: a non-String first argument or a
                        // non-Integer code drops the call.
                        if (args[0] != null && !(args[0] instanceof String)) {
                            return null;
                        }
                        if ((args[1] instanceof Integer) && (args[2] instanceof Integer)) {
                            uninstallListener.onUninstallResult((String) args[0], (Integer) args[1], (Integer) args[2]);
                        }
                        return null;
                    }
                }
                return null;
            case 15:
                Objects.toString(method);
                ICardViewConfig iCardViewConfig = (ICardViewConfig) this.mTarget;
                if (iCardViewConfig != null) {
                    // Only the two config queries are served, and their results are boxed for the
                    // proxy caller; other methods get null.
                    if ("isScrollStateEnabled".equals(method.getName())) {
                        return iCardViewConfig.isScrollStateEnabled();
                    } else if ("getFrescoMemoryCacheSize".equals(method.getName())) {
                        return iCardViewConfig.getFrescoMemoryCacheSize();
                    }
                }
                return null;
            default:
                // Fallback for other codes: the declaring interface is loaded by name through the
                // target's own class loader, the method with the same name and parameter types is
                // found there, and it is invoked on the target. This way the method is taken from
                // the interface the target sees, not from the proxy's copy.
                ClassLoader classLoader = this.mTarget.getClass().getClassLoader();
                try {
                    Class<?> cls = Class.forName(method.getDeclaringClass().getName(), true, classLoader);
                    Method declaredMethod = cls.getDeclaredMethod(method.getName(), method.getParameterTypes());
                    return declaredMethod.invoke(this.mTarget, args);
                } catch (InvocationTargetException e) {
                    // Unwraps exceptions thrown by the target so the proxy caller sees the
                    // original throwable, not the reflection wrapper.
                    throw e.getTargetException();
                } catch (ReflectiveOperationException e) {
                    // Lookup and access failures become an unchecked RuntimeException that names
                    // the method.
                    throw new RuntimeException("Reflection failed for method " + method, e);
                }
        }
    }

    /**
     * Gives the zero value for a primitive getter return type, so a missing key reads as 0, 0L,
     * 0.0, false or char 0. A void return type cannot belong to a getter and raises
     * TypeNotPresentException.
     */
    private Object getReturnValueForPrimitiveType(Method method) {
        if (method.getReturnType() == Integer.TYPE) {
            return 0;
        }
        if (method.getReturnType() == Long.TYPE) {
            return 0L;
        }
        if (method.getReturnType() == Short.TYPE) {
            return (short) 0;
        }
        if (method.getReturnType() == Float.TYPE) {
            return Float.valueOf(0.0f);
        }
        if (method.getReturnType() == Double.TYPE) {
            return 0.0d;
        }
        if (method.getReturnType() == Boolean.TYPE) {
            return Boolean.FALSE;
        }
        if (method.getReturnType() == Character.TYPE) {
            return (char) 0;
        }
        if (method.getReturnType() == Byte.TYPE) {
            return (byte) 0;
        }
        if (method.getReturnType() == Void.TYPE) {
            throw new TypeNotPresentException("Getter method '" + method.getName() + "' cannot return a value with void type", null);
        }
        return null;
    }

    /**
     * General constructor; it is the only way to select codes 0, 1, 15 or a fallback code.
     */
    public CardListenerHandler(Object target, int type) {
        this.mTarget = target;
        this.mType = type;
    }

}

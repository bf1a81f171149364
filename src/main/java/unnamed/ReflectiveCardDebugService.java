/*
 * Adapts any object to CardDebugService by calling methods of the same name declared on that
 * object's class through reflection. Each interface method looks up its target on first use, makes
 * it accessible, caches it in a field and invokes it on the wrapped object. A lookup or invocation
 * failure is logged and turned into a default result: null, 0 or false, or nothing for void
 * methods. setCardDebugHost also loads the host interface through the wrapped class's own class
 * loader and passes the wrapped object a dynamic proxy of that type.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.brivirel.card.api.debug.CardDebugHost;
import org.brivirel.card.api.debug.CardDebugService;

public final class ReflectiveCardDebugService implements CardDebugService {

    /**
     * getDeclaredMethod searches only this class and not its superclasses. An inherited onCreate,
     * for example, would raise NoSuchMethodException and be logged.
     */
    public final Class hostClass;

    public final Object target;


    public ReflectiveCardDebugService(Object obj) {
        this.hostClass = obj.getClass();
        this.target = obj;
    }

    /**
     * Null until the first onBind call. A failed lookup leaves it null, so the lookup is tried
     * again on the next call.
     */
    public Method onBindMethod;

    @Override
    public final IBinder onBind(Intent intent) {
        try {
            if (onBindMethod == null) {
                onBindMethod = hostClass.getDeclaredMethod("onBind", Intent.class);
                onBindMethod.setAccessible(true);
            }
            // An exception thrown inside the target's onBind arrives wrapped in
            // InvocationTargetException and yields null here.
            return (IBinder) onBindMethod.invoke(target, intent);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Log.e("epa", "onBind", e);
            return null;
        }
    }

    public Method onCreateMethod;

    @Override
    public final void onCreate() {
        try {
            if (onCreateMethod == null) {
                onCreateMethod = hostClass.getDeclaredMethod("onCreate");
                onCreateMethod.setAccessible(true);
            }
            onCreateMethod.invoke(target);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Log.e("epa", "onCreate", e);
        }
    }

    public Method onDestroyMethod;

    @Override
    public final void onDestroy() {
        try {
            if (onDestroyMethod == null) {
                onDestroyMethod = hostClass.getDeclaredMethod("onDestroy");
                onDestroyMethod.setAccessible(true);
            }
            onDestroyMethod.invoke(target);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Log.e("epa", "onDestroy", e);
        }
    }

    public Method onStartCommandMethod;

    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        try {
            if (onStartCommandMethod == null) {
                onStartCommandMethod = hostClass.getDeclaredMethod("onStartCommand", Intent.class, Integer.TYPE, Integer.TYPE);
                onStartCommandMethod.setAccessible(true);
            }
            // The int arguments are boxed to match the Integer.TYPE parameters. A
            // ClassCastException or NullPointerException from the unboxing is not among the caught
            // types, so it propagates to the caller.
            Integer num = (Integer) onStartCommandMethod.invoke(target, intent, Integer.valueOf(i), Integer.valueOf(i2));
            return num.intValue();
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Log.e("epa", "onStartCommand", e);
            return 0;
        }
    }

    public Method onUnbindMethod;

    @Override
    public final boolean onUnbind(Intent intent) {
        try {
            if (onUnbindMethod == null) {
                onUnbindMethod = hostClass.getDeclaredMethod("onUnbind", Intent.class);
                onUnbindMethod.setAccessible(true);
            }
            Boolean bool = (Boolean) onUnbindMethod.invoke(target, intent);
            return bool.booleanValue();
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Log.e("epa", "onUnbind", e);
            return false;
        }
    }

    public Method setCardDebugHostMethod;

    @Override
    public final void setCardDebugHost(CardDebugHost cardDebugHost) {
        // A null host is ignored entirely, with no lookup and no log.
        if (cardDebugHost == null) {
            return;
        }
        try {
            ClassLoader classLoader = hostClass.getClassLoader();
            // Loading the type by name through the wrapped class's loader gives the CardDebugHost
            // type that class declares. That type can differ from the one imported here when the
            // loaders differ.
            Class<?> cls = Class.forName("org.brivirel.card.api.debug.CardDebugHost", true, classLoader);
            if (setCardDebugHostMethod == null) {
                // The cache is filled only after cls resolves, so it holds the method for that
                // loader's interface.
                setCardDebugHostMethod = hostClass.getDeclaredMethod("setCardDebugHost", cls);
                setCardDebugHostMethod.setAccessible(true);
            }
            // Each call builds a new proxy that implements the loaded interface. Its calls go to a
            // fresh CardListenerHandler created from cardDebugHost and 1.
            setCardDebugHostMethod.invoke(target, Proxy.newProxyInstance(classLoader, new Class[]{ cls }, new CardListenerHandler(cardDebugHost, 1)));
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassNotFoundException e) {
            Log.e("epa", "setCardDebugHost", e);
        }
    }
}

/*
 * Adapts any object to CardDebugController by calling that object's methods with the same names
 * through reflection. Each Method is looked up once and cached in a field. setCardDebugHost loads
 * the CardDebugHost interface through the target's own class loader and wraps the given host in a
 * dynamic proxy of that interface, handled by CardListenerHandler with mode 1. The target
 * therefore receives a host typed by the interface its own loader sees. Reflection failures are
 * logged and swallowed, and nothing is rethrown.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.brivirel.card.api.debug.CardDebugController;
import org.brivirel.card.api.debug.CardDebugHost;

public final class ReflectiveCardDebugController implements CardDebugController {
    public Method handleDebugMessageMethod;
    public Method setCardDebugHostMethod;
    public final Class targetClass;
    public final Object target;

    public ReflectiveCardDebugController(Object obj) {
        this.targetClass = obj.getClass();
        this.target = obj;
    }

    @Override // org.brivirel.card.api.debug.CardDebugController
    public final void handleDebugMessage(Context context, Intent intent) {
        Log.i("zma", "handleDebugMessage: " + intent);
        Class cls = this.targetClass;
        try {
            if (this.handleDebugMessageMethod == null) {
                // getDeclaredMethod finds only methods declared on the target's exact class, not
                // inherited ones; setAccessible allows calling private methods.
                Method declaredMethod = cls.getDeclaredMethod("handleDebugMessage", Context.class, Intent.class);
                this.handleDebugMessageMethod = declaredMethod;
                declaredMethod.setAccessible(true);
            }
            // An exception thrown inside the target's method arrives wrapped as
            // InvocationTargetException and is only logged.
            this.handleDebugMessageMethod.invoke(this.target, context, intent);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            Log.e("zma", "handleDebugMessage", e);
        }
    }

    @Override // org.brivirel.card.api.debug.CardDebugController
    public final void setCardDebugHost(CardDebugHost cardDebugHost) {
        Class cls = this.targetClass;
        // A null host is ignored and the target is never called.
        if (cardDebugHost == null) {
            return;
        }
        try {
            ClassLoader classLoader = cls.getClassLoader();
            // The interface is resolved through the target's class loader, so the proxy type
            // matches the parameter type that the target's method declares.
            Class<?> hostInterface = Class.forName("org.brivirel.card.api.debug.CardDebugHost", true, classLoader);
            if (this.setCardDebugHostMethod == null) {
                Method declaredMethod = cls.getDeclaredMethod("setCardDebugHost", hostInterface);
                this.setCardDebugHostMethod = declaredMethod;
                declaredMethod.setAccessible(true);
            }
            this.setCardDebugHostMethod.invoke(this.target, Proxy.newProxyInstance(classLoader, new Class[]{hostInterface}, new CardListenerHandler(cardDebugHost, 1)));
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | ClassNotFoundException e) {
            Log.e("zma", "setCardDebugHost", e);
        }
    }
}

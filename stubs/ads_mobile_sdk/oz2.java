package ads_mobile_sdk;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import unnamed.PlaybackEventBuilder;

/**
 * Stand-in for the next-gen mobile ads SDK's shrunk class oz2 (no registry serves the SDK): only the members its
 * callers use. The base of the SDK's signal tasks that call a reflected method and write its result into an event
 * (SampleInvoker): it keeps the two hidden strings (not decoded), the event builder, the client-parameter provider
 * (ClientParameterProvider, which no file defines, so taken as Object) and the executor it is given; it never finds
 * or calls the method.
 */
public abstract class oz2 {
    public final String a;
    public final String b;
    public final PlaybackEventBuilder c;
    public final Object d;
    public final Object e;

    public oz2(String a, String b, PlaybackEventBuilder event, Object provider, Object executor) {
        this.a = a;
        this.b = b;
        this.c = event;
        this.d = provider;
        this.e = executor;
    }

    public abstract void a(Method method, PlaybackEventBuilder event)
            throws IllegalAccessException, InvocationTargetException;
}

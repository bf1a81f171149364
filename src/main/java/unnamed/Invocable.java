/*
 * Callable abstraction that exposes a name, parameters, return type and suspend flag, and is
 * invoked either with positional arguments or with a KotlinJsonAdapter parameter map.
 */
package unnamed;

import kotlin.reflect.KType;

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapter;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface Invocable extends ListProvider {
    Object call(Object... args);

    Object callBy(KotlinJsonAdapter.IndexedParameterMap args) throws CloneNotSupportedException, InstantiationException,
            InvocationTargetException, CallableException;

    String getName();

    List getParameters();

    KType getReturnType();

    boolean isSuspend();
}

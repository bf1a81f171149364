/*
 * Named, typed callable taking an argument list; call may throw reflection exceptions.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public interface MethodInvoker2 {
    ParallelLimitDispatcher call(List list) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException;

    String getName();

    int getType();
}

/*
 * Shared one-argument Kotlin callback that ignores its argument, only dereferences
 * LogUtils.INSTANCE, and returns Unit.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorLogHandler implements Function1
{
    public static final ErrorLogHandler INSTANCE = new ErrorLogHandler();
    @Override
    public final Object invoke(Object obj) {
        LogUtils.INSTANCE.getClass();
        return Unit.INSTANCE;
    }
}

package unnamed;

import com.hihonor.search.utils.LogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The error callback of a deep link launch (WebCallbackAdapter kind 5, a web page's non-http(s) link): the
 * launch's failure is logged; the launcher logs it too and the page stays.
 */
public final class DeepLinkCallback implements Function1 {
    public final int kind;
    public final Object captured;

    public DeepLinkCallback(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object error) {
        LogUtils.INSTANCE.e("DeepLinkHelper", (Throwable) error);
        return Unit.INSTANCE;
    }
}

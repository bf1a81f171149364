package unnamed;

import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.hihonor.search.utils.LogUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Start-up job (AppStartupCoroutine): sets Glide's log level, a setting of the library's builder, so
 * Glide logs at the app's own level (debug builds: debug, others: errors only). Glide is set up here
 * only when no image load has set it up yet.
 */
public final class GlideLogLevelInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public GlideLogLevelInitializer(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GlideLogLevelInitializer(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GlideLogLevelInitializer) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (!Glide.isInitialized()) {
            int level = LogUtils.INSTANCE.getDEBUG() ? Log.DEBUG : Log.ERROR;
            Glide.init(AppContextHolder2.getAppContext(), new GlideBuilder().setLogLevel(level));
        }
        return Unit.INSTANCE;
    }
}

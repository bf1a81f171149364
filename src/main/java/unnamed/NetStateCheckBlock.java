package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import com.hihonor.search.base.listener.NetworkStateManager;
import com.hihonor.search.utils.LogUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The network check the app starts on each resume (ApplicationObserver, kept in
 * NetworkStateManager.job): registers the network callback that the pause took away, then reads
 * the current availability once so the state is fresh before the next callback.
 */
public final class NetStateCheckBlock extends SuspendLambda implements Function2<Object, Object, Object> {

    public NetStateCheckBlock(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NetStateCheckBlock(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NetStateCheckBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        NetworkStateManager manager = NetworkStateManager.INSTANCE;
        Object service = AppContextHolder2.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (service instanceof ConnectivityManager) {
            try {
                ((ConnectivityManager) service).registerNetworkCallback(new NetworkRequest.Builder().build(), manager);
            } catch (IllegalArgumentException e) {
                // Still registered: the last pause kept it (NetworkStateManager.isDelay).
                LogUtils.INSTANCE.i("NetStateMgr", "callback already registered");
            }
        }
        manager.setNetworkAvailable(Boolean.valueOf(manager.checkNetworkAvailable()));
        return Unit.INSTANCE;
    }
}

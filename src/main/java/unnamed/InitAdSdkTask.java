package unnamed;

import android.content.Context;

import com.hihonor.adsdk.common.AppContextHolder;
import com.hihonor.search.utils.LogUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the ad SDK's start (HonorAdSdk.init launches it on the IO dispatcher with the
 * CoroutineErrorHandler 8 that marks a failed start). Ads are not rebuilt here: the SDK keeps the
 * application context it is handed (AppContextHolder, which HnAds.getContext reads) and is marked
 * initialized; nothing is fetched or sent.
 */
public final class InitAdSdkTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public InitAdSdkTask(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InitAdSdkTask(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitAdSdkTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AppContextHolder.getInstance().setContext(this.context.getApplicationContext());
        HonorAdSdk.initState = 1;
        HonorAdSdk.isReady = true;
        LogUtils.INSTANCE.i("HonorAd", "sdk init success");
        return Unit.INSTANCE;
    }
}

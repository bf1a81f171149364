/*
 * Fetches the Google Play advertising ID and its limit-ad-tracking flag for a context and returns
 * them as an OaidInfo, or null when the lookup throws. It runs as a two-argument coroutine lambda:
 * invoke makes a fresh copy through create and runs invokeSuspend with Unit, which finishes in one
 * pass. Each failure is logged and passed to ViewFinder.reportFailure with a short label.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.hihonor.search.utils.LogUtils;

import java.io.IOException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.TimeoutCancellationException;

public final class AdIdLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;

    public AdIdLoader(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdIdLoader(this.$context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AdIdLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Context context = this.$context;
        OaidInfo oaidInfo = null;
        try {
            LogUtils logUtils = LogUtils.INSTANCE;
            logUtils.i("g", "start get");
            long currentTimeMillis = System.currentTimeMillis();
            OaidInfo oaidInfo2 = new OaidInfo();
            // Blocking call to Play services; the time it takes is measured for the log line
            // below.
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            String str4 = adInfo.getId();
            boolean z = adInfo.isLimitAdTrackingEnabled();
            // The ID is kept only when tracking is not limited and an ID exists; e.g. limit true
            // with an ID of "abc" still stores "" with limit true.
            if (!z && str4 != null) {
                oaidInfo2.setOaidAndLimit(str4, z);
            } else {
                oaidInfo2.setOaidAndLimit("", true);
            }
            // Only whether an ID was found is logged, never the ID itself; exists is null when no
            // ID came back.
            Boolean exists = str4 != null ? Boolean.valueOf(str4.length() > 0) : null;
            long cost = System.currentTimeMillis() - currentTimeMillis;
            logUtils.i("g", "result exist=" + exists + ", limit=" + z + ", cost=" + cost);
            return oaidInfo2;
        } catch (IOException unused) {
            LogUtils.INSTANCE.e("g", "IOException");
            ViewFinder.reportFailure("IOException");
            return oaidInfo;
        } catch (GooglePlayServicesNotAvailableException unused2) {
            LogUtils.INSTANCE.e("g", "GooglePlayServicesNotAvailableException");
            ViewFinder.reportFailure("GooglePlayServicesNotAvailableException");
            return oaidInfo;
        } catch (TimeoutCancellationException unused3) {
            LogUtils.INSTANCE.e("g", "timeout cancel");
            ViewFinder.reportFailure("timeout cancel");
            return oaidInfo;
        } catch (Exception exc) {
            LogUtils.INSTANCE.e("g", "Exception", exc);
            ViewFinder.reportFailure("def");
            return oaidInfo;
        }
    }
}

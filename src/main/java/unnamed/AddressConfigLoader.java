/*
 * Coroutine body that reads a JSON asset and copies six string entries from it into fields of the
 * owning ServiceCenterActivity. create makes a new instance bound to the same activity and
 * continuation, invoke runs create and then invokeSuspend, and invokeSuspend does all the work in
 * one pass without ever returning the suspended marker. Any failure while reading or parsing is
 * logged and swallowed. Fields assigned before the failing key keep their new values, and the
 * later ones keep their old values.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;

import org.json.JSONObject;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AddressConfigLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ServiceCenterActivity owner;

    public AddressConfigLoader(ServiceCenterActivity serviceCenterActivity, Continuation continuation) {
        super(2, continuation);
        this.owner = serviceCenterActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ServiceCenterActivity serviceCenterActivity = this.owner;
        return new AddressConfigLoader(serviceCenterActivity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The scope argument is not used beyond the cast; the new instance always runs with Unit
        // as its resume value.
        return ((AddressConfigLoader) create((kotlinx.coroutines.CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any activity field is
        // touched.
        ResultKt.throwOnFailure(result);
        int i2 = ServiceCenterActivity.DEFAULT_STATE;
        ServiceCenterActivity serviceCenterActivity = this.owner;
        serviceCenterActivity.getClass();
        try {
            // getString throws when a key is missing or is not a string, so the catch stops the
            // copy at that key.
            JSONObject jSONObject = new JSONObject(FileUtils3.readAssetContent("hihonor/search_address.json"));
            String string = jSONObject.getString("privacy_baidu");
            serviceCenterActivity.extraParams = string;
            String string2 = jSONObject.getString("checkmore");
            serviceCenterActivity.cacheKey = string2;
            String string3 = jSONObject.getString("oaid_advertising_identifiers");
            serviceCenterActivity.lastTitle = string3;
            String string4 = jSONObject.getString("agreement");
            serviceCenterActivity.lastUrl = string4;
            String string5 = jSONObject.getString("agreement_test");
            serviceCenterActivity.lastCountry = string5;
            String string6 = jSONObject.getString("privacy_filing_icp");
            serviceCenterActivity.lastError = string6;
        } catch (Throwable th) {
            // Errors are only logged; the coroutine still completes normally with Unit.
            LogUtils.INSTANCE.e(th);
        }
        return Unit.INSTANCE;
    }
}

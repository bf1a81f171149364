/*
 * Holds five untyped arguments and a variant number, and forwards them to a static target when
 * called through one of four callback interfaces. apply uses variants 0 to 3, onResult uses 4 to
 * 6, and get and run ignore the variant. The caller must supply arguments whose runtime types
 * match the casts of the chosen target, or the call throws ClassCastException. The wrapper keeps
 * no state beyond the constructor arguments and adds no logic of its own.
 */
package unnamed;

import android.os.Bundle;
import android.util.Pair;

import com.hihonor.hianalytics.threads.Function1;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelliAccessAuthCallback;
import com.hihonor.intellianalytics.unifiedaccess.auth.IntelligentAccessAuthResp;
import com.hihonor.intelligent.interfaces.EventListener;
import com.hihonor.intelligent.mmqa.request.CommonQaRequest;
import com.hihonor.intelligent.mmqa.request.InferRequest;
import com.hihonor.intelligent.mmqa.request.UploadRequest;
import com.hihonor.intelligent.voicekit.MmqaAbilityWrapper;
import com.hihonor.searchservice.common.util.ConsumerEx;
import com.hihonor.searchservice.common.util.RunnableEx;
import com.hihonor.searchservice.common.util.SupplierEx;
import com.hihonor.searchservice.kit.SearchServiceClient;
import com.hihonor.searchservice.kit.SearchServiceConnection;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.Function;

import org.json.JSONObject;

public final class TaskWrapper implements Function1, IntelliAccessAuthCallback, RunnableEx, SupplierEx {
    // Selects which target the stored arguments are forwarded to
    public final int variant;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;

    @Override
    public final Object apply() {
        // Variants 0 to 2 select fixed targets; every other value, including the ones used by
        // onResult, falls through to the w2.J call.
        switch (this.variant) {
            case 0:
                // The arguments are cast to b0, three sets and a list, in that order.
                return com.hihonor.hianalytics.hnha.b0.p((com.hihonor.hianalytics.hnha.b0) this.arg1, (Set) this.arg2, (Set) this.arg3, (Set) this.arg4, (List) this.arg5);
            case 1:
                return com.hihonor.hianalytics.hnha.s0.k((String) this.arg1, (String) this.arg2, (com.hihonor.hianalytics.threads.a) this.arg3, (Executor) this.arg4, (Throwable) this.arg5);
            case 2:
                return com.hihonor.hianalytics.hnha.u2.i((com.hihonor.hianalytics.hnha.u2) this.arg1, (String) this.arg2, (String) this.arg3, (String) this.arg4, (String) this.arg5);
            default:
                return com.hihonor.hianalytics.hnha.w2.J((String) this.arg1, (String) this.arg2, (Pair) this.arg3, (JSONObject) this.arg4, (String) this.arg5);
        }
    }

    @Override
    public final Object get() {
        // Forwards all five arguments to SearchServiceConnection.k, cast as the connection, a
        // string, a function, a consumer and a supplier.
        return SearchServiceConnection.k((SearchServiceConnection) this.arg1, (String) this.arg2, (Function) this.arg3, (ConsumerEx) this.arg4, (SupplierEx) this.arg5);
    }

    @Override
    public final void onResult(IntelligentAccessAuthResp intelligentAccessAuthResp) {
        // The arguments are read in reverse order here, but each is still passed in its original
        // position together with the auth response.
        int i = this.variant;
        Object obj = this.arg5;
        Object obj2 = this.arg4;
        Object obj3 = this.arg3;
        Object obj4 = this.arg2;
        Object obj5 = this.arg1;
        switch (i) {
            case 4:
                // Variants 4 and 5 pass an infer request and a common QA request; any other
                // variant treats the second argument as an upload request.
                MmqaAbilityWrapper.c((MmqaAbilityWrapper) obj5, (InferRequest) obj4, (Bundle) obj3, (EventListener) obj2, (String) obj, intelligentAccessAuthResp);
                return;
            case 5:
                MmqaAbilityWrapper.a((MmqaAbilityWrapper) obj5, (CommonQaRequest) obj4, (Bundle) obj3, (EventListener) obj2, (String) obj, intelligentAccessAuthResp);
                return;
            default:
                MmqaAbilityWrapper.b((MmqaAbilityWrapper) obj5, (UploadRequest) obj4, (Bundle) obj3, (EventListener) obj2, (String) obj, intelligentAccessAuthResp);
                return;
        }
    }

    @Override
    public final void run() {
        // Forwards the client and four strings to SearchServiceClient.s1 without reading the
        // variant.
        SearchServiceClient.s1((SearchServiceClient) this.arg1, (String) this.arg2, (String) this.arg3, (String) this.arg4, (String) this.arg5);
    }

    /**
     * The variant comes last in the constructor, after the five arguments in the order they are
     * passed on.
     */
    public TaskWrapper(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.variant = i;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.arg4 = obj4;
        this.arg5 = obj5;
    }
}

/*
 * Coroutine body that turns on AI search for the settings activity. When cross support exists it
 * enables cross-app authorization through ExternalSwitchManager; otherwise it records that
 * authorization in SettingStore. It then switches the YoYo AI flag on and stores the local-search
 * flags, running straight through without suspending.
 */
package unnamed;

import com.hihonor.search.feature.setting.YOYOAiSearchSettingActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class AiSearchSwitchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final YOYOAiSearchSettingActivity activity;

    public AiSearchSwitchCoroutine(YOYOAiSearchSettingActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AiSearchSwitchCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance bound to the same activity and runs its body once.
        // The returned Unit waits on nothing, because the body never suspends.
        AiSearchSwitchCoroutine coroutine = (AiSearchSwitchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value this coroutine was resumed with is a failure, before any setting
        // is written.
        ResultKt.throwOnFailure(obj);
        if (CrossAiSwitchManager.isSupportCross()) {
            ExternalSwitchManager.enableAuthorizedApplicationSwitch(ExternalSwitchManager.instance);
        } else {
            SettingStore.INSTANCE.putValue("key_cross_authorized_app_opened", Boolean.TRUE);
        }
        // Turn on local search and remember that it was signed
        YoYoAiSwitchManager.setYoYoAiSwitch(true);
        SettingStore store = SettingStore.INSTANCE;
        Boolean enabled = Boolean.TRUE;
        store.putValue("key_switch_aiso_local_search", enabled);
        store.putValue("key_switch_aiso_local_search_signed", enabled);
        return Unit.INSTANCE;
    }
}

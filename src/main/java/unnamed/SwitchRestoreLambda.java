/*
 * Coroutine body that restores two settings switches from saved state and clears the activity's
 * background flag. It runs to completion in one invokeSuspend call without suspending, then logs
 * the end of the resume launch. invoke makes a fresh copy per launch carrying the same captured
 * values.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import com.hihonor.search.feature.setting.YOYOAiSearchSettingActivity;

import com.hihonor.search.utils.LogUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SwitchRestoreLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsViewModel settingsBinding;
    public final Boolean savedChecked;
    public final boolean savedEnabled;
    public final YOYOAiSearchSettingActivity activity;

    public SwitchRestoreLambda(SettingsViewModel settingsBinding, Boolean savedChecked, boolean savedEnabled, YOYOAiSearchSettingActivity activity, Continuation continuation) {
        super(2, continuation);
        this.settingsBinding = settingsBinding;
        this.savedChecked = savedChecked;
        this.savedEnabled = savedEnabled;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SwitchRestoreLambda(this.settingsBinding, this.savedChecked, this.savedEnabled, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SwitchRestoreLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any switch is touched.
        ResultKt.throwOnFailure(result);
        // savedChecked is nullable; only Boolean.TRUE checks the primary switch, so null or false
        // leaves it unchecked.
        this.settingsBinding.primarySwitch.setChecked(Intrinsics.areEqual(this.savedChecked, Boolean.TRUE));
        this.settingsBinding.secondarySwitch.setChecked(this.savedEnabled);
        // Cleared after both switches are set, so isInBackground stays true until the restored
        // state is applied.
        this.activity.isInBackground = false;
        LogUtils.INSTANCE.i("YOYOAiSearchSettingActivity", "onResume launch end");
        return Unit.INSTANCE;
    }
}

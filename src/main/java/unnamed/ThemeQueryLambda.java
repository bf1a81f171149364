/*
 * Suspend body that acts on the privacy sign state. When PrivacyControlManager reports it signed,
 * ThemeHelper updates the icon name and registers its theme observer. Otherwise the body logs and
 * subscribes the Observer held by ThemeHelper.themeCache to the RECOMMEND_PRIVACY_EVENT bus
 * channel. It never suspends and returns Unit.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ThemeQueryLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public ThemeQueryLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Ignores its first argument and always builds an instance with arity 2, whatever this
        // instance was constructed with.
        return new ThemeQueryLambda(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ThemeQueryLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ThemeHelper themeHelper = ThemeHelper.instance;
        if (PrivacyControlManager.isPrivacySigned()) {
            ThemeHelper.updateIconName();
            ThemeHelper.registerThemeObserver();
        } else {
            LogUtils.INSTANCE.i("HnThemeHlp", "queryTheme signStatus false");
            LiveEventBus liveEventBus = LiveEventBus.INSTANCE;
            // observeForever is not tied to a lifecycle owner, so the observer stays subscribed
            // regardless of any screen's lifecycle.
            liveEventBus.get("RECOMMEND_PRIVACY_EVENT", String.class).observeForever((Observer) ThemeHelper.themeCache.getValue());
        }
        return Unit.INSTANCE;
    }
}

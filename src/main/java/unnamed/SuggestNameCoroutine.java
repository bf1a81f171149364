/*
 * Suspend lambda that shows an app name from a shared ValueHolder2 in a suggestion row's name view
 * and caches the same name on the SuggestData. create builds a new instance holding the same three
 * captured objects and ignores its value argument. invoke runs that instance once and always
 * returns Unit. invokeSuspend has no suspension point, so it finishes in a single call.
 */
package unnamed;

import android.widget.TextView;

import com.hihonor.search.feature.mainpage.data.local.model.SuggestData;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SuggestNameCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseViewHolder3 binding;
    public final ValueHolder2 state;
    public final SuggestData suggestData;

    public SuggestNameCoroutine(BaseViewHolder3 binding, ValueHolder2 state, SuggestData suggestData, Continuation continuation) {
        super(2, continuation);
        this.binding = binding;
        this.state = state;
        this.suggestData = suggestData;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ValueHolder2 state = this.state;
        SuggestData suggestData = this.suggestData;
        // The scope value is not kept because invokeSuspend never reads it.
        return new SuggestNameCoroutine(binding, state, suggestData, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SuggestNameCoroutine coroutine = (SuggestNameCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the view or cache is touched.
        ResultKt.throwOnFailure(result);
        TextView textView = this.binding.nameView;
        // Touching the TextView requires the Android main thread. A value that is not a
        // CharSequence throws here; null simply clears the text.
        textView.setText((CharSequence) this.state.value);
        // A CharSequence that is not a String passes the line above and then throws on this cast,
        // leaving the text set but the cache unchanged.
        String appName = (String) this.state.value;
        // A null value is cached as null, matching the cleared text.
        suggestData.setCacheAppName(appName);
        return Unit.INSTANCE;
    }
}

/*
 * A coroutine body that applies a precomputed Spannable snapshot and span list to a
 * StreamTextView. It does so only if the view's full text is still the exact CharSequence the
 * snapshot was built from, and the launching scope is still active. create stores the scope handed
 * over by the coroutine machinery in a fresh copy, and invoke runs that copy's invokeSuspend,
 * which never suspends.
 */
package unnamed;

import android.text.Spannable;

import com.hihonor.search.feature.aiso.view.StreamTextView;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScopeKt;

public final class StreamTextUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create. invokeSuspend casts it to CoroutineScope for the isActive check, so an
     * instance built directly by the constructor has a null scope.
     */
    public Object scope;
    public final CharSequence text;
    public final Spannable spannable;
    public final List spans;
    public final StreamTextView view;

    public StreamTextUpdater(CharSequence charSequence, StreamTextView streamTextView, Spannable spannable, List list, Continuation continuation) {
        super(2, continuation);
        this.text = charSequence;
        this.view = streamTextView;
        this.spannable = spannable;
        this.spans = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StreamTextUpdater streamTextUpdater = new StreamTextUpdater(this.text, this.view, this.spannable, this.spans, continuation);
        streamTextUpdater.scope = obj;
        return streamTextUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StreamTextUpdater) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        CharSequence charSequence = this.text;
        StreamTextView streamTextView = this.view;
        CharSequence charSequence2 = streamTextView.getFullText();
        // This compares references, not contents. If the view's text was replaced after the
        // snapshot was taken, even by equal characters, the snapshot is not applied.
        if (charSequence == charSequence2 && CoroutineScopeKt.isActive(coroutineScope)) {
            streamTextView.setSpannableSnapshot(this.spannable);
            streamTextView.setSegments(this.spans);
        }
        return Unit.INSTANCE;
    }
}

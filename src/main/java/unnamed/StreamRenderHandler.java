/*
 * Coroutine body that renders each streamed answer event into the card's answer text view. Each
 * event carries the text and an ended flag. The text is applied on every event through the
 * markdown renderer reached from the view model's tracker.
 */
package unnamed;

import android.text.Spanned;

import com.hihonor.search.feature.aiso.view.StreamTextView;
import com.hihonor.search.utils.LogUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class StreamRenderHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocalAiViewHolder $cardView;
    public Object L$0;

    public StreamRenderHandler(LocalAiViewHolder localAiViewHolder, Continuation continuation2) {
        super(2, continuation2);
        this.$cardView = localAiViewHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        StreamRenderHandler streamRenderHandler = new StreamRenderHandler(this.$cardView, continuation2);
        streamRenderHandler.L$0 = obj;
        return streamRenderHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument must be a StreamEvent. The body runs at once, and Unit is returned whatever
        // it yields.
        StreamRenderHandler streamRenderHandler = (StreamRenderHandler) create((StreamEvent) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        streamRenderHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StreamEvent streamEvent = (StreamEvent) this.L$0;
        LogUtils logUtils = LogUtils.INSTANCE;
        StreamTextView streamTextView = ((AiEntryViewBinding) this.$cardView.entryBinding).tvAnswer;
        Spanned text = streamEvent.text;
        // For the last event, the final text is set first and then onStreamEnd is called. For
        // other events, onStreamUpdate is called before the new text is set.
        if (streamEvent.ended) {
            this.$cardView.viewModel.getTracker().getMarkdownRenderer().getValue().setParsedMarkdown(streamTextView, text);
            streamTextView.onStreamEnd();
            return Unit.INSTANCE;
        }
        streamTextView.onStreamUpdate();
        this.$cardView.viewModel.getTracker().getMarkdownRenderer().getValue().setParsedMarkdown(streamTextView, text);
        return Unit.INSTANCE;
    }
}

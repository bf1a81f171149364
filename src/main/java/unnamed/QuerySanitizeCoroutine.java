package unnamed;

import com.hihonor.search.feature.aiso.history.AiSoHistoryActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/**
 * Suspend lambda applied to an AiHistoryItem that returns a copy whose answer is stripped of every
 * match of three patterns, in order: IMAGE_COLLECTION_PATTERN, then LinkCleanupPatterns, then
 * EmphasisPatterns. A null answer stays null, and every other field is copied unchanged. It never
 * suspends.
 */
public final class QuerySanitizeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AiSoHistoryActivity activity;
    /**
     * The item argument, stored by create for invokeSuspend to read.
     */
    public Object L$0;

    public QuerySanitizeCoroutine(AiSoHistoryActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        QuerySanitizeCoroutine querySanitizeCoroutine = new QuerySanitizeCoroutine(this.activity, continuation);
        querySanitizeCoroutine.L$0 = value;
        return querySanitizeCoroutine;
    }

    @Override
    public final Object invoke(Object item, Object continuation) {
        // Each call creates a new instance, so separate invocations never share L$0.
        return ((QuerySanitizeCoroutine) create((AiHistoryItem) item, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String sanitizedAnswer;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine is resumed with a failure, before any cleanup runs.
        ResultKt.throwOnFailure(result);
        AiHistoryItem it = (AiHistoryItem) this.L$0;
        String answer = it.answer;
        if (answer != null) {
            int defaultCode = AiSoHistoryActivity.DEFAULT_CODE;
            // Each replacement runs on the previous result, so a later pattern can match text that
            // an earlier removal joined.
            String replaceAll = ImageListInlineProcessor.IMAGE_COLLECTION_PATTERN.matcher(answer).replaceAll("");
            String replaceAll2 = LinkCleanupPatterns.pattern.matcher(replaceAll).replaceAll("");
            sanitizedAnswer = EmphasisPatterns.pattern.matcher(replaceAll2).replaceAll("");
        } else {
            sanitizedAnswer = null;
        }
        return new AiHistoryItem(it.id, it.query, it.startTime, sanitizedAnswer, it.picRiskPassResult, it.reqId, it.llmInfo, it.extraInfo, it.baiDuVideoStr, it.historyExt);
    }
}

/*
 * Handles each streamed local AI response for one query as a coroutine body: create copies the
 * captured state into a new instance holding the response, invoke runs it, and invokeSuspend does
 * the work without ever suspending. Each call first checks that the job is active and the request
 * number is current. It then walks the response choices, collecting related references, launching
 * settings-access and UI-agent jobs from follow-up actions, and appending rich text to the shared
 * answer buffer. Afterwards it pushes the whole answer and the reference list to the callback,
 * records timing on the first response, and reports a full timing breakdown when the response is
 * marked as the end.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import androidx.lifecycle.ViewModelKt;

import com.hihonor.search.base.data.ResponseTemplate;
import com.hihonor.search.feature.resultpage.data.entity.FollowupContent;
import com.hihonor.search.feature.resultpage.data.entity.LocalAiChoice;
import com.hihonor.search.feature.resultpage.data.entity.LocalAiExtendAction;
import com.hihonor.search.feature.resultpage.data.entity.LocalAiQueryRsp;
import com.hihonor.search.feature.resultpage.data.entity.LocalAiReference;
import com.hihonor.search.feature.resultpage.data.entity.OutputMessage;
import com.hihonor.search.feature.resultpage.data.entity.Query;
import com.hihonor.search.feature.resultpage.data.entity.RelatedContent;
import com.hihonor.search.feature.resultpage.data.entity.RichText;
import com.hihonor.search.feature.resultpage.data.entity.SettingOneClickDetail;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LocalAiResponseProcessor extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Counts responses handled so far across all invocations; a value of zero marks the first
     * response, which triggers the "5" timing report.
     */
    public final AtomicInteger $pendingCount;
    public final AppContextHolder $appContext;
    public final AiProcessor $callback;
    /**
     * Answer text accumulated over all responses; rich-text chunks are appended here and the whole
     * text is resent whenever it grows.
     */
    public final StringBuffer $answerBuffer;
    /**
     * The ResponseTemplate this invocation processes, set by create before invokeSuspend runs.
     */
    public Object response;
    public final Query $query;
    public final LongValueHolder $queryStart;
    /**
     * Set from SystemClock.elapsedRealtime when the first response arrives and reused by the
     * end-of-answer report.
     */
    public final LongValueHolder $firstResultTime;
    public final LongValueHolder $requestTime;
    /**
     * Set from SystemClock.elapsedRealtime when a response has isEnd equal to TRUE.
     */
    public final LongValueHolder $completeTime;
    /**
     * Start point for the total-latency segment in reports whose source type is not
     * "DEVICE_SETTING".
     */
    public final long $baseTime;
    /**
     * Reference list that grows across responses and is passed in full to secondResultState.
     */
    public final List $resultList;
    public final String $traceId;
    public final LocalAiProcessor this$0;
    public final ValueHolder2 $sourceList;

    public final String $spanId;
    /**
     * Gates rich-text appending and is forwarded to secondResultState and finishAnswer.
     */
    public final BooleanHolder $featureFlag;
    public final String $sourceType;
    /**
     * A value of 2 turns off collection of related references.
     */
    public final ValueHolder2 $statusCode;
    /**
     * When its value is null, the end report uses queryStart minus baseTime instead.
     */
    public final ValueHolder2 $responseLatency;
    public final ValueHolder2 $firstTokenLatency;

    /**
     * The holder, buffer and counter arguments are stored as shared references, so every instance
     * built from them sees the others' updates.
     */
    public LocalAiResponseProcessor(Query query, LocalAiProcessor localAiProcessor, StringBuffer stringBuffer, AiProcessor aiProcessor, List list, ValueHolder2 sourceList, BooleanHolder booleanHolder, AtomicInteger pendingCount, LongValueHolder firstResultTime, LongValueHolder requestTime, String traceId, String spanId, LongValueHolder completeTime, String sourceType, ValueHolder2 responseLatency, LongValueHolder queryStart, long baseTime, ValueHolder2 firstTokenLatency, ValueHolder2 statusCode, AppContextHolder appContext, Continuation continuation) {
        super(2, continuation);
        this.$query = query;
        this.this$0 = localAiProcessor;
        this.$answerBuffer = stringBuffer;
        this.$callback = aiProcessor;
        this.$resultList = list;
        this.$sourceList = sourceList;
        this.$featureFlag = booleanHolder;
        this.$pendingCount = pendingCount;
        this.$firstResultTime = firstResultTime;
        this.$requestTime = requestTime;
        this.$traceId = traceId;
        this.$spanId = spanId;
        this.$completeTime = completeTime;
        this.$sourceType = sourceType;
        this.$responseLatency = responseLatency;
        this.$queryStart = queryStart;
        this.$baseTime = baseTime;
        this.$firstTokenLatency = firstTokenLatency;
        this.$statusCode = statusCode;
        this.$appContext = appContext;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each response gets a fresh instance that shares the same captured references, so state
        // such as the buffer and the counter carries over between responses.
        LocalAiResponseProcessor localAiResponseProcessor = new LocalAiResponseProcessor($query, this$0, $answerBuffer, $callback, $resultList, $sourceList, $featureFlag, $pendingCount, $firstResultTime, $requestTime, $traceId, $spanId, $completeTime, $sourceType, $responseLatency, $queryStart, $baseTime, $firstTokenLatency, $statusCode, $appContext, continuation);
        localAiResponseProcessor.response = obj;
        return localAiResponseProcessor;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Casts the argument to ResponseTemplate and runs the body at once; since invokeSuspend
        // never returns COROUTINE_SUSPENDED, the result is always Unit.
        return ((LocalAiResponseProcessor) create((ResponseTemplate) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LocalAiResponseProcessor localAiResponseProcessor = this;
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure result.
        ResultKt.throwOnFailure(obj);
        ResponseTemplate responseTemplate = (ResponseTemplate) localAiResponseProcessor.response;
        // A cancelled job returns before any shared state or UI callback is touched.
        if (!JobKt.isActive(localAiResponseProcessor.getContext())) {
            return Unit.INSTANCE;
        }
        // Drop responses that belong to an outdated request
        if (localAiResponseProcessor.$query.reqNo != localAiResponseProcessor.this$0.getViewModel().getCurrentReqNo()) {
            return Unit.INSTANCE;
        }
        // The data may be null, in which case only the timing bookkeeping below runs and the end
        // check is skipped.
        LocalAiQueryRsp localAiQueryRsp = (LocalAiQueryRsp) responseTemplate.getData();
        // Buffer length before this response's rich text, compared after the loop to detect
        // whether anything was appended.
        int length = localAiResponseProcessor.$answerBuffer.length();
        // Holds the references from this response only.
        ArrayList arrayList = new ArrayList<>();
        if (localAiQueryRsp != null) {
            List<LocalAiChoice> choices = localAiQueryRsp.getChoices();

            if (choices != null) {
                Iterator<LocalAiChoice> it = choices.iterator();
                while (it.hasNext()) {
                    LocalAiChoice localAiChoice = it.next();
                    OutputMessage outputMessage = localAiChoice.getMessage();
                    String contentType;
                    // A choice with no message or no content type gets a null type and is skipped.
                    if (outputMessage == null || (contentType = outputMessage.getContentType()) == null) {
                        contentType = null;
                    }

                    if (contentType != null) {
                        // Dispatch is by hash first, and each branch confirms the type with
                        // equals, so a different string with a matching hash falls through
                        // unhandled.
                        int hashCode = contentType.hashCode();
                        if (hashCode != -1551543255) {
                            if (hashCode != 301801996) {
                                if (hashCode == 1090493483 && contentType.equals("related")) {
                                    Integer statusCode = (Integer) localAiResponseProcessor.$statusCode.value;
                                    // A status of null or anything other than 2 lets references be
                                    // collected.
                                    if (statusCode == null || statusCode.intValue() != 2) {
                                        RelatedContent relatedContent = localAiChoice.getMessage().getRelatedContent();
                                        if (relatedContent != null) {
                                            if (relatedContent.getReferences() != null) {
                                                Iterable iterable = (Iterable) relatedContent.getReferences();
                                                ArrayList filtered = new ArrayList<>();
                                                for (Object item : iterable) {
                                                    // References without a bizKId are dropped; for
                                                    // example, three references with one null bizKId add
                                                    // two.
                                                    if (((LocalAiReference) item).getBizKId() != null) {
                                                        filtered.add(item);
                                                    }
                                                }
                                                arrayList.addAll(filtered);
                                            }
                                        }
                                    }
                                }
                            } else if (contentType.equals("followup")) {
                                FollowupContent followupContent = localAiChoice.getMessage().getFollowupContent();
                                if (followupContent != null) {
                                    List list = followupContent.getExtendActions();
                                    Collection collection = (Collection) list;
                                    // A null or empty action list means this follow-up choice does
                                    // nothing.
                                    if (collection != null && !collection.isEmpty()) {
                                        LocalAiProcessor localAiProcessor = (LocalAiProcessor) localAiResponseProcessor.$callback;
                                        String userQuery = localAiResponseProcessor.$query.value;
                                        StringBuilder stringBuilder = new StringBuilder();
                                        stringBuilder.append("onAiFollowup: ");
                                        stringBuilder.append(list);
                                        LogUtils.INSTANCE.i("LocalAiProcessor", stringBuilder.toString());
                                        // While promptState holds a value, the settings-access
                                        // step is skipped for this and every later response.
                                        if (localAiProcessor.getPromptState().getValue() == null) {
                                            // First access action that carries a non-empty detail list
                                            Object accessAction = null;
                                            Iterator iterator = list.iterator();
                                            while (iterator.hasNext()) {
                                                Object next = iterator.next();
                                                // An access action counts only if its detail carries
                                                // a non-empty settingPath; one with a null or empty
                                                // path is passed over.
                                                if (Intrinsics.areEqual(((LocalAiExtendAction) next).getActionType(), "setting_one_click_access")) {
                                                    SettingOneClickDetail settingOneClickDetail = ((LocalAiExtendAction) next).getActionDetail();
                                                    Collection accessList = (Collection) (settingOneClickDetail != null ? settingOneClickDetail.getSettingPath() : null);
                                                    if (accessList != null && !accessList.isEmpty()) {
                                                        accessAction = next;
                                                        break;
                                                    }
                                                }
                                            }
                                            LocalAiExtendAction firstAccessAction = (LocalAiExtendAction) accessAction;
                                            if (firstAccessAction != null && firstAccessAction.getActionDetail() != null) {
                                                // Launched in the view model's scope, so this job is
                                                // not tied to the current coroutine's job.
                                                BuildersKt.launch(ViewModelKt.getViewModelScope(localAiProcessor.getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingAccessJob(localAiProcessor, firstAccessAction.getActionDetail(), null));
                                            } else {
                                                // Reached when no usable access action was found; an
                                                // error is tracked only if some access action
                                                // existed, and otherwise nothing is reported.
                                                Object anyAccessAction = null;
                                                Iterator it2 = list.iterator();
                                                while (it2.hasNext()) {
                                                    Object next = it2.next();
                                                    if (Intrinsics.areEqual(((LocalAiExtendAction) next).getActionType(), "setting_one_click_access")) {
                                                        anyAccessAction = next;
                                                        break;
                                                    }
                                                }
                                                if ((LocalAiExtendAction) anyAccessAction != null) {
                                                    LogUtils.INSTANCE.i("LocalAiProcessor", "actionDetail null or error");
                                                    localAiProcessor.trackActionError("actionDetail null or error", "setting_one_click_access");
                                                }
                                            }
                                        }
                                        // Runs independently of the prompt step above, following
                                        // the same pattern for guideState.
                                        if (localAiProcessor.getGuideState().getValue() == null) {
                                            // First action entry that carries a UI agent command
                                            Object commandAction = null;
                                            Iterator iterator = list.iterator();
                                            while (iterator.hasNext()) {
                                                Object next2 = iterator.next();
                                                if (Intrinsics.areEqual(((LocalAiExtendAction) next2).getActionType(), "setting_one_click_action")) {
                                                    SettingOneClickDetail settingOneClickDetail2 = ((LocalAiExtendAction) next2).getActionDetail();
                                                    // Only the presence of commandForUIAgent is checked,
                                                    // not its content.
                                                    if ((settingOneClickDetail2 != null ? settingOneClickDetail2.getCommandForUIAgent() : null) != null) {
                                                        commandAction = next2;
                                                        break;
                                                    }
                                                }
                                            }
                                            LocalAiExtendAction firstCommandAction = (LocalAiExtendAction) commandAction;
                                            if (firstCommandAction != null && firstCommandAction.getActionDetail() != null) {
                                                // The user's query text is passed along with the
                                                // action detail.
                                                BuildersKt.launch(ViewModelKt.getViewModelScope(localAiProcessor.getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AiUiAgentQueryJob(localAiProcessor, firstCommandAction.getActionDetail(), userQuery, null));
                                            } else {
                                                Object anyCommandAction = null;
                                                Iterator it3 = list.iterator();
                                                while (it3.hasNext()) {
                                                    Object next2 = it3.next();
                                                    if (Intrinsics.areEqual(((LocalAiExtendAction) next2).getActionType(), "setting_one_click_action")) {
                                                        anyCommandAction = next2;
                                                        break;
                                                    }
                                                }
                                                if ((LocalAiExtendAction) anyCommandAction != null) {
                                                    LogUtils.INSTANCE.i("LocalAiProcessor", "commandForUIAgent null or error");
                                                    localAiProcessor.trackActionError("commandForUIAgent null or error", "setting_one_click_action");
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (contentType.equals("richText") && localAiResponseProcessor.$featureFlag.value) {
                            RichText richText = localAiChoice.getMessage().getRichText();
                            if (richText != null && richText.getText() != null) {
                                // A null text adds nothing, so it causes no answer update.
                                localAiResponseProcessor.$answerBuffer.append(richText.getText());
                            }
                        }
                    }
                }
            }
        }
        // updateAnswer receives the whole accumulated text, not only this chunk; for example, a
        // buffer holding "Hello" (length 5) that gains " world" has length 11, so "Hello world" is
        // sent.
        if (length != localAiResponseProcessor.$answerBuffer.length()) {
            String stringBuffer = localAiResponseProcessor.$answerBuffer.toString();
            ((LocalAiProcessor) localAiResponseProcessor.$callback).updateAnswer(stringBuffer);
        }
        // Runs only when this response carried references; because resultList is cumulative, each
        // call passes every reference seen so far.
        if (!arrayList.isEmpty()) {
            localAiResponseProcessor.$resultList.addAll(arrayList);
            Context context = this.$appContext.context;
            ((LocalAiProcessor) this.$callback).secondResultState(context, (List) this.$sourceList.value, this.$resultList, this.$featureFlag.value);
        }
        // Only the first response sees zero. For example, with requestTime 1150 and first arrival
        // at 1400, it reports "250" under code "5".
        if (this.$pendingCount.get() == 0) {
            long firstResultTime = this.$firstResultTime.value = SystemClock.elapsedRealtime();
            this.this$0.trackOpenSearchResult("5", String.valueOf(firstResultTime - this.$requestTime.value), this.$traceId, this.$spanId, false);
        }
        // Incremented after the check so that only the first response finds zero.
        this.$pendingCount.getAndIncrement();
        if (localAiQueryRsp != null) {
            Boolean bool = Boolean.TRUE;
            // An isEnd of null or false means more responses follow.
            if (Intrinsics.areEqual(localAiQueryRsp.isEnd(), bool)) {
                ((LocalAiProcessor) this.$callback).finishAnswer(this.$featureFlag.value);
                this.$completeTime.value = SystemClock.elapsedRealtime();
                if (Intrinsics.areEqual(this.$sourceType, "DEVICE_SETTING")) {
                    // For device settings the first two segments are fixed at zero. For example,
                    // with requestTime 1150, firstResult 1400 and complete 2000, it reports "0 - 0
                    // - 250 - 600 - 850", and the total runs from requestTime.
                    this.this$0.trackOpenSearchResult("6", "0 - 0 - " + (this.$firstResultTime.value - this.$requestTime.value) + " - " + (this.$completeTime.value - this.$firstResultTime.value) + " - " + (this.$completeTime.value - this.$requestTime.value), this.$traceId, this.$spanId, false);
                } else {
                    Long responseLatency = (Long) this.$responseLatency.value;
                    // Falls back to queryStart minus baseTime when no response latency was
                    // recorded.
                    long firstPart = responseLatency != null ? responseLatency.longValue() : this.$queryStart.value - this.$baseTime;
                    Long firstTokenLatency = (Long) this.$firstTokenLatency.value;
                    // Falls back to requestTime minus queryStart when no first-token latency was
                    // recorded.
                    long secondPart = firstTokenLatency != null ? firstTokenLatency.longValue() : this.$requestTime.value - this.$queryStart.value;
                    // For example, with baseTime 1000, queryStart 1100, requestTime 1150,
                    // firstResult 1400, complete 2000 and both latencies null, it reports "100 -
                    // 50 - 250 - 600 - 1000".
                    this.this$0.trackOpenSearchResult("6", firstPart + " - " + secondPart + " - " + (this.$firstResultTime.value - this.$requestTime.value) + " - " + (this.$completeTime.value - this.$firstResultTime.value) + " - " + (this.$completeTime.value - this.$baseTime), this.$traceId, this.$spanId, false);
                }
            }
        }
        return Unit.INSTANCE;
    }
}

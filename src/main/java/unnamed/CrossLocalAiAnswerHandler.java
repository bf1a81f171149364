/*
 * Handles each streamed NewLocalAiQueryRsp chunk of a cross-device local AI search and builds the
 * final answer and references when the done flag arrives. create copies every captured reference
 * into a fresh instance and stores the chunk in response; invoke runs invokeSuspend on that copy.
 * The counter and the value holders are shared by all copies, so the indices and timestamps
 * written for one chunk are read when later chunks are handled. A chunk is dropped when there is
 * no network or its request number is no longer current. The done chunk reports the timings,
 * parses and groups the data sources, updates the processor's state flows, then finishes the
 * answer and cancels the stream job.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.os.SystemClock;
import android.text.SpannedString;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.feature.resultpage.data.entity.DataSource;
import com.hihonor.search.feature.resultpage.data.entity.NewLocalAiQueryRsp;
import com.hihonor.search.feature.resultpage.data.entity.Query;
import com.hihonor.search.utils.LogUtils;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class CrossLocalAiAnswerHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $keyword;
    public final String $requestId;
    public final AtomicInteger $requestCounter;
    public final String $sourceTag;

    public final AiProcessor $aiProcessor;
    public final boolean $cloudAnswerEnabled;
    public final Context $context;
    /**
     * These holders are mutable cells shared between chunks; create passes the same objects on, so
     * writes survive from one chunk to the next.
     */
    public final ValueHolder2 $dataSourceRef;
    public final LongValueHolder $cloudStartTime;
    public final IntHolder $cloudStartIndex;
    public final LongValueHolder $localCompleteTime;
    public final LongValueHolder $firstCloudAnswerTime;
    public final long $startTime;
    public final CrossLocalAiProcessor $processor;
    public final Query $query;
    /**
     * Set by create to the chunk being handled; invokeSuspend reads it as a NewLocalAiQueryRsp.
     */
    public Object response;

    public CrossLocalAiAnswerHandler(Query query, CrossLocalAiProcessor crossLocalAiProcessor,
                              AtomicInteger atomicInteger, boolean z,
                              IntHolder intHolder,
                              LongValueHolder longValueHolder, ValueHolder2 valueHolder2,
                              LongValueHolder longValueHolder2, LongValueHolder longValueHolder3,
                              String str, String str2, long j, AiProcessor aiVM5,
                              Context context, String str3, Continuation continuation) {
        super(2, continuation);
        this.$query = query;
        this.$processor = crossLocalAiProcessor;
        this.$requestCounter = atomicInteger;
        this.$cloudAnswerEnabled = z;
        this.$cloudStartIndex = intHolder;
        this.$localCompleteTime = longValueHolder;
        this.$dataSourceRef = valueHolder2;
        this.$cloudStartTime = longValueHolder2;
        this.$firstCloudAnswerTime = longValueHolder3;
        this.$requestId = str;
        this.$sourceTag = str2;
        this.$startTime = j;
        this.$aiProcessor = aiVM5;
        this.$context = context;
        this.$keyword = str3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CrossLocalAiAnswerHandler crossLocalAiAnswerHandler = new CrossLocalAiAnswerHandler(
                this.$query, this.$processor, this.$requestCounter, this.$cloudAnswerEnabled, this.$cloudStartIndex,
                this.$localCompleteTime, this.$dataSourceRef, this.$cloudStartTime, this.$firstCloudAnswerTime,
                this.$requestId, this.$sourceTag, this.$startTime,
                this.$aiProcessor, this.$context, this.$keyword, continuation);
        crossLocalAiAnswerHandler.response = obj;
        return crossLocalAiAnswerHandler;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CrossLocalAiAnswerHandler) create((NewLocalAiQueryRsp) obj, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineMarker = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure.
        ResultKt.throwOnFailure(obj);

        NewLocalAiQueryRsp newLocalAiQueryRsp = (NewLocalAiQueryRsp) this.response;
        // With no network the chunk is ignored before the counter moves, so it takes no index.
        if (!com.hihonor.search.base.listener.NetworkStateManager.isNetworkAvailable(false)) {
            return Unit.INSTANCE;
        }
        // A chunk from an older request, whose reqNo differs from the view model's current one, is
        // dropped without touching the shared state.
        if (this.$query.reqNo != this.$processor.getViewModel().getCurrentReqNo()) {
            return Unit.INSTANCE;
        }

        // Each accepted chunk gets a distinct index; getAndIncrement returns the value before the
        // increment.
        int andIncrement = this.$requestCounter.getAndIncrement();
        int i2;
        String string = null;
        // Answer text is taken only when cloud answers are enabled, an earlier chunk has recorded
        // a cloud start index above 0, and this chunk comes after it. The index is read before
        // this chunk can set it, so the start marker chunk itself never supplies text. Example:
        // start index 5 means chunks 6, 7 and so on carry text.
        if (this.$cloudAnswerEnabled && (i2 = this.$cloudStartIndex.value) > 0 && andIncrement > i2) {
            string = newLocalAiQueryRsp.getAnswer();
        }
        // Marks the end of the local search: its time and the data source string are saved, and
        // the stage becomes 3.
        if (Intrinsics.areEqual(newLocalAiQueryRsp.getExecutionStatus(), "complete_local_search")) {
            this.$localCompleteTime.value = SystemClock.elapsedRealtime();
            this.$dataSourceRef.value = newLocalAiQueryRsp.getDataSource();
            this.$processor.setStage(3);
        }
        // Records when and at which index the cloud request began; the checks below treat an index
        // of 0 as not started.
        if (Intrinsics.areEqual(newLocalAiQueryRsp.getExecutionStatus(), "start_cloud_request")) {
            LogUtils.INSTANCE.i("CrossLocalAiProcessor", "onAnswer: cloud_request");
            this.$cloudStartTime.value = SystemClock.elapsedRealtime();
            this.$cloudStartIndex.value = andIncrement;
        }
        int i3 = this.$cloudStartIndex.value;
        // Only the chunk directly after the start marker counts as the first cloud answer.
        // Example: start index 5, cloud start at 1000 ms, chunk 6 at 1300 ms, so "300" is tracked
        // under "13".
        if (i3 > 0 && andIncrement == i3 + 1) {
            this.$firstCloudAnswerTime.value = SystemClock.elapsedRealtime();
            this.$processor.trackOpenSearchResult("13",
                    String.valueOf(this.$firstCloudAnswerTime.value - this.$cloudStartTime.value),
                    this.$requestId, this.$sourceTag, true);
            this.$processor.reportInterfaceStatus(
                    "1", "", this.$startTime, this.$requestId);
        }
        // Only non-empty text is forwarded, and only once a cloud start index is known.
        if (string != null && string.length() > 0 && this.$cloudStartIndex.value > 0) {
            ((LocalAiProcessor) this.$aiProcessor).updateAnswer(string);
        }
        // Comparing with Boolean.TRUE makes a null done flag count as not done.
        if (Intrinsics.areEqual(newLocalAiQueryRsp.getDoneFlag(), Boolean.TRUE)) {
            LogUtils.INSTANCE.i("CrossLocalAiProcessor", "onAnswer: doneFlag");
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long j2 = this.$localCompleteTime.value;
            long j3 = this.$startTime;
            // Each span is clamped to 0 when its earlier mark is missing (still 0) or not later.
            // Example: start 1000 and local complete 1400 give 400; with no cloud start j5 is 0,
            // which is not above 1400, so j6 is 0.
            long j4 = j2 > j3 ? j2 - j3 : 0L;
            long j5 = this.$cloudStartTime.value;
            long j6 = j5 > j2 ? j5 - j2 : 0L;
            long j7 = this.$firstCloudAnswerTime.value;
            // If no first cloud answer time was recorded this span is reported as zero.
            long j8 = j7 > 0 ? elapsedRealtime - j7 : 0L;
            long j9 = elapsedRealtime - j3;
            CrossLocalAiProcessor crossLocalAiProcessor = this.$processor;
            // Durations: local search, wait for cloud start, first cloud answer, rest of the answer, total
            StringBuilder builder = new StringBuilder();
            builder.append(j4);
            builder.append(" - ");
            builder.append(j6);
            // Example: start 1000, local 1400, cloud start 1500, first answer 1800, now 2500 gives
            // "400 - 100 - 300 - 700 - 1500".
            builder.append(" - ").append(j7 > j5 ? j7 - j5 : 0L).append(" - ");
            String str4 = builder.append(j8).append(" - ").append(j9).toString();
            String str3 = "14";
            String str5 = this.$requestId;
            String str6 = this.$sourceTag;
            crossLocalAiProcessor.trackOpenSearchResult(str3, str4, str5, str6, true);
            String dataSourceJson = newLocalAiQueryRsp.getDataSource();
            List arrayList;
            // A null data source string gives a null list, which leads to the error branch; a null
            // parse result becomes an empty list and still goes through grouping.
            if (dataSourceJson != null) {
                Moshi moshi = MoshiHolder.moshi;
                Type newParameterizedType = Types.newParameterizedType(List.class, DataSource.class);
                Intrinsics.checkNotNullExpressionValue(newParameterizedType,
                        "newParameterizedType(...)");
                List parsed = (List) MoshiHolder.fromJson(dataSourceJson, newParameterizedType);
                arrayList = parsed == null ? new ArrayList<>() : parsed;
            } else {
                arrayList = null;
            }
            if (arrayList != null) {
                // Grouping gets the query value, the cross-device flag, the keyword and the
                // request id; a null last prompt or search scene is sent as "".
                arrayList = LocalAiSearchController.INSTANCE.groupResults(arrayList, this.$query.value,
                        newLocalAiQueryRsp.getCrossDeviceData(), this.$keyword, this.$requestId,
                        crossLocalAiProcessor.getLastPrompt() == null ? "" : crossLocalAiProcessor.getLastPrompt(),
                        crossLocalAiProcessor.getSearchScene() == null ? "" : crossLocalAiProcessor.getSearchScene());
            } else {
                arrayList = null;
            }
            // With nothing to show, the stage becomes 6, an error is shown and the stream job is
            // cancelled. It returns before finishAnswer is called.
            if (arrayList == null || arrayList.isEmpty()) {
                crossLocalAiProcessor.setStage(6);
                crossLocalAiProcessor.showAiUnknownError(this.$context, "");
                kotlinx.coroutines.Job coroutineJob4 = crossLocalAiProcessor.getStreamJob();
                if (coroutineJob4 != null) {
                    coroutineJob4.cancel(null);
                }
                return Unit.INSTANCE;
            }
            CrossLocalAiProcessor crossLocalAiProcessor2 = this.$processor;
            Context part2 = this.$context;
            Boolean bool = newLocalAiQueryRsp.getCrossDeviceData();
            boolean part5 = this.$cloudAnswerEnabled;
            MutableStateFlow mutableStateFlow = crossLocalAiProcessor2.getStageState();
            // If the stage is already 6 the UI updates are skipped, but finishAnswer and the job
            // cancel below still run.
            if (((Number) mutableStateFlow.getValue()).intValue() != 6) {
                SearchResultData searchResultDataFirstOrNull = (SearchResultData) CollectionsKt.firstOrNull(arrayList);
                String user = searchResultDataFirstOrNull != null
                        ? searchResultDataFirstOrNull.getUserId() : null;
                // TransferKit is initialised only for cross-device data whose first result has a
                // user id.
                if (Intrinsics.areEqual(bool, Boolean.TRUE) && user != null) {
                    TransferConfig2 config = new TransferConfig2("mobile", true, 5242880L, 2097152L, true, null);
                    TagHolder group = new TagHolder("com.hihonor.search.crossdevice");
                    Context appContext = AppContextHolder2.getAppContext();
                    LogTagFactory dataSource = new LogTagFactory(1);
                    MagicLinkService magicLink = new MagicLinkService(user, 1);
                    TransferKit.init(appContext, config, group, dataSource, magicLink);
                }
                SpannedString spannedString = null;
                // A notice text is chosen only when cloud answers are off. If the data is not
                // cross-device it is the local-only string. If the first result's
                // isClientDeviceInfo is FALSE it is the remote-only string. Any other case,
                // including a null flag, gives the both string. A null context gives no notice.
                if (!part5) {
                    if (!Intrinsics.areEqual(bool, Boolean.TRUE)) {
                        String text = null;
                        if (part2 != null) {
                            text = part2.getString(R.string.cross_ai_file_answer_only_local);
                        }
                        spannedString =
                                text == null ? null :
                                        SpannedString.valueOf(text);
                    } else {
                        SearchResultData searchResultDataFirstOrNull2 =
                                (SearchResultData) CollectionsKt.firstOrNull(arrayList);
                        if (searchResultDataFirstOrNull2 != null && Intrinsics.areEqual(
                                searchResultDataFirstOrNull2.isClientDeviceInfo(), Boolean.FALSE)) {
                            String text = null;
                            if (part2 != null) {
                                text = part2.getString(
                                        R.string.cross_ai_file_answer_only_remote);
                            }
                            spannedString =
                                    text == null ? null :
                                            SpannedString.valueOf(text);
                        } else {
                            String text = null;
                            if (part2 != null) {
                                text =
                                        part2.getString(R.string.cross_ai_file_answer_both_local_and_remote);
                            }
                            spannedString =
                                    text == null ? null :
                                            SpannedString.valueOf(text);
                        }
                    }
                }
                MutableStateFlow value11 = crossLocalAiProcessor2.getResultState();
                MutableStateFlow value = crossLocalAiProcessor2.getAnswerState();
                // The first result is set only while the result state is still null, which moves
                // the stage to 4 and shows any notice.
                if (value11.getValue() == null) {
                    LogUtils.INSTANCE.i("CrossLocalAiProcessor", "firstf empty");
                    crossLocalAiProcessor2.setStage(4);
                    if (spannedString != null) {
                        value.setValue(new AnswerState(spannedString, true));
                    }

                    value11.setValue(LocalAiProcessor.Companion.firstFileResult(arrayList));
                }
                // A stage below 4 with empty answer text also moves the stage to 4 and shows the
                // notice, so the answer area is not left blank.
                if (((Number) mutableStateFlow.getValue()).intValue() < 4
                        && ((AnswerState) value.getValue()).getText().length() == 0) {
                    LogUtils.INSTANCE.i("CrossLocalAiProcessor", "sum empty");
                    crossLocalAiProcessor2.setStage(4);
                    if (spannedString != null) {
                        value.setValue(new AnswerState(spannedString, true));
                    }
                }
                // References receive the whole grouped list, not just the first file result.
                crossLocalAiProcessor2.getReferencesState().setValue(arrayList);

                // Records in the shortcut cache that the cross-device answer was used.
                AppConfigSwitch.AI_SHORTCUT_CACHE.putValue("key_used_cross_device", Boolean.TRUE);
            }

            ((LocalAiProcessor) this.$aiProcessor).finishAnswer(this.$cloudAnswerEnabled);
            // After finishAnswer, the processor's stream job is cancelled once the done chunk has
            // been handled.
            kotlinx.coroutines.Job coroutineJob5 = crossLocalAiProcessor.getStreamJob();
            if (coroutineJob5 != null) {
                coroutineJob5.cancel(null);
            }
        }
        return Unit.INSTANCE;
    }
}

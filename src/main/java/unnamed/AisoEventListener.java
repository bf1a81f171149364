/*
 * Receives server-sent events from a chat stream and parses each payload as a ResponseTemplate of
 * ChatMessage. Successful templates go into a coroutine SendChannel, while error codes, broken
 * connections and empty streams become AiError values on the same channel. The counters and value
 * holders are passed in and shared with whoever built the listener, so the timings recorded here
 * and the current LLM code stay visible to that code. onEvent drives the per-event timing reports,
 * and the message whose isEnd is true closes out the stream with a summary cost report. onClosed
 * and onFailure handle streams that end or break without such a message.
 */
package unnamed;

import androidx.media3.common.util.Assertions;

import android.os.SystemClock;

import com.hihonor.search.base.data.ResponseTemplate;
import com.hihonor.search.feature.aiso.data.model.ChatMessage;
import com.hihonor.search.feature.aiso.data.model.PowerByResp;
import com.hihonor.search.utils.LogUtils;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.SendChannel;

public final class AisoEventListener extends EventSourceListener {
    public final SendChannel emitter;
    /**
     * Holds the latest currentLlmCode seen in a power-by block and is passed along with the error
     * and search reports.
     */
    public final ValueHolder2 llmCode;
    /**
     * Total events received, shared with onClosed, which treats a count of 0 as a failed stream.
     */
    public final AtomicInteger eventCount;
    /**
     * Elapsed-realtime timestamps (this and the two below), where 0 means not yet recorded.
     */
    public final LongValueHolder answerEndTime;
    /**
     * Counts messages that belong to the LLM answer; see the index rule in onEvent.
     */
    public final AtomicInteger llmEventCount;
    public final LongValueHolder secondEventTime;
    public final LongValueHolder sendTime;
    /**
     * Shared tracking parameters: personalizeAnalyzeStartTime selects the timing mode, and
     * supportThenAsk is written back here.
     */
    public final ChatTrackParams sessionInfo;
    /**
     * Elapsed-realtime of the request start, the base of every elapsed time logged here.
     */
    public final long startTime;

    public AisoEventListener(long startTime, AtomicInteger eventCount, ChatTrackParams sessionInfo, AtomicInteger llmEventCount, SendChannel emitter, LongValueHolder sendTime, ValueHolder2 llmCode, LongValueHolder secondEventTime, LongValueHolder answerEndTime) {
        super();
        this.startTime = startTime;
        this.eventCount = eventCount;
        this.sessionInfo = sessionInfo;
        this.llmEventCount = llmEventCount;
        this.emitter = emitter;
        this.sendTime = sendTime;
        this.llmCode = llmCode;
        this.secondEventTime = secondEventTime;
        this.answerEndTime = answerEndTime;
    }

    @Override // okhttp3.sse.EventSourceListener
    public final void onOpen(EventSource eventSource, Response response) {
        Intrinsics.checkNotNullParameter(eventSource, "eventSource");
        Intrinsics.checkNotNullParameter(response, "response");
        LogUtils.INSTANCE.i("AisoApi", StringUtils3.concatLong("open ", SystemClock.elapsedRealtime() - this.startTime));
    }

    @Override // okhttp3.sse.EventSourceListener
    public final void onEvent(EventSource eventSource, String id, String type, String data) {
        // getAndIncrement gives the event a 0-based index before anything else runs, so events
        // that take the error path are counted too.
        int eventIndex = this.eventCount.getAndIncrement();
        ChatTrackParams sessionInfo = this.sessionInfo;
        // Mode switch: -1 means no personalization, >= 0 is sent as the personalization flag with
        // each search report, and > 0 versus 0 picks the cost breakdown at stream end.
        long personalizeAnalyzeStartTime = sessionInfo.personalizeAnalyzeStartTime;
        LogUtils logUtils = LogUtils.INSTANCE;
        long startTime = this.startTime;
        logUtils.i("AisoApi", "event-" + eventIndex + ":" + (SystemClock.elapsedRealtime() - startTime));
        Moshi moshi = MoshiHolder.moshi;
        ParameterizedType parameterizedType = Types.newParameterizedType(ResponseTemplate.class, ChatMessage.class);
        Intrinsics.checkNotNullExpressionValue(parameterizedType, "newParameterizedType(...)");
        // A null parse result or null data falls into the error branch below.
        ResponseTemplate responseTemplate = (ResponseTemplate) MoshiHolder.fromJson(data, (Type) parameterizedType);
        ChatMessage chatMessage = responseTemplate != null ? (ChatMessage) responseTemplate.getData() : null;
        ChatMessage chatMessage2 = responseTemplate != null ? (ChatMessage) responseTemplate.getData() : null;
        PowerByResp powerBy = chatMessage2 != null ? chatMessage2.getPowerBy() : null;
        AtomicInteger llmCounter = this.llmEventCount;
        // Messages carrying power-by or ad info only count once the LLM stream has started
        int llmEventIndex = (powerBy != null || (chatMessage2 != null ? chatMessage2.getAdPolicy() : null) != null) && llmCounter.get() <= 0 ? -1 : llmCounter.getAndIncrement();
        SendChannel channel = this.emitter;
        ValueHolder2 llmCodeHolder = this.llmCode;
        // Passes only with data present and a code of "1" or one ErrorClassifier treats as a
        // prompt code; anything else is reported, turned into an AiError, and returns without
        // touching timing state.
        if (chatMessage == null || (!Intrinsics.areEqual(responseTemplate.getCode(), "1") && !ErrorClassifier.isPromptCode(responseTemplate.getCode()))) {
            ChatMessage errorMessage = responseTemplate != null ? (ChatMessage) responseTemplate.getData() : null;
            PowerByResp errorPowerBy = errorMessage != null ? errorMessage.getPowerBy() : null;
            // Written before reporting so the interface report carries it.
            sessionInfo.supportThenAsk = errorPowerBy != null ? errorPowerBy.getSupportThenAsk() : null;
            String code = responseTemplate != null ? responseTemplate.getCode() : null;
            String cnMessage = responseTemplate != null ? responseTemplate.getCnMessage() : null;
            AisoReporter.reportInterfaceEvent(code != null ? code : "", cnMessage != null ? cnMessage : "", startTime, (String) llmCodeHolder.value, sessionInfo);
            ChatMessage errorData = responseTemplate != null ? (ChatMessage) responseTemplate.getData() : null;
            // Null code or message become empty strings so AiError always gets non-null text.
            AisoReporter.invokeSafely(channel, new AiError(code != null ? code : "", cnMessage != null ? cnMessage : "", errorData != null ? errorData.getCpErrorCode() : null, null, 8));
            return;
        }
        // trySendBlocking blocks this event-source thread while the channel is full, so a slow
        // consumer holds back the stream.
        Object sendResult = ChannelsKt.trySendBlocking(channel, responseTemplate);
        if (sendResult instanceof ChannelResult.Failed) {
            // Only a closed channel carries a cause to log; processing of this event continues
            // after the failure.
            LogUtils.INSTANCE.e("AisoApi", "onEvent-sendError", sendResult instanceof ChannelResult.Closed ? ((ChannelResult.Closed) sendResult).cause : null);
            AisoReporter.invokeSafely(channel, null);
        }
        PowerByResp powerBy2 = chatMessage.getPowerBy();
        String currentLlmCode = powerBy2 != null ? powerBy2.getCurrentLlmCode() : null;
        // Overwritten only by a non-null code, so an earlier value survives messages without one.
        if (currentLlmCode != null) {
            llmCodeHolder.value = currentLlmCode;
        }
        LongValueHolder sendTimeHolder = this.sendTime;
        // Time to first event: recorded for index 0 only and reported as stage "3" in milliseconds
        // since startTime.
        if (eventIndex == 0) {
            sendTimeHolder.value = SystemClock.elapsedRealtime();
            AisoReporter.reportInterfaceEvent(responseTemplate.getCode(), responseTemplate.getCnMessage(), this.startTime, "", sessionInfo);
            AisoReporter.reportSearchEvent("3", String.valueOf(sendTimeHolder.value - startTime), personalizeAnalyzeStartTime >= 0, (String) llmCodeHolder.value, sessionInfo);
        }
        // The first counted LLM message, which comes after event 0 when leading power-by or ad
        // messages were skipped.
        if (llmEventIndex == 0) {
            AisoReporter.logElapsedTime(startTime, "3");
            logUtils.i("AisoApi", "event-llmData-" + eventIndex);
        }
        LongValueHolder secondEventTimeHolder = this.secondEventTime;
        // The second event's time splits first-response cost from answer cost in the final report.
        if (eventIndex == 1) {
            secondEventTimeHolder.value = SystemClock.elapsedRealtime();
        }
        // Each power-by message refreshes supportThenAsk and sends a stage "12" report.
        if (chatMessage.getPowerBy() != null) {
            ChatMessage powerByMessage = (ChatMessage) responseTemplate.getData();
            PowerByResp powerBy3 = powerByMessage != null ? powerByMessage.getPowerBy() : null;
            Boolean supportThenAsk = powerBy3 != null ? powerBy3.getSupportThenAsk() : null;
            String elapsed = String.valueOf(SystemClock.elapsedRealtime() - startTime);
            sessionInfo.supportThenAsk = supportThenAsk;
            AisoReporter.reportSearchEvent("12", elapsed, personalizeAnalyzeStartTime >= 0, (String) llmCodeHolder.value, sessionInfo);
        }
        boolean answerEnded = Intrinsics.areEqual(chatMessage.isAnswerEnd(), Boolean.TRUE);
        LongValueHolder answerEndTimeHolder = this.answerEndTime;
        // Stamped only the first time, while the holder is still 0; stage "5" is logged here only
        // when personalization is on.
        if (answerEnded && answerEndTimeHolder.value == 0) {
            answerEndTimeHolder.value = SystemClock.elapsedRealtime();
            if (personalizeAnalyzeStartTime >= 0) {
                AisoReporter.logElapsedTime(startTime, "5");
            }
        }
        if (Intrinsics.areEqual(chatMessage.isEnd(), Boolean.TRUE)) {
            // Without personalization, stage "5" is logged at stream end instead of at answer end.
            if (personalizeAnalyzeStartTime == -1) {
                AisoReporter.logElapsedTime(startTime, "5");
            }
            AisoReporter.invokeSafely(channel, null);
            long sendAt = sendTimeHolder.value;
            long secondEventAt = secondEventTimeHolder.value;
            long answerEndAt = answerEndTimeHolder.value;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            String firstEventCost = StringUtils3.concatLong(" - ", sendAt - startTime);
            String secondEventCost = "0";
            String answerCost = " - 0";
            // Without a second event, the second-event and answer parts keep their "0" defaults.
            if (secondEventAt > 0) {
                secondEventCost = String.valueOf(secondEventAt - sendAt);
                // With personalization, the answer cost ends at the stamped answer end; otherwise
                // it runs to now.
                answerCost = StringUtils3.concatLong(" - ", personalizeAnalyzeStartTime >= 0 ? answerEndAt - secondEventAt : elapsedRealtime - secondEventAt);
            }
            String tailCost = "";
            String personalizeCost = "";
            String totalCost;
            // Example with personalization off (-1): startTime 1000, sendAt 1200, secondEventAt
            // 1300 and now 2100 give second-event cost 100, answer cost 800, total 1100 and
            // first-event cost 200, with empty personalization and tail parts.
            if (personalizeAnalyzeStartTime > 0) {
                totalCost = StringUtils3.concatLong(" - ", answerEndAt - personalizeAnalyzeStartTime);
                personalizeCost = StringUtils3.concatLong(" - ", startTime - personalizeAnalyzeStartTime);
                tailCost = StringUtils3.concatLong(" - ", elapsedRealtime - answerEndAt);
            } else if (personalizeAnalyzeStartTime == 0) {
                totalCost = StringUtils3.concatLong(" - ", answerEndAt - startTime);
                tailCost = StringUtils3.concatLong(" - ", elapsedRealtime - answerEndAt);
                personalizeCost = " - -1";
            } else {
                totalCost = StringUtils3.concatLong(" - ", elapsedRealtime - startTime);
            }
            // Parts are joined in this fixed order and sent as stage "4".
            AisoReporter.reportSearchEvent("4", secondEventCost + answerCost + totalCost + firstEventCost + personalizeCost + tailCost, personalizeAnalyzeStartTime >= 0, (String) llmCodeHolder.value, sessionInfo);
        }
    }

    @Override // okhttp3.sse.EventSourceListener
    public final void onClosed(EventSource eventSource) {
        Intrinsics.checkNotNullParameter(eventSource, "eventSource");
        // A stream closed before any event is reported as a failure, so the consumer gets an
        // AiError rather than just a close.
        if (this.eventCount.get() == 0) {
            // With no response and no error, onFailure produces code "-1" and message "null".
            onFailure(eventSource, null, null);
        }
        AisoReporter.invokeSafely(this.emitter, null);
    }

    @Override // okhttp3.sse.EventSourceListener
    public final void onFailure(EventSource eventSource, Throwable err, Response response) {
        Intrinsics.checkNotNullParameter(eventSource, "eventSource");
        String cnMessage = null;
        // code starts at "-1", so an exception before the parse keeps that value; cnMessage "-1"
        // marks a body that could not be read or parsed.
        String code = "-1";
        try {
            ResponseBody body = response != null ? response.body() : null;
            // string() reads the whole body and can throw, which is why it sits inside the try.
            String string = body != null ? body.string() : null;
            LogUtils.INSTANCE.e("AisoApi", "onFailure：" + string + " err:" + err);
            ResponseTemplate responseTemplate;
            if (string != null) {
                Moshi moshi = MoshiHolder.moshi;
                // Parsed with Object data, since only code and cnMessage are read.
                ParameterizedType parameterizedType = Types.newParameterizedType(ResponseTemplate.class, Object.class);
                Intrinsics.checkNotNullExpressionValue(parameterizedType, "newParameterizedType(...)");
                responseTemplate = (ResponseTemplate) MoshiHolder.fromJson(string, (Type) parameterizedType);
            } else {
                responseTemplate = null;
            }
            code = responseTemplate != null ? responseTemplate.getCode() : null;
            if (responseTemplate != null) {
                cnMessage = responseTemplate.getCnMessage();
            }
        } catch (Throwable throwable) {
            LogUtils.INSTANCE.e("AisoApi", throwable);
            cnMessage = "-1";
        }
        // A missing code falls back to "-1" and a missing message to the error's toString, e.g. no
        // response plus a timeout exception gives "-1" with that exception's text.
        AisoReporter.invokeSafely(this.emitter, new AiError(code == null ? "-1" : code, cnMessage == null ? String.valueOf(err) : cnMessage, null, null, 12));
    }
}

/*
 * Playback callbacks for AiHeadAdapter that work through the adapter's main handler and fields.
 * startVoiceTask posts a sentence highlighter and records it on the host, and onPlayDone later
 * removes that same runnable and cancels the play timer. reportVoiceError reschedules text posting
 * and shows a failure toast. It then logs an analytics event built from the host's request ids and
 * model code.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.Pair;

import com.hihonor.search.R;
import com.hihonor.search.feature.aiso.data.model.AisoLLM;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class PlayDoneListener {
    public final AiHeadAdapter host;

    public PlayDoneListener(AiHeadAdapter host) {
        this.host = host;
    }

    public void scheduleTimeout() {
        AiHeadAdapter host = this.host;
        // A new TextPostRunnable replaces any earlier one on the host before it is posted, so the
        // host field refers to the runnable that was just posted.
        host.textPostRunnable = new TextPostRunnable(host);
        Runnable s = host.textPostRunnable;
        if (s != null) {
            host.mainHandler.post(s);
        }
    }

    public void reportVoiceError(String errorMsg) {
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        // The call goes through the listener registered on the host rather than through this
        // object, so nothing is scheduled when the host has no listener.
        PlayDoneListener listener = this.host.playDoneListener;
        if (listener != null) {
            listener.scheduleTimeout();
        }
        this.host.scheduleUpdate();
        ToastUtils2.INSTANCE.getClass();
        String string = this.host.context.getString(R.string.operate_failed);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        ToastUtils2.showToast(0, string);
        Pair[] pairs = new Pair[5];
        pairs[0] = new Pair("error_type", "AI_voice_failed");
        pairs[1] = new Pair("error_msg", errorMsg);
        // The floor's answer view model: its per-floor request ids (kept in floorTitles, as the
        // floor cards store them) and the last model used.
        AisoResultViewModel aiResponse = this.host.answerViewModel;
        LinkedHashMap requestIds;
        String requestId;
        if (aiResponse == null || (requestIds = aiResponse.floorTitles) == null
                || (requestId = (String) requestIds.get(this.host.currentQuery)) == null) {
            requestId = "";
        }
        pairs[2] = new Pair("req_id", requestId);
        String webRequestId = this.host.getWebRequestId();
        pairs[3] = new Pair("web_req_id", webRequestId);
        AisoLLM lastLlm = aiResponse != null ? aiResponse.getLastLlm() : null;
        String llmCode = lastLlm != null ? lastLlm.getLlmCode() : "";
        pairs[4] = new Pair("llm_code", llmCode);
        // linkedMapOf keeps the five pairs in the order they were added, which is the order of the
        // event fields.
        LinkedHashMap linkedHashMap = MapsKt.linkedMapOf(pairs);
        ServiceLocator.getSecondary().trackEvent("881301176", linkedHashMap);
    }

    /** Speech stopped or finished: the sentence highlighter and the play timer stop. */
    public void onPlayDone() {
        if (host.highlightRunnable != null) {
            host.mainHandler.removeCallbacks(host.highlightRunnable);
        }
        if (host.playTimer != null) {
            host.playTimer.cancel(null);
        }
    }

    public void startVoiceTask(String text) {
        TtsSentenceHighlighter highlightTask = new TtsSentenceHighlighter(this.host, text);
        // The runnable is stored on the host so that onPlayDone can remove this exact runnable
        // from the handler.
        this.host.highlightRunnable = highlightTask;
        this.host.mainHandler.post(highlightTask);
    }
}

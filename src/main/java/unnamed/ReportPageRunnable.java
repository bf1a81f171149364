/*
 * Completes an AI answer header once its binding exists. It clears the pending flag, cancels the
 * pk job, plays the MotionLayout transition to the end state, and ends text output on either the
 * answer view or the think view. It then sends one analytics event that describes the answer. When
 * the binding is null, only the NBS pre-run and post-run hooks run.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.Pair;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.hihonor.feed.R;
import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public final class ReportPageRunnable implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final AiHeadAdapter this$0;

    public ReportPageRunnable(AiHeadAdapter aiHeadAdapter) {
        this.this$0 = aiHeadAdapter;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        AiHeadAdapter adapter = this.this$0;
        AiHeadBinding aiHeadBinding = adapter.binding;
        if (aiHeadBinding != null) {
            adapter.reportPending = false;
            Job pkTask = adapter.pkTask;
            if (pkTask != null) {
                pkTask.cancel(null);
            }
            // The listener is added before transitionToState, so it sees the transition that is
            // started next.
            AiHeadTransitionListener transitionListener = new AiHeadTransitionListener(this.this$0, aiHeadBinding);
            MotionLayout root = aiHeadBinding.root;
            root.addTransitionListener(transitionListener);
            root.transitionToState(R.id.end);
            AnswerViewModel answerViewModel = this.this$0.answerViewModel;
            // Deep-think answers finish the think view; every other case, including a missing view
            // model, finishes the answer view.
            if (answerViewModel == null || !answerViewModel.isDeepThink()) {
                aiHeadBinding.tvAiAnswer.finishOutput();
            } else {
                aiHeadBinding.tvAiThink.finishOutput();
            }
            AiHeadAdapter reportAdapter = this.this$0;
            LogUtils logUtils = LogUtils.INSTANCE;
            String tpId = reportAdapter.getTpId();
            AnswerViewModel model = reportAdapter.answerViewModel;
            LinkedHashMap reqIdMap;
            String reqId;
            // Falls back to an empty req_id when the model, its map, or the entry for
            // floorPosition is missing.
            if (model == null || (reqIdMap = model.reqIdMap) == null || (reqId = (String) reqIdMap.get(reportAdapter.floorPosition)) == null) {
                reqId = "";
            }
            // A LinkedHashMap keeps the keys in insertion order; the llm fields are empty strings
            // when there is no model.
            LinkedHashMap reportParams = MapsKt.linkedMapOf(new Pair[]{new Pair("event_type", "1"), new Pair("ai_module", "31"), new Pair("tp_id", tpId), new Pair("req_id", reqId), new Pair("web_req_id", reportAdapter.getWebRequestId()), new Pair("llm_code", model != null ? model.getLlmCode() : ""), new Pair("llm_code_list", model != null ? model.getLlmCodeList() : "")});
            // sub_tp_id H26 is added unless isHistory is exactly TRUE, so a null isHistory also
            // adds it.
            if (!Intrinsics.areEqual(reportAdapter.isHistory, Boolean.TRUE)) {
                reportParams.put("sub_tp_id", "H26");
            }
            // A thenAskCount of -1 leaves out both follow-up fields; for example, a count of 2
            // adds then_ask_idx "2" along with then_ask_id.
            if (model != null && model.thenAskCount != -1) {
                reportParams.put("then_ask_id", model.getThenAskId());
                reportParams.put("then_ask_idx", String.valueOf(model.thenAskCount));
            }
            EventReporter.report(AppContextHolder2.get(), "881301010035", reportParams);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}

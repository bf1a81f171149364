/*
 * Implements a two-argument callback whose behavior is picked by kind, with capture holding the
 * object that branch works on. Kind 0 deletes one AI history item and reports the click with its
 * position. Kind 1 turns an ad risk entry into a tracking record, kind 2 saves an AI image record
 * through a view model coroutine, and kind 3 copies a name-value pair into a Bundle. Any other
 * kind folds one coroutine context element into a running count, checking it against a collector's
 * context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.collections.CollectionsKt;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import com.hihonor.search.feature.aiso.data.model.AdRiskInfo;
import com.hihonor.search.feature.aiso.data.model.AdRiskTrackInfo;
import com.hihonor.search.feature.aiso.data.model.AiImageSize;
import com.hihonor.search.feature.aiso.data.model.PowerByResp;
import com.hihonor.search.feature.aiso.history.AiSoHistoryActivity;
import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class ActionFunction implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object capture;

    public ActionFunction(Object capture, int kind) {
        this.kind = kind;
        this.capture = capture;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit aiHistoryDeteleCountResp = Unit.INSTANCE;
        int kind = this.kind;
        Object capture = this.capture;
        switch (kind) {
            case 0: {
                AiSoHistoryActivity aiSoHistoryActivity = (AiSoHistoryActivity) capture;
                AiHistoryItem aiHistoryItem = (AiHistoryItem) obj;
                // Unboxes the position; a null second argument throws here, before anything is
                // deleted.
                int parseInt2 = (Integer) obj2;
                int defaultCode = AiSoHistoryActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(aiSoHistoryActivity, "this$0");
                Intrinsics.checkNotNullParameter(aiHistoryItem, "data");
                // The item is deleted as a one-element id list before the click is reported.
                List id = CollectionsKt.listOf(aiHistoryItem.id);
                aiSoHistoryActivity.deleteHistoryItems(id);
                String llm = aiHistoryItem.llmInfo;
                // A null llmInfo is parsed as an empty string; when parsing yields null, the
                // report goes out with a null model code.
                PowerByResp e2 = CidResolver.parsePowerBy(llm == null ? "" : llm);
                String code = null;
                if (e2 != null) {
                    code = e2.getCurrentLlmCode();
                }
                String reqId = aiHistoryItem.reqId;
                CacheUtils.reportClick(
                        "H35", "40", reqId, String.valueOf(parseInt2), code, null);
                return aiHistoryDeteleCountResp;
            }
            case 1: {
                List arrayList = (List) capture;
                String unusedId = (String) obj;
                AdRiskInfo aiAdRiskInfo = (AdRiskInfo) obj2;
                Intrinsics.checkNotNullParameter(arrayList, "$adTrackInfo");
                Intrinsics.checkNotNullExpressionValue(unusedId, "<unused var>");
                Intrinsics.checkNotNullParameter(aiAdRiskInfo, "adRiskInfo");
                // Entries already marked as added produce no record. For the rest, the risk type
                // is "16" whenever isPassed is not 1, else "15" when not available, else "14"; for
                // example isPassed 1 with isAvailable false gives "15".
                if (!aiAdRiskInfo.isAdded()) {
                    String riskType = aiAdRiskInfo.isPassed() != 1 ? "16" : !aiAdRiskInfo.isAvailable() ? "15" : "14";
                    arrayList.add(new AdRiskTrackInfo(aiAdRiskInfo.getAid(), aiAdRiskInfo.getPotion(), riskType));
                }
                return aiHistoryDeteleCountResp;
            }
            case 2: {
                AiHeadAdapter aiHeadAdapter = (AiHeadAdapter) capture;
                String str = (String) obj;
                AiImageSize aiImageSize = (AiImageSize) obj2;
                Intrinsics.checkNotNullParameter(aiHeadAdapter, "this$0");
                Intrinsics.checkNotNullParameter(str, "url");
                Intrinsics.checkNotNullParameter(aiImageSize, "size");
                AisoResultViewModel aisoResultViewModel = aiHeadAdapter.answerViewModel;
                // Nothing is launched when image records are disabled or the current model code
                // equals "LOCALSO"; otherwise the save runs in the view model's scope.
                if (!aisoResultViewModel.getImageRecordDisabled() && !Intrinsics.areEqual(aisoResultViewModel.currentLlmCode(), "LOCALSO")) {
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(aisoResultViewModel), null, null, new SaveAiImageRecordCoroutine(str, aiImageSize, aisoResultViewModel, null), 3);
                }
                return aiHistoryDeteleCountResp;
            }
            case 3: {
                BaseBundle bundle = (Bundle) capture;
                String name = (String) obj;
                String value = (String) obj2;
                int defaultValue2 = WebDetailActivity.DEFAULT_VALUE2;
                Intrinsics.checkNotNullParameter(bundle, "$it");
                Intrinsics.checkNotNullParameter(name, "t");
                Intrinsics.checkNotNullParameter(value, "u");
                bundle.putString(name, value);
                return aiHistoryDeteleCountResp;
            }
            default: {
                SafeCollector safeFlowCollector = (SafeCollector) capture;
                // value2 is the count carried in; each element matching the collector's context
                // adds one.
                int value2 = (Integer) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element obj3 = safeFlowCollector.collectContext.get(key);
                int value;
                // For the Job element, the emitting job is followed up through ScopeCoroutine
                // parents until the collector's job or a non-scoped job is met. Stopping anywhere
                // other than the collector's job throws, including when the collector has no job
                // but the walk meets a non-scoped one. A matching job adds one only when the
                // collector has a job at all.
                if (key == Job.Key) {
                    Job job = (Job) obj3;
                    Object emitter = null;
                    // walk up from the emitting job until the collector's job or a non-scoped coroutine is reached
                    for (Job current = (Job) element; current != null; current = ((ScopeCoroutine) current).getParent()) {
                        if (current == job || !(current instanceof ScopeCoroutine)) {
                            emitter = current;
                            break;
                        }
                    }
                    if (emitter != job) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emitter + ", expected child of " + job + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    value = job != null ? value2 + 1 : value2;
                } else {
                    // Any other element must be the very instance the collector's context holds
                    // under its key; otherwise the count becomes Integer.MIN_VALUE. Example:
                    // starting at 0, two matching elements give 2, while one mismatch leaves the
                    // count near Integer.MIN_VALUE whatever follows.
                    value = element != obj3 ? Integer.MIN_VALUE : value2 + 1;
                }
                return Integer.valueOf(value);
            }
        }
    }
}

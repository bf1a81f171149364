/*
 * Zero-argument callback bound to an AisoReferencesFloor, with the type picking one of four
 * actions. Type 0 returns 8 dp converted to pixels for the floor's context. Types 1 and 2 build a
 * show or hide animator for the title view, or return null when the binding or title is absent.
 * Any other type flips the floor's stored boolean for its part index in the view model, then
 * reports a click analytics event built from view model and floor data.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.Pair;

import android.animation.Animator;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DetailPanelDelegate implements Function0 {
    public final AisoReferencesFloor owner;
    public final int type;

    public DetailPanelDelegate(AisoReferencesFloor aisoReferencesFloor, int i) {
        this.type = i;
        this.owner = aisoReferencesFloor;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Animator animator = null;
        AisoReferencesFloor aisoReferencesFloor = this.owner;
        switch (i) {
            case 0:
                // Throws NullPointerException naming this$0 when the owner is null; every branch
                // starts with this check.
                Intrinsics.checkNotNullParameter(aisoReferencesFloor, "this$0");
                return ScreenUtils.dpToPx(aisoReferencesFloor.context, 8.0f);
            case 1:
                Intrinsics.checkNotNullParameter(aisoReferencesFloor, "this$0");
                AisoReferencesFloorBinding binding = aisoReferencesFloor.binding;
                if (binding != null) {
                    HwTextView hwTextView = binding.titleView;
                    if (hwTextView != null) {
                        // The listener is attached before the animator is returned, so it is in
                        // place whenever the caller starts the animator.
                        animator = AwarenessInstallChecker.showAnimator(hwTextView, aisoReferencesFloor.animOffset, 0, 0, 60);
                        animator.addListener(new AnimationVisibilityListener(hwTextView, hwTextView, 3));
                    }
                }
                return animator;
            case 2:
                Intrinsics.checkNotNullParameter(aisoReferencesFloor, "this$0");
                AisoReferencesFloorBinding binding2 = aisoReferencesFloor.binding;
                if (binding2 != null) {
                    HwTextView hwTextView2 = binding2.titleView;
                    if (hwTextView2 != null) {
                        animator = AwarenessInstallChecker.hideAnimator(hwTextView2, aisoReferencesFloor.animOffset, 0, 0, 60);
                        animator.addListener(new AnimationVisibilityListener(hwTextView2, hwTextView2, 2));
                    }
                }
                return animator;
            default:
                Intrinsics.checkNotNullParameter(aisoReferencesFloor, "this$0");
                AisoResultViewModel aisoResultViewModel = aisoReferencesFloor.viewModel;
                // Toggle the stored state of this part
                if (aisoResultViewModel != null) {
                    int partIndex = aisoReferencesFloor.partIndex;
                    // The current value is read from videoMapStateView but written through
                    // videoMapState. A missing map or entry counts as false, so the first toggle
                    // stores true.
                    Map map = (Map) aisoResultViewModel.videoMapStateView.getValue();
                    Boolean bool;
                    boolean current = (map == null || (bool = (Boolean) map.get(aisoReferencesFloor.partIndex)) == null) ? false : bool.booleanValue();
                    MutableLiveData mutableLiveData = aisoResultViewModel.videoMapState;
                    Map linkedHashMap = (Map) mutableLiveData.getValue();
                    if (linkedHashMap == null) {
                        // A fresh map is created when videoMapState holds none. setValue publishes
                        // the map even when the same instance was mutated, and it must be called
                        // on the main thread.
                        linkedHashMap = new LinkedHashMap();
                    }
                    linkedHashMap.put(partIndex, !current);
                    mutableLiveData.setValue(linkedHashMap);
                }
                LiveData stateView;
                Map stateMap;
                Boolean state;
                // clicked is read back after the write. With no view model, state or entry it is
                // false, and click_type becomes "2".
                boolean clicked = (aisoResultViewModel == null || (stateView = aisoResultViewModel.videoMapStateView) == null
                        || (stateMap = (Map) stateView.getValue()) == null
                        || (state = (Boolean) stateMap.get(aisoReferencesFloor.partIndex)) == null) ? false : state.booleanValue();
                LinkedHashMap floorTitles;
                String reqId;
                // req_id falls back to "" when the view model, floorTitles or this part's entry is
                // missing, and llm_code falls back to "" when there is no view model. The
                // LinkedHashMap keeps the keys in insertion order.
                LinkedHashMap params = MapsKt.linkedMapOf(
                        new Pair("event_type", "0"),
                        new Pair("ai_module", "4"),
                        new Pair("click_type", clicked ? "1" : "2"),
                        new Pair("tp_id", aisoReferencesFloor.getTpId()),
                        new Pair("req_id", (aisoResultViewModel == null || (floorTitles = aisoResultViewModel.floorTitles) == null
                                || (reqId = (String) floorTitles.get(aisoReferencesFloor.partIndex)) == null) ? "" : reqId),
                        new Pair("web_req_id", aisoReferencesFloor.getWebReqId()),
                        new Pair("llm_code", aisoResultViewModel != null ? aisoResultViewModel.currentLlmCode() : ""));
                // A null isAgentMode counts as not agent mode, so sub_tp_id is added in that case
                // too.
                if (!Intrinsics.areEqual(aisoReferencesFloor.isAgentMode, Boolean.TRUE)) {
                    params.put("sub_tp_id", "H26");
                }
                // A thenAskCount of -1 leaves out both then_ask keys. Any other value, including
                // 0, adds the first title and the count as text.
                if (aisoResultViewModel != null && aisoResultViewModel.thenAskCount != -1) {
                    params.put("then_ask_id", aisoResultViewModel.getFirstTitle());
                    params.put("then_ask_idx", String.valueOf(aisoResultViewModel.thenAskCount));
                }
                CacheUtils.reportEvent(ServiceLocator.getSecondary(), "881301010035", params);
                return Unit.INSTANCE;
        }
    }
}

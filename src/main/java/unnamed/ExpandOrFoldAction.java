/*
 * Click action for an AI mind-map item that flips the item's expanded flag in the view model, sets
 * the content height to wrap-content when isExpanded is false, and reports a click event. State is
 * keyed by the adapter's itemKey: the current flag is read from imageMapStateView and the flipped
 * value is written to imageMapState. The analytics parameters are then built from the flag, the
 * request ids and the LLM code.
 */
package unnamed;

import kotlin.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExpandOrFoldAction implements Function0 {

    public final AiMindAdapter owner;
    public final boolean isExpanded;
    public final ItemAiMindBinding itemView;

    public ExpandOrFoldAction(AiMindAdapter adapter, boolean expanded, ItemAiMindBinding binding) {
        owner = adapter;
        isExpanded = expanded;
        itemView = binding;
    }

    @Override
    public final Object invoke() {
        final AiMindAdapter owner2 = owner;
        final boolean isExpanded2 = isExpanded;

        final ItemAiMindBinding itemView2 = itemView;

        final int pos = owner2.itemKey;

        final AisoResultViewModel aisoResultViewModel = owner2.viewModel;
        if (aisoResultViewModel != null) {

            final LiveData mindMapStates = aisoResultViewModel.imageMapStateView;
            final Map states = (Map) mindMapStates.getValue();
            Boolean state;
            final boolean booleanValue;
            // A missing map or a missing key counts as not expanded, so the first click on a floor
            // stores true.
            if (states != null && (state = (Boolean) states.get(pos)) != null) {
                booleanValue = state;
            } else {
                booleanValue = false;
            }
            MutableLiveData mindMapState = aisoResultViewModel.imageMapState;
            Map floorMindMaps = (Map) mindMapState.getValue();
            if (floorMindMaps == null) {
                // A fresh LinkedHashMap is used when no map exists yet; setValue republishes the
                // map so observers are notified.
                floorMindMaps = new LinkedHashMap();
            }
            floorMindMaps.put(pos, !booleanValue);
            mindMapState.setValue(floorMindMaps);

        }
        if (!isExpanded2) {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
            ViewSizeUtils.setViewHeight(-2, itemView2.llContent);
        }
        LiveData sensorMindMaps;
        Map sensorStates;
        Boolean sensorState;
        final boolean expandedMindMap;
        // The flag is read again from imageMapStateView, with the same false default, and decides
        // click_type: "1" when true, "2" otherwise.
        if (aisoResultViewModel != null && (sensorMindMaps = aisoResultViewModel.imageMapStateView) != null
                && (sensorStates = (Map) sensorMindMaps.getValue()) != null
                && (sensorState = (Boolean) sensorStates.get(pos)) != null) {
            expandedMindMap = sensorState;
        } else {
            expandedMindMap = false;
        }
        LinkedHashMap floorReqIds;
        String reqId;
        // Without a view model or a recorded request id for this floor, req_id is sent as an empty
        // string.
        if (aisoResultViewModel == null || (floorReqIds = aisoResultViewModel.getFloorRequestIds()) == null
                || (reqId = (String) floorReqIds.get(pos)) == null) {
            reqId = "";
        }
        final LinkedHashMap params = MapUtils.mapOf(
            new Pair("event_type", "0"),
            new Pair("ai_module", "2"),
            new Pair("click_type", (expandedMindMap ? "1" : "2")),
            new Pair("tp_id", owner2.getTpId()),
            new Pair("req_id", reqId),
            new Pair("web_req_id", owner2.getWebRequestId()),
            new Pair("llm_code",
                (aisoResultViewModel == null ? "" : aisoResultViewModel.currentLlmCode()))
        );

        Boolean isMindMapBool = Boolean.TRUE;
        // sub_tp_id is added whenever isMindmap is not Boolean.TRUE, including when it is null.
        if (!Intrinsics.areEqual(owner2.isMindmap, isMindMapBool)) {
            params.put("sub_tp_id", "H26");
        }
        // then_ask_id and then_ask_idx are added only when thenAskCount is not -1.
        if (aisoResultViewModel != null && aisoResultViewModel.thenAskCount != -1) {
            params.put("then_ask_id", aisoResultViewModel.getFirstTitle());
            params.put("then_ask_idx", String.valueOf(aisoResultViewModel.thenAskCount));        
        }
        DefaultCoroutineContext.report(
            ServiceLocator.getSecondary(),"881301010035", params);

        return Unit.INSTANCE;
    }
}

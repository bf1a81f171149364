/*
 * Reacts to LiveData updates for an AiHintAdapter, and type chooses the branch: 0 treats the value
 * as an Integer floor text, and any other type treats it as an AiError. Each branch records the
 * value in the view model's map under the adapter's stateCode and refreshes adapter item 0. When
 * then-ask is supported, it also detaches the adapter's own observer from the matching LiveData.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeObserver implements Observer {
    /**
     * Fixed at construction: 0 selects the Integer branch, and every other value selects the
     * AiError branch.
     */
    public final int type;
    public final AiHintAdapter adapter;

    public ChangeObserver(AiHintAdapter aiHintAdapter, int i) {
        this.type = i;
        this.adapter = aiHintAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        AiHintAdapter aiHintAdapter = this.adapter;
        switch (type) {
            case 0:
                // Because of the unboxing, a null update throws here before anything is stored.
                int intValue = ((Integer) obj).intValue();
                Intrinsics.checkNotNullParameter(aiHintAdapter, "this$0");
                AisoResultViewModel viewModel = aiHintAdapter.viewModel;
                if (viewModel != null) {
                    Map map = viewModel.getFloorTexts();
                    if (map != null) {
                        // Any value already stored for this stateCode is replaced, and the old one
                        // is not used.
                        Integer previous = (Integer) map.put(aiHintAdapter.stateCode, intValue);
                    }
                }
                // Item 0 is refreshed even when viewModel is null and nothing was stored.
                aiHintAdapter.notifyItemChanged(0);
                // Once then-ask is supported, the adapter's searchStageObserver is unregistered from
                // searchStageView.
                if (viewModel != null && viewModel.isThenAskSupported() && viewModel != null) {
                    LiveData data = viewModel.searchStageView;
                    if (data != null) {
                        data.removeObserver(aiHintAdapter.searchStageObserver);
                    }
                }
                return;
            default:
                AiError aiError = (AiError) obj;
                Intrinsics.checkNotNullParameter(aiHintAdapter, "this$0");
                AisoResultViewModel viewModel2 = aiHintAdapter.viewModel;
                // A null error stores and refreshes nothing, but can still detach errorObserver.
                if (aiError != null) {
                    if (viewModel2 != null) {
                        Map map2 = viewModel2.getFloorErrors();
                        if (map2 != null) {
                            map2.put(aiHintAdapter.stateCode, aiError);
                        }
                    }
                    aiHintAdapter.notifyItemChanged(0);
                }
                if (viewModel2 != null && viewModel2.isThenAskSupported() && viewModel2 != null) {
                    // After removal, later error updates from this LiveData no longer reach
                    // errorObserver.
                    LiveData data2 = viewModel2.getErrorStateView();
                    if (data2 != null) {
                        data2.removeObserver(aiHintAdapter.errorObserver);
                        return;
                    }
                }
                return;
        }
    }
}

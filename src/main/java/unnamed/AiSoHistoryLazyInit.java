/*
 * Serves three jobs for AiSoHistoryActivity through one Function0, picked by the index fixed at
 * construction. Index 0 inflates the activity's view binding from its layout inflater. Index 1
 * builds the history adapter over the activity and its view model. Any other index refreshes the
 * selection state and returns Unit. Each branch reads the activity only when invoked, so the
 * activity must be ready for inflation or view-model access by then.
 */
package unnamed;

import com.hihonor.search.feature.aiso.history.AiSoHistoryActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AiSoHistoryLazyInit implements Function0 {

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                int defaultCode = AiSoHistoryActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                return ActivityAisoHistoryBinding.inflate(this.activity.getLayoutInflater());
            }
            case 1: {
                int defaultCode = AiSoHistoryActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                AiSoHistoryActivity aiSoHistoryActivity = this.activity;
                // The adapter gets the activity and the view model the activity exposes at invoke
                // time.
                return new AiSoHistoryAdapter(aiSoHistoryActivity, aiSoHistoryActivity.getViewModel());
            }
            default: {
                int defaultCode = AiSoHistoryActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.updateSelectionState();
                return Unit.INSTANCE;
            }
        }
    }

    public AiSoHistoryLazyInit(AiSoHistoryActivity aiSoHistoryActivity, int index) {
        this.index = index;
        this.activity = aiSoHistoryActivity;
    }

    /**
     * Only 0 and 1 have their own branches; every other value runs the selection update.
     */
    public final int index;
    public final AiSoHistoryActivity activity;
}

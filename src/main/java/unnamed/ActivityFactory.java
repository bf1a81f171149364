/*
 * Builds, on each invoke, one object tied to the AisoAnswerActivity given at construction, picked
 * by the fixed caseId: a provider over the activity's view model, an inflated binding, the list
 * adapter, an exposure manager, or an observer.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.aiso.AisoAnswerActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityFactory implements Function0 {
    public final int caseId;
    public final AisoAnswerActivity activity;

    public ActivityFactory(AisoAnswerActivity aisoAnswerActivity, int i) {
        this.caseId = i;
        this.activity = aisoAnswerActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseId;
        AisoAnswerActivity aisoAnswerActivity = this.activity;
        // Each call builds a new object, except case 2, which reads the adapter already set on the
        // binding's recycler view.
        switch (i) {
            case 0:
                int i2 = AisoAnswerActivity.initialValue;
                Intrinsics.checkNotNullParameter(aisoAnswerActivity, "this$0");
                return new AiSoProvider2(aisoAnswerActivity, aisoAnswerActivity.getViewModel(), null);
            case 1:
                int i3 = AisoAnswerActivity.initialValue;
                Intrinsics.checkNotNullParameter(aisoAnswerActivity, "this$0");
                return AisoAnswerBinding.inflate(aisoAnswerActivity.getLayoutInflater());
            case 2:
                int i4 = AisoAnswerActivity.initialValue;
                Intrinsics.checkNotNullParameter(aisoAnswerActivity, "this$0");
                RecyclerView.Adapter adapter = aisoAnswerActivity.getBinding().recyclerView.getAdapter();
                // A missing adapter also fails instanceof, so both a null adapter and an adapter
                // of another type give null.
                if (adapter instanceof AdapterList) {
                    return (AdapterList) adapter;
                }
                return null;
            case 3:
                int i5 = AisoAnswerActivity.initialValue;
                Intrinsics.checkNotNullParameter(aisoAnswerActivity, "this$0");
                return new ExposureManager2(aisoAnswerActivity, aisoAnswerActivity);
            // Every caseId outside 0 to 3, negative ones included, lands here and yields the
            // observer.
            default:
                int i6 = AisoAnswerActivity.initialValue;
                Intrinsics.checkNotNullParameter(aisoAnswerActivity, "this$0");
                return new AisoAnswerObserver(aisoAnswerActivity, 1);
        }
    }
}

/*
 * Deferred factory that, when invoked, builds one of three objects for a NewResultFragment, chosen
 * by an integer fixed at construction. Each branch reads the fragment only at invoke time, so the
 * activity and view models used are those current when the factory runs, not when it was made.
 */
package unnamed;

import com.hihonor.search.feature.resultpage.presentation.page.NewResultFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenFactory implements Function0 {
    public final int type;
    public final NewResultFragment fragment;

    public ScreenFactory(NewResultFragment newResultFragment, int i) {
        this.type = i;
        this.fragment = newResultFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NewResultFragment newResultFragment = this.fragment;
        // 0 builds AiSoProvider2 from the activity and both view models, 1 an
        // IntentRequestHandler, and any other value a SearchAdCardProvider.
        switch (this.type) {
            case 0:
                AppStateItem[] appStateItemArr = NewResultFragment.propertyDelegates;
                // Fails with the Kotlin parameter name this$0 if the captured fragment is null.
                Intrinsics.checkNotNullParameter(newResultFragment, "this$0");
                return new AiSoProvider2(newResultFragment.getActivity(), newResultFragment.getAisoResultViewModel(), newResultFragment.getResultViewModel());
            case 1:
                AppStateItem[] appStateItemArr2 = NewResultFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(newResultFragment, "this$0");
                return new IntentRequestHandler(newResultFragment);
            default:
                AppStateItem[] appStateItemArr3 = NewResultFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(newResultFragment, "this$0");
                return new SearchAdCardProvider(newResultFragment);
        }
    }
}

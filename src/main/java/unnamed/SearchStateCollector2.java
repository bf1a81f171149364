/*
 * Flow collector whose kind picks one of two handlers on a GeneralTabViewModel. Kind 0 passes each
 * Intent2 to the view model's suspending handleIntent. Any other kind stores each
 * ContentCombineData as the view model's cached state, except when its tracked search word has
 * queryFrom 3.
 */
package unnamed;

import com.hihonor.search.feature.common.data.TrackSearchWord;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class SearchStateCollector2 implements Emitter {
    public final int kind;
    public final GeneralTabViewModel viewModel;

    public SearchStateCollector2(GeneralTabViewModel generalTabViewModel, int i) {
        this.kind = i;
        this.viewModel = generalTabViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation2) {
        Object obj2 = Unit.INSTANCE;
        int i = this.kind;
        GeneralTabViewModel generalTabViewModel = this.viewModel;
        switch (i) {
            case 0:
                Object handleIntent = GeneralTabViewModel.handleIntent(generalTabViewModel, (Intent2) obj, continuation2);
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // If handleIntent suspended, the COROUTINE_SUSPENDED marker is passed up so the
                // caller waits for it to resume; otherwise Unit is returned whatever handleIntent
                // produced.
                return handleIntent == coroutineSingletons ? handleIntent : obj2;
            default:
                ContentCombineData adResult = (ContentCombineData) obj;
                TrackSearchWord trackSearchWord = adResult.data.trackSearchWord;
                // Example: a null trackSearchWord or queryFrom 1 stores the value, while queryFrom
                // 3 leaves the previous cachedState in place.
                if (trackSearchWord == null || trackSearchWord.queryFrom != 3) {
                    generalTabViewModel.cachedState = adResult;
                }
                return obj2;
        }
    }
}

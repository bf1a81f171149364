/*
 * A flow collector that forwards each ContentCombineData into the view model's localState,
 * sometimes adding a header item first. It adds 121 when the result can show local AI. Otherwise
 * it adds 122 when markEnabled is set and the local AI search card switch reads "1". Results whose
 * reqNo is below that of the current state are never emitted.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateMarkingCollector implements FlowCollector {
    public final LocalTabViewModel store;
    public final boolean markEnabled;

    public StateMarkingCollector(LocalTabViewModel store, boolean markEnabled) {
        this.store = store;
        this.markEnabled = markEnabled;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ContentCombineData adResult = (ContentCombineData) obj;
        LogUtils logUtils = LogUtils.INSTANCE;
        Objects.toString(adResult);
        long j = adResult.query.reqNo;
        LocalTabViewModel localTabViewModel = this.store;
        // The current state's reqNo is the baseline. Equal numbers pass, so a new result for the
        // same request replaces the state.
        long j2 = localTabViewModel.localState.getValue().query.reqNo;
        Unit unit = Unit.INSTANCE;
        // results older than the current state are dropped
        if (j >= j2) {
            // canShowLocalAi takes priority. markEnabled and the config switch are checked only
            // when it returns false.
            if (LocalTabViewModel.canShowLocalAi(adResult)) {
                adResult = LocalTabViewModel.addHeaderItem(adResult, 121);
            } else if (this.markEnabled && Intrinsics.areEqual(AppConfig.getSwLocalAiSearchCard(AppConfig.INSTANCE), "1")) {
                adResult = LocalTabViewModel.addHeaderItem(adResult, 122);
            }
            // The modified or original result becomes the new local state value. emit returns Unit
            // whether or not anything was emitted.
            localTabViewModel.localState.emit(adResult, continuation);
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        return unit;
    }
}

/*
 * Produces a new ResultState from a result event, choosing the floor list by the reducer's
 * subtype: loading, online success, or failure. In the online and failure cases, when the current
 * state's ad card model has items, floor 39 is inserted and the model carries into the new state;
 * otherwise null is passed in its place.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.domain.model.AdCardModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class MainPageReducer implements Transformer {

    @Override // unnamed.Transformer
    public final ResultState transform(ResultState resultState) {
        Intrinsics.checkNotNullParameter(resultState, "oldState");
        if (this instanceof LoadingResult) {
            return ResultState.copy(resultState, false, true, ((LoadingResult) this).floorTypes, null, null, 2);
        }
        // A subtype other than the three handled ones throws CoroutineException.
        if (!(this instanceof OnlineResult)) {
            if (!(this instanceof FailResult)) {
                throw new CoroutineException(0, 0, 0);
            }
            if (resultState.adCardModel == null || resultState.adCardModel.items == null || ((Collection) resultState.adCardModel.items).isEmpty()) {
                return ResultState.copy(resultState, true, false, searchEngineFloors(), null, null, 2);
            }
            // The singleton list cannot take inserts, so it is copied first; the result is [39,
            // 23].
            ArrayList arrayList = new ArrayList(searchEngineFloors());
            arrayList.add(0, 39);
            return ResultState.copy(resultState, true, false, arrayList, null, resultState.adCardModel, 2);
        }
        AdCardModel adCardModel = resultState.adCardModel;
        if (adCardModel == null || adCardModel.items == null || ((Collection) adCardModel.items).isEmpty()) {
            OnlineResult onlineResult = (OnlineResult) this;
            return ResultState.copy(resultState, true, false, onlineResult.floorTypes, onlineResult.payload, null, 34);
        }
        OnlineResult onlineResult2 = (OnlineResult) this;
        List list = onlineResult2.floorTypes;
        ArrayList arrayList2 = new ArrayList(list);
        // Floor 39 goes right after the first 22 when there is one, and at the front otherwise.
        // For example, [5, 22, 7] becomes [5, 22, 39, 7], and [5, 7] becomes [39, 5, 7].
        int iIndexOf = list.indexOf(22);
        if (iIndexOf != -1) {
            arrayList2.add(iIndexOf + 1, 39);
        } else {
            arrayList2.add(0, 39);
        }
        return ResultState.copy(resultState, true, false, arrayList2, onlineResult2.payload, resultState.adCardModel, 2);
    }

    /**
     * The floors a failed online search leaves: the tag content floor alone (23), which shows the default
     * tags (the web search engine's and the local search's pages, ResultViewModel2.createDefTagData).
     */
    private static List searchEngineFloors() {
        return Collections.singletonList(23);
    }
}

/*
 * Flow collector for ResultLocalFragment with two behaviors, chosen by kind. Kind 0 handles
 * intents against the fragment's local tab view model. A DelData with request id localAiAuth
 * strips type-121 results from the local data and re-emits the state. An AiSearchSuccess, when the
 * current state qualifies for local search, stores the AI card and emits the state with a type-122
 * header added. Any other kind takes a Boolean and recomputes the fragment's localAiFloorState
 * from the search view model's current state. Both paths return Unit.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultLocalFragment;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ResultLocalEmitter implements Emitter, FlowCollector<Object> {
    public final int kind;
    public final ResultLocalFragment fragment;

    @Override
    public final Object emit(Object intent, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Intent2 whatIf = (Intent2) intent;
                LogUtils logUtils = LogUtils.INSTANCE;
                Objects.toString(whatIf);
                int tabIndex = ResultLocalFragment.TAB_INDEX;
                LocalTabViewModel viewModel = this.fragment.getLocalViewModel();
                viewModel.getClass();
                Objects.toString(whatIf);
                if (whatIf instanceof DelData) {
                    // Only the localAiAuth request id acts; any other DelData falls through
                    // without emitting.
                    if (Intrinsics.areEqual(((DelData) whatIf).requestId, "localAiAuth")) {
                        ContentCombineData localTabState = (ContentCombineData) viewModel.repository.getValue();
                        Iterator it = ((Iterable) localTabState.items).iterator();
                        Object obj;
                        // Finds the first LocalDataItem among the state items. obj ends as null
                        // when there is none, and the state is then emitted unchanged.
                        do {
                            if (!it.hasNext()) {
                                obj = null;
                                break;
                            }
                            obj = it.next();
                        } while (!(obj instanceof LocalDataItem));
                        LocalDataItem localDataItem = obj instanceof LocalDataItem ? (LocalDataItem) obj : null;
                        if (localDataItem != null) {
                            // drop entries of type 121 from the local data
                            ArrayList list = new ArrayList();
                            Iterator dataIterator = localDataItem.data.iterator();
                            while (dataIterator.hasNext()) {
                                Object data = dataIterator.next();
                                Integer type = ((SearchResultData) data).getType();
                                // A null type is kept, so only entries whose type is exactly 121
                                // are removed.
                                if (type == null || type.intValue() != 121) {
                                    list.add(data);
                                }
                            }

                            // This list, built from the first LocalDataItem, is given to every
                            // LocalDataItem in the state below, not only to the first one found.
                            ArrayList filteredLocalData = new ArrayList();
                            CollectionsKt.toCollection(list, filteredLocalData);
                            Iterable items = (Iterable) localTabState.items;
                            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(items, 10));
                            for (Object item : items) {
                                if (item instanceof LocalDataItem) {
                                    item = LocalDataItem.copy$default((LocalDataItem) item, 0, filteredLocalData, false, 47);
                                }
                                arrayList.add(item);
                            }
                            localTabState = localTabState.withItems(CollectionsKt.toList(arrayList));
                        }
                        // Emitted even when no LocalDataItem exists, so subscribers still receive
                        // the current state.
                        viewModel.localState.emit(localTabState, continuation);
                    }
                } else if ((whatIf instanceof AiSearchSuccess) && LocalTabViewModel.shouldUseLocalSearch((ContentCombineData) viewModel.repository.getValue())) {
                    BaseListItem baseListItem = ((AiSearchSuccess) whatIf).item;
                    // If the success item is not an AiSearchCard, uiState becomes null rather than
                    // keeping the old card.
                    viewModel.uiState = baseListItem instanceof AiSearchCard ? (AiSearchCard) baseListItem : null;
                    // The type-122 header is added to the repository's current value, not to the
                    // last emitted localState.
                    ContentCombineData withHeader = LocalTabViewModel.addHeaderItem((ContentCombineData) viewModel.repository.getValue(), 122);
                    viewModel.localState.emit(withHeader, continuation);
                }
                return unit;
            default:
                Boolean hasAiFloorData = (Boolean) intent;
                LogUtils.INSTANCE.i("ResultLocalFragment", Texts.concat("hasLocalAiFloor: ", hasAiFloorData));
                int defaultTabIndex = ResultLocalFragment.TAB_INDEX;
                ResultLocalFragment resultLocalFragment = this.fragment;
                // The Boolean is only logged. The new floor state comes from the search view
                // model's current repository state alone.
                resultLocalFragment.localAiFloorState = resultLocalFragment.resolveLocalAiFloorState((ContentCombineData) resultLocalFragment.getSearchViewModel().repository.state.getValue());
                return unit;
        }
    }

    public ResultLocalEmitter(ResultLocalFragment resultLocalFragment, int kind) {
        this.kind = kind;
        this.fragment = resultLocalFragment;
    }
}

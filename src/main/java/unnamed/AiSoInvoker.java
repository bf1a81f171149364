/*
 * No-argument callback whose classId picks one of two actions on an AiSoProvider, and both actions
 * end by calling startAiCheck. Id 0 starts local AI for the current page's query and request
 * number. Any other id takes the first LocalAiAuthItem among the page items and sends the view
 * model an AddLLMData intent built from it. When the provider has no page data, only startAiCheck
 * runs.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.hihonor.search.feature.resultpage.data.entity.Query;
import com.hihonor.search.feature.resultpage.presentation.provider.general.AiSoProvider;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AiSoInvoker implements Function0 {
    public final int classId;
    public final AiSoProvider this$0;

    public AiSoInvoker(AiSoProvider aiSoProvider, int i) {
        this.classId = i;
        this.this$0 = aiSoProvider;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.classId;
        AiSoProvider aiSoProvider = this.this$0;
        switch (i) {
            case 0:
                // Without page data there is no query to pass, so the AI call is skipped but the
                // check still starts.
                ContentCombineData adResult = aiSoProvider.pageData;
                if (adResult != null) {
                    GeneralTabViewModel viewModel = aiSoProvider.viewModel;
                    Query query = adResult.query;
                    AiSoProvider.triggerLocalAi(viewModel, query, query.reqNo, null, aiSoProvider.fragment.getContext());
                }
                aiSoProvider.startAiCheck();
                return unit;
            default:
                ContentCombineData adResult2 = aiSoProvider.pageData;
                if (adResult2 != null) {
                    Iterable items = (Iterable) adResult2.items;
                    ArrayList<Object> authItems = new ArrayList<>();
                    for (Object item : items) {
                        if (item instanceof LocalAiAuthItem) {
                            authItems.add(item);
                        }
                    }
                    // firstOrNull yields null when no page item is an auth item, and the new item
                    // then gets null for both user id and cross-search.
                    LocalAiAuthItem localAiAuthItem = (LocalAiAuthItem) CollectionsKt.firstOrNull(authItems);
                    LogUtils logUtils = LogUtils.INSTANCE;
                    Objects.toString(localAiAuthItem);
                    Query query2 = adResult2.query;
                    long j = query2.reqNo;
                    // The intent is keyed by the query's request number, and the new auth item
                    // reuses the same query with the first item's user id and cross-search values.
                    aiSoProvider.viewModel.sendIntent(new AddLLMData(j, new LocalAiAuthItem(query2, 0, localAiAuthItem != null ? localAiAuthItem.userId : null, localAiAuthItem != null ? localAiAuthItem.isCrossSearch : null, Boolean.FALSE), Boolean.FALSE), null);
                }
                aiSoProvider.startAiCheck();
                return unit;
        }
    }
}

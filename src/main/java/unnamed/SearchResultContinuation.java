/*
 * Holds the suspension state for LocalSearchConverter.handleLocalData. It keeps the locals that
 * function carries across suspension points: the current app item, hint data, search result,
 * several lists with their iterators, and the item being processed. The resumed value goes into
 * result and a flag bit is set before the function is entered again.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.local.model.AppItemData;
import com.hihonor.search.feature.mainpage.data.local.model.InputHintData;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchResultContinuation extends ContinuationImpl {
    public AppItemData appItem;
    public Object result;
    public int resultFlags;
    public String state;
    public List pendingList;
    public InputHintData hintData;
    public Iterator pendingIterator;
    public SearchResultData searchResult;
    public List resultList;
    public List items;
    public Iterator itemIterator;
    public Object currentItem;
    public final LocalSearchConverter converter;

    public SearchResultContinuation(LocalSearchConverter localSearchConverter, Continuation continuation) {
        super(continuation);
        this.converter = localSearchConverter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the suspended call as resumed
        this.resultFlags |= Integer.MIN_VALUE;
        // Re-enters handleLocalData with null for the other arguments and this object as the
        // continuation, so the result and saved fields carry the state back in.
        return this.converter.handleLocalData(null, null, null, this);
    }
}

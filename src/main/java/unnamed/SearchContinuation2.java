package unnamed;

import com.hihonor.search.feature.mainpage.data.local.model.AppItemData;
import com.hihonor.search.feature.mainpage.data.local.model.InputHintData;
import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended locals of handleLocalData between resumptions; continuationLabel records the
 * resume point.
 */
public final class SearchContinuation2 extends ContinuationImpl {
    public int continuationLabel;
    public Object resultData;
    public InputHintData inputHint;
    public String query;
    public String text;
    public List hints;
    public Iterator hintIterator;
    public Object keyword;
    public boolean matched;
    public List suggestionList;
    public Iterator suggestionIterator;
    public SearchResultData searchResult;
    public List appList;
    public AppItemData currentAppItem;
    public final LocalSearchConverter2 owner;

    public SearchContinuation2(LocalSearchConverter2 localSearchConverter2, Continuation continuation) {
        super(continuation);
        this.owner = localSearchConverter2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultData = obj;
        // The high bit marks this as a resumption, so handleLocalData reuses this object instead of
        // starting again.
        this.continuationLabel |= Integer.MIN_VALUE;
        // The null arguments are placeholders; on resume the real values come from the fields
        // saved here.
        return this.owner.handleLocalData(null, null, null, null, false, this);
    }
}

/*
 * Continuation object for GeneralDataProcessor.buildCards, whose public fields hold the suspended
 * call's state between suspensions.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.ContentCard;
import com.hihonor.search.feature.resultpage.data.entity.GeneralDataRsp;
import com.hihonor.search.feature.resultpage.data.entity.Query;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchResultContinuation3 extends ContinuationImpl {
    public boolean isCached;
    public boolean secondaryFlag;
    public int index;
    public Object result;
    public int label;
    public Query query;
    public String primaryText;
    public GeneralDataRsp response;
    public ContentCard contentCard;
    public String secondaryText;
    public String extraText;
    public Collection sourceItems;
    public Iterator iterator;
    public Collection destination;
    public final GeneralDataProcessor owner;

    public SearchResultContinuation3(GeneralDataProcessor processor, Continuation continuation) {
        super(continuation);
        this.owner = processor;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit marks this call as a resume. buildCards then takes its state from
        // this object and not from the null and false arguments passed here.
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildCards(null, null, null, null, null, null, null, false, false, this);
    }
}

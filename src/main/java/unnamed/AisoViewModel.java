/*
 * Holds the state of one search screen: the current and pending model, query, source list, two
 * query-word states and a keyed cache, plus a rendezvous event channel. Loading, error, result,
 * empty and retry are published through LiveData, and each public "...Live" field is the very same
 * object as its "mutable..." field, so observers and writers share one instance. The helper
 * methods turn nullable state into strings and fall back to an empty string.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.hihonor.search.feature.aiso.data.model.AisoLLM;
import com.hihonor.search.feature.aiso.data.model.PowerByResp;
import com.hihonor.search.feature.aiso.data.model.PreProcessResp;

import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.functions.Function1;

public class AisoViewModel extends ViewModel {

    public AisoLLM pendingLlm;
    public Function1 sessionFilter;
    public List<AisoLLM> llmList;
    public String query = "";

    public List sources;
    public AiSoQueryWord leftState = new AiSoQueryWord(7, null, null, 0);
    public AiSoQueryWord rightState = new AiSoQueryWord(7, null, null, 0);
    public final LinkedHashMap cacheByKey = new LinkedHashMap();

    /**
     * Capacity 0 makes a rendezvous channel: a send suspends until a receiver takes the event, so
     * nothing is buffered.
     */
    public final Channel eventChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);

    public final MutableLiveData mutableLoading = new MutableLiveData();

    public final MutableLiveData loadingLive = mutableLoading;
    public final MutableLiveData mutableError = new MutableLiveData();
    public final MutableLiveData errorLive = mutableError;
    public final MutableLiveData mutableResult = new MutableLiveData();
    public final MutableLiveData resultLive = mutableResult;
    public final MutableLiveData mutableEmpty = new MutableLiveData();
    public final MutableLiveData emptyLive = mutableEmpty;
    public final MutableLiveData mutableRetry = new MutableLiveData();
    public final MutableLiveData retryLive = mutableRetry;

    public boolean loading;

    public PowerByResp powerBy;

    public PreProcessResp preProcess;
    public AisoLLM currentLlm;

    /**
     * Returns the current model's code, or "" when no model is set or its code is null.
     */
    public final String currentLlmCode() {
        String llmCode;
        AisoLLM aisoLLM = this.currentLlm;
        return (aisoLLM == null || (llmCode = aisoLLM.getLlmCode()) == null) ? "" : llmCode;
    }

    public final String sourceNamesText() {
        List list = this.sources;
        // Joins with "," and no prefix or postfix. The limit of -1 means no truncation, so "..."
        // is never appended. Null sources give "".
        return list != null ? CollectionsKt.joinToString((Iterable) list, ",", "", "", -1, "...", (Function1) new SearchCallbackHandler(10)) : "";
    }

    public final void setLoading() {
        this.mutableLoading.setValue(Boolean.TRUE);
    }
}

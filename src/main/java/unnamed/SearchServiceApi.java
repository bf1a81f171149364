/*
 * Declares the calls a search-service client offers. Suspend-style fetches cover details, pages,
 * ranges, synonyms and app queries, and direct calls such as downloadThumbnail, floorExposure,
 * itemClick, isAllowed, setSwitch, isReady and reset return their results at once.
 */
package unnamed;

import com.hihonor.oldbrain.search.model.queryunders.AppSynonyms;
import com.hihonor.searchservice.common.model.SwitchType;
import com.hihonor.searchservice.common.transport.SearchResponse;

import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * Operations on the search service. The Object returns that take a Continuation are suspend-style
 * results.
 */
public interface SearchServiceApi {
    Object fetchDetail(String str, Continuation continuation);

    Object fetchPage(String str, String str2, List<String> list, int i, Continuation continuation);

    Object fetchRange(List<String> list, long j, long j2, Continuation continuation);

    Object fetchSynonyms(String str, Continuation continuation);

    void applySynonyms(AppSynonyms appSynonyms);

    /**
     * Returns the thumbnail's bytes directly rather than through a Continuation.
     */
    byte[] downloadThumbnail(String str);

    void floorExposure(String str, String str2);

    void floorOperation(String str, String str2, String str3);

    SearchResponse getResponse();

    boolean isAllowed(String[] strArr);

    void itemClick(String str, String str2, String str3, String str4);

    boolean isReady();

    void pageExposure();

    Object queryApps(String str, List<String> list, int i, long j, boolean z, int i2, String str2, Continuation continuation);

    void reset();

    /**
     * Reports the outcome of changing a switch as a boolean.
     */
    boolean setSwitch(SwitchType switchType, boolean z);
}

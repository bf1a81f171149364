/*
 * Holds the result of a local search: query id, matched local items, input hint data and keyword.
 * toString builds a logging form that ends with the parent's string.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.local.model.InputHintData;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LocalSearchData extends UseCaseResponse {
    public final InputHintData inputHintData;
    public final List localDatas;
    public final String keyword;
    public final String queryId;

    /**
     * searchId, inputHintData and queryWord are null-checked, with searchId reported under the
     * name "queryId"; localDatas is not checked and may be null.
     */
    public LocalSearchData(String searchId, List localDatas, InputHintData inputHintData, String queryWord) {
        Intrinsics.checkNotNullParameter(searchId, "queryId");
        Intrinsics.checkNotNullParameter(inputHintData, "inputHintData");
        Intrinsics.checkNotNullParameter(queryWord, "queryWord");
        this.queryId = searchId;
        this.localDatas = localDatas;
        this.inputHintData = inputHintData;
        this.keyword = queryWord;
    }

    @Override
    public String toString() {
        // The output lists the local items and keyword first, then the search id, a space, and the
        // parent's text.
        String superString = super.toString();
        return StringFormat.concat(new StringBuilder("GetLocalSearchData{mLocalDatas= ").append(this.localDatas).append(", keyword: ").append(this.keyword)
                .append("} searchId="), this.queryId, " ", superString);
    }
}

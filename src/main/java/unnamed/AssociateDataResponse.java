/*
 * Carries the result of an associate-word query together with the word that was queried.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.QueryAssociateRsp;
import kotlin.jvm.internal.Intrinsics;

/**
 * 联想数据模型
 */
public final class AssociateDataResponse extends UseCaseResponse {
    /**
     * Required: the constructor rejects a null word, while the response object is stored without a
     * check.
     */
    public final String queryWord;
    public final QueryAssociateRsp queryAssociateRsp;

    /**
     * 联想数据模型
     *
     * @param queryAssociateRsp 联想查询结果集
     */
    public AssociateDataResponse(QueryAssociateRsp queryAssociateRsp, String queryWord) {
        Intrinsics.checkNotNullParameter(queryWord, "queryWord");
        this.queryWord = queryWord;
        this.queryAssociateRsp = queryAssociateRsp;
    }

    @Override
    public final String toString() {
        // Prints a fixed prefix and the parent's string; no field values appear.
        return StringUtils3.concat("GetAssociateDataResponse{queryAssociateRsp=''} ", super.toString());
    }
}

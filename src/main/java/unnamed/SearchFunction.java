package unnamed;

import com.hihonor.searchservice.common.transport.CommonItem;
import com.hihonor.searchservice.common.transport.ContactItem;
import com.hihonor.searchservice.kit.SearchServiceClient;
import com.hihonor.searchservice.tool.SearchServiceTool;
import com.hihonor.smartsearch.dev.index.IndexForm;
import com.hihonor.smartsearch.dev.querydsl.ContainsQuery;
import com.hihonor.smartsearch.dev.querydsl.MatchPhraseQuery;
import com.hihonor.smartsearch.dev.querydsl.MatchQuery;
import com.hihonor.smartsearch.dev.querydsl.PrefixQuery;
import com.hihonor.smartsearch.dev.querydsl.RangeQuery;
import com.hihonor.smartsearch.dev.querydsl.SearchRequest;
import com.hihonor.smartsearch.dev.querydsl.TermQuery;
import com.hihonor.smartsearch.dev.response.DeleteResponse;

import java.util.function.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function that dispatches on caseIndex to a fixed query-building call, always passing domain as
 * the first argument; obj must match the builder type expected by that case or the cast throws
 * ClassCastException.
 */
public final class SearchFunction implements Function {
    public final int caseIndex;
    public final String domain;

    public SearchFunction(String domain, int caseIndex) {
        this.caseIndex = caseIndex;
        this.domain = domain;
    }

    /**
     * caseIndex is fixed per instance, so one class serves as many distinct lambdas.
     */
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        String str = this.domain;
        switch (this.caseIndex) {
            case 0:
                SearchRequest.Builder sr = (SearchRequest.Builder) obj;
                Intrinsics.checkNotNullParameter(str, "$domain");
                Intrinsics.checkNotNullParameter(sr, "sr");
                // Case 0 queries the given index with the result size capped at 10000.
                return sr.query(new MappingFunction(6)).index(str).size(10000);
            case 1:
                return CommonItem.h(str, (TermQuery.Builder) obj);
            case 2:
                return CommonItem.a(str, (IndexForm.FormQueryBuilder) obj);
            case 3:
                return CommonItem.q(str, (TermQuery.Builder) obj);
            case 4:
                return CommonItem.u(str, (ContainsQuery.Builder) obj);
            case 5:
                return CommonItem.k(str, (IndexForm.FormQueryBuilder) obj);
            case 6:
                return CommonItem.I(str, (ContainsQuery.Builder) obj);
            case 7:
                return CommonItem.w(str, (PrefixQuery.Builder) obj);
            case 8:
                return CommonItem.E(str, (MatchPhraseQuery.Builder) obj);
            case 9:
                return CommonItem.b(str, (IndexForm.FormQueryBuilder) obj);
            case 10:
                return CommonItem.g(str, (MatchQuery.Builder) obj);
            case 11:
                return CommonItem.C(str, (PrefixQuery.Builder) obj);
            case 12:
                return CommonItem.s(str, (MatchPhraseQuery.Builder) obj);
            case 13:
                return CommonItem.e(str, (MatchQuery.Builder) obj);
            case 14:
                return CommonItem.N(str, (PrefixQuery.Builder) obj);
            case 15:
                return CommonItem.D(str, (IndexForm.FormQueryBuilder) obj);
            case 16:
                return CommonItem.n(str, (MatchQuery.Builder) obj);
            case 17:
                return CommonItem.L(str, (PrefixQuery.Builder) obj);
            case 18:
                return CommonItem.K(str, (MatchPhraseQuery.Builder) obj);
            case 19:
                return CommonItem.x(str, (RangeQuery.Builder) obj);
            case 20:
                return ContactItem.f(str, (IndexForm.FormQueryBuilder) obj);
            case 21:
                return ContactItem.b(str, (MatchPhraseQuery.Builder) obj);
            case 22:
                return SearchServiceClient.b2(str, (DeleteResponse.Builder) obj);
            // Any caseIndex outside 0-22 lands here and expects obj to be a String.
            default:
                return SearchServiceTool.e(str, (String) obj);
        }
    }
}

/*
 * Dispatches a numeric case index to one static call in the search service SDK, passing the string
 * through unchanged and casting the object argument to the builder type that call takes. The SDK
 * calls are shown only by their short names, so what each one does with the string stays outside
 * this code.
 */
package unnamed;

import com.hihonor.searchservice.common.transport.CommonItem;
import com.hihonor.searchservice.common.transport.ContactItem;
import com.hihonor.searchservice.kit.SearchServiceClient;
import com.hihonor.smartsearch.dev.index.IndexForm;
import com.hihonor.smartsearch.dev.querydsl.ContainsQuery;
import com.hihonor.smartsearch.dev.querydsl.MatchPhraseQuery;
import com.hihonor.smartsearch.dev.querydsl.MatchQuery;
import com.hihonor.smartsearch.dev.querydsl.PrefixQuery;
import com.hihonor.smartsearch.dev.querydsl.RangeQuery;
import com.hihonor.smartsearch.dev.querydsl.TermQuery;
import com.hihonor.smartsearch.dev.response.DeleteResponse;

// SearchFunctionLibraryCopies.java: kinds 1 to 22 of SearchFunction (same package), unchanged, kept out of
// the build (build-excludes.txt). The tree creates SearchFunction only as kinds 0 (SearchServiceImpl) and 23
// (SearchServiceTool); these kinds call the search service SDK's query-building lambda bodies under shrunk names
// (CommonItem.h, ContactItem.f, SearchServiceClient.b2 ...), which the tree does not hold.
final class SearchFunctionLibraryCopies {
    /**
     * The value of caseIndex alone picks the call, and obj must already be the builder that case
     * casts to or the cast throws ClassCastException. For example, caseIndex 20 with an
     * IndexForm.FormQueryBuilder runs ContactItem.f(str, builder) and returns its result as
     * Object.
     */
    static Object apply(String str, int caseIndex, Object obj) {
        switch (caseIndex) {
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
                // Case 19 is the only case that casts obj to a RangeQuery.Builder.
                return CommonItem.x(str, (RangeQuery.Builder) obj);
            case 20:
                return ContactItem.f(str, (IndexForm.FormQueryBuilder) obj);
            case 21:
                return ContactItem.b(str, (MatchPhraseQuery.Builder) obj);
            case 22:
                // Case 22 is the only case that calls SearchServiceClient, and the only one that
                // casts obj to a DeleteResponse.Builder.
                return SearchServiceClient.b2(str, (DeleteResponse.Builder) obj);
            // Any index outside 1 to 22, including 0, 23 and negative values, returns null instead
            // of throwing, so callers must check for null.
            default:
                return null;
        }
    }
}

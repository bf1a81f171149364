/*
 * Provides several unrelated orderings behind one Comparator, chosen by kind. target holds
 * whatever a kind needs: a button group, a delegate comparator, a sort list or a function. Any
 * kind not listed in the switch, including 3, uses the default branch, which needs target to be a
 * Function1.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchClient;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import com.hihonor.search.feature.mainpage.domain.logic.appsug.SugPosClickRecord;

import java.util.Comparator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SortingComparator implements Comparator {
    public final int kind;
    public final Object target;

    public SortingComparator(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            // Kinds 0, 2 and 8 sort ascending by subtracting ints. Kind 1 sorts by order using
            // Integer.compare.
            case 0:
                return ((SolverVariable) obj).id - ((SolverVariable) obj2).id;
            case 1:
                OrderedItem item1 = (OrderedItem) obj;
                OrderedItem item2 = (OrderedItem) obj2;
                return Integer.compare(item1.order, item2.order);
            case 2:
                return ((int[]) obj)[0] - ((int[]) obj2)[0];
            case 4:
                // Unchecked buttons sort before checked ones, then unpressed before pressed, then
                // by position inside the toggle group.
                MaterialButton pressed1 = (MaterialButton) obj;
                MaterialButton pressed2 = (MaterialButton) obj2;
                MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) this.target;
                int iCompare = Boolean.valueOf(pressed1.isChecked()).compareTo(Boolean.valueOf(pressed2.isChecked()));
                if (iCompare == 0) {
                    iCompare = Boolean.valueOf(pressed1.isPressed()).compareTo(Boolean.valueOf(pressed2.isPressed()));
                    if (iCompare == 0) {
                        return Integer.valueOf(group.indexOfChild(pressed1)).compareTo(Integer.valueOf(group.indexOfChild(pressed2)));
                    }
                }
                return iCompare;
            case 5:
                // Ties under the delegate are broken by click time in descending order, because
                // the arguments are swapped. A record clicked at 200 sorts before one clicked at
                // 100.
                Comparator comparator = (Comparator) this.target;
                int iCompare2 = comparator.compare(obj, obj2);
                if (iCompare2 == 0) {
                    iCompare2 = ComparisonsKt.compareValues(Long.valueOf(((SugPosClickRecord) obj2).getClickTime()), Long.valueOf(((SugPosClickRecord) obj).getClickTime()));
                }
                return iCompare2;
            case 6:
                // Orders by the position of each searchCode in the client's sort list. Codes
                // absent from the list map to Integer.MAX_VALUE and sort after all listed ones.
                // Example: with sortList ["b", "a"], "b" (0) comes before "a" (1), which comes
                // before an absent "c".
                HotSearchClient client = (HotSearchClient) this.target;
                IHotSearch hotSearch = (IHotSearch) obj;
                List<String> sortList = client.getSortList();
                String strSearchCode = hotSearch.searchCode();
                Intrinsics.checkNotNullParameter(sortList, "<this>");
                Integer numValueOf = Integer.valueOf(sortList.indexOf(strSearchCode));
                if (numValueOf.intValue() == -1) {
                    numValueOf = Integer.MAX_VALUE;
                }
                IHotSearch hotSearch2 = (IHotSearch) obj2;
                List<String> sortList2 = client.getSortList();
                String strSearchCode2 = hotSearch2.searchCode();
                Intrinsics.checkNotNullParameter(sortList2, "<this>");
                Integer numValueOf2 = Integer.valueOf(sortList2.indexOf(strSearchCode2));
                if (numValueOf2.intValue() == -1) {
                    numValueOf2 = Integer.MAX_VALUE;
                }
                return ComparisonsKt.compareValues(numValueOf, numValueOf2);
            case 7:
                // Same ordering as kind 6, except the list is target itself rather than read from
                // a client on each comparison.
                List list = (List) this.target;
                IHotSearch hotSearch3 = (IHotSearch) obj;
                String strSearchCode3 = hotSearch3.searchCode();
                Intrinsics.checkNotNullParameter(list, "<this>");
                Integer numValueOf3 = Integer.valueOf(list.indexOf(strSearchCode3));
                if (numValueOf3.intValue() == -1) {
                    numValueOf3 = Integer.MAX_VALUE;
                }
                Integer numValueOf4 = Integer.valueOf(list.indexOf(((IHotSearch) obj2).searchCode()));
                if (numValueOf4.intValue() == -1) {
                    numValueOf4 = Integer.MAX_VALUE;
                }
                return ComparisonsKt.compareValues(numValueOf3, numValueOf4);
            case 8:
                return ((IntPair3) obj).second - ((IntPair3) obj2).second;
            case 9:
                Function2 sliceProvider = (Function2) this.target;
                ErrorCodeMatcher wrappedSampleData = MatcherRegistry.DEFAULT;
                Intrinsics.checkNotNullParameter(sliceProvider, "$tmp0");
                // target must be a Function2 that returns a Number, and that Number's int value is
                // the result.
                return ((Number) sliceProvider.invoke(obj, obj2)).intValue();
            default:
                // Orders by the string form of the function's result for each context, in natural
                // String order. Both arguments must be non-null.
                Function1 context = (Function1) this.target;
                ExpressionContext expressionContext1 = (ExpressionContext) obj;
                Intrinsics.checkNotNull(expressionContext1);
                String strInvoke = context.invoke(expressionContext1).toString();
                ExpressionContext expressionContext2 = (ExpressionContext) obj2;
                Intrinsics.checkNotNull(expressionContext2);
                return ComparisonsKt.compareValues(strInvoke, context.invoke(expressionContext2).toString());
        }
    }
}

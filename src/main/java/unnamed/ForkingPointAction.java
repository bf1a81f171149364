/*
 * Kotlin lambda run on a FlagHolder that tries a list of SearchListener actions in order until one
 * sets the holder's flag. Each action is paired with the captured context, scope and state in a
 * KeyedRetrieveLambda.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ForkingPointAction extends Lambda implements Function1 {
    public final List $actions;
    public final ResolverState $context;
    public final ListDataSource $scope;
    public final SearchListener $state;

    public ForkingPointAction(ArrayList list, ResolverState resolverState, ListDataSource listDataSource, SearchListener searchListener) {
        super(1);
        this.$actions = list;
        this.$context = resolverState;
        this.$scope = listDataSource;
        this.$state = searchListener;
    }

    @Override
    public final Object invoke(Object obj) {
        FlagHolder flagHolder = (FlagHolder) obj;
        Intrinsics.checkNotNullParameter(flagHolder, "$this$runForkingPoint");
        // Every element must be a SearchListener, or the cast throws a ClassCastException.
        for (SearchListener searchListener : (List<SearchListener>) this.$actions) {
            SearchListener searchListener2 = this.$state;
            ResolverState resolverState = this.$context;
            ListDataSource listDataSource = this.$scope;
            KeyedRetrieveLambda keyedRetrieveLambda = new KeyedRetrieveLambda(resolverState, listDataSource, searchListener, searchListener2);
            // Evaluated only while the flag is false, so the first true result stops further
            // actions from running. If the flag was already true on entry, no action runs.
            if (!flagHolder.enabled) {
                flagHolder.enabled = ((Boolean) keyedRetrieveLambda.invoke()).booleanValue();
            }
        }
        return Unit.INSTANCE;
    }
}

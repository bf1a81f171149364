/*
 * Consumer that passes each received name to the searcher's addSuggestionForApk, together with the
 * app set, query and result list fixed at construction. It can be handed to a forEach over
 * candidate names so that every suggestion lands in one shared list; a non-String element fails
 * with ClassCastException.
 */
package unnamed;

import com.hihonor.oldbrain.search.utils.RecoverAppSearcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

public final class AppSearchConsumer implements Consumer {
    public final RecoverAppSearcher searcher;
    public final Set appSet;
    public final String query;
    public final List results;

    public AppSearchConsumer(RecoverAppSearcher recoverAppSearcher, Set appSet, String query, ArrayList results) {
        this.searcher = recoverAppSearcher;
        this.appSet = appSet;
        this.query = query;
        this.results = results;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        List results = this.results;
        String name = (String) obj;
        this.searcher.addSuggestionForApk(this.appSet, this.query, results, name);
    }
}

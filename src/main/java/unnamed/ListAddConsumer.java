/*
 * Consumer that adds each item it gets to one shared list, with kind choosing how: kinds 0 and 2
 * treat the item as a Suggestion and hand it to a helper in another class, and 1 or any other kind
 * adds it as a SearchResultBean.
 */
package unnamed;

import com.hihonor.oldbrain.search.model.SearchResultBean;
import com.hihonor.oldbrain.search.model.Suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class ListAddConsumer implements Consumer {
    public final int kind;
    public final List target;
    public ListAddConsumer(ArrayList arrayList, int i) {

        this.kind = i;
        this.target = arrayList;
    }



    @Override
    public final void accept(Object x) {
        // An item of the wrong type for the kind fails its cast with a ClassCastException before
        // the list is touched.
        int i = this.kind;
        List list = this.target;
        switch (i) {
            case 0:
                SearchTask.addUniqueSuggestion(list, (Suggestion) x);
                return;
            case 1:
                list.add((SearchResultBean) x);
                return;
            case 2:
                PackageSearchRunnable.addUniqueSuggestion(list, (Suggestion) x);
                return;
            default:
                list.add((SearchResultBean) x);
                return;
        }
    }
}

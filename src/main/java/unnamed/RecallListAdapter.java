/*
 * Adapts a nullable list of RecallListModel objects to OperationResource.IRecallList by wrapping
 * each model in a RecallInfoWrapper on every call.
 */
package unnamed;

import com.hihonor.hos.api.operation.OperationResource;
import com.hihonor.hos.api.operation.model.RecallListModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RecallListAdapter implements OperationResource.IRecallList {
    public final List models;

    public RecallListAdapter(List models) {
        this.models = models;
    }

    @Override
    public final List<OperationResource.IRecallInfo> getRecallList() {
        List list;
        // A fresh result list is built on each call, so changing it never touches models; a null
        // models list yields an empty list, never null.
        ArrayList arrayList = new ArrayList();
        Iterable iterable = this.models;
        if (iterable != null) {
            list = new ArrayList();
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                // Each element is cast to RecallListModel, so any other element type throws
                // ClassCastException.
                list.add(new RecallInfoWrapper((RecallListModel) iterator.next()));
            }
        } else {
            list = null;
        }
        if (list != null) {
            arrayList.addAll(list);
        }
        return arrayList;
    }
}

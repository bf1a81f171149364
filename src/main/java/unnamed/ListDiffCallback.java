/*
 * DiffUtil callback whose comparison rules depend on kind. Kinds 0 to 3 compare two Lists: search
 * results, tags, an always-equal mode and setting beans. Kind 4 compares the tab lists inside two
 * TabContent objects and is the only kind that returns change payloads. DiffUtil first calls the
 * size methods, then areItemsTheSame, then areContentsTheSame for matching items, and
 * getChangePayload only for items that match but whose contents differ. Every method branches on
 * kind and casts the stored data to match, so the data type must agree with kind.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;
import com.hihonor.search.feature.mainpage.data.remote.model.TagVos;
import com.hihonor.search.feature.resultpage.domain.model.ResultModel;
import com.hihonor.search.feature.resultpage.domain.model.TabModel;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ListDiffCallback extends DiffUtil.Callback {
    /**
     * Set by the caller to 0 to 3 for the List constructor, or to 4 by the TabContent constructor.
     * Any other value reaches the default branches, which cast the data to TabContent.
     */
    public final int kind;
    /**
     * Typed Object because it holds either a List or a TabContent, depending on kind.
     */
    public final Object newData;
    public final Object oldData;

    @Override
    public final boolean areContentsTheSame(int i, int i2) {
        int i3 = this.kind;
        Object obj = this.oldData;
        Object obj2 = this.newData;
        switch (i3) {
            case 0:
                // getOrNull yields null for an index outside the list. Two missing items then
                // compare as equal, because each field becomes null on both sides.
                SearchResultData item = (SearchResultData) ListUtils.getOrNull(i, (List) obj);
                SearchResultData item2 = (SearchResultData) ListUtils.getOrNull(i2, (List) obj2);
                return Intrinsics.areEqual(item != null ? item.getItemResults() : null, item2 != null ? item2.getItemResults() : null)
                        && Intrinsics.areEqual(item != null ? Boolean.valueOf(item.isRefreshService()) : null, item2 != null ? Boolean.valueOf(item2.isRefreshService()) : null)
                        && Intrinsics.areEqual(item != null ? Boolean.valueOf(item.isLocked()) : null, item2 != null ? Boolean.valueOf(item2.isLocked()) : null);
            case 1:
                // Equality rests on the TagVos string form, so contents count as changed only when
                // toString output differs.
                return Intrinsics.areEqual(((TagVos) ((List) obj).get(i)).toString(), ((TagVos) ((List) obj2).get(i2)).toString());
            case 2:
                // Kind 2 reports every pair as the same item with the same contents, so DiffUtil
                // can only detect changes in list size.
                return true;
            case 3:
                // Relies on SettingScopeBean.equals.
                return Intrinsics.areEqual((SettingScopeBean) ((List) obj).get(i), (SettingScopeBean) ((List) obj2).get(i2));
            default:
                // Kind 4: contents match when both queries are equal and the tab names, localized
                // through the app context, are equal.
                ResultModel.TabContent oldContent = (ResultModel.TabContent) obj;
                String oldText = oldContent.getTabs().get(i).getLocalizedName(AppContextHolder2.getAppContext());
                ResultModel.TabContent newContent = (ResultModel.TabContent) obj2;
                String newText = newContent.getTabs().get(i2).getLocalizedName(AppContextHolder2.getAppContext());
                return Intrinsics.areEqual(oldContent.getQuery(), newContent.getQuery()) && Intrinsics.areEqual(oldText, newText);
        }
    }

    @Override
    public final boolean areItemsTheSame(int i, int i2) {
        int i3 = this.kind;
        Object obj = this.oldData;
        Object obj2 = this.newData;
        switch (i3) {
            // Identity for search results requires keyword, package name, collapse flag, floor
            // exposure status and lock flag all to be equal. A change in any one of them makes
            // DiffUtil treat the row as removed and inserted, not as changed.
            case 0:
                SearchResultData item = (SearchResultData) ListUtils.getOrNull(i, (List) obj);
                String keyword = item != null ? item.getKeyword() : null;
                SearchResultData item2 = (SearchResultData) ListUtils.getOrNull(i2, (List) obj2);
                if (Intrinsics.areEqual(keyword, item2 != null ? item2.getKeyword() : null)) {
                    SearchResultData item3 = (SearchResultData) ListUtils.getOrNull(i, (List) obj);
                    String pkgName = item3 != null ? item3.getPkgName() : null;
                    SearchResultData item4 = (SearchResultData) ListUtils.getOrNull(i2, (List) obj2);
                    if (Intrinsics.areEqual(pkgName, item4 != null ? item4.getPkgName() : null)) {
                        SearchResultData item5 = (SearchResultData) ListUtils.getOrNull(i, (List) obj);
                        Boolean valueOf = item5 != null ? Boolean.valueOf(item5.isCollapse()) : null;
                        SearchResultData item6 = (SearchResultData) ListUtils.getOrNull(i2, (List) obj2);
                        if (Intrinsics.areEqual(valueOf, item6 != null ? Boolean.valueOf(item6.isCollapse()) : null)) {
                            SearchResultData item7 = (SearchResultData) ListUtils.getOrNull(i, (List) obj);
                            Boolean valueOf2 = item7 != null ? Boolean.valueOf(item7.getExposureStatusFloor()) : null;
                            SearchResultData item8 = (SearchResultData) ListUtils.getOrNull(i2, (List) obj2);
                            if (Intrinsics.areEqual(valueOf2, item8 != null ? Boolean.valueOf(item8.getExposureStatusFloor()) : null)) {
                                SearchResultData item9 = (SearchResultData) ListUtils.getOrNull(i, (List) obj);
                                Boolean valueOf3 = item9 != null ? Boolean.valueOf(item9.isLocked()) : null;
                                SearchResultData item10 = (SearchResultData) ListUtils.getOrNull(i2, (List) obj2);
                                if (Intrinsics.areEqual(valueOf3, item10 != null ? Boolean.valueOf(item10.isLocked()) : null)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
                return false;
            case 1:
                // Tags are identified by getTag alone, so a tag with new text but the same tag
                // counts as the same item with changed contents.
                return Intrinsics.areEqual(((TagVos) ((List) obj).get(i)).getTag(), ((TagVos) ((List) obj2).get(i2)).getTag());
            case 2:
                return true;
            case 3:
                // Setting beans are identified by namePackage.
                return Intrinsics.areEqual(((SettingScopeBean) ((List) obj).get(i)).namePackage, ((SettingScopeBean) ((List) obj2).get(i2)).namePackage);
            default:
                // Tabs are identified by id.
                return (((ResultModel.TabContent) obj).getTabs().get(i)).getId() == ((ResultModel.TabContent) obj2).getTabs().get(i2).getId();
        }
    }

    @Override
    public final Object getChangePayload(int i, int i2) {
        int i3 = this.kind;
        Object obj = this.oldData;
        Object obj2 = this.newData;
        switch (i3) {
            case 4:
                TabModel oldTab = ((ResultModel.TabContent) obj).getTabs().get(i);
                TabModel newTab = ((ResultModel.TabContent) obj2).getTabs().get(i2);
                // A query change takes priority. If both the query and the padding differ, the
                // payload is NewQuery. For example, with the same tab id and equal padding, a
                // query change from a to b yields NewQuery. A padding change alone yields Padding,
                // and otherwise null requests a full rebind.
                return !Intrinsics.areEqual(((ResultModel.TabContent) obj).getQuery(), ((ResultModel.TabContent) obj2).getQuery()) ? "NewQuery" : !Intrinsics.areEqual(oldTab.getPadding(), newTab.getPadding()) ? "Padding" : null;
            default:
                return null;
        }
    }

    @Override
    public final int getNewListSize() {
        // Kinds 0 to 3 count list elements, and any other kind counts tabs.
        int i = this.kind;
        Object obj = this.newData;
        switch (i) {
            case 0:
                return ((List) obj).size();
            case 1:
                return ((List) obj).size();
            case 2:
                return ((List) obj).size();
            case 3:
                return ((List) obj).size();
            default:
                return ((ResultModel.TabContent) obj).getTabs().size();
        }
    }

    @Override
    public final int getOldListSize() {
        // Same dispatch as getNewListSize, applied to the old data.
        int i = this.kind;
        Object obj = this.oldData;
        switch (i) {
            case 0:
                return ((List) obj).size();
            case 1:
                return ((List) obj).size();
            case 2:
                return ((List) obj).size();
            case 3:
                return ((List) obj).size();
            default:
                return ((ResultModel.TabContent) obj).getTabs().size();
        }
    }

    /**
     * Both lists are null-checked, and kind must be 0 to 3 for the casts in the other methods.
     */
    public ListDiffCallback(List list, List list2, int i) {
        this.kind = i;
        Intrinsics.checkNotNullParameter(list, "oldList");
        Intrinsics.checkNotNullParameter(list2, "newList");
        this.oldData = list;
        this.newData = list2;
    }

    /**
     * Fixes kind at 4, which selects the tab-comparison branches and enables payloads.
     */
    public ListDiffCallback(ResultModel.TabContent oldTabContent, ResultModel.TabContent newTabContent) {
        this.kind = 4;
        Intrinsics.checkNotNullParameter(oldTabContent, "oldData");
        this.oldData = oldTabContent;
        this.newData = newTabContent;
    }
}

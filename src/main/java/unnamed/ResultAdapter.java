/*
 * List adapter that keeps a tab name and builds a tracking string of floor codes from its current
 * items. getFloorStr walks getCurrentList in order and writes one or more comma-separated codes
 * per item: package source codes for each LocalDataItem result, the fixed codes 37 or 44 for
 * certain AI and associate-word items, and otherwise a code looked up from the item's title.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.local.model.SearchResultData;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.collections.CollectionsKt;

public final class ResultAdapter extends DelegatingListAdapter {
    /** Name of the tab this list shows; holders read it back as their exposure key. */
    public String tabName = "";

    public ResultAdapter(List list, DiffItemCallback diffItemCallback) {
        super(list, diffItemCallback);
    }

    public final String getTabName() {
        return tabName;
    }

    /**
     * Builds the comma-separated floor code string (floor_str) for all items in list order. A LocalDataItem
     * contributes one code per result.
     */
    public final String getFloorStr() {
        StringBuffer stringBuffer = new StringBuffer();
        Iterator it = getCurrentList().iterator();
        while (it.hasNext()) {
            BaseListItem baseListItem = (BaseListItem) it.next();
            if (baseListItem instanceof LocalDataItem) {
                LocalDataItem localDataItem = (LocalDataItem) baseListItem;
                int i = 0;
                for (Object obj : localDataItem.data) {
                    int nextIndex = i + 1;
                    // i only goes negative if the index overflows int, and then the Kotlin
                    // index-overflow error is thrown.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    SearchResultData searchResultData = (SearchResultData) obj;
                    String pkgName = searchResultData.getPkgName();
                    if (pkgName == null) {
                        pkgName = "";
                    }
                    stringBuffer.append(SearchTrackUtil.getPackageSourceCode(pkgName));
                    // Puts a comma between results but not after the last one, so the comma at the
                    // end of the outer loop is the only separator between items. A LocalDataItem
                    // with no results adds nothing but still gets that separator, which gives two
                    // commas in a row.
                    if (i < localDataItem.data.size() - 1) {
                        stringBuffer.append(",");
                    }
                    i = nextIndex;
                }
            } else if ((baseListItem instanceof LocalAiAuthItem) && Objects.equals(((LocalAiAuthItem) baseListItem).isCrossSearch, Boolean.TRUE)) {
                // append(int) writes the number as decimal text, here "37".
                stringBuffer.append(37);
            } else if ((baseListItem instanceof AiSearchCard) && ((AiSearchCard) baseListItem).aiFloorOnly) {
                stringBuffer.append(37);
            } else if ((baseListItem instanceof TabAssociateWord) && Objects.equals(((TabAssociateWord) baseListItem).floorType, FloorConstants.ASSOCIATE_FLOOR)) {
                stringBuffer.append(44);
            } else {
                stringBuffer.append(SearchTrackUtil.getFloorCode(baseListItem.getTitle()));
                // A card flagged appendAiFloor writes its title code followed by ",37", so one
                // item adds two codes.
                if ((baseListItem instanceof AiSearchCard) && ((AiSearchCard) baseListItem).appendAiFloor) {
                    stringBuffer.append(",37");
                }
            }
            // Separates items; for example, a LocalDataItem with two results followed by a titled
            // item gives three codes joined by commas.
            if (it.hasNext()) {
                stringBuffer.append(",");
            }
        }
        String result = stringBuffer.toString();
        return result;
    }
}

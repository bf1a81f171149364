/*
 * Use-case response carrying a list of search dark-word entries; toString prints a fixed label and
 * the parent's string, not the list contents.
 */
package unnamed;

import java.util.List;

public final class DarkWordSearchResult extends UseCaseResponse {
    public final List searchDarkWordInfoList;

    public DarkWordSearchResult(List searchDarkWordInfoList) {
        this.searchDarkWordInfoList = searchDarkWordInfoList;
    }

    @Override
    public final String toString() {
        return StringFormat.concat("GetSearchDarkWordData{searchDarkWordInfoList=''} ", super.toString());
    }
}

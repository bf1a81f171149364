/*
 * Search data holding one text query; the parentData argument is accepted but not stored.
 */
package unnamed;

public final class TextSearchData extends SearchData {

    public final String query;

    public TextSearchData(ParentData parentData, String query) {
        this.query = query;
    }
}

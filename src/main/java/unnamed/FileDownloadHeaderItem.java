/*
 * Header list item carrying a count, exposed to its diffing base type as two string keys: a
 * constant identity key and the count as content key.
 */
package unnamed;

public final class FileDownloadHeaderItem extends DiffableItem {
    public final int count;

    public FileDownloadHeaderItem(int count) {
        this.count = count;
    }

    @Override
    public String areContentsTheSame() {
        return String.valueOf(count);
    }

    @Override
    public String areItemsTheSame() {
        // Returns the same string for every instance, so only the count-based content key can tell
        // two headers apart.
        return "FileDldHeaderIng";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FileDownloadHeaderItem)) return false;
        FileDownloadHeaderItem that = (FileDownloadHeaderItem) other;
        return this.count == that.count;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public String toString() {
        return "AiFileDldHeaderIng(count=" + count + ")";
    }
}

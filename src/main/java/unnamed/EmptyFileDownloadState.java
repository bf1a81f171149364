/*
 * A single shared list item for the empty file-download state. Its identity check and its content
 * check return the same fixed key, so all uses compare equal.
 */
package unnamed;

public final class EmptyFileDownloadState extends DiffableItem {
    public static final EmptyFileDownloadState instance = new EmptyFileDownloadState();

    @Override // unnamed.DiffableItem
    public final String areContentsTheSame() {
        return "FileDldEmpty";
    }

    @Override // unnamed.DiffableItem
    public final String areItemsTheSame() {
        return "FileDldEmpty";
    }
}

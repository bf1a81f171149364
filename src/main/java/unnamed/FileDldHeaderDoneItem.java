/*
 * A list item that holds one count. Its identity key is a constant, so any two such items count as
 * the same row. Its content key is the count as text, so two of them differ in content only when
 * their counts differ. equals and hashCode also look at the count alone.
 */
package unnamed;

public final class FileDldHeaderDoneItem extends DiffableItem {
    public final int count;

    public FileDldHeaderDoneItem(int i) {
        this.count = i;
    }

    @Override
    public final String areItemsTheSame() {
        return "FileDldHeaderDone";
    }

    @Override
    public final String areContentsTheSame() {
        return String.valueOf(this.count);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FileDldHeaderDoneItem) || this.count != ((FileDldHeaderDoneItem) obj).count) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return new StringBuilder("AiFileDldHeaderDone(count=").append(this.count).append(")").toString();
    }
}

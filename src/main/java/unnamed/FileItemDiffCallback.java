/*
 * Produces a change payload for two versions of one list item. It returns the string "UPDATE_BG"
 * when the checked property differs, and otherwise whatever the base class returns. The kind
 * field, fixed at construction, decides which item type the arguments are cast to.
 */
package unnamed;

import com.hihonor.search.feature.web.domain.model.FileDld;
import com.hihonor.search.feature.web.domain.model.IFile;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 diffs mixed DiffableItem lists, and any other kind diffs FileDld lists. Both payload methods
 * route the same way.
 */
public final class FileItemDiffCallback extends DiffItemCallback {

    public final int kind;

    public FileItemDiffCallback(int i) {
        super(0);
        this.kind = i;
    }

    public final Object getFileChangePayload(FileDld fileDld, FileDld fileDld2) {
        Intrinsics.checkNotNullParameter(fileDld, "oldItem");
        Intrinsics.checkNotNullParameter(fileDld2, "newItem");
        // Both items must implement IFile, and the new item is asked whether only its card type
        // changed compared with the old one.
        if (fileDld2 instanceof IFile && fileDld instanceof IFile
                && ((IFile) fileDld2).isJustCardTypeChanged((IFile) fileDld)) {
            return "UPDATE_BG";
        }
        // super calls the base implementation directly, not the getChangePayload override
        // below, so there is no recursion.
        return super.getChangePayload(fileDld, fileDld2);
    }

    public final Object getMixedChangePayload(DiffableItem diffItem, DiffableItem diffItem2) {
        Intrinsics.checkNotNullParameter(diffItem, "oldItem");
        Intrinsics.checkNotNullParameter(diffItem2, "newItem");
        if (diffItem2 instanceof DownloadItem && diffItem instanceof DownloadItem) {
            DownloadItem oldDownload = (DownloadItem) diffItem;
            // Each item's selection is evaluated at its own download state, so "UPDATE_BG" is
            // returned only when that result differs between the old and new item.
            boolean isSelectedAt = oldDownload.isSelectedAt(oldDownload.getDownloadInfo().getDownState());
            DownloadItem newDownload = (DownloadItem) diffItem2;
            if (isSelectedAt != newDownload.isSelectedAt(newDownload.getDownloadInfo().getDownState())) {
                return "UPDATE_BG";
            }
        }
        return super.getChangePayload(diffItem, diffItem2);
    }

    /**
     * Same routing as getChangePayload but with typed parameters; a kind that does not match the
     * items' real types throws ClassCastException at the cast.
     */
    public final Object computeChangePayload(DiffItemCallback2 listItem, DiffItemCallback2 listItem2) {
        switch (this.kind) {
            case 0:
                return getMixedChangePayload((DiffableItem) listItem, (DiffableItem) listItem2);
            default:
                return getFileChangePayload((FileDld) listItem, (FileDld) listItem2);
        }
    }

    @Override
    public final Object getChangePayload(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return getMixedChangePayload((DiffableItem) obj, (DiffableItem) obj2);
            default:
                return getFileChangePayload((FileDld) obj, (FileDld) obj2);
        }
    }
}

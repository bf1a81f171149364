/*
 * Wraps a download record and a card type as one list item. The item's identity key is the
 * download id as text. isSelectedAt matches only the finished download state. equals and hashCode
 * compare both the record and the card type.
 */
package unnamed;

import com.hihonor.obs.cos.data.model.AiFileDownState;
import com.hihonor.obs.cos.data.model.DownloadInfo;
import kotlin.jvm.internal.Intrinsics;

public final class AiFileDldFinish extends DiffableItem implements DownloadItem {
    public final int cardType;
    public final DownloadInfo downloadInfo;

    public AiFileDldFinish(DownloadInfo downloadInfo, int cardType) {
        super();
        Intrinsics.checkNotNullParameter(downloadInfo, "downloadInfo");

        this.downloadInfo = downloadInfo;
        this.cardType = cardType;
    }

    @Override
    public final DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    @Override
    public final String areItemsTheSame() {
        // Only the id is used here, so two items with the same id but a different card type share
        // this key, while equals still tells them apart.
        return String.valueOf(getDownloadInfo().getId());
    }

    @Override
    public final boolean isSelectedAt(int itemType) {
        return itemType == AiFileDownState.FINISHED.getValue();
    }

    @Override
    public final String toString() {
        return "AiFileDldFinish(downloadInfo=" + downloadInfo + ", cardType=" + cardType + ")";
    }

    @Override
    public final int hashCode() {
        int hash = downloadInfo.hashCode();
        int cType = Integer.hashCode(cardType);
        // Example: a record hash of 2 and card type 5 give 2 * 31 + 5 = 67.
        return (hash * 31) + cType;
    }

    @Override
    public final boolean equals(Object Obj) {
        if (this == Obj) return true;

        if (!(Obj instanceof AiFileDldFinish)) return false;

        DownloadInfo objInfo = ((AiFileDldFinish) Obj).downloadInfo;
        if (!Intrinsics.areEqual(this.downloadInfo, objInfo)) return false;

        if (cardType != ((AiFileDldFinish) Obj).cardType) return false;

        return true;
    }

}

/*
 * Represents one download as a list item that compares by value on its DownloadInfo and card type.
 * areItemsTheSame gives the download id as a string key. isSelectedAt is true only when its
 * argument equals the FINISHED state value.
 */
package unnamed;

import com.hihonor.obs.cos.data.model.AiFileDownState;
import com.hihonor.obs.cos.data.model.DownloadInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * AI文件下载中项目。
 *
 */
public final class AiFileDownloadingItem extends DiffableItem implements DownloadItem {

    public final DownloadInfo downloadInfo;
    public final int cardType;

    @Override
    public final DownloadInfo getDownloadInfo() {
        return this.downloadInfo;
    }

    @Override
    public final String areItemsTheSame() {
        return String.valueOf(this.downloadInfo.getId());
    }

    @Override
    public final boolean isSelectedAt(int i) {
        return i == AiFileDownState.FINISHED.getValue();
    }

    public AiFileDownloadingItem(DownloadInfo downloadInfo, int i) {
        // A null downloadInfo fails here at construction rather than later in areItemsTheSame or
        // hashCode.
        Intrinsics.checkNotNullParameter(downloadInfo, "downloadInfo");
        this.downloadInfo = downloadInfo;
        this.cardType = i;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof AiFileDownloadingItem
                && Intrinsics.areEqual(this.downloadInfo, ((AiFileDownloadingItem) o).downloadInfo)
                && this.cardType == ((AiFileDownloadingItem) o).cardType);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal items hash alike: cardType plus 31 times the
        // info hash.
        return Integer.hashCode(this.cardType) + this.downloadInfo.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "AiFileDldIng(downloadInfo=" + this.downloadInfo + ", cardType=" + this.cardType + ")";
    }
}

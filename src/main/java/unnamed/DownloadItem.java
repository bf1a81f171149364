/*
 * Exposes an item's download info and whether it is selected at an index.
 */
package unnamed;

import com.hihonor.obs.cos.data.model.DownloadInfo;

public interface DownloadItem {
    DownloadInfo getDownloadInfo();

    boolean isSelectedAt(int i);
}

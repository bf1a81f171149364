/*
 * Runnable that hands a list of items to a MarketDownloader, using either its static enqueue or
 * its dispatch operation according to a mode fixed at construction.
 */
package unnamed;

import com.hihonor.adsdk.base.download.marketdownload.MarketDownloader;

import java.util.List;

public final class MarketDownloadRunnable implements Runnable {
    public final int mode;
    public final MarketDownloader downloader;
    public final List items;

    public MarketDownloadRunnable(MarketDownloader marketDownloader, List list, int i) {
        this.mode = i;
        this.downloader = marketDownloader;
        this.items = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 enqueues; every other value, including negatives, dispatches.
        switch (this.mode) {
            case 0:
                MarketDownloader.enqueue(this.downloader, this.items);
                return;
            default:
                MarketDownloader.dispatch(this.downloader, this.items);
                return;
        }
    }
}

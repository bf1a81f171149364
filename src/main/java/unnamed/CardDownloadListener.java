package unnamed;

import android.util.Log;

import org.brivirel.card.api.DownloadListener;

/**
 * The listener CardClientImpl.startDownload hands the card service with a card package download
 * (install, update or preload): it logs the result and how long the download took.
 */
public final class CardDownloadListener implements DownloadListener {
    public final CardClientImpl client;
    public final long startTime;

    public CardDownloadListener(CardClientImpl client, long startTime) {
        this.client = client;
        this.startTime = startTime;
    }

    @Override
    public final void onDownloadResult(String packageName, int statusCode, int errorCode) {
        Log.i("CardClientImpl", "download result: " + packageName + ", status=" + statusCode + ", error=" + errorCode
                + ", cost=" + (System.currentTimeMillis() - this.startTime) + "ms");
    }
}

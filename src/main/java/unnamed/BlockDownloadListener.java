/*
 * Adapts a WebView download callback to a one-argument function: each download start is logged and
 * only its URL reaches the stored block.
 */
package unnamed;

import android.webkit.DownloadListener;

import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class BlockDownloadListener implements DownloadListener {
    public final Function1 block;

    public BlockDownloadListener(Function1 block) {
        this.block = block;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Function1 block = this.block;
        Intrinsics.checkNotNullParameter(block, "$block");
        LogUtils.INSTANCE.i("ResultWebView", "onDownload");
        LogUtils.INSTANCE.specialLog("ResultWebView", "onDownload " + url);
        // A null URL throws a NullPointerException here, before the block is called.
        Intrinsics.checkNotNull(url);
        block.invoke(url);
    }
}

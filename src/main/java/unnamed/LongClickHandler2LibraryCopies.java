package unnamed;

import android.view.View;

import com.hihonor.feed.webview.base.FeedWebViewManager;
import com.hihonor.search.utils.LogUtils;

// LongClickHandler2LibraryCopies: kinds 0 and 1 of LongClickHandler2 (same package), unchanged and kept
// out of the build. No file creates them (BasePermissionActivity and ServiceCenterActivity create kinds 2 and 4;
// FeedWebViewManager and BaseFeedItemHolder set their own long-click lambdas), and the members they name
// (FeedWebViewManager.handleLongClick, BaseFeedItemHolder.holderType) are not held. Not compiled.
final class LongClickHandler2LibraryCopies {
    public final boolean onLongClick(View it) {
        // Kind 0 defers to the webview manager, kind 1 logs and does not consume, and any other
        // kind consumes the click.
        switch (this.kind) {
            case 0:
                return FeedWebViewManager.handleLongClick(it);
            case 1: {
                int holderType = BaseFeedItemHolder.holderType;
                LogUtils.INSTANCE.i("HomeFeedsItemHolder", "v l clicked");
                return false;
            }
        }
    }
}

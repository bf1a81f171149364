package unnamed;

import android.view.View;

import com.hihonor.feed.webview.base.FeedWebViewManager;
import com.hihonor.search.utils.LogUtils;

public final class LongClickHandler2 implements View.OnLongClickListener {

    public final int kind;

    public LongClickHandler2(int i) {
        this.kind = i;
    }

    @Override // android.view.View.OnLongClickListener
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
            default:
                return true;
        }
    }
}

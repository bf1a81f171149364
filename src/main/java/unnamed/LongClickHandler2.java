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
        // Any kind consumes the click. Kinds 0 (the feed webview manager's) and 1 (the feed item
        // holder's log) are in LongClickHandler2LibraryCopies: no file creates them.
        switch (this.kind) {
            default:
                return true;
        }
    }
}

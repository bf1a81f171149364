/*
 * A single listener class serves four buttons of the feed video detail list. The action code picks
 * which static handler of the activity receives the activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.hihonor.feed.ui.feedvideo.detailList.FeedVideoDetailListActivity;

public final class DetailListClickListener implements View.OnClickListener {
    public final int action;
    public final FeedVideoDetailListActivity activity;

    public DetailListClickListener(FeedVideoDetailListActivity feedVideoDetailListActivity, int action) {
        this.action = action;
        this.activity = feedVideoDetailListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        FeedVideoDetailListActivity feedVideoDetailListActivity = this.activity;
        // 0 is full-screen "more", 1 is full-screen back and 2 is the full-screen toggle. Any
        // other value, negatives included, goes to the toolbar back handler.
        switch (action) {
            case 0:
                FeedVideoDetailListActivity.onFullScreenMoreClick(feedVideoDetailListActivity, view);
                return;
            case 1:
                FeedVideoDetailListActivity.onFullScreenBackClick(feedVideoDetailListActivity, view);
                return;
            case 2:
                FeedVideoDetailListActivity.onFullScreenToggleClick(feedVideoDetailListActivity, view);
                return;
            default:
                FeedVideoDetailListActivity.onToolBarBackClick(feedVideoDetailListActivity, view);
                return;
        }
    }
}

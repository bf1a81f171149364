/*
 * Routes a long press on a little-video ad to one of two static handlers on the ad view holder,
 * chosen by the type given at construction.
 */
package unnamed;

import android.view.View;

import com.hihonor.feed.ui.littlevideo.viewholder.LittleVideoDetailAdViewHolder;

public final class AdLongClickListener implements View.OnLongClickListener {
    public final int type;
    public final LittleVideoDetailAdViewHolder holder;

    public AdLongClickListener(LittleVideoDetailAdViewHolder littleVideoDetailAdViewHolder, int i) {
        this.type = i;
        this.holder = littleVideoDetailAdViewHolder;
    }

    /**
     * Type 0 calls onAdLongClick and any other value calls onAdContentLongClick; the handler's
     * boolean is returned as is, and on Android true means the long press was consumed.
     */
    public final boolean onLongClick(View view) {
        boolean handled;
        int i = this.type;
        LittleVideoDetailAdViewHolder littleVideoDetailAdViewHolder = this.holder;
        switch (i) {
            case 0:
                handled = LittleVideoDetailAdViewHolder.onAdLongClick(littleVideoDetailAdViewHolder, view);
                break;
            default:
                handled = LittleVideoDetailAdViewHolder.onAdContentLongClick(littleVideoDetailAdViewHolder, view);
                break;
        }
        return handled;
    }
}

/*
 * One click listener class serves two views of a mixed video item. It carries the adapter, the
 * item binding and the video data so that a static adapter handler can act on them.
 */
package unnamed;


import android.view.View;

import com.hihonor.feed.data.bean.LittleVideoData;
import com.hihonor.feed.databinding.ItemMixVideoBinding;
import com.hihonor.feed.ui.mixvideo.adapter.MixVideoAdapter;

public final class MixVideoClickListener implements View.OnClickListener {
    public final int type;
    public final LittleVideoData videoData;
    public final ItemMixVideoBinding binding;
    public final MixVideoAdapter adapter;

    public MixVideoClickListener(MixVideoAdapter mixVideoAdapter, ItemMixVideoBinding itemMixVideoBinding, LittleVideoData littleVideoData, int i) {
        this.type = i;
        this.videoData = littleVideoData;
        this.adapter = mixVideoAdapter;
        this.binding = itemMixVideoBinding;
    }

    /**
     * Type 0 goes to the error reason handler. Every other value, not only 1, goes to the error
     * icon handler.
     */
    @Override
    public final void onClick(View view) {
        int i = this.type;
        LittleVideoData videoData = this.videoData;
        ItemMixVideoBinding itemMixVideoBinding = this.binding;
        MixVideoAdapter mixVideoAdapter = this.adapter;
        switch (i) {
            case 0:
                MixVideoAdapter.onErrorReasonClick(videoData, mixVideoAdapter, itemMixVideoBinding, view);
                return;
            default:
                MixVideoAdapter.onErrorIconClick(videoData, mixVideoAdapter, itemMixVideoBinding, view);
                return;
        }
    }
}

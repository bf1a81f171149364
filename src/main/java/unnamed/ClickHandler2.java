/*
 * Click listener for a little-video detail item that sends each click to one of two static adapter
 * handlers, chosen by an integer fixed at construction. The adapter, binding and data captured by
 * the constructor are passed unchanged to whichever handler runs, along with the clicked view.
 */
package unnamed;

import android.view.View;

import com.hihonor.feed.data.bean.LittleVideoData;
import com.hihonor.feed.databinding.ItemLittleVideoDetailBinding;
import com.hihonor.feed.ui.littlevideo.adapter.LittleVideoDetailAdapter;

public final class ClickHandler2 implements View.OnClickListener {
    public final int type;
    public final LittleVideoData data;
    public final LittleVideoDetailAdapter adapter;
    public final ItemLittleVideoDetailBinding binding;

    public ClickHandler2(LittleVideoDetailAdapter littleVideoDetailAdapter, ItemLittleVideoDetailBinding itemLittleVideoDetailBinding, LittleVideoData littleVideoData, int i) {
        this.type = i;
        this.data = littleVideoData;
        this.adapter = littleVideoDetailAdapter;
        this.binding = itemLittleVideoDetailBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        ItemLittleVideoDetailBinding itemLittleVideoDetailBinding = this.binding;
        LittleVideoData littleVideoData = this.data;
        LittleVideoDetailAdapter littleVideoDetailAdapter = this.adapter;
        // Type 0 goes to K. Every other value, negatives included, falls through to I, so a third
        // behaviour needs its own case above the default.
        switch (i) {
            case 0:
                LittleVideoDetailAdapter.K(littleVideoData, littleVideoDetailAdapter, itemLittleVideoDetailBinding, view);
                return;
            default:
                LittleVideoDetailAdapter.I(littleVideoData, littleVideoDetailAdapter, itemLittleVideoDetailBinding, view);
                return;
        }
    }
}

/*
 * Click listener bound to one feed item, its view holder and its adapter position. clickType 0
 * forwards the click to DoubleCoverViewHolder.onFirstCoverClick, and any other value forwards it
 * to onSecondCoverClick, passing the captured data and the clicked view.
 */
package unnamed;

import android.view.View;

import com.hihonor.feed.data.bean.InfoStream;
import com.hihonor.feed.ui.channel.viewholder.DoubleCoverViewHolder;

public final class DoubleCoverClickListener implements View.OnClickListener {
    public final int clickType;
    public final InfoStream infoStream;
    public final DoubleCoverViewHolder viewHolder;

    public DoubleCoverClickListener(InfoStream infoStream, DoubleCoverViewHolder doubleCoverViewHolder, int position, int clickType) {
        this.clickType = clickType;
        this.infoStream = infoStream;
        this.viewHolder = doubleCoverViewHolder;
        this.position = position;
    }

    /**
     * Fixed at construction, so it is the position at bind time, not at click time.
     */
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.clickType;
        int position = this.position;
        DoubleCoverViewHolder doubleCoverViewHolder = this.viewHolder;
        InfoStream infoStream = this.infoStream;
        switch (i) {
            case 0:
                DoubleCoverViewHolder.onFirstCoverClick(infoStream, doubleCoverViewHolder, position, view);
                return;
            // Any nonzero clickType, such as 1, takes the second-cover path.
            default:
                DoubleCoverViewHolder.onSecondCoverClick(infoStream, doubleCoverViewHolder, position, view);
                return;
        }
    }
}

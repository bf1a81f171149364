/*
 * Timeline row that shows an item's number and title in tv_title, no wider than maxWidth, and
 * mirrors the item's selected flag on the row view. Clicks go to a FeedClickListener built from
 * 22, this holder and the notice.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.hihonor.search.R;

public final class TitleViewHolder extends TimelineViewHolder {
    public TitleViewHolder(View itemView, FpHolder notice, int maxWidth) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.tv_title);
        TextView textView = (TextView) findViewById;
        this.titleView = textView;
        textView.setMaxWidth(maxWidth);
        itemView.setOnClickListener(new FeedClickListener(22, this, notice));
    }

    @Override
    public final void bind(int position, TimelineItem item) {
        // position and item are replaced on every bind, so they always describe the row's latest
        // content.
        this.position = Integer.valueOf(position);
        this.item = item;
        // e.g. number 3 and title "News" are shown as "3.News".
        this.titleView.setText(item.number + "." + item.title);
        this.itemView.setSelected(item.selected);
    }

    public static final int STABLE_FLAG;
    public TimelineItem item;
    public Integer position;
    public final TextView titleView;

    static {
        STABLE_FLAG = 0;
    }
}

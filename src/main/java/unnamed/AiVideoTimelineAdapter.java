/*
 * Feeds the items of a TimeTile to a RecyclerView timeline. The item count and view types are read
 * from timelineData.items; a null tile, a null list or a position outside the list counts as empty
 * or as type 0. View type 1 inflates a title row whose holder receives the item listener and a
 * width based on the parent. Every other type gets a fixed-width Space spacer. Binding looks the
 * item up again by position and does nothing for positions with no item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class AiVideoTimelineAdapter extends RecyclerView.Adapter {
    public final FpHolder itemListener;
    /**
     * Public and set from outside; while it is null the adapter reports no rows. Nothing in this
     * class calls a notify method after it changes.
     */
    public TimeTile timelineData;

    public AiVideoTimelineAdapter(FpHolder iFP) {
        this.itemListener = iFP;
    }

    @Override
    public final int getItemCount() {
        TimeTile timeTile = this.timelineData;
        if (timeTile != null) {
            List list = timeTile.items;
            if (list != null) {
                return list.size();
            }
            return 0;
        }
        return 0;
    }

    @Override
    public final int getItemViewType(int i) {
        TimelineItem timelineItem;
        TimeTile timeTile = this.timelineData;
        if (timeTile != null) {
            List list = timeTile.items;
            if (list != null) {
                // getOrNull returns null for a position outside the list instead of throwing, so
                // that case falls through to view type 0.
                timelineItem = (TimelineItem) CollectionsKt.getOrNull(list, i);
            } else {
                timelineItem = null;
            }
            if (timelineItem != null) {
                return timelineItem.viewType;
            }
            return 0;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        List list;
        NBSActionInstrumentation.setRowTagForList(holder, i);
        TimelineViewHolder timelineViewHolder2 = (TimelineViewHolder) holder;
        TimeTile timeTile = this.timelineData;
        TimelineItem timelineItem = null;
        // The same null-tile, null-list and out-of-range guards as getItemViewType, so a stale
        // position binds nothing rather than crashing.
        if (timeTile != null && (list = timeTile.items) != null) {
            timelineItem = (TimelineItem) CollectionsKt.getOrNull(list, i);
        }
        if (timelineItem != null) {
            getItemCount();
            timelineViewHolder2.bind(i, timelineItem);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        TimelineViewHolder titleViewHolder;
        if (i == 1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ai_video_timeline, viewGroup, false);
            int measuredWidth = viewGroup.getMeasuredWidth();
            // A parent that has not been measured yet reports width 0, so the screen width is used
            // instead; an unmeasured parent on a 1080 px screen gives title rows 648 px wide.
            int width = measuredWidth == 0 ? ScreenUtils.getScreenWidth(viewGroup.getContext()) : measuredWidth;
            FpHolder fpHolder = this.itemListener;
            // title items take 60% of the available width
            titleViewHolder = new TitleViewHolder(view, fpHolder, (int) (width * 0.6F));
        } else {
            Context context = viewGroup.getContext();
            View view = new Space(context);
            int spaceWidth = context.getResources().getDimensionPixelSize(R.dimen.ui_12_dip);
            // The spacer is ui_12_dip wide and 1 px tall. Type 0, which missing items also report,
            // always lands here.
            view.setLayoutParams(new ViewGroup.LayoutParams(spaceWidth, 1));
            titleViewHolder = new SpacerViewHolder(view);
        }
        return titleViewHolder;
    }
}

package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the AI video card's timeline (AiVideoTimelineAdapter): a title or a spacer, bound to its item. */
public abstract class TimelineViewHolder extends RecyclerView.ViewHolder {
    public TimelineViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(int position, TimelineItem item);
}

package unnamed;

import android.view.View;

/** The timeline's fixed-width spacer: it shows nothing of its item. */
public final class SpacerViewHolder extends TimelineViewHolder {
    public SpacerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(int position, TimelineItem item) {
    }
}

/*
 * Base view holder for rich-media items: bind2 records the item and its AiTrackBean for subclasses
 * to use.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BindableViewHolder extends RecyclerView.ViewHolder {
    public AiTrackBean presenter;
    public RichMediaItem item;

    /**
     * The two int arguments are unused here.
     */
    public void bind2(int i, int j, RichMediaItem richMediaItem, AiTrackBean aiTrackBean) {
        this.item = richMediaItem;
        this.presenter = aiTrackBean;
    }

    public BindableViewHolder(View view) {
        super(view);
    }
}

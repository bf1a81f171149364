package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the home page's item lists whose holders are RoundedImageBinder (the banner floor's
 * presenter, the search history list, the match page banner): a CardContent that keeps the items, takes each item's view type
 * from getItemType, binds an item through the holder's onBindExtra and tells the holder when it is
 * attached to the window (onBind) and detached (onUnbind). The holders' callbacks are the ones they
 * override; a subclass that wants recycling reported calls onRecycle itself.
 */
public abstract class BannerAdapter2 extends CardContent {
    /**
     * The flag each subclass passes to the constructor (true only for the home banner floor);
     * nothing in the tree reads it.
     */
    public final boolean flag;
    public final ArrayList<FeedItem> items = new ArrayList<>();

    public BannerAdapter2(boolean flag) {
        this.flag = flag;
    }

    /**
     * Replaces the items and redraws the list; a null list empties it.
     */
    public void setData(List<? extends FeedItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Data a subclass shows above its items (the banner config for the banner floor); none by
     * default.
     */
    public Object getHeaderData() {
        return null;
    }

    /**
     * View type of one item; every item has type 0 unless a subclass says otherwise.
     */
    public int getItemType(FeedItem item) {
        return 0;
    }

    /**
     * The subclass's holder for viewType (RecyclerView.Adapter's createViewHolder is final, so the
     * subclasses override this step itself).
     */
    @Override
    public abstract RoundedImageBinder onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public int getItemViewType(int position) {
        return getItemType(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The item at position, or null outside the list.
     */
    public FeedItem getItemAt(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindHolder((RoundedImageBinder) holder, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        onBindViewHolderWithPayloads((RoundedImageBinder) holder, position, (List<Object>) payloads);
    }

    /**
     * Binds the item at position through the holder's onBindExtra.
     */
    public void onBindHolder(RoundedImageBinder holder, int position) {
        holder.onBindExtra(items.get(position));
    }

    /**
     * A partial bind; by default a full bind whatever the payloads.
     */
    public void onBindViewHolderWithPayloads(RoundedImageBinder holder, int position, List<Object> payloads) {
        onBindHolder(holder, position);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ((RoundedImageBinder) holder).onBind(this);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        handleViewDetached((RoundedImageBinder) holder);
    }

    /**
     * Tells the holder it left the window (onUnbind).
     */
    public void handleViewDetached(RoundedImageBinder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onUnbind(this);
    }
}

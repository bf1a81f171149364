package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.widget.exposure.ICheckExposureByUser;

/**
 * The home banner list's scroll listener (ListHolder adds it on bind and removes it on unbind):
 * as the list scrolls it re-checks the exposure of the page that holds it, as BannerScrollListener
 * does for the general tab's banner holder.
 */
public final class ListHolderDelegate extends RecyclerView.OnScrollListener {
    public final ListHolder holder;

    public ListHolderDelegate(ListHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (this.holder.fragment instanceof ICheckExposureByUser) {
            ((ICheckExposureByUser) this.holder.fragment).checkExposure(null);
        }
    }
}

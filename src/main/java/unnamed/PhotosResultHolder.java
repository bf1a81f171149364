package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.floor.view.PhotosResultView;

/**
 * The gallery row of the local results (view type 114, item_photos_layout): its title, the
 * "more" link and the photo grid.
 */
public final class PhotosResultHolder extends RecyclerView.ViewHolder implements ExposureItem {

    public final TextView titleView;
    public final PhotosResultView photosView;
    public final View moreView;

    public PhotosResultHolder(View view) {
        super(view);
        this.titleView = view.findViewById(R.id.photos_title);
        this.photosView = view.findViewById(R.id.photos_view);
        this.moreView = view.findViewById(R.id.photos_more);
        // A tap on the photo grid (and the "more" link, which clicks it) opens the gallery's search for the keyword.
        this.photosView.setOnClickListener(new ItemClickDispatcher(this, 18));
    }

    @Override
    public String getKey() {
        return ViewTextLookup.getParentItemKey(this);
    }

    @Override
    public View getView() {
        return this.itemView;
    }
}

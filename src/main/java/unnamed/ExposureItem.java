package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row whose exposure covers a nested child list (LocalDataViewHolder): the title its child
 * items report under, the row's container view and the child list.
 */
public interface ExposureItem {
    String getChildTitle();

    View getContainerView();

    RecyclerView getChildRecyclerView();
}

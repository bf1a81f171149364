package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row whose exposure is reported with its place in the page: the key it is reported by
 * (a child row reports its parent row's key, ViewTextLookup), its view, the floor codes of its
 * floor (floor_str, ExposureMapper) and, for a row holding a nested child list, that list
 * (LocalDataViewHolder over LocalDataChildViewHolder rows).
 */
public interface ExposureItem {
    String getKey();

    View getView();

    default String getFloorStr() {
        return null;
    }

    default RecyclerView getChildRecyclerView() {
        return null;
    }
}

package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Used by CheckedChangeListener: a single-choice list adapter that keeps the checked row and its items. */
public abstract class SingleChoiceAdapter extends RecyclerView.Adapter {
    public int checkedPosition;
    public List items;
}

/*
 * Abstract base for hot-search list rows: subclasses bind hot-search data through either abstract
 * bind method, and may override the no-op hooks for clearing state, appearing and position
 * changes.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewHolder4 extends RecyclerView.ViewHolder {

    /**
     * This constructor fails fast on a null itemView.
     */
    public BaseViewHolder4(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
    }

    /**
     * The int is ignored and, unlike the other constructor, itemView is not null-checked here.
     */
    public BaseViewHolder4(View view, int i) {
        super(view);
    }

    public void clearState() {
    }

    /**
     * The two bind methods take the same data in different parameter orders.
     */
    public abstract void bind4(IHotSearchInfo hotSearchInfo, int i, int i2, IHotSearch hotSearch);

    public abstract void bindItem(int i, IHotSearch hotSearch, IHotSearchInfo hotSearchInfo);

    public void onAppear() {
    }

    public void onPositionChanged(int i) {
    }
}

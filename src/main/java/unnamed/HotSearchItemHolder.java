/*
 * View holder that passes all constructor arguments to BaseHotSearchViewHolder and binds nothing
 * itself: onBind ignores its item.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.Space;

import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;

public final class HotSearchItemHolder extends BaseHotSearchViewHolder {
    public HotSearchItemHolder(String tabName, ViewGroup viewGroup, Space space, androidx.fragment.app.FragmentActivity host, String source) {
        super(tabName, viewGroup, space, host, source);
    }

    @Override
    public final void onBind(IHotSearch iHotSearch) {
    }
}

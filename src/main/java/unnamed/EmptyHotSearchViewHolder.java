/*
 * Placeholder hot-search row: it gives the base holder a blank Space view tagged "Empty" with an
 * empty string, and binds nothing.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.Space;

import androidx.fragment.app.FragmentActivity;

import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyHotSearchViewHolder extends BaseHotSearchViewHolder {

    public EmptyHotSearchViewHolder(ViewGroup parent, FragmentActivity activity) {
        super("Empty", parent, new Space(parent.getContext()), activity, "");
        // These checks run after super(), because Java requires the super call first, so a null
        // parent already fails inside parent.getContext().
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onBind(IHotSearch hotSearch) {
    }
}

/*
 * A view holder for a see-more row. The constructor finds the row's layout, gives it an
 * accessibility description from a string resource and a click listener, and sets up a lazily
 * created value. Both bind methods do nothing, so the row looks the same whatever item is bound to
 * it.
 */
package unnamed;

import kotlin.LazyKt;

import android.view.View;
import android.view.ViewGroup;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class HotSearchSeeMoreViewHolder extends BaseViewHolder4 {
    public static final int VIEW_TYPE = 0;
    public IHotSearch hotSearch;
    public final androidx.fragment.app.FragmentActivity activity;
    public final Lazy seeMoreLazy;

    public HotSearchSeeMoreViewHolder(View view, androidx.fragment.app.FragmentActivity activity) {
        super(view, 0);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        // The factory runs on first access to seeMoreLazy, not during construction.
        this.seeMoreLazy = LazyKt.lazy(new LazyViewFactory(this, 16));
        // The view must contain this layout id, or the next two lines fail on a null layout.
        ViewGroup seeMoreLayout = (ViewGroup) view.findViewById(R.id.ly_see_more);
        seeMoreLayout.setContentDescription(itemView.getContext().getString(R.string.see_more));
        seeMoreLayout.setOnClickListener(new ItemClickDispatcher(this, 9));
    }

    @Override
    public final void bind4(IHotSearchInfo iHotSearchInfo, int i, int i2, IHotSearch iHotSearch) {
    }

    @Override
    public final void bindItem(int i, IHotSearch iHotSearch, IHotSearchInfo iHotSearchInfo) {
    }
}

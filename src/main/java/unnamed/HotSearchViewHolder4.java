/*
 * RecyclerView view holder for one hot-search text item, built on a HotSearchChildTextBinding
 * whose root view becomes the item view. It keeps the fragment as its animation wrapper and the
 * parent's context, creates a lazily computed description and attaches a click listener to the
 * item view. The current hot-search info and word are mutable fields that the constructor leaves
 * unset.
 */
package unnamed;

import kotlin.LazyKt;
import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.mainpage.life.base.HomeFragmentAnimWrapper;
import com.hihonor.search.feature.resultpage.data.entity.HotSearchInfo;
import com.hihonor.search.feature.resultpage.data.entity.HotSearchWord;
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.general.GeneralTabFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class HotSearchViewHolder4 extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final HomeFragmentAnimWrapper animWrapper;
    public final HotSearchChildTextBinding binding;
    public final Context context;
    /**
     * Left null by the constructor; it must be assigned before any code that reads it.
     */
    public HotSearchInfo hotSearchInfo;
    public HotSearchWord hotSearchWord;
    public final Lazy lazyDescription;

    public HotSearchViewHolder4(ViewGroup viewGroup, GeneralTabFragment generalTabFragment, HotSearchChildTextBinding hotSearchChildTextBinding) {
        super(hotSearchChildTextBinding.rootView);
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(generalTabFragment, "fragment");
        this.animWrapper = generalTabFragment;
        this.binding = hotSearchChildTextBinding;
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        this.context = context;
        // Created lazily, so nothing is computed until the value is first requested.
        this.lazyDescription = LazyKt.lazy(new DialogInitAction(this, 24));
        this.itemView.setOnClickListener(new ItemClickDispatcher(this, 25));
    }

    static {
        // Every holder of this class reports view type 0.
        VIEW_TYPE = 0;
    }
}

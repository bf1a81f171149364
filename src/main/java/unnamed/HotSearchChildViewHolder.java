/*
 * Holds one hot-search word row inside a RecyclerView. The constructor inflates the row, binds its
 * views, prepares a lazily created click handler and installs a click listener. bindHighlight
 * later restyles the row from the current wordList and the holder's position. The selectedWord and
 * wordList fields are set from outside, and bindHighlight reads wordList at call time, so it must
 * be assigned before bindHighlight runs.
 */
package unnamed;

import kotlin.LazyKt;
import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient;
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class HotSearchChildViewHolder extends RecyclerView.ViewHolder {
    /**
     * Assigned 0 in the static initializer.
     */
    public static final int DEFAULT_POSITION;
    /**
     * The word picked for this row, set from outside this class.
     */
    public HotSearchWordClient selectedWord;
    /**
     * The word list passed to the highlight step in bindHighlight, which can be null until it is
     * assigned.
     */
    public HotSearchWordsClient wordList;
    public final Activity activity;
    public final Context context;
    public final HotSearchChildBinding binding;
    public final Lazy lazyClickHandler;

    static {
        DEFAULT_POSITION = 0;
    }

    public HotSearchChildViewHolder(ViewGroup viewGroup, Activity activity) {
        // The super call must come first, so the row is inflated from the parent before the null
        // checks below run.
        super(new SearchViewFactory(R.layout.item_hot_search_child_v2, 8).inflate(viewGroup.getContext(), viewGroup, Boolean.FALSE));
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        Context context2 = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        this.context = context2;
        // Binds against itemView, so the binding's views belong to the row inflated just above.
        HotSearchChildBinding bind = HotSearchChildBinding.bind(this.itemView);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        this.binding = bind;
        // The click handler is built on first access rather than when the holder is created.
        this.lazyClickHandler = LazyKt.lazy(
                new LazyViewFactory(this,
                        21));
        // Clicks anywhere on the row go to this dispatcher.
        this.itemView.setOnClickListener(
                new ItemClickDispatcher(this,
                        13));
    }

    /**
     * Clears the content view's background and padding before coloring. Each call therefore starts
     * from a plain view, whatever an earlier bind of this recycled holder left. It then sets the
     * number and content colors according to z and applies the highlight for the current position.
     */
    public final void bindHighlight(boolean z) {
        HotSearchChildBinding binding2 = this.binding;
        binding2.tvHotSearchContent.setBackground(null);
        HwTextView hwTextView = binding2.tvHotSearchContent;
        hwTextView.setPaddingRelative(0, 0, 0, 0);
        TextView[] textViewArr = {binding2.tvNum, hwTextView};
        CoroutineLauncher.setTextColors(this.context, z, textViewArr);
        Context context3 = hwTextView.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        Intrinsics.checkNotNullExpressionValue(hwTextView, "tvHotSearchContent");
        // Uses getPosition at call time, so the highlight follows the holder's current position in
        // the list.
        HotSearchController.applyHotSearchHighlight(context3, hwTextView, this.wordList, getPosition());
    }
}

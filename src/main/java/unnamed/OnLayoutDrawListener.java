/*
 * Callback for an AI answer item that swaps the item to its placeholder view when its text runs
 * past four lines. It does this only if the item is not marked in the view model's image map and
 * the root tag does not block it.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.hihonor.search.feature.aiso.view.StreamTextView;
import com.hihonor.search.utils.LogUtils;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class OnLayoutDrawListener implements x33 {

    public final AiMindAdapter adapter;
    public final ItemAiMindBinding binding;

    public OnLayoutDrawListener(AiMindAdapter aiMindAdapter, ItemAiMindBinding itemAiMindBinding) {
        this.adapter = aiMindAdapter;
        this.binding = itemAiMindBinding;
    }

    @Override
    public final Object o(Object intArg, Object floatArg, Object flagA, Object flagB, Object flagC) {
        ((Integer) intArg).intValue();
        ((Float) floatArg).floatValue();
        ((Boolean) flagA).booleanValue();
        ((Boolean) flagB).booleanValue();
        ((Boolean) flagC).booleanValue();
        AiMindAdapter adapter = this.adapter;
        ItemAiMindBinding binding = this.binding;
        AisoResultViewModel aisoResultViewModel = adapter.viewModel;
        LiveData liveData;
        Map map;
        // Skips all work when the image map holds TRUE for this item's key. A missing view model,
        // LiveData or map counts as not marked.
        if (aisoResultViewModel == null || (liveData = aisoResultViewModel.imageMapStateView) == null
                || (map = (Map) liveData.getValue()) == null || !Intrinsics.areEqual(map.get(adapter.itemKey), Boolean.TRUE)) {
            StreamTextView tvAiMind = binding.aiOutput;
            if (AiMindAdapter.hasMoreThanFourLines(tvAiMind)) {
                View rootView = binding.rootView;
                // A root tag of 1 stops the swap.
                if (!Intrinsics.areEqual(rootView.getTag(), 1)) {
                    binding.placeholderView.setVisibility(0);
                    binding.contentView.setVisibility(8);
                    // The value passed on is getMaxLines() plus the text height plus
                    // moreTextHeight. For example, 40 + 300 + 60 gives 400, which goes to r7b.x0
                    // with the root view.
                    int computeTextHeight = AiMindAdapter.computeTextHeight(tvAiMind) + adapter.moreTextHeight;
                    int maxLines = adapter.getMaxLines() + computeTextHeight;
                    LogUtils logUtils = LogUtils.INSTANCE;
                    r7b.x0(maxLines, rootView);
                }
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Lazily supplies one of three objects tied to an AisoResultFragment, picked by the variant fixed
 * at construction. Variant 0 returns the fragment's result-list adapter when it is an AdapterList.
 * Variant 1 builds an ExposureManager2 from the fragment's context and view lifecycle owner. Any
 * other value builds an AisoExposureStatisticsEngine for the fragment.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.feature.aiso.AisoResultFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AisoResultProvider implements Function0 {
    public final int variant;
    public final AisoResultFragment fragment;

    public AisoResultProvider(AisoResultFragment aisoResultFragment, int i) {
        this.variant = i;
        this.fragment = aisoResultFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        AisoResultFragment aisoResultFragment = this.fragment;
        AdapterList adapterList = null;
        switch (i) {
            case 0:
                SearchCallbackHandler searchCallbackHandler = AisoResultFragment.CONFIG;
                Intrinsics.checkNotNullParameter(aisoResultFragment, "this$0");
                AisoResultBinding binding = aisoResultFragment.binding;
                RecyclerView recyclerView;
                // The result is null when the binding is gone or holds no recycler view. Variant 0
                // therefore returns null before the view exists or after it is torn down, just as
                // it does for an adapter of another type.
                RecyclerView.Adapter adapter = (binding == null || (recyclerView = binding.recyclerView) == null) ? null : recyclerView.getAdapter();
                return adapter instanceof AdapterList ? (AdapterList) adapter : adapterList;
            case 1:
                SearchCallbackHandler searchCallbackHandler2 = AisoResultFragment.CONFIG;
                Intrinsics.checkNotNullParameter(aisoResultFragment, "this$0");
                // requireContext throws IllegalStateException if the fragment is not attached, and
                // getViewLifecycleOwner throws if the fragment has no view, so variant 1 must run
                // while the view is alive.
                Context requireContext = aisoResultFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                LifecycleOwner viewLifecycleOwner = aisoResultFragment.getViewLifecycleOwner();
                return new ExposureManager2(requireContext, viewLifecycleOwner);
            // Any variant other than 0 and 1 lands here, for example 2 or -1.
            default:
                SearchCallbackHandler searchCallbackHandler3 = AisoResultFragment.CONFIG;
                Intrinsics.checkNotNullParameter(aisoResultFragment, "this$0");
                return new AisoExposureStatisticsEngine(aisoResultFragment, 1);
        }
    }
}
